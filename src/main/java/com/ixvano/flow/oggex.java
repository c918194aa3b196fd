/*
 * Wraps a native oggex object by address; delete releases it once if owned, and finalize calls
 * delete.
 */
package com.ixvano.flow;

public class oggex extends base {
  private transient long swigCPtr;

  public oggex(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.oggex_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * getCPtr(null) gives 0, the same value a deleted wrapper reports.
   */
  public static long getCPtr(oggex obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      flow_JNI.delete_oggex(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public oggex() {
    this(flow_JNI.new_oggex(), true);
  }

}
