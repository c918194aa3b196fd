/*
 * Defines the nineteen callback event kinds as fixed constants, each pairing a name with the int
 * code exchanged with native code. Codes are assigned while the static initializer runs. The first
 * constant fixes 0, and each later one takes the next value from the shared counter swigNext,
 * giving codes 0 to 18 in declaration order. swigToEnum maps a code back to its constant, and
 * swigValue() gives the code for the other direction.
 */
package com.brimeto.fsrAOV.jni;

/************************************************************************************
	基本定数・データタイプの定義

************************************************************************************/
public final class TFSR_CbWrapEventType {
  /**
   * Only this constant gives an explicit code, and the ones below count up from it. Inserting or
   * reordering a line shifts every later code; for example, EFSR_NotifyAbort is 18 because it is
   * the nineteenth.
   */
  public final static TFSR_CbWrapEventType EFSR_CompleteConnect = new TFSR_CbWrapEventType("EFSR_CompleteConnect", 0);
  public final static TFSR_CbWrapEventType EFSR_CompleteDisconnect = new TFSR_CbWrapEventType("EFSR_CompleteDisconnect");
  public final static TFSR_CbWrapEventType EFSR_CompleteStart = new TFSR_CbWrapEventType("EFSR_CompleteStart");
  public final static TFSR_CbWrapEventType EFSR_CompleteStop = new TFSR_CbWrapEventType("EFSR_CompleteStop");
  public final static TFSR_CbWrapEventType EFSR_CompleteCancel = new TFSR_CbWrapEventType("EFSR_CompleteCancel");
  public final static TFSR_CbWrapEventType EFSR_CompleteSetModel = new TFSR_CbWrapEventType("EFSR_CompleteSetModel");
  public final static TFSR_CbWrapEventType EFSR_NotifyAutoStart = new TFSR_CbWrapEventType("EFSR_NotifyAutoStart");
  public final static TFSR_CbWrapEventType EFSR_NotifyVoiceInfo = new TFSR_CbWrapEventType("EFSR_NotifyVoiceInfo");
  public final static TFSR_CbWrapEventType EFSR_NotifyLevel = new TFSR_CbWrapEventType("EFSR_NotifyLevel");
  public final static TFSR_CbWrapEventType EFSR_NotifyAutoStopTimeout = new TFSR_CbWrapEventType("EFSR_NotifyAutoStopTimeout");
  public final static TFSR_CbWrapEventType EFSR_NotifyAutoStopSilence = new TFSR_CbWrapEventType("EFSR_NotifyAutoStopSilence");
  public final static TFSR_CbWrapEventType EFSR_NotifyAutoStopFromAudio = new TFSR_CbWrapEventType("EFSR_NotifyAutoStopFromAudio");
  public final static TFSR_CbWrapEventType EFSR_NotifyAutoStopBackendError = new TFSR_CbWrapEventType("EFSR_NotifyAutoStopBackendError");
  public final static TFSR_CbWrapEventType EFSR_NotifyAutoStopOverflow = new TFSR_CbWrapEventType("EFSR_NotifyAutoStopOverflow");
  public final static TFSR_CbWrapEventType EFSR_NotifyAutoStopHitKeyword = new TFSR_CbWrapEventType("EFSR_NotifyAutoStopHitKeyword");
  public final static TFSR_CbWrapEventType EFSR_NotifySessionResult = new TFSR_CbWrapEventType("EFSR_NotifySessionResult");
  public final static TFSR_CbWrapEventType EFSR_NotifyEndRecognition = new TFSR_CbWrapEventType("EFSR_NotifyEndRecognition");
  public final static TFSR_CbWrapEventType EFSR_NotifyResultData = new TFSR_CbWrapEventType("EFSR_NotifyResultData");
  public final static TFSR_CbWrapEventType EFSR_NotifyAbort = new TFSR_CbWrapEventType("EFSR_NotifyAbort");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Codes here equal array positions, so a valid code is found by direct index. For example, 8
   * returns swigValues[8], EFSR_NotifyLevel. The range and equality checks guard that lookup.
   */
  public static TFSR_CbWrapEventType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Fallback linear scan for a code that does not match its position, as happens once an
    // explicit code breaks the sequence.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // A code with no constant, such as -1 or 19, ends here rather than returning null.
    throw new IllegalArgumentException("No enum " + TFSR_CbWrapEventType.class + " with value " + swigValue);
  }

  /**
   * Takes the next code from swigNext and advances it, so it relies on the constants being built
   * in textual order.
   */
  private TFSR_CbWrapEventType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Fixes an explicit code and restarts numbering right after it.
   */
  private TFSR_CbWrapEventType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Copies another constant's code, so the two share a value, and continues numbering after it.
   */
  private TFSR_CbWrapEventType(String swigName, TFSR_CbWrapEventType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must list every constant in declaration order for the index fast path in swigToEnum to hit.
   */
  private static TFSR_CbWrapEventType[] swigValues = { EFSR_CompleteConnect, EFSR_CompleteDisconnect, EFSR_CompleteStart, EFSR_CompleteStop, EFSR_CompleteCancel, EFSR_CompleteSetModel, EFSR_NotifyAutoStart, EFSR_NotifyVoiceInfo, EFSR_NotifyLevel, EFSR_NotifyAutoStopTimeout, EFSR_NotifyAutoStopSilence, EFSR_NotifyAutoStopFromAudio, EFSR_NotifyAutoStopBackendError, EFSR_NotifyAutoStopOverflow, EFSR_NotifyAutoStopHitKeyword, EFSR_NotifySessionResult, EFSR_NotifyEndRecognition, EFSR_NotifyResultData, EFSR_NotifyAbort };
  /**
   * This initializer runs after the constants above have already counted up from the default 0, so
   * resetting it here leaves their codes unchanged.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
