package com.brimeto.fsr.jni;

/**
 * Stores an opaque native address, ignoring the ownership flag; getPointer maps null to 0.
 */
public class ResultHandle {
  public ResultHandle(long cPtr, boolean cMemoryOwn) {
      nativePtr = cPtr;
  }

  public ResultHandle() {
      nativePtr = 0;
  }

  public static long getPointer(ResultHandle obj) {
      return (obj == null) ? 0 : obj.nativePtr;
  }

  private long nativePtr;
}
