/*
 * Exposes a native struct holding a detect type enum and a detect time number, each accessed by
 * one FSMIJNI call on the stored address. Ownership chosen at construction decides whether delete,
 * or finalize through it, frees the struct.
 */
package com.brimeto.fsrAOV.jni;

public class TFSMIF_CallbackVoiceInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TFSMIF_CallbackVoiceInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSMIF_CallbackVoiceInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSMIF_CallbackVoiceInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setDetectType(TFSR_VoiceDetectType value) {
    // The enum goes down as its swigValue int; null throws NullPointerException before the native
    // call.
    FSMIJNI.TFSMIF_CallbackVoiceInfo_detectType_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_VoiceDetectType getDetectType() {
    return TFSR_VoiceDetectType.swigToEnum(FSMIJNI.TFSMIF_CallbackVoiceInfo_detectType_get(swigCPtr, this));
  }

  public void setDetectTime(long value) {
    FSMIJNI.TFSMIF_CallbackVoiceInfo_detectTime_set(swigCPtr, this, value);
  }

  public long getDetectTime() {
    return FSMIJNI.TFSMIF_CallbackVoiceInfo_detectTime_get(swigCPtr, this);
  }

  public TFSMIF_CallbackVoiceInfo() {
    this(FSMIJNI.new_TFSMIF_CallbackVoiceInfo(), true);
  }

}
