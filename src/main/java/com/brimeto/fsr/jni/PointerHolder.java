package com.brimeto.fsr.jni;

/**
 * Stores an opaque native address, ignoring the ownership flag; getPointer maps null to 0.
 */
public class PointerHolder {
  public PointerHolder(long cPtr, boolean cMemoryOwn) {
      nativePtr = cPtr;
  }

  public PointerHolder() {
      nativePtr = 0;
  }

  public static long getPointer(PointerHolder obj) {
      return (obj == null) ? 0 : obj.nativePtr;
  }

  private long nativePtr;
}
