/*
 * Exposes a native struct with two enum fields to Java, each read and written by a native call
 * through FSMIJNI. The default constructor allocates and owns the struct; delete or finalize frees
 * it once.
 */
package com.brimeto.fsrAOV.jni;

public class TFSMIF_CallbackCommonData {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TFSMIF_CallbackCommonData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSMIF_CallbackCommonData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before the free and the address zeroed after, so repeat calls
   * free nothing more.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSMIF_CallbackCommonData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setARet(TFSR_Ret value) {
    // swigValue supplies the int stored natively; a null value throws before the call.
    FSMIJNI.TFSMIF_CallbackCommonData_aRet_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_Ret getARet() {
    return TFSR_Ret.swigToEnum(FSMIJNI.TFSMIF_CallbackCommonData_aRet_get(swigCPtr, this));
  }

  public void setAType(TFSR_BackendType value) {
    FSMIJNI.TFSMIF_CallbackCommonData_aType_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_BackendType getAType() {
    return TFSR_BackendType.swigToEnum(FSMIJNI.TFSMIF_CallbackCommonData_aType_get(swigCPtr, this));
  }

  public TFSMIF_CallbackCommonData() {
    this(FSMIJNI.new_TFSMIF_CallbackCommonData(), true);
  }

}
