/*
 * Wraps a native float64 object through flow_JNI; delete frees it at most once, then zeroes the
 * address and calls base's delete.
 */
package com.ixvano.flow;

public class float64 extends base {
  private transient long swigCPtr;

  /**
   * The upcast address goes to base, while swigCPtr keeps this type's own address.
   */
  public float64(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.float64_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(float64 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      flow_JNI.delete_float64(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public float64() {
    this(flow_JNI.new_float64(), true);
  }

}
