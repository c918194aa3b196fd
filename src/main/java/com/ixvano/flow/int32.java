/*
 * Wraps a native int32 object by address for flow_JNI calls; getCPtr exposes that address and
 * returns 0 for a null wrapper.
 */
package com.ixvano.flow;

public class int32 extends base {
  private transient long swigCPtr;

  public int32(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.int32_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(int32 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Synchronized, so concurrent delete calls cannot both pass the ownership check and free the
   * same native object twice.
   */
  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      flow_JNI.delete_int32(swigCPtr);
    }
    swigCPtr = 0;
    super.delete();
  }

  public int32() {
    this(flow_JNI.new_int32(), true);
  }

}
