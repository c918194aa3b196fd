/*
 * Abstract base whose run is reached from native code after the no-argument constructor connects
 * this Java object to a new native object; the ownership methods switch which side frees it.
 */
package com.ixvano.flow;

abstract class DoubleEventHandlerImpl {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public DoubleEventHandlerImpl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DoubleEventHandlerImpl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        flow_JNI.delete_DoubleEventHandlerImpl(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public abstract void run(double value);

  /**
   * Clears ownership first, so delete only zeroes the handle and leaves the native object in
   * place.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Both ownership methods update the Java flag and notify the native side, keeping the two in
   * step.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    flow_JNI.DoubleEventHandlerImpl_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    flow_JNI.DoubleEventHandlerImpl_change_ownership(this, swigCPtr, true);
  }

  public DoubleEventHandlerImpl() {
    this(flow_JNI.new_DoubleEventHandlerImpl(), true);
    flow_JNI.DoubleEventHandlerImpl_director_connect(this, swigCPtr, true, true);
  }

}
