/*
 * Exposes a native struct carrying a nested TFSR_Recognize and a backend type enum, read and
 * written through FSMIJNI by address. The default constructor allocates and owns the struct, and
 * delete frees it at most once, including when finalize calls it.
 */
package com.brimeto.fsrAOV.jni;

public class TFSMIF_CallbackSessionResult {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TFSMIF_CallbackSessionResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSMIF_CallbackSessionResult obj) {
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
        FSMIJNI.delete_TFSMIF_CallbackSessionResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setAResultInfo(TFSR_Recognize value) {
    FSMIJNI.TFSMIF_CallbackSessionResult_aResultInfo_set(swigCPtr, this, TFSR_Recognize.getCPtr(value), value);
  }

  public TFSR_Recognize getAResultInfo() {
    long cPtr = FSMIJNI.TFSMIF_CallbackSessionResult_aResultInfo_get(swigCPtr, this);
    // Returns a non-owning wrapper: deleting it zeroes its own address but frees nothing.
    return (cPtr == 0) ? null : new TFSR_Recognize(cPtr, false);
  }

  public void setAType(TFSR_BackendType value) {
    FSMIJNI.TFSMIF_CallbackSessionResult_aType_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_BackendType getAType() {
    // swigToEnum turns the stored int back into the enum constant.
    return TFSR_BackendType.swigToEnum(FSMIJNI.TFSMIF_CallbackSessionResult_aType_get(swigCPtr, this));
  }

  public TFSMIF_CallbackSessionResult() {
    this(FSMIJNI.new_TFSMIF_CallbackSessionResult(), true);
  }

}
