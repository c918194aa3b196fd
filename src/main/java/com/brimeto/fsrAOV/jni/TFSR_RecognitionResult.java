/*
 * Wraps a native record made of three nested members: firstResult, resultData and resultInfo.
 * Getters return null for a zero pointer and otherwise a wrapper built with ownership false.
 * Setters unwrap the argument with getCPtr, which gives 0 for null, and pass both the pointer and
 * the object to FSMIJNI.
 */
package com.brimeto.fsrAOV.jni;

public class TFSR_RecognitionResult {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public TFSR_RecognitionResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSR_RecognitionResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * Only an owning wrapper reaches FSMIJNI.delete_TFSR_RecognitionResult, and only once, because
   * the flag is cleared first and the pointer zeroed afterwards.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_RecognitionResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TFSR_ResultInfo getFirstResult() {
    long cPtr = FSMIJNI.TFSR_RecognitionResult_firstResult_get(swigCPtr, this);
    // ownership false means deleting this TFSR_ResultInfo wrapper leaves the pointer alone.
    return (cPtr == 0) ? null : new TFSR_ResultInfo(cPtr, false);
  }

  public TFSR_DataArea getResultData() {
    long cPtr = FSMIJNI.TFSR_RecognitionResult_resultData_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSR_DataArea(cPtr, false);
  }

  public TFSR_RecognitionInfo getResultInfo() {
    long cPtr = FSMIJNI.TFSR_RecognitionResult_resultInfo_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSR_RecognitionInfo(cPtr, false);
  }

  public void setFirstResult(TFSR_ResultInfo value) {
    // Passing null sends pointer 0 together with a null object reference.
    FSMIJNI.TFSR_RecognitionResult_firstResult_set(swigCPtr, this, TFSR_ResultInfo.getCPtr(value), value);
  }

  public void setResultData(TFSR_DataArea value) {
    FSMIJNI.TFSR_RecognitionResult_resultData_set(swigCPtr, this, TFSR_DataArea.getCPtr(value), value);
  }

  public void setResultInfo(TFSR_RecognitionInfo value) {
    FSMIJNI.TFSR_RecognitionResult_resultInfo_set(swigCPtr, this, TFSR_RecognitionInfo.getCPtr(value), value);
  }

  /**
   * Allocates and owns a new record through FSMIJNI.
   */
  public TFSR_RecognitionResult() {
    this(FSMIJNI.new_TFSR_RecognitionResult(), true);
  }

}
