/*
 * Enum-style set of three status constants with codes 0, 1 and 2, converted by getValue and
 * fromValue.
 */
package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRService;

public final class StatusKind {
  /**
   * The explicit 0 seeds the shared counter, giving STATUS_B 1 and STATUS_C 2.
   */
  public final static StatusKind STATUS_A = new StatusKind(FSRService.copyValueOf(9, ""), 0);
  public final static StatusKind STATUS_B = new StatusKind(FSRService.copyValueOf(-30, ""));
  public final static StatusKind STATUS_C = new StatusKind(FSRService.copyValueOf(495, ""));

  public final int getValue() { return this.value; }

  /**
   * Codes 0 to 2 are found by direct index; anything else, such as -1 or 3, ends in
   * IllegalArgumentException.
   */
  public final static StatusKind fromValue(int value) {
    if (value < StatusKind.VALUES.length && value >= 0 && StatusKind.VALUES[value].value == value)
      return StatusKind.VALUES[value];
    for (int i = 0; i < StatusKind.VALUES.length; i++) {
      if (StatusKind.VALUES[i].value == value) {
        return StatusKind.VALUES[i];
  }
    }
    throw new IllegalArgumentException(FSRService.copyValueOf(5, "") + StatusKind.class +
      FSMI.indexOf("", 79) + value);
  }

  public final String toString() { return this.text; }

  private StatusKind(String text) {
    this.text = text;
    this.value = StatusKind.nextOrdinal++;
  }

  private StatusKind(String text, int value) {
    this.text = text;
    this.value = value;
    StatusKind.nextOrdinal = value + 1;
  }

  private final String text;
  private final int value;
  /**
   * The order must match the codes, since the fast path in fromValue reads VALUES[value].
   */
  private static StatusKind[] VALUES = {
    STATUS_A,
    STATUS_B,
    STATUS_C,
  };
  private static int nextOrdinal = 0;
}
