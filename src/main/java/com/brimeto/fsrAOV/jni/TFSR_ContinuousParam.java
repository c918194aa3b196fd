/*
 * Wraps a native continuous-recognition parameter record holding a dummy value, a gap time, two
 * TFSR_Bool flags and an embedded word-spot parameter record. Each accessor goes to native memory
 * through FSMIJNI. The wrapper follows the same delete() and finalize() ownership rules as
 * TFSR_Capability, so only an owning wrapper frees its record.
 */
package com.brimeto.fsrAOV.jni;

/************************************************************************************
	基本定数・データタイプの定義

************************************************************************************/
public class TFSR_ContinuousParam {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TFSR_ContinuousParam(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSR_ContinuousParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_ContinuousParam(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public int getDummy() {
    return FSMIJNI.TFSR_ContinuousParam_dummy_get(swigCPtr, this);
  }

  /**
   * The stored int code comes back as a TFSR_Bool constant through TFSR_Bool.swigToEnum.
   */
  public TFSR_Bool getSetGapFlag() {
    return TFSR_Bool.swigToEnum(FSMIJNI.TFSR_ContinuousParam_setGapFlag_get(swigCPtr, this));
  }

  public int getVadGapTime() {
    return FSMIJNI.TFSR_ContinuousParam_vadGapTime_get(swigCPtr, this);
  }

  /**
   * Returns a new non-owning wrapper on each call, or null for address 0. Deleting the result
   * never frees native memory, and two calls give two distinct Java objects.
   */
  public TFSR_WordSpotParam getWordSpotParam() {
    long cPtr = FSMIJNI.TFSR_ContinuousParam_wordSpotParam_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSR_WordSpotParam(cPtr, false);
  }

  public TFSR_Bool getWordSpotting() {
    return TFSR_Bool.swigToEnum(FSMIJNI.TFSR_ContinuousParam_wordSpotting_get(swigCPtr, this));
  }

  public void setDummy(int value) {
    FSMIJNI.TFSR_ContinuousParam_dummy_set(swigCPtr, this, value);
  }

  /**
   * Only the int code is sent. A null value throws NullPointerException at value.swigValue()
   * before any native call.
   */
  public void setSetGapFlag(TFSR_Bool value) {
    FSMIJNI.TFSR_ContinuousParam_setGapFlag_set(swigCPtr, this, value.swigValue());
  }

  public void setVadGapTime(int value) {
    FSMIJNI.TFSR_ContinuousParam_vadGapTime_set(swigCPtr, this, value);
  }

  /**
   * Passes the nested record's address together with its Java wrapper.
   */
  public void setWordSpotParam(TFSR_WordSpotParam value) {
    FSMIJNI.TFSR_ContinuousParam_wordSpotParam_set(swigCPtr, this, TFSR_WordSpotParam.getCPtr(value), value);
  }

  public void setWordSpotting(TFSR_Bool value) {
    FSMIJNI.TFSR_ContinuousParam_wordSpotting_set(swigCPtr, this, value.swigValue());
  }

  /**
   * Allocates a new native record and owns it, so delete() will free it.
   */
  public TFSR_ContinuousParam() {
    this(FSMIJNI.new_TFSR_ContinuousParam(), true);
  }

}
