/*
 * Wraps a native schedule object through flow_JNI, holding its address and ownership flag until
 * delete releases it.
 */
package com.ixvano.flow;

public class schedule extends base {
  private transient long swigCPtr;

  public schedule(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.schedule_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(schedule obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      flow_JNI.delete_schedule(swigCPtr);
    }
    // Zeroed before base's delete runs, whether or not the native object was owned.
    swigCPtr = 0;
    super.delete();
  }

  public schedule() {
    this(flow_JNI.new_schedule(), true);
  }

}
