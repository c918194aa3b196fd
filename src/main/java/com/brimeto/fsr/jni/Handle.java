/*
 * Wraps an opaque native handle that has no accessors; the no-argument constructor allocates one
 * this object owns, and dispose or finalize frees it at most once.
 */
package com.brimeto.fsr.jni;

public class Handle {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public Handle(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Handle obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    dispose();
  }

  public synchronized void dispose() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_Handle(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Handle() {
    this(FSMIJNI.new_TFSR_Handle(), true);
  }

}
