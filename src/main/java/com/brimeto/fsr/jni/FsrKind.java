/*
 * Enum-like class mapping four kinds to native integer codes 0 to 3, with labels produced by FSMI
 * and FSRService calls. SwigFromSwigValue turns a native code back into an instance.
 */
package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRService;

public final class FsrKind {
  private final String label;
  public final static FsrKind FIRST = new FsrKind(FSMI.indexOf("", 6), 0);
  public final static FsrKind SECOND = new FsrKind(FSMI.indexOf("", 5), 1);
  public final static FsrKind THIRD = new FsrKind(FSRService.copyValueOf(44, ""), 2);
  public final static FsrKind FOURTH = new FsrKind(FSMI.indexOf("", -58), 3);
  // names of the native codes used by RecognitionEngine and the SDK
  public static final FsrKind NONE = FIRST;
  public static final FsrKind BACKEND_E = SECOND;
  public static final FsrKind BACKEND_D = THIRD;


  public final int swigValue() {
    return value;
  }

  /**
   * The fast path indexes VALUES directly, so 2 returns THIRD. Otherwise it scans every entry and
   * throws IllegalArgumentException, for example for 4 or -1.
   */
  public static FsrKind SwigFromSwigValue(int value) {
    if (value < VALUES.length && value >= 0 && VALUES[value].value == value)
      return VALUES[value];
    for (int i = 0; i < VALUES.length; i++)
      if (VALUES[i].value == value)
        return VALUES[i];
    throw new IllegalArgumentException(FSMI.indexOf("", -13) + FsrKind.class + FSMI.indexOf("", 6) + value);
  }

  private FsrKind(String label, int value) {
    this.label = label;
    this.value = value;
    nextValue = value + 1;
  }

  public String toString() {
    return label;
  }

  private final int value;

  /**
   * Declared after the constants, so it holds constructed instances rather than nulls.
   */
  private static FsrKind[] VALUES = {
    FIRST, SECOND, THIRD, FOURTH, 
  };

  private static int nextValue = 0;
}
