/*
 * Wraps a native enhancement record whose seven string fields are read and written through FSMIJNI
 * calls on the held pointer. The no-argument constructor allocates the record and owns it; the
 * two-argument one adopts an existing pointer, owning it only if told to. dispose, or finalize
 * when the object is collected, frees an owned record once and then zeroes the pointer.
 */
package com.brimeto.fsr.jni;

public class DdpEnhancement {
  /**
   * Address of the native record; 0 once disposed or when constructed with a zero pointer.
   */
  private long swigCPtr;
  /**
   * True only while this wrapper must free the record; dispose clears it before freeing, so a
   * second call cannot free twice.
   */
  protected boolean swigCMemOwn;

  public DdpEnhancement(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Yields 0 for null, so callers can pass an absent object to native code as a zero pointer.
   */
  public static long getCPtr(DdpEnhancement obj) {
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
        FSMIJNI.delete_TFSRDcm_DDPEnhancement(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setNegotiate(String value) {
    FSMIJNI.TFSRDcm_DDPEnhancement_negotiate_set(swigCPtr, this, value);
  }

  public String getNegotiate() {
    return FSMIJNI.TFSRDcm_DDPEnhancement_negotiate_get(swigCPtr, this);
  }

  public void setRecognize(String value) {
    FSMIJNI.TFSRDcm_DDPEnhancement_recognize_set(swigCPtr, this, value);
  }

  public String getRecognize() {
    return FSMIJNI.TFSRDcm_DDPEnhancement_recognize_get(swigCPtr, this);
  }

  public void setRecognizeCont(String value) {
    FSMIJNI.TFSRDcm_DDPEnhancement_recognizeCont_set(swigCPtr, this, value);
  }

  public String getRecognizeCont() {
    return FSMIJNI.TFSRDcm_DDPEnhancement_recognizeCont_get(swigCPtr, this);
  }

  public void setResult(String value) {
    FSMIJNI.TFSRDcm_DDPEnhancement_getResult_set(swigCPtr, this, value);
  }

  public String getResult() {
    return FSMIJNI.TFSRDcm_DDPEnhancement_getResult_get(swigCPtr, this);
  }

  public void setResultCont(String value) {
    FSMIJNI.TFSRDcm_DDPEnhancement_getResultCont_set(swigCPtr, this, value);
  }

  public String getResultCont() {
    return FSMIJNI.TFSRDcm_DDPEnhancement_getResultCont_get(swigCPtr, this);
  }

  public void setCancel(String value) {
    FSMIJNI.TFSRDcm_DDPEnhancement_cancel_set(swigCPtr, this, value);
  }

  public String getCancel() {
    return FSMIJNI.TFSRDcm_DDPEnhancement_cancel_get(swigCPtr, this);
  }

  public void setClose(String value) {
    FSMIJNI.TFSRDcm_DDPEnhancement_close_set(swigCPtr, this, value);
  }

  public String getClose() {
    return FSMIJNI.TFSRDcm_DDPEnhancement_close_get(swigCPtr, this);
  }

  public DdpEnhancement() {
    this(FSMIJNI.new_TFSRDcm_DDPEnhancement(), true);
  }

}
