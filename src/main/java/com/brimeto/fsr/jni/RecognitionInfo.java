/*
 * Wraps a native recognition-result record holding a result format, a result state, a result count
 * and a sequence number. Format and state cross the native boundary as integer codes through
 * OutputFormat and ResultState2, while the count and sequence number pass as long values
 * unchanged. Ownership and release follow the same flag-and-dispose scheme as the other record
 * wrappers.
 */
package com.brimeto.fsr.jni;

public class RecognitionInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public RecognitionInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RecognitionInfo obj) {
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
        FSMIJNI.delete_TFSR_RecognitionInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setResultType(OutputFormat value) {
    // Throws NullPointerException on a null value before reaching native code; setResultState
    // behaves the same way.
    FSMIJNI.TFSR_RecognitionInfo_resultType_set(swigCPtr, this, value.getCode());
  }

  public OutputFormat getResultType() {
    return OutputFormat.fromCode(FSMIJNI.TFSR_RecognitionInfo_resultType_get(swigCPtr, this));
  }

  public void setResultState(ResultState2 value) {
    FSMIJNI.TFSR_RecognitionInfo_resultState_set(swigCPtr, this, value.getCode());
  }

  public ResultState2 getResultState() {
    return ResultState2.fromCode(FSMIJNI.TFSR_RecognitionInfo_resultState_get(swigCPtr, this));
  }

  public void setResultCount(long value) {
    FSMIJNI.TFSR_RecognitionInfo_resultCount_set(swigCPtr, this, value);
  }

  public long getResultCount() {
    return FSMIJNI.TFSR_RecognitionInfo_resultCount_get(swigCPtr, this);
  }

  public void setSequenceNo(long value) {
    FSMIJNI.TFSR_RecognitionInfo_sequenceNo_set(swigCPtr, this, value);
  }

  public long getSequenceNo() {
    return FSMIJNI.TFSR_RecognitionInfo_sequenceNo_get(swigCPtr, this);
  }

  /**
   * Allocates a new native record that this wrapper owns.
   */
  public RecognitionInfo() {
    this(FSMIJNI.new_TFSR_RecognitionInfo(), true);
  }

}
