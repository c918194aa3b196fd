/*
 * Wraps a native log object, keeping its own address alongside the upcast one given to base, and
 * frees it when owned.
 */
package com.ixvano.flow;

public class log extends base {
  private transient long swigCPtr;

  public log(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.log_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(log obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Finalization goes through delete, so an owned object left undeleted is freed if the collector
   * finalizes it.
   */
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      flow_JNI.delete_log(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public log() {
    this(flow_JNI.new_log(), true);
  }

}
