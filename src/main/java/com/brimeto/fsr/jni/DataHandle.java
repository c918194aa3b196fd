/*
 * Stores an opaque native address, ignoring ownership; getPointer maps null to 0.
 */
package com.brimeto.fsr.jni;

public class DataHandle {
  public DataHandle(long cPtr, boolean cMemoryOwn) {
      nativePtr = cPtr;
  }

  public DataHandle() {
      nativePtr = 0;
  }

  public static long getPointer(DataHandle obj) {
      return (obj == null) ? 0 : obj.nativePtr;
  }

  private long nativePtr;
}
