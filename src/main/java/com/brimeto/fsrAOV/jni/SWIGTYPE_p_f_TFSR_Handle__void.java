/*
 * Holds an opaque native address as a long with no native calls and no freeing. getCPtr yields 0
 * for null, so a null argument passes through as a zero address.
 */
package com.brimeto.fsrAOV.jni;

public class SWIGTYPE_p_f_TFSR_Handle__void {
  private long swigCPtr;
  
  public SWIGTYPE_p_f_TFSR_Handle__void(long cPtr, boolean futureUse)
  {
    this.swigCPtr = cPtr;
  }
  
  public static long getCPtr(SWIGTYPE_p_f_TFSR_Handle__void function)
  {
    long l;
    if (function == null) {
      l = 0L;
    } else {
      l = function.swigCPtr;
    }
    return l;
  }
  
  public SWIGTYPE_p_f_TFSR_Handle__void()
  {
    this.swigCPtr = 0L;
  }
}
