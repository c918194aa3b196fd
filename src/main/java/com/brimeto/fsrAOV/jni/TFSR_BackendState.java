/*
 * Maps each backend state to a printable name and an integer code. swigValue() gives the code and
 * toString() the name. swigToEnum turns a code back into its constant, or throws if no constant
 * carries it. Static fields are set in textual order, so the constants exist before swigValues
 * collects them.
 */
package com.brimeto.fsrAOV.jni;

public final class TFSR_BackendState {
  public final static TFSR_BackendState EFSR_BackendNone = new TFSR_BackendState("EFSR_BackendNone", 0);
  public final static TFSR_BackendState EFSR_BackendIdle = new TFSR_BackendState("EFSR_BackendIdle", 0x10);
  public final static TFSR_BackendState EFSR_BackendConnect = new TFSR_BackendState("EFSR_BackendConnect", 0x11);
  public final static TFSR_BackendState EFSR_BackendReady = new TFSR_BackendState("EFSR_BackendReady", 0x20);
  public final static TFSR_BackendState EFSR_BackendSetModel = new TFSR_BackendState("EFSR_BackendSetModel", 0x21);
  public final static TFSR_BackendState EFSR_BackendResetModel = new TFSR_BackendState("EFSR_BackendResetModel", 0x22);
  public final static TFSR_BackendState EFSR_BackendStart = new TFSR_BackendState("EFSR_BackendStart", 0x30);
  public final static TFSR_BackendState EFSR_BackendFeature = new TFSR_BackendState("EFSR_BackendFeature", 0x31);
  public final static TFSR_BackendState EFSR_BackendResult = new TFSR_BackendState("EFSR_BackendResult", 0x34);
  public final static TFSR_BackendState EFSR_BackendCancel = new TFSR_BackendState("EFSR_BackendCancel", 0x40);
  public final static TFSR_BackendState EFSR_BackendDiscon = new TFSR_BackendState("EFSR_BackendDiscon", 0x41);
  public final static TFSR_BackendState EFSR_BackendAbort = new TFSR_BackendState("EFSR_BackendAbort", 0x90);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The codes are sparse, so the index shortcut only hits for 0. For 0x20 (32), 32 is not below
   * the length 12, so the loop finds EFSR_BackendReady at index 3. For 1, swigValues[1] holds
   * 0x10, nothing matches, and the call throws.
   */
  public static TFSR_BackendState swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TFSR_BackendState.class + " with value " + swigValue);
  }

  private TFSR_BackendState(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private TFSR_BackendState(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Copies another constant's code, so two names would share one value and swigToEnum would return
   * whichever comes first in swigValues.
   */
  private TFSR_BackendState(String swigName, TFSR_BackendState swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * A constant missing from this array can never be returned by swigToEnum.
   */
  private static TFSR_BackendState[] swigValues = { EFSR_BackendNone, EFSR_BackendIdle, EFSR_BackendConnect, EFSR_BackendReady, EFSR_BackendSetModel, EFSR_BackendResetModel, EFSR_BackendStart, EFSR_BackendFeature, EFSR_BackendResult, EFSR_BackendCancel, EFSR_BackendDiscon, EFSR_BackendAbort };
  /**
   * Runs after every constant's constructor, resetting the counter that those constructors
   * advanced.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
