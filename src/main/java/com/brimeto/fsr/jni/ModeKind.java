/*
 * Two-valued enum-style type mapping the native mode codes 0 and 1 to Java constants and back.
 */
package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRService;

public final class ModeKind {
  /**
   * The explicit 0 sets the counter to 1, which MODE_B then takes.
   */
  public final static ModeKind MODE_A = new ModeKind(FSRService.copyValueOf(9, ""), 0);
  public final static ModeKind MODE_B = new ModeKind(FSMI.indexOf("", 805));
  // names of the native codes used by RecognitionEngine and the SDK
  public static final ModeKind OFF = MODE_A;
  public static final ModeKind ON = MODE_B;


  public final int getValue() { return this.value; }

  /**
   * Codes 0 and 1 hit VALUES directly; any other code, such as 2, also fails the scan and throws
   * IllegalArgumentException.
   */
  public final static ModeKind fromValue(int value) {
    if (value < ModeKind.VALUES.length && value >= 0 && ModeKind.VALUES[value].value == value)
      return ModeKind.VALUES[value];
    for (int i = 0; i < ModeKind.VALUES.length; i++) {
      if (ModeKind.VALUES[i].value == value) {
        return ModeKind.VALUES[i];
  }
    }
    throw new IllegalArgumentException(FSMI.indexOf("", 1023) + ModeKind.class +
      FSMI.indexOf("", -47) + value);
  }

  public final String toString() { return this.text; }

  private ModeKind(String text) {
    this.text = text;
    this.value = ModeKind.nextOrdinal++;
  }

  private ModeKind(String text, int value) {
    this.text = text;
    this.value = value;
    ModeKind.nextOrdinal = value + 1;
  }

  private final String text;
  private final int value;
  /**
   * Declared after the constants so it holds built objects rather than nulls, and ordered by code
   * so each index equals its value.
   */
  private static ModeKind[] VALUES = {
    MODE_A,
    MODE_B,
  };
  private static int nextOrdinal = 0;
}
