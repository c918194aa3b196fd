/*
 * Wraps a native record holding resultCount, sequenceNo and two enum fields. Enum fields cross to
 * FSMIJNI as ints: setters send value.swigValue(), and getters map the returned int back through
 * the enum's swigToEnum. Instances obtained from TFSR_RecognitionResult.getResultInfo do not own
 * their pointer.
 */
package com.brimeto.fsrAOV.jni;

public class TFSR_RecognitionInfo {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public TFSR_RecognitionInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSR_RecognitionInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * Synchronized. The ownership flag is dropped before freeing and the pointer is zeroed after, so
   * delete and finalize together free at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_RecognitionInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long getResultCount() {
    return FSMIJNI.TFSR_RecognitionInfo_resultCount_get(swigCPtr, this);
  }

  public TFSR_ResultState getResultState() {
    // The int from FSMIJNI is converted by TFSR_ResultState.swigToEnum rather than returned raw.
    return TFSR_ResultState.swigToEnum(FSMIJNI.TFSR_RecognitionInfo_resultState_get(swigCPtr, this));
  }

  public TFSR_ResultType getResultType() {
    return TFSR_ResultType.swigToEnum(FSMIJNI.TFSR_RecognitionInfo_resultType_get(swigCPtr, this));
  }

  public long getSequenceNo() {
    return FSMIJNI.TFSR_RecognitionInfo_sequenceNo_get(swigCPtr, this);
  }

  public void setResultCount(long value) {
    FSMIJNI.TFSR_RecognitionInfo_resultCount_set(swigCPtr, this, value);
  }

  public void setResultState(TFSR_ResultState value) {
    // A null value throws NullPointerException before FSMIJNI is called.
    FSMIJNI.TFSR_RecognitionInfo_resultState_set(swigCPtr, this, value.swigValue());
  }

  public void setResultType(TFSR_ResultType value) {
    FSMIJNI.TFSR_RecognitionInfo_resultType_set(swigCPtr, this, value.swigValue());
  }

  public void setSequenceNo(long value) {
    FSMIJNI.TFSR_RecognitionInfo_sequenceNo_set(swigCPtr, this, value);
  }

  /**
   * Allocates through FSMIJNI.new_TFSR_RecognitionInfo and takes ownership.
   */
  public TFSR_RecognitionInfo() {
    this(FSMIJNI.new_TFSR_RecognitionInfo(), true);
  }

}
