/*
 * Wraps a native encryption record by long handle, holding an encryption type and a nested
 * TFSR_DataArea, both read and written through FSMIJNI; delete or finalize frees the record only
 * when owned.
 */
package com.brimeto.fsrAOV.jni;

public class TFSR_VoiceEncrypt {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TFSR_VoiceEncrypt(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSR_VoiceEncrypt obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_VoiceEncrypt(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public TFSR_DataArea getEncryptData() {
    // The nested area is wrapped with the ownership flag false, so the returned object is not
    // marked as owning this record's memory; a 0 handle yields null.
    long cPtr = FSMIJNI.TFSR_VoiceEncrypt_encryptData_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSR_DataArea(cPtr, false);
  }

  public TFSR_EncryptType getType() {
    return TFSR_EncryptType.swigToEnum(FSMIJNI.TFSR_VoiceEncrypt_type_get(swigCPtr, this));
  }

  public void setEncryptData(TFSR_DataArea value) {
    FSMIJNI.TFSR_VoiceEncrypt_encryptData_set(swigCPtr, this, TFSR_DataArea.getCPtr(value), value);
  }

  public void setType(TFSR_EncryptType value) {
    FSMIJNI.TFSR_VoiceEncrypt_type_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_VoiceEncrypt() {
    this(FSMIJNI.new_TFSR_VoiceEncrypt(), true);
  }

}
