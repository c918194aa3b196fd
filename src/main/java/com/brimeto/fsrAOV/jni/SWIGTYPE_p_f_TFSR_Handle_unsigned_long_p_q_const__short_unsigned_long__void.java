/*
 * Stores a native address as a long and exposes it only through the static getCPtr, never freeing
 * it.
 */
package com.brimeto.fsrAOV.jni;

public class SWIGTYPE_p_f_TFSR_Handle_unsigned_long_p_q_const__short_unsigned_long__void {
  private long swigCPtr;

  public SWIGTYPE_p_f_TFSR_Handle_unsigned_long_p_q_const__short_unsigned_long__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_f_TFSR_Handle_unsigned_long_p_q_const__short_unsigned_long__void() {
    swigCPtr = 0;
  }

  /**
   * A null argument gives 0 rather than a NullPointerException.
   */
  public static long getCPtr(SWIGTYPE_p_f_TFSR_Handle_unsigned_long_p_q_const__short_unsigned_long__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
