/*
 * Abstract base for Java implementations of a no-argument callback, backed by a native object it
 * creates and owns by default.
 */
package com.ixvano.flow;

abstract class EventHandlerImpl {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public EventHandlerImpl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(EventHandlerImpl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flow_JNI.delete_EventHandlerImpl(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

 public abstract void run();

  /**
   * Dropping ownership before delete means only swigCPtr is forgotten and the native object is not
   * freed here.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    flow_JNI.EventHandlerImpl_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    flow_JNI.EventHandlerImpl_change_ownership(this, swigCPtr, true);
  }

  public EventHandlerImpl() {
    // The native object must exist before director_connect, which receives this object together
    // with the swigCPtr just set.
    this(flow_JNI.new_EventHandlerImpl(), true);
    flow_JNI.EventHandlerImpl_director_connect(this, swigCPtr, true, true);
  }

}
