/*
 * Defines a fixed set of message-type constants, each pairing a name with an integer code so it
 * can cross the native boundary as a plain int. The constants are built in declaration order. The
 * first takes code 0 explicitly, and each later one takes the running counter, so the codes run
 * from 0 to 10. swigValue maps a constant to its code, and swigToEnum maps a code back to its
 * constant.
 */
package com.brimeto.fsrAOV.jni;

public final class TFSMIF_Etype_Msg {
  public final static TFSMIF_Etype_Msg ETEST_Etype_None = new TFSMIF_Etype_Msg("ETEST_Etype_None", 0);
  public final static TFSMIF_Etype_Msg ETEST_Etype_Reset = new TFSMIF_Etype_Msg("ETEST_Etype_Reset");
  public final static TFSMIF_Etype_Msg ETEST_Etype_Connect = new TFSMIF_Etype_Msg("ETEST_Etype_Connect");
  public final static TFSMIF_Etype_Msg ETEST_Etype_Disconnect = new TFSMIF_Etype_Msg("ETEST_Etype_Disconnect");
  public final static TFSMIF_Etype_Msg ETEST_Etype_Start = new TFSMIF_Etype_Msg("ETEST_Etype_Start");
  public final static TFSMIF_Etype_Msg ETEST_Etype_Feature = new TFSMIF_Etype_Msg("ETEST_Etype_Feature");
  public final static TFSMIF_Etype_Msg ETEST_Etype_GetResult = new TFSMIF_Etype_Msg("ETEST_Etype_GetResult");
  public final static TFSMIF_Etype_Msg ETEST_Etype_Cancel = new TFSMIF_Etype_Msg("ETEST_Etype_Cancel");
  public final static TFSMIF_Etype_Msg ETEST_Etype_SetModel = new TFSMIF_Etype_Msg("ETEST_Etype_SetModel");
  public final static TFSMIF_Etype_Msg ETEST_Etype_ResetModel = new TFSMIF_Etype_Msg("ETEST_Etype_ResetModel");
  public final static TFSMIF_Etype_Msg ETEST_Etype_Max = new TFSMIF_Etype_Msg("ETEST_Etype_Max");

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public String toString() {
    return swigName;
  }

  /**
   * Tries direct indexing first, which works because each constant's code equals its array
   * position; otherwise it scans every constant. Example: 6 returns ETEST_Etype_GetResult, while
   * 11 or -1 throws IllegalArgumentException.
   */
  public static TFSMIF_Etype_Msg swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TFSMIF_Etype_Msg.class + " with value " + swigValue);
  }

  private TFSMIF_Etype_Msg(String swigName) {
    this.swigName = swigName;
    // Takes the current counter value and then advances it, so codes follow declaration order.
    this.swigValue = swigNext++;
  }

  private TFSMIF_Etype_Msg(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Moves the counter past an explicit code, so the constants that follow continue from it.
    swigNext = swigValue+1;
  }

  private TFSMIF_Etype_Msg(String swigName, TFSMIF_Etype_Msg swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  private static TFSMIF_Etype_Msg[] swigValues = { ETEST_Etype_None, ETEST_Etype_Reset, ETEST_Etype_Connect, ETEST_Etype_Disconnect, ETEST_Etype_Start, ETEST_Etype_Feature, ETEST_Etype_GetResult, ETEST_Etype_Cancel, ETEST_Etype_SetModel, ETEST_Etype_ResetModel, ETEST_Etype_Max };
  /**
   * This initializer runs only after all the constants above are built, so resetting to 0 here
   * leaves their codes unchanged.
   */
  private static int swigNext = 0;
}
