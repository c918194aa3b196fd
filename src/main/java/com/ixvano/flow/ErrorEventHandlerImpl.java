/*
 * Abstract Java base for a native error callback that owns a native object by default. The
 * no-argument constructor creates that object, then passes this Java object and the new pointer to
 * ErrorEventHandlerImpl_director_connect. Subclasses such as the anonymous one in
 * ErrorEventHandler supply run.
 */
package com.ixvano.flow;

abstract class ErrorEventHandlerImpl {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ErrorEventHandlerImpl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ErrorEventHandlerImpl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The flag is cleared before the native delete and swigCPtr is zeroed after, so repeated
      // calls do nothing.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flow_JNI.delete_ErrorEventHandlerImpl(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

 public abstract void run(int status, String message);

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    flow_JNI.ErrorEventHandlerImpl_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    flow_JNI.ErrorEventHandlerImpl_change_ownership(this, swigCPtr, true);
  }

  public ErrorEventHandlerImpl() {
    this(flow_JNI.new_ErrorEventHandlerImpl(), true);
    flow_JNI.ErrorEventHandlerImpl_director_connect(this, swigCPtr, true, true);
  }

}
