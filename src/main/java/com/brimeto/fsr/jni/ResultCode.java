/*
 * Type-safe enumeration of native result codes: each constant pairs a display name with an integer
 * value. The first entry's value is explicit and every later one counts up from it. VALUES lists
 * the constants in value order, so fromSwigValue can look up by index before falling back to a
 * linear scan, and toString returns the name.
 */
package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRService;

public final class ResultCode {
  /**
   * An explicit value of 0 sets nextValue to 1, so ENTRY_B through ENTRY_K get 1 to 10 in
   * declaration order and VALUES[i] holds value i.
   */
  public static final ResultCode ENTRY_A = new ResultCode(FSMI.indexOf("", 425), 0);
  public static final ResultCode ENTRY_B = new ResultCode(FSRService.copyValueOf(77, ""));
  public static final ResultCode ENTRY_C = new ResultCode(FSRService.copyValueOf(3, ""));
  public static final ResultCode ENTRY_D = new ResultCode(FSMI.indexOf("", -13));
  public static final ResultCode ENTRY_E = new ResultCode(FSMI.indexOf("", 7));
  public static final ResultCode ENTRY_F = new ResultCode(FSRService.copyValueOf(1071, ""));
  public static final ResultCode ENTRY_G = new ResultCode(FSRService.copyValueOf(3009, ""));
  public static final ResultCode ENTRY_H = new ResultCode(FSRService.copyValueOf(4, ""));
  public static final ResultCode ENTRY_I = new ResultCode(FSRService.copyValueOf(1189, ""));
  public static final ResultCode ENTRY_J = new ResultCode(FSMI.indexOf("", 56));
  public static final ResultCode ENTRY_K = new ResultCode(FSRService.copyValueOf(5, ""));
  // names of the native codes used by RecognitionEngine and the SDK
  public static final ResultCode NONE = ENTRY_A;
  public static final ResultCode RESET = ENTRY_B;
  public static final ResultCode CONNECT = ENTRY_C;
  public static final ResultCode DISCONNECT = ENTRY_D;
  public static final ResultCode START = ENTRY_E;
  public static final ResultCode FEATURE = ENTRY_F;
  public static final ResultCode GET_RESULT = ENTRY_G;
  public static final ResultCode CANCEL = ENTRY_H;
  public static final ResultCode SET_MODEL = ENTRY_I;
  public static final ResultCode RESET_MODEL = ENTRY_J;


  public final int getSwigValue() {
    return swigValue;
  }

  public static ResultCode fromSwigValue(int swigValue) {
    // Fast path: when the value is also the index of its constant, as 0 to 10 are here, it is
    // returned at once. The loop covers values that don't match their index, and any other value
    // throws IllegalArgumentException.
    if(swigValue < VALUES.length && swigValue >= 0 && VALUES[swigValue].swigValue == swigValue)
      return VALUES[swigValue];
    for (int i = 0; i < VALUES.length; i++) {
      if (VALUES[i].swigValue == swigValue)
        return VALUES[i];
    }
    throw new IllegalArgumentException(FSRService.copyValueOf(59, "") + ResultCode.class + FSMI.indexOf("", 341) + swigValue);
  }

  public String toString() {
    return swigName;
  }

  private ResultCode(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    nextValue = swigValue+1;
  }

  private ResultCode(String swigName) {
    this.swigName = swigName;
    this.swigValue = nextValue++;
  }

  private static ResultCode[] VALUES = { ENTRY_A, ENTRY_B, ENTRY_C, ENTRY_D, ENTRY_E, ENTRY_F, ENTRY_G, ENTRY_H, ENTRY_I, ENTRY_J, ENTRY_K };
  /**
   * This initializer runs after every constant above has been built, so resetting the counter to 0
   * here leaves their values unchanged.
   */
  private static int nextValue = 0;
  private final String swigName;
  private final int swigValue;

}
