/*
 * Opaque native address traded by ByteArray.fromPointer and asByteArrayRef; the ownership flag is
 * ignored, and getPointer maps null to 0.
 */
package com.brimeto.fsr.jni;

public class ByteArrayRef {
  public ByteArrayRef(long cPtr, boolean cMemoryOwn) {
      nativePtr = cPtr;
  }

  public ByteArrayRef() {
      nativePtr = 0;
  }

  public static long getPointer(ByteArrayRef obj) {
      return (obj == null) ? 0 : obj.nativePtr;
  }

  private long nativePtr;
}
