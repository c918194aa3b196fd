/*
 * Wraps a native custom-info record made of a backend TFSR_TextInfo and a TFSR_DataArea of custom
 * data, each reached as a nested wrapper through FSMIJNI.
 */
package com.brimeto.fsrAOV.jni;

/************************************************************************************
	基本定数・データタイプの定義

************************************************************************************/
public class TFSR_CustomInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TFSR_CustomInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSR_CustomInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_CustomInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Each call builds a new non-owning wrapper, or returns null for address 0, so deleting the
   * result leaves the native memory alone.
   */
  public TFSR_TextInfo getBackend() {
    long cPtr = FSMIJNI.TFSR_CustomInfo_backend_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSR_TextInfo(cPtr, false);
  }

  public TFSR_DataArea getCustomData() {
    long cPtr = FSMIJNI.TFSR_CustomInfo_customData_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSR_DataArea(cPtr, false);
  }

  /**
   * Passes the nested wrapper's address together with the wrapper itself to FSMIJNI.
   */
  public void setBackend(TFSR_TextInfo value) {
    FSMIJNI.TFSR_CustomInfo_backend_set(swigCPtr, this, TFSR_TextInfo.getCPtr(value), value);
  }

  /**
   * TFSR_DataArea.getCPtr turns a null value into address 0 before the call.
   */
  public void setCustomData(TFSR_DataArea value) {
    FSMIJNI.TFSR_CustomInfo_customData_set(swigCPtr, this, TFSR_DataArea.getCPtr(value), value);
  }

  /**
   * Allocates a native record and owns it.
   */
  public TFSR_CustomInfo() {
    this(FSMIJNI.new_TFSR_CustomInfo(), true);
  }

}
