/*
 * Wraps a native creation parameter record: a codec name, time limits for recognition, speech and
 * recording, a rapid-mode TFSR_Bool and an embedded TFSR_Individual record. Each accessor goes to
 * native memory through FSMIJNI, and delete() frees the record only when this wrapper owns it.
 */
package com.brimeto.fsrAOV.jni;

/************************************************************************************
	基本定数・データタイプの定義

************************************************************************************/
public class TFSR_CreateParam {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TFSR_CreateParam(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSR_CreateParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_CreateParam(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public String getCodec() {
    return FSMIJNI.TFSR_CreateParam_codec_get(swigCPtr, this);
  }

  /**
   * Returns a new non-owning TFSR_Individual wrapper on each call, or null when the native address
   * is 0. Deleting the result never frees the embedded record.
   */
  public TFSR_Individual getIndividual() {
    long cPtr = FSMIJNI.TFSR_CreateParam_individual_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSR_Individual(cPtr, false);
  }

  /**
   * Maps the stored int code to a TFSR_Bool constant.
   */
  public TFSR_Bool getIsRapidMode() {
    return TFSR_Bool.swigToEnum(FSMIJNI.TFSR_CreateParam_isRapidMode_get(swigCPtr, this));
  }

  public long getMaxRecognizeTime() {
    return FSMIJNI.TFSR_CreateParam_maxRecognizeTime_get(swigCPtr, this);
  }

  public long getMaxSpeechTime() {
    return FSMIJNI.TFSR_CreateParam_maxSpeechTime_get(swigCPtr, this);
  }

  public long getRecordTime() {
    return FSMIJNI.TFSR_CreateParam_recordTime_get(swigCPtr, this);
  }

  public void setCodec(String value) {
    FSMIJNI.TFSR_CreateParam_codec_set(swigCPtr, this, value);
  }

  /**
   * Hands the record's address and its Java wrapper to FSMIJNI together.
   */
  public void setIndividual(TFSR_Individual value) {
    FSMIJNI.TFSR_CreateParam_individual_set(swigCPtr, this, TFSR_Individual.getCPtr(value), value);
  }

  /**
   * A null value throws NullPointerException from value.swigValue() before native code is reached.
   */
  public void setIsRapidMode(TFSR_Bool value) {
    FSMIJNI.TFSR_CreateParam_isRapidMode_set(swigCPtr, this, value.swigValue());
  }

  public void setMaxRecognizeTime(long value) {
    FSMIJNI.TFSR_CreateParam_maxRecognizeTime_set(swigCPtr, this, value);
  }

  public void setMaxSpeechTime(long value) {
    FSMIJNI.TFSR_CreateParam_maxSpeechTime_set(swigCPtr, this, value);
  }

  public void setRecordTime(long value) {
    FSMIJNI.TFSR_CreateParam_recordTime_set(swigCPtr, this, value);
  }

  /**
   * Allocates and owns a new native record. Release it with delete(); finalize() calls the same
   * method as a fallback.
   */
  public TFSR_CreateParam() {
    this(FSMIJNI.new_TFSR_CreateParam(), true);
  }

}
