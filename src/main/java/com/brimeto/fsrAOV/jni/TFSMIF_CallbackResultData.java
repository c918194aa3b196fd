/*
 * Exposes a native struct pairing a nested recognition result with a backend type enum. Every
 * accessor is a native call on the stored address, so once delete zeroes it the calls receive 0.
 * Only an instance created by the default constructor, or adopted with ownership true, frees the
 * struct.
 */
package com.brimeto.fsrAOV.jni;

public class TFSMIF_CallbackResultData {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TFSMIF_CallbackResultData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSMIF_CallbackResultData obj) {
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
        FSMIJNI.delete_TFSMIF_CallbackResultData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setARecogResult(TFSR_RecognitionResult value) {
    FSMIJNI.TFSMIF_CallbackResultData_aRecogResult_set(swigCPtr, this, TFSR_RecognitionResult.getCPtr(value), value);
  }

  public TFSR_RecognitionResult getARecogResult() {
    long cPtr = FSMIJNI.TFSMIF_CallbackResultData_aRecogResult_get(swigCPtr, this);
    // Zero maps to null; other addresses get a wrapper with ownership false.
    return (cPtr == 0) ? null : new TFSR_RecognitionResult(cPtr, false);
  }

  public void setAType(TFSR_BackendType value) {
    FSMIJNI.TFSMIF_CallbackResultData_aType_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_BackendType getAType() {
    return TFSR_BackendType.swigToEnum(FSMIJNI.TFSMIF_CallbackResultData_aType_get(swigCPtr, this));
  }

  public TFSMIF_CallbackResultData() {
    this(FSMIJNI.new_TFSMIF_CallbackResultData(), true);
  }

}
