/*
 * Maps the two truth constants to names and integer codes, with swigToEnum giving the constant for
 * a code. The array order matches the codes, so lookups of 0 and 1 take the index shortcut.
 */
package com.brimeto.fsrAOV.jni;

public final class TFSR_Bool {
  public final static TFSR_Bool EFSR_False = new TFSR_Bool("EFSR_False", 0);
  /**
   * Has no explicit code, so it takes swigNext. The constructor of EFSR_False just set swigNext to
   * 0 + 1, which gives this constant the code 1.
   */
  public final static TFSR_Bool EFSR_True = new TFSR_Bool("EFSR_True");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static TFSR_Bool swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TFSR_Bool.class + " with value " + swigValue);
  }

  private TFSR_Bool(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TFSR_Bool(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TFSR_Bool(String swigName, TFSR_Bool swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static TFSR_Bool[] swigValues = { EFSR_False, EFSR_True };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
