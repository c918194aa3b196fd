/*
 * Wraps an opaque long handle. getCPtr maps a null wrapper to zero, and the no-argument
 * constructor also stores zero.
 */
package com.ixvano.flow;

public class SWIGTYPE_p_f_std__string__void {
  private transient long swigCPtr;

  public SWIGTYPE_p_f_std__string__void(long cPtr, boolean cMemoryOwn) {
    swigCPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_f_std__string__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public SWIGTYPE_p_f_std__string__void() {
    swigCPtr = 0;
  }

}
