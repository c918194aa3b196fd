/*
 * Three named int constants numbered only by declaration order, since none is given an explicit
 * value. swigValue and swigToEnum convert between a constant and its int.
 */
package com.brimeto.fsrAOV.jni;

public final class TFSR_LogType {
  /**
   * swigNext still holds its default 0 here because its initializer runs later, so FSMI_LOG_DEBUG
   * is 0, FSMI_LOG_INFO is 1 and FSMI_LOG_ERROR is 2.
   */
  public final static TFSR_LogType FSMI_LOG_DEBUG = new TFSR_LogType("FSMI_LOG_DEBUG");
  public final static TFSR_LogType FSMI_LOG_INFO = new TFSR_LogType("FSMI_LOG_INFO");
  public final static TFSR_LogType FSMI_LOG_ERROR = new TFSR_LogType("FSMI_LOG_ERROR");

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public String toString() {
    return swigName;
  }

  /**
   * Index fast path, then a linear scan. An int outside 0 to 2, such as 5, throws
   * IllegalArgumentException.
   */
  public static TFSR_LogType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TFSR_LogType.class + " with value " + swigValue);
  }

  private TFSR_LogType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TFSR_LogType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TFSR_LogType(String swigName, TFSR_LogType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static TFSR_LogType[] swigValues = { FSMI_LOG_DEBUG, FSMI_LOG_INFO, FSMI_LOG_ERROR };
  /**
   * Executes after the three constants, so the values they took are kept.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
