/*
 * Wraps a native error_info object through flow_JNI, holding its address and releasing it at most
 * once when delete or finalize runs.
 */
package com.ixvano.flow;

public class error_info extends base {
  private transient long swigCPtr;

  public error_info(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.error_info_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(error_info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The flag is cleared before the native delete, so any later call skips it; a borrowed pointer
    // (cMemoryOwn false) is never freed here.
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      flow_JNI.delete_error_info(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public error_info() {
    this(flow_JNI.new_error_info(), true);
  }

}
