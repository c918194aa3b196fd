/*
 * Defines a fixed set of stop-reason constants, each pairing a name with an integer; swigValue
 * gives the integer, toString the name, and swigToEnum maps an integer back. Constants built
 * without an explicit value take the next number, so they run 0 through 5 in declaration order.
 */
package com.brimeto.fsrAOV.jni;

public final class TFSR_StopType {
  public final static TFSR_StopType EFSR_StopTimeout = new TFSR_StopType("EFSR_StopTimeout", 0);
  public final static TFSR_StopType EFSR_StopNoVoice = new TFSR_StopType("EFSR_StopNoVoice");
  public final static TFSR_StopType EFSR_StopFromAudio = new TFSR_StopType("EFSR_StopFromAudio");
  public final static TFSR_StopType EFSR_StopBackendError = new TFSR_StopType("EFSR_StopBackendError");
  public final static TFSR_StopType EFSR_StopOverflow = new TFSR_StopType("EFSR_StopOverflow");
  public final static TFSR_StopType EFSR_StopHitKeyword = new TFSR_StopType("EFSR_StopHitKeyword");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the array slot equal to the value first, then scans all constants; for example 3 hits
   * slot 3, EFSR_StopBackendError, directly, while 7 fails both and throws
   * IllegalArgumentException.
   */
  public static TFSR_StopType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TFSR_StopType.class + " with value " + swigValue);
  }

  private TFSR_StopType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TFSR_StopType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TFSR_StopType(String swigName, TFSR_StopType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Declared after the constants so the array holds the built instances rather than nulls.
   */
  private static TFSR_StopType[] swigValues = { EFSR_StopTimeout, EFSR_StopNoVoice, EFSR_StopFromAudio, EFSR_StopBackendError, EFSR_StopOverflow, EFSR_StopHitKeyword };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
