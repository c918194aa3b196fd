/*
 * Maps the cause codes passed to and from native code onto a closed set of Cause constants, enum
 * style. Constructors number the constants from a shared counter, VALUES holds them in code order,
 * and fromValue turns a code back into its constant.
 */
package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRService;

public final class Cause {
  /**
   * The explicit 0 seeds the counter, so OPTION_B through OPTION_G take 1 to 6 in declaration
   * order.
   */
  public final static Cause OPTION_A = new Cause(FSRService.copyValueOf(4, ""), 0);
  public final static Cause OPTION_B = new Cause(FSMI.indexOf("", 4));
  public final static Cause OPTION_C = new Cause(FSRService.copyValueOf(299, ""));
  public final static Cause OPTION_D = new Cause(FSMI.indexOf("", 6));
  public final static Cause OPTION_E = new Cause(FSMI.indexOf("", 113));
  public final static Cause OPTION_F = new Cause(FSMI.indexOf("", 37));
  public final static Cause OPTION_G = new Cause(FSRService.copyValueOf(-27, ""));
  // names of the native codes used by RecognitionEngine and the SDK
  public static final Cause NORMAL = OPTION_A;
  public static final Cause HTTP_NG = OPTION_B;
  public static final Cause HEADER_NG = OPTION_C;
  public static final Cause HEADER_SIZE_OVER = OPTION_D;
  public static final Cause RESPONSE_NG = OPTION_E;
  public static final Cause BODY_SIZE_OVER = OPTION_F;


  public final int getValue() { return this.value; }

  /**
   * Indexes VALUES directly when that slot holds the code, and otherwise scans every entry; for
   * example 3 returns OPTION_D at once, while 7 or -1 matches nothing and throws
   * IllegalArgumentException.
   */
  public final static Cause fromValue(int value) {
    if (value < Cause.VALUES.length && value >= 0 && Cause.VALUES[value].value == value)
      return Cause.VALUES[value];
    for (int i = 0; i < Cause.VALUES.length; i++) {
      if (Cause.VALUES[i].value == value) {
        return Cause.VALUES[i];
  }
    }
    throw new IllegalArgumentException(FSMI.indexOf("", 89) + Cause.class +
      FSRService.copyValueOf(3127, "") + value);
  }

  public final String toString() { return this.text; }

  private Cause(String text) {
    this.text = text;
    this.value = Cause.nextOrdinal++;
  }

  private Cause(String text, int value) {
    this.text = text;
    this.value = value;
    Cause.nextOrdinal = value + 1;
  }

  private final String text;
  private final int value;
  /**
   * Must list the constants in code order for the index shortcut, and is filled after them because
   * static initializers run top to bottom.
   */
  private static Cause[] VALUES = {
    OPTION_A,
    OPTION_B,
    OPTION_C,
    OPTION_D,
    OPTION_E,
    OPTION_F,
    OPTION_G,
  };
  private static int nextOrdinal = 0;
}
