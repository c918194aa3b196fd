/*
 * Carries one long handle, which the Block subtypes' second constructors take. getCPtr gives zero
 * for null, and the no-argument constructor stores zero.
 */
package com.ixvano.flow;

public class SWIGTYPE_p_std__shared_ptrT_BlockEID_t {
  private transient long swigCPtr;

  public SWIGTYPE_p_std__shared_ptrT_BlockEID_t(long cPtr, boolean cMemoryOwn) {
    swigCPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_std__shared_ptrT_BlockEID_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public SWIGTYPE_p_std__shared_ptrT_BlockEID_t() {
    swigCPtr = 0;
  }

}
