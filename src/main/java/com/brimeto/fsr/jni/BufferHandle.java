/*
 * Holds an opaque native address; the ownership flag is ignored, nothing frees it, and getPointer
 * maps null to 0.
 */
package com.brimeto.fsr.jni;

public class BufferHandle {
  public BufferHandle(long cPtr, boolean cMemoryOwn) {
      nativePtr = cPtr;
  }

  public BufferHandle() {
      nativePtr = 0;
  }

  public static long getPointer(BufferHandle obj) {
      return (obj == null) ? 0 : obj.nativePtr;
  }

  private long nativePtr;
}
