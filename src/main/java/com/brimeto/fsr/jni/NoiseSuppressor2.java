/*
 * Enum-style mapping between the native noise-suppressor codes 0 to 3 and four Java constants,
 * with the named aliases pointing at the same objects. DdpResponseInfo sends getValue to native
 * code and turns stored codes back with fromValue.
 */
package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRService;

public final class NoiseSuppressor2 {
  /**
   * The explicit 0 starts the counter, so OPTION_B, OPTION_C and OPTION_D become 1, 2 and 3.
   */
  public final static NoiseSuppressor2 OPTION_A = new NoiseSuppressor2(FSMI.indexOf("", 4), 0);
  public final static NoiseSuppressor2 OPTION_B = new NoiseSuppressor2(FSRService.copyValueOf(5, ""));
  public final static NoiseSuppressor2 OPTION_C = new NoiseSuppressor2(FSRService.copyValueOf(4, ""));
  public final static NoiseSuppressor2 OPTION_D = new NoiseSuppressor2(FSMI.indexOf("", 176));
  // names of the native codes used by RecognitionEngine and the SDK
  public static final NoiseSuppressor2 NONE = OPTION_A;
  /**
   * ON and OFF alias OPTION_B and OPTION_C, so ON.getValue() is 1 and OFF.getValue() is 2.
   */
  public static final NoiseSuppressor2 ON = OPTION_B;
  public static final NoiseSuppressor2 OFF = OPTION_C;
  public static final NoiseSuppressor2 UNKNOWN = OPTION_D;


  public final int getValue() { return this.value; }

  /**
   * Any code outside 0 to 3 misses both the index check and the scan, then throws
   * IllegalArgumentException.
   */
  public final static NoiseSuppressor2 fromValue(int value) {
    if (value < NoiseSuppressor2.VALUES.length && value >= 0 && NoiseSuppressor2.VALUES[value].value == value)
      return NoiseSuppressor2.VALUES[value];
    for (int i = 0; i < NoiseSuppressor2.VALUES.length; i++) {
      if (NoiseSuppressor2.VALUES[i].value == value) {
        return NoiseSuppressor2.VALUES[i];
  }
    }
    throw new IllegalArgumentException(FSMI.indexOf("", 121) + NoiseSuppressor2.class +
      FSMI.indexOf("", 5) + value);
  }

  public final String toString() { return this.text; }

  private NoiseSuppressor2(String text) {
    this.text = text;
    this.value = NoiseSuppressor2.nextOrdinal++;
  }

  private NoiseSuppressor2(String text, int value) {
    this.text = text;
    this.value = value;
    NoiseSuppressor2.nextOrdinal = value + 1;
  }

  private final String text;
  private final int value;
  private static NoiseSuppressor2[] VALUES = {
    OPTION_A,
    OPTION_B,
    OPTION_C,
    OPTION_D,
  };
  private static int nextOrdinal = 0;
}
