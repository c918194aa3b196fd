/*
 * Opaque pointer wrapper with no field accessors. It is used only as a value that getCPtr unwraps,
 * and its delete frees the pointer only when owned.
 */
package com.brimeto.fsrAOV.jni;

public class TFSR_Handle {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public TFSR_Handle(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSR_Handle obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_Handle(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Allocates through FSMIJNI.new_TFSR_Handle and owns the result.
   */
  public TFSR_Handle() {
    this(FSMIJNI.new_TFSR_Handle(), true);
  }

}
