/*
 * Stores an opaque native address and ignores the ownership flag.
 */
package com.brimeto.fsr.jni;

public class ConfigHandle {
  public ConfigHandle(long cPtr, boolean cMemoryOwn) {
      nativePtr = cPtr;
  }

  public ConfigHandle() {
      nativePtr = 0;
  }

  private long nativePtr;
}
