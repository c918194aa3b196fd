/*
 * Abstract Java side of a native callback object; once the director link is made, its run calls
 * are routed back to the Java override.
 */
package com.ixvano.flow;

abstract class StringEventHandlerImpl {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public StringEventHandlerImpl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(StringEventHandlerImpl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flow_JNI.delete_StringEventHandlerImpl(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public abstract void run(String s);
  
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    // Ownership changes are mirrored on both sides, so the Java flag and the native link agree on
    // which side frees the object.
    swigCMemOwn = false;
    flow_JNI.StringEventHandlerImpl_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    flow_JNI.StringEventHandlerImpl_change_ownership(this, swigCPtr, true);
  }
  
  public StringEventHandlerImpl() {
    this(flow_JNI.new_StringEventHandlerImpl(), true);
    // Connecting the director after the native object exists is what lets native calls of run
    // reach this Java subclass.
    flow_JNI.StringEventHandlerImpl_director_connect(this, swigCPtr, true, true);
  }
  
}
