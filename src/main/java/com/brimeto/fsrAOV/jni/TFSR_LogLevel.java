/*
 * Three named int constants, None, Normal and Debug. swigValue converts a constant to its int,
 * swigToEnum converts an int back, and toString returns the constant's name.
 */
package com.brimeto.fsrAOV.jni;

public final class TFSR_LogLevel {
  /**
   * Explicit 0 sets swigNext to 1, so Normal gets 1 and Debug gets 2 from the name-only
   * constructor.
   */
  public final static TFSR_LogLevel EFSR_LogLevel_None = new TFSR_LogLevel("EFSR_LogLevel_None", 0);
  public final static TFSR_LogLevel EFSR_LogLevel_Normal = new TFSR_LogLevel("EFSR_LogLevel_Normal");
  public final static TFSR_LogLevel EFSR_LogLevel_Debug = new TFSR_LogLevel("EFSR_LogLevel_Debug");

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public String toString() {
    return swigName;
  }

  /**
   * Uses the value as an array index when the entry there carries that same value, otherwise scans
   * every entry. For example, swigToEnum(1) returns EFSR_LogLevel_Normal, and swigToEnum(3) throws
   * IllegalArgumentException.
   */
  public static TFSR_LogLevel swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TFSR_LogLevel.class + " with value " + swigValue);
  }

  private TFSR_LogLevel(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TFSR_LogLevel(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TFSR_LogLevel(String swigName, TFSR_LogLevel swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static TFSR_LogLevel[] swigValues = { EFSR_LogLevel_None, EFSR_LogLevel_Normal, EFSR_LogLevel_Debug };
  /**
   * Runs after the constants above are built, so this reset leaves their values unchanged.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
