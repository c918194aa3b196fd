/*
 * Keeps a native address for passing back to native calls; it is never freed from Java, and null
 * reads as 0.
 */
package com.brimeto.fsrAOV.jni;

public class SWIGTYPE_p_unsigned_char {
  private long swigCPtr;

  public SWIGTYPE_p_unsigned_char(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_unsigned_char() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_unsigned_char obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
