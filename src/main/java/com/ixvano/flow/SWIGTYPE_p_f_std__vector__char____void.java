/*
 * Holds a single long handle for callers to pass along. getCPtr returns zero for a null wrapper,
 * as does the empty constructor.
 */
package com.ixvano.flow;

public class SWIGTYPE_p_f_std__vector__char____void {
  private transient long swigCPtr;

  public SWIGTYPE_p_f_std__vector__char____void(long cPtr, boolean cMemoryOwn) {
    swigCPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_f_std__vector__char____void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public SWIGTYPE_p_f_std__vector__char____void() {
    swigCPtr = 0;
  }

}
