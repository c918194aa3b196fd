/*
 * Abstract Java base for a one-int callback. It owns a native object that the no-argument
 * constructor creates and then passes to IntEventHandlerImpl_director_connect.
 */
package com.ixvano.flow;

abstract class IntEventHandlerImpl {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IntEventHandlerImpl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IntEventHandlerImpl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flow_JNI.delete_IntEventHandlerImpl(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

 public abstract void run(int data);

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Clears the Java-side flag and reports false through IntEventHandlerImpl_change_ownership, so
   * delete will then only zero swigCPtr.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    flow_JNI.IntEventHandlerImpl_change_ownership(this, swigCPtr, false);
  }

  /**
   * Reverses swigReleaseOwnership, so delete will then free the native object.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    flow_JNI.IntEventHandlerImpl_change_ownership(this, swigCPtr, true);
  }

  public IntEventHandlerImpl() {
    this(flow_JNI.new_IntEventHandlerImpl(), true);
    flow_JNI.IntEventHandlerImpl_director_connect(this, swigCPtr, true, true);
  }

}
