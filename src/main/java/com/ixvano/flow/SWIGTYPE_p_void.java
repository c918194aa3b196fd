/*
 * Keeps a long handle with no other state. getCPtr yields zero for a null wrapper.
 */
package com.ixvano.flow;

public class SWIGTYPE_p_void {
  private transient long swigCPtr;

  public SWIGTYPE_p_void(long cPtr, boolean cMemoryOwn) {
    swigCPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public SWIGTYPE_p_void() {
    swigCPtr = 0;
  }

}
