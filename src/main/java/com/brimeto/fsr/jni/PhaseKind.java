/*
 * Enum-style set of three phase constants numbered 0, 1 and 2 in declaration order, with getValue
 * and fromValue converting between constant and code.
 */
package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRService;

public final class PhaseKind {
  /**
   * No constructor takes an explicit code, so PHASE_A gets 0 from the counter's default value and
   * each later constant gets the next number.
   */
  public final static PhaseKind PHASE_A = new PhaseKind(FSRService.copyValueOf(51, ""));
  public final static PhaseKind PHASE_B = new PhaseKind(FSMI.indexOf("", 741));
  public final static PhaseKind PHASE_C = new PhaseKind(FSRService.copyValueOf(36, ""));

  public final int getValue() { return this.value; }

  public final static PhaseKind fromValue(int value) {
    if (value < PhaseKind.VALUES.length && value >= 0 && PhaseKind.VALUES[value].value == value)
      return PhaseKind.VALUES[value];
    for (int i = 0; i < PhaseKind.VALUES.length; i++) {
      if (PhaseKind.VALUES[i].value == value) {
        return PhaseKind.VALUES[i];
  }
    }
    throw new IllegalArgumentException(FSRService.copyValueOf(3, "") + PhaseKind.class +
      FSRService.copyValueOf(149, "") + value);
  }

  public final String toString() { return this.text; }

  private PhaseKind(String text) {
    this.text = text;
    this.value = PhaseKind.nextOrdinal++;
  }

  private final String text;
  private final int value;
  private static PhaseKind[] VALUES = {
    PHASE_A,
    PHASE_B,
    PHASE_C,
  };
  /**
   * Its initializer runs after all the constants are built, so it does not change their codes.
   */
  private static int nextOrdinal = 0;
}
