/*
 * Wraps a native callback structure through its address, with an ownership flag deciding whether
 * this wrapper frees it. Each accessor passes the address to FSMIJNI to read or write one
 * function-pointer field, keyed by the handler's signature type. The no-argument constructor
 * allocates and owns a fresh structure, and delete() or finalization releases it once. Handlers
 * read back are returned as non-owning wrappers over the stored address.
 */
package com.brimeto.fsrAOV.jni;

public class TFSR_CallBack {
  /**
   * Native address of the structure; 0 means none is attached, and delete() sets it to 0 after
   * releasing.
   */
  private long swigCPtr;
  /**
   * True only when this wrapper must free the native structure; delete() clears it before freeing
   * so the free happens at most once.
   */
  protected boolean swigCMemOwn;

  /**
   * Adopts an existing native address. Pass true only if this object should free it, since an
   * owning wrapper frees the structure in delete().
   */
  public TFSR_CallBack(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives 0 for a null wrapper, so callers can pass an absent callback set as a zero address.
   */
  public static long getCPtr(TFSR_CallBack obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs on garbage collection and frees an owned structure that delete() never released.
   */
  @Override
  public void finalize() {
    delete();
  }

  /**
   * Synchronized so a direct call and the finalizer cannot both free the same structure. Later
   * calls do nothing because the address is then 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing the flag before the native free keeps a repeated or reentrant call from freeing
        // twice.
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_CallBack(swigCPtr);
      }
      // Zeroed even when not owned, so this wrapper stops referring to the structure either way.
      swigCPtr = 0;
    }
  }

  /**
   * Stores the handler's native address in the structure. `this` is passed with the pointer so the
   * wrapper stays reachable, and its finalizer cannot free the structure, while the native call
   * runs.
   */
  public void setCbCompleteCancel(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void value) {
    FSMIJNI.TFSR_CallBack_cbCompleteCancel_set(swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void getCbCompleteCancel() {
    long cPtr = FSMIJNI.TFSR_CallBack_cbCompleteCancel_get(swigCPtr, this);
    // A 0 field means no handler is installed and yields null. Otherwise the wrapper is built with
    // ownership false, so dropping it never frees the function the field points to.
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void(cPtr, false);
  }

  /**
   * Connect, disconnect, reset-model and set-model handlers share one signature that also receives
   * a backend type. That type is the native counterpart of TFSR_BackendType, so one installed
   * function can serve all four fields.
   */
  public void setCbCompleteConnect(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void value) {
    FSMIJNI.TFSR_CallBack_cbCompleteConnect_set(swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void getCbCompleteConnect() {
    long cPtr = FSMIJNI.TFSR_CallBack_cbCompleteConnect_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void(cPtr, false);
  }

  public void setCbCompleteDisconnect(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void value) {
    FSMIJNI.TFSR_CallBack_cbCompleteDisconnect_set(swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void getCbCompleteDisconnect() {
    long cPtr = FSMIJNI.TFSR_CallBack_cbCompleteDisconnect_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void(cPtr, false);
  }

  public void setCbCompleteResetModel(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void value) {
    FSMIJNI.TFSR_CallBack_cbCompleteResetModel_set(swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void getCbCompleteResetModel() {
    long cPtr = FSMIJNI.TFSR_CallBack_cbCompleteResetModel_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void(cPtr, false);
  }

  public void setCbCompleteSetModel(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void value) {
    FSMIJNI.TFSR_CallBack_cbCompleteSetModel_set(swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void getCbCompleteSetModel() {
    long cPtr = FSMIJNI.TFSR_CallBack_cbCompleteSetModel_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_enum_TFSR_Ret__void(cPtr, false);
  }

  /**
   * Start, stop and cancel completions share a signature without a backend type. Their handlers
   * are interchangeable with each other but not with the connect-style ones.
   */
  public void setCbCompleteStart(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void value) {
    FSMIJNI.TFSR_CallBack_cbCompleteStart_set(swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void getCbCompleteStart() {
    long cPtr = FSMIJNI.TFSR_CallBack_cbCompleteStart_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void(cPtr, false);
  }

  public void setCbCompleteStop(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void value) {
    FSMIJNI.TFSR_CallBack_cbCompleteStop_set(swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void getCbCompleteStop() {
    long cPtr = FSMIJNI.TFSR_CallBack_cbCompleteStop_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_Ret__void(cPtr, false);
  }

  /**
   * The abort handler receives a pointer to an abort-information record rather than a return code.
   */
  public void setCbNotifyAbort(SWIGTYPE_p_f_TFSR_Handle_p_TFSR_AbortInfo__void value) {
    FSMIJNI.TFSR_CallBack_cbNotifyAbort_set(swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_p_TFSR_AbortInfo__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_TFSR_Handle_p_TFSR_AbortInfo__void getCbNotifyAbort() {
    long cPtr = FSMIJNI.TFSR_CallBack_cbNotifyAbort_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_TFSR_Handle_p_TFSR_AbortInfo__void(cPtr, false);
  }

  public void setCbNotifyAutoStart(SWIGTYPE_p_f_TFSR_Handle__void value) {
    FSMIJNI.TFSR_CallBack_cbNotifyAutoStart_set(swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_TFSR_Handle__void getCbNotifyAutoStart() {
    long cPtr = FSMIJNI.TFSR_CallBack_cbNotifyAutoStart_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_TFSR_Handle__void(cPtr, false);
  }

  public void setCbNotifyAutoStop(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_StopType__void value) {
    FSMIJNI.TFSR_CallBack_cbNotifyAutoStop_set(swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_StopType__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_StopType__void getCbNotifyAutoStop() {
    long cPtr = FSMIJNI.TFSR_CallBack_cbNotifyAutoStop_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_StopType__void(cPtr, false);
  }

  public void setCbNotifyEnd(SWIGTYPE_p_f_TFSR_Handle__void value) {
    FSMIJNI.TFSR_CallBack_cbNotifyEnd_set(swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_TFSR_Handle__void getCbNotifyEnd() {
    long cPtr = FSMIJNI.TFSR_CallBack_cbNotifyEnd_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_TFSR_Handle__void(cPtr, false);
  }

  /**
   * The level handler's signature takes an unsigned long, a pointer to const short data, and a
   * second unsigned long.
   */
  public void setCbNotifyLevel(SWIGTYPE_p_f_TFSR_Handle_unsigned_long_p_q_const__short_unsigned_long__void value) {
    FSMIJNI.TFSR_CallBack_cbNotifyLevel_set(swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_unsigned_long_p_q_const__short_unsigned_long__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_TFSR_Handle_unsigned_long_p_q_const__short_unsigned_long__void getCbNotifyLevel() {
    long cPtr = FSMIJNI.TFSR_CallBack_cbNotifyLevel_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_TFSR_Handle_unsigned_long_p_q_const__short_unsigned_long__void(cPtr, false);
  }

  /**
   * Two result fields exist with different payload pointers, a recognize record and a
   * recognition-result record. Each needs a handler of its own exact signature.
   */
  public void setCbNotifyResult(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_Recognize__void value) {
    FSMIJNI.TFSR_CallBack_cbNotifyResult_set(swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_Recognize__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_Recognize__void getCbNotifyResult() {
    long cPtr = FSMIJNI.TFSR_CallBack_cbNotifyResult_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_Recognize__void(cPtr, false);
  }

  public void setCbNotifyResultData(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_RecognitionResult__void value) {
    FSMIJNI.TFSR_CallBack_cbNotifyResultData_set(swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_RecognitionResult__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_RecognitionResult__void getCbNotifyResultData() {
    long cPtr = FSMIJNI.TFSR_CallBack_cbNotifyResultData_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_BackendType_p_TFSR_RecognitionResult__void(cPtr, false);
  }

  /**
   * The voice-info handler receives a voice-detect type and an unsigned long.
   */
  public void setCbNotifyVoiceInfo(SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_VoiceDetectType_unsigned_long__void value) {
    FSMIJNI.TFSR_CallBack_cbNotifyVoiceInfo_set(swigCPtr, this, SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_VoiceDetectType_unsigned_long__void.getCPtr(value));
  }

  public SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_VoiceDetectType_unsigned_long__void getCbNotifyVoiceInfo() {
    long cPtr = FSMIJNI.TFSR_CallBack_cbNotifyVoiceInfo_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_TFSR_Handle_enum_TFSR_VoiceDetectType_unsigned_long__void(cPtr, false);
  }

  /**
   * Allocates a new native structure through FSMIJNI and takes ownership of it, so delete() or the
   * finalizer will free it.
   */
  public TFSR_CallBack() {
    this(FSMIJNI.new_TFSR_CallBack(), true);
  }

}
