/*
 * Maps each backend type to a name and an integer code, and swigToEnum looks a constant up by
 * code. The codes 0 to 3 equal each constant's position in swigValues.
 */
package com.brimeto.fsrAOV.jni;

public final class TFSR_BackendType {
  public final static TFSR_BackendType EFSR_TypeNone = new TFSR_BackendType("EFSR_TypeNone", 0);
  public final static TFSR_BackendType EFSR_TypeE = new TFSR_BackendType("EFSR_TypeE", 1);
  public final static TFSR_BackendType EFSR_TypeD = new TFSR_BackendType("EFSR_TypeD", 2);
  public final static TFSR_BackendType EFSR_TypeAll = new TFSR_BackendType("EFSR_TypeAll", 3);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Because the codes equal their positions, a valid code always hits the shortcut; 2 returns
   * swigValues[2], EFSR_TypeD. For 4, the bounds check fails, the scan finds nothing, and it
   * throws.
   */
  public static TFSR_BackendType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TFSR_BackendType.class + " with value " + swigValue);
  }

  private TFSR_BackendType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Sets swigNext to one past this code so a constant built with the name-only constructor would
   * continue from here.
   */
  private TFSR_BackendType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TFSR_BackendType(String swigName, TFSR_BackendType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static TFSR_BackendType[] swigValues = { EFSR_TypeNone, EFSR_TypeE, EFSR_TypeD, EFSR_TypeAll };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
