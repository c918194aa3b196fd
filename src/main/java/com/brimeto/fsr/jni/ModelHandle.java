package com.brimeto.fsr.jni;

/**
 * Stores an opaque native address, ignoring the ownership flag; getPointer maps null to 0.
 */
public class ModelHandle {
  public ModelHandle(long cPtr, boolean cMemoryOwn) {
      nativePtr = cPtr;
  }

  public ModelHandle() {
      nativePtr = 0;
  }

  public static long getPointer(ModelHandle obj) {
      return (obj == null) ? 0 : obj.nativePtr;
  }

  private long nativePtr;
}
