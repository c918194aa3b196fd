/*
 * Java proxy for a native SessionMonitor reached through flow_JNI. swigCPtr holds the native
 * address, and delete frees the native object only when this proxy owns it, then zeroes the
 * pointer. Repeated delete calls or a later finalize therefore release nothing twice.
 */
package com.ixvano.flow;

public class SessionMonitor extends Block {
  private transient long swigCPtr;

  protected SessionMonitor(long cPtr, boolean cMemoryOwn) {
    super(flow_JNI.SessionMonitor_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SessionMonitor obj) {
    // A null proxy maps to address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flow_JNI.delete_SessionMonitor(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public SessionMonitor(SWIGTYPE_p_std__shared_ptrT_BlockEID_t eid) {
    this(flow_JNI.new_SessionMonitor__SWIG_0(SWIGTYPE_p_std__shared_ptrT_BlockEID_t.getCPtr(eid)), true);
  }

  public SessionMonitor() {
    this(flow_JNI.new_SessionMonitor__SWIG_1(), true);
  }

  public int getId() {
    return flow_JNI.SessionMonitor_getId(swigCPtr, this);
  }

}
