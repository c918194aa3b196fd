/*
 * Holds a native address that nothing in this class dereferences or frees.
 */
package com.brimeto.fsrAOV.jni;

public class SWIGTYPE_p_f_TFSR_Handle_p_TFSR_AbortInfo__void {
  private long swigCPtr;

  public SWIGTYPE_p_f_TFSR_Handle_p_TFSR_AbortInfo__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_f_TFSR_Handle_p_TFSR_AbortInfo__void() {
    swigCPtr = 0;
  }

  /**
   * Null maps to 0, matching what the no-argument constructor stores.
   */
  public static long getCPtr(SWIGTYPE_p_f_TFSR_Handle_p_TFSR_AbortInfo__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
