/*
 * Mirrors one native struct whose fields are read and written through FSMIJNI, one native call per
 * accessor, with no field value cached on the Java side. The no-argument constructor allocates the
 * struct and owns it, while the two-argument constructor adopts an existing address with ownership
 * chosen by the caller. delete, or finalize when the collector runs it, frees an owned struct once
 * and then zeroes the address. Getters for nested structs hand back wrappers that do not own their
 * memory.
 */
package com.brimeto.fsrAOV.jni;

public class TFSMIF_AppHandle {
  /**
   * Native address of the struct; 0 after delete.
   */
  private long swigCPtr;
  /**
   * Only when this is true does delete free the native struct.
   */
  protected boolean swigCMemOwn;

  public TFSMIF_AppHandle(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSMIF_AppHandle obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Clears ownership before freeing and zeroes the address afterwards, so a later call, including
   * the one from finalize, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSMIF_AppHandle(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setWaitCallback(int value) {
    // Passing this keeps the wrapper reachable during the native call, so finalize cannot free the
    // struct while the call runs.
    FSMIJNI.TFSMIF_AppHandle_waitCallback_set(swigCPtr, this, value);
  }

  public int getWaitCallback() {
    return FSMIJNI.TFSMIF_AppHandle_waitCallback_get(swigCPtr, this);
  }

  public void setAAppHandle(int value) {
    FSMIJNI.TFSMIF_AppHandle_aAppHandle_set(swigCPtr, this, value);
  }

  public int getAAppHandle() {
    return FSMIJNI.TFSMIF_AppHandle_aAppHandle_get(swigCPtr, this);
  }

  public void setIsAutoStart(TFSR_Bool value) {
    // A null enum argument throws NullPointerException at swigValue before any native call is
    // made.
    FSMIJNI.TFSMIF_AppHandle_isAutoStart_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_Bool getIsAutoStart() {
    return TFSR_Bool.swigToEnum(FSMIJNI.TFSMIF_AppHandle_isAutoStart_get(swigCPtr, this));
  }

  public void setModelAllocSize(long value) {
    FSMIJNI.TFSMIF_AppHandle_modelAllocSize_set(swigCPtr, this, value);
  }

  public long getModelAllocSize() {
    return FSMIJNI.TFSMIF_AppHandle_modelAllocSize_get(swigCPtr, this);
  }

  public void setModelData(TFSR_DataArea value) {
    FSMIJNI.TFSMIF_AppHandle_modelData_set(swigCPtr, this, TFSR_DataArea.getCPtr(value), value);
  }

  public TFSR_DataArea getModelData() {
    long cPtr = FSMIJNI.TFSMIF_AppHandle_modelData_get(swigCPtr, this);
    // Zero becomes null; otherwise the wrapper is built with ownership false, so deleting it never
    // frees this struct's memory.
    return (cPtr == 0) ? null : new TFSR_DataArea(cPtr, false);
  }

  public void setCommonInfo(SWIGTYPE_p_TFSRIF_CommonInfo value) {
    FSMIJNI.TFSMIF_AppHandle_commonInfo_set(swigCPtr, this, SWIGTYPE_p_TFSRIF_CommonInfo.getCPtr(value));
  }

  public SWIGTYPE_p_TFSRIF_CommonInfo getCommonInfo() {
    // No zero check here: even address 0 yields a wrapper object.
    return new SWIGTYPE_p_TFSRIF_CommonInfo(FSMIJNI.TFSMIF_AppHandle_commonInfo_get(swigCPtr, this), true);
  }

  public void setIsListenComplete(TFSR_Bool value) {
    FSMIJNI.TFSMIF_AppHandle_isListenComplete_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_Bool getIsListenComplete() {
    return TFSR_Bool.swigToEnum(FSMIJNI.TFSMIF_AppHandle_isListenComplete_get(swigCPtr, this));
  }

  public void setSessionResultInfo(TFSMIF_SessionResultInfo value) {
    FSMIJNI.TFSMIF_AppHandle_sessionResultInfo_set(swigCPtr, this, TFSMIF_SessionResultInfo.getCPtr(value), value);
  }

  public TFSMIF_SessionResultInfo getSessionResultInfo() {
    long cPtr = FSMIJNI.TFSMIF_AppHandle_sessionResultInfo_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSMIF_SessionResultInfo(cPtr, false);
  }

  public void setCbFunc(SWIGTYPE_p_f_int_int_long__void value) {
    FSMIJNI.TFSMIF_AppHandle_cbFunc_set(swigCPtr, this, SWIGTYPE_p_f_int_int_long__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_int_int_long__void getCbFunc() {
    long cPtr = FSMIJNI.TFSMIF_AppHandle_cbFunc_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_int_int_long__void(cPtr, false);
  }

  public TFSMIF_AppHandle() {
    this(FSMIJNI.new_TFSMIF_AppHandle(), true);
  }

}
