/*
 * Same pattern as the other address holders: a long address, no ownership, no free, and getCPtr
 * returning 0 for null.
 */
package com.brimeto.fsrAOV.jni;

public class SWIGTYPE_p_unsigned_long {
  private long swigCPtr;

  public SWIGTYPE_p_unsigned_long(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_unsigned_long() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_unsigned_long obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
