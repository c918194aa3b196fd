/*
 * Opaque native pointer holder that never frees its pointer; the futureUse flag is ignored.
 */
package com.ixvano.flow;

public class SWIGTYPE_p_JavaVM {
  private transient long swigCPtr;

  public SWIGTYPE_p_JavaVM(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_JavaVM() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_JavaVM obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
