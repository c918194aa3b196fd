/*
 * Opaque native pointer holder with no delete; the boolean constructor argument is ignored and the
 * no-argument form holds 0.
 */
package com.ixvano.flow;

public class SWIGTYPE_p_f_double__void {
  private transient long swigCPtr;

  public SWIGTYPE_p_f_double__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_f_double__void() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_f_double__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
