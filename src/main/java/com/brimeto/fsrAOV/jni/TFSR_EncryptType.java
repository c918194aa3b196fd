/*
 * Fixed set of two named int constants, EFSR_EncryptNone as 0 and EFSR_EncryptDS as 1. swigValue
 * gives the int passed across to FSMIJNI, and swigToEnum turns such an int back into the matching
 * constant.
 */
package com.brimeto.fsrAOV.jni;

public final class TFSR_EncryptType {
  public final static TFSR_EncryptType EFSR_EncryptNone = new TFSR_EncryptType("EFSR_EncryptNone", 0);
  public final static TFSR_EncryptType EFSR_EncryptDS = new TFSR_EncryptType("EFSR_EncryptDS", 1);

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public String toString() {
    return swigName;
  }

  /**
   * Tries the value as an array index first, which works while constants are numbered 0, 1, ... in
   * table order, and otherwise scans every entry. swigToEnum(1) returns EFSR_EncryptDS at once;
   * swigToEnum(7) matches nothing and throws.
   */
  public static TFSR_EncryptType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TFSR_EncryptType.class + " with value " + swigValue);
  }

  private TFSR_EncryptType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Leaves swigNext one past the given value, so a following name-only constant would continue the
   * numbering.
   */
  private TFSR_EncryptType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TFSR_EncryptType(String swigName, TFSR_EncryptType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Table order must follow the values for the index fast path in swigToEnum to hit.
   */
  private static TFSR_EncryptType[] swigValues = { EFSR_EncryptNone, EFSR_EncryptDS };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
