/*
 * Lists the two character-set codes exchanged with native code: EFSR_CharsetSJIS is fixed at 1 and
 * EFSR_CharsetUTF8 follows as 2.
 */
package com.brimeto.fsrAOV.jni;

/************************************************************************************
	基本定数・データタイプの定義

************************************************************************************/
public final class TFSR_CharSet {
  public final static TFSR_CharSet EFSR_CharsetSJIS = new TFSR_CharSet("EFSR_CharsetSJIS", 1);
  public final static TFSR_CharSet EFSR_CharsetUTF8 = new TFSR_CharSet("EFSR_CharsetUTF8");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Codes start at 1, so the index fast path never matches a valid code. Code 1 finds
   * EFSR_CharsetUTF8 at index 1 with code 2, falls through to the scan and returns
   * EFSR_CharsetSJIS. Codes 0 and 3 throw.
   */
  public static TFSR_CharSet swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TFSR_CharSet.class + " with value " + swigValue);
  }

  private TFSR_CharSet(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TFSR_CharSet(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TFSR_CharSet(String swigName, TFSR_CharSet swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static TFSR_CharSet[] swigValues = { EFSR_CharsetSJIS, EFSR_CharsetUTF8 };
  /**
   * Reset to 0 only after both constants have taken their codes.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
