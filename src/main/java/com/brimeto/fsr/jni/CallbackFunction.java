package com.brimeto.fsr.jni;

/**
 * Stores an opaque native function address, ignoring the ownership flag; getPointer maps null to
 * 0.
 */
public class CallbackFunction {
  public CallbackFunction(long cPtr, boolean cMemoryOwn) {
      nativePtr = cPtr;
  }

  public CallbackFunction() {
      nativePtr = 0;
  }

  public static long getPointer(CallbackFunction obj) {
      return (obj == null) ? 0 : obj.nativePtr;
  }

  private long nativePtr;
}
