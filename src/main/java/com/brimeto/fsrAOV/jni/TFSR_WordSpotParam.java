/*
 * Wraps a native word-spotting parameter record by long handle, with two TFSR_Bool flags and a
 * TFSR_KeywordStopMode field, each converted between enum and integer on every get and set through
 * FSMIJNI. delete, also called from finalize, frees the record only when this wrapper owns it.
 */
package com.brimeto.fsrAOV.jni;

public class TFSR_WordSpotParam {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TFSR_WordSpotParam(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSR_WordSpotParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_WordSpotParam(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public TFSR_Bool getKeywordAll() {
    return TFSR_Bool.swigToEnum(FSMIJNI.TFSR_WordSpotParam_keywordAll_get(swigCPtr, this));
  }

  public TFSR_Bool getKeywordOnly() {
    return TFSR_Bool.swigToEnum(FSMIJNI.TFSR_WordSpotParam_keywordOnly_get(swigCPtr, this));
  }

  public TFSR_KeywordStopMode getStopMode() {
    return TFSR_KeywordStopMode.swigToEnum(FSMIJNI.TFSR_WordSpotParam_stopMode_get(swigCPtr, this));
  }

  public void setKeywordAll(TFSR_Bool value) {
    FSMIJNI.TFSR_WordSpotParam_keywordAll_set(swigCPtr, this, value.swigValue());
  }

  public void setKeywordOnly(TFSR_Bool value) {
    FSMIJNI.TFSR_WordSpotParam_keywordOnly_set(swigCPtr, this, value.swigValue());
  }

  /**
   * Passes the mode's integer, not the object, so a null mode throws NullPointerException before
   * the native call.
   */
  public void setStopMode(TFSR_KeywordStopMode value) {
    FSMIJNI.TFSR_WordSpotParam_stopMode_set(swigCPtr, this, value.swigValue());
  }

  /**
   * Allocates a fresh record and takes ownership of it.
   */
  public TFSR_WordSpotParam() {
    this(FSMIJNI.new_TFSR_WordSpotParam(), true);
  }

}
