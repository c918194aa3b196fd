/*
 * Defines two speech-boundary constants, EFSR_StartOfSpeech with value 0 and EFSR_EndOfSpeech with
 * value 1, and maps between each constant, its name and its integer.
 */
package com.brimeto.fsrAOV.jni;

public final class TFSR_VoiceDetectType {
  public final static TFSR_VoiceDetectType EFSR_StartOfSpeech = new TFSR_VoiceDetectType("EFSR_StartOfSpeech", 0);
  public final static TFSR_VoiceDetectType EFSR_EndOfSpeech = new TFSR_VoiceDetectType("EFSR_EndOfSpeech");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * A value in range whose slot matches returns at once, so 1 yields EFSR_EndOfSpeech; anything
   * else, such as -1, is scanned for and then rejected with IllegalArgumentException.
   */
  public static TFSR_VoiceDetectType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TFSR_VoiceDetectType.class + " with value " + swigValue);
  }

  private TFSR_VoiceDetectType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Sets the next automatic number to one past the explicit value, which is how EFSR_EndOfSpeech
   * receives 1.
   */
  private TFSR_VoiceDetectType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TFSR_VoiceDetectType(String swigName, TFSR_VoiceDetectType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static TFSR_VoiceDetectType[] swigValues = { EFSR_StartOfSpeech, EFSR_EndOfSpeech };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
