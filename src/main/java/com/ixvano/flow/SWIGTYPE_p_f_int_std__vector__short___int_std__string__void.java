/*
 * Opaque native pointer holder: the two-argument constructor keeps cPtr and ignores futureUse, the
 * empty one keeps 0, and nothing frees it.
 */
package com.ixvano.flow;

public class SWIGTYPE_p_f_int_std__vector__short___int_std__string__void {
  private transient long swigCPtr;

  public SWIGTYPE_p_f_int_std__vector__short___int_std__string__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_f_int_std__vector__short___int_std__string__void() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_f_int_std__vector__short___int_std__string__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
