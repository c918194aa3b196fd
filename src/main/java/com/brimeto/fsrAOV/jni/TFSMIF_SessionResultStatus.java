/*
 * Holds a pointer to a native session result status record and offers only allocation and release.
 * The no-argument constructor allocates the record and owns it. delete frees it only when owned
 * and then clears the pointer, so repeated calls do nothing.
 */
package com.brimeto.fsrAOV.jni;

public class TFSMIF_SessionResultStatus {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public TFSMIF_SessionResultStatus(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSMIF_SessionResultStatus obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSMIF_SessionResultStatus(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TFSMIF_SessionResultStatus() {
    this(FSMIJNI.new_TFSMIF_SessionResultStatus(), true);
  }

}
