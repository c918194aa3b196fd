/*
 * Wraps a native task scheduler block derived from Block. It is created either empty or from a
 * shared BlockEID handle, and its id and timer delimiter are reached through flow_JNI.
 */
package com.ixvano.flow;

public class TaskScheduler extends Block {
  private transient long swigCPtr;
  
  public TaskScheduler(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.TaskScheduler_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(TaskScheduler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flow_JNI.delete_TaskScheduler(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The scheduler's own native part is released first and then Block's, even when this wrapper
    // never owned the object.
    super.delete();
  }
  
  public int getId() {
    return flow_JNI.TaskScheduler_getId(swigCPtr, this);
  }
  
  public void setTimerStartStrDelimiter(String delimiter) {
    flow_JNI.TaskScheduler_setTimerStartStrDelimiter(swigCPtr, this, delimiter);
  }
  
  public TaskScheduler(SWIGTYPE_p_std__shared_ptrT_BlockEID_t eid) {
    this(flow_JNI.new_TaskScheduler__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(eid)), true);
  }
  
  public TaskScheduler() {
    this(flow_JNI.new_TaskScheduler__SWIG_1(), true);
  }
  
}
