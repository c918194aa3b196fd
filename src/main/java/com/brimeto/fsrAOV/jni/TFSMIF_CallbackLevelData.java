/*
 * Exposes a native struct holding a level number and a nested data area, both accessed through
 * FSMIJNI calls on the stored address. Ownership, set at construction, decides whether delete
 * frees the struct.
 */
package com.brimeto.fsrAOV.jni;

public class TFSMIF_CallbackLevelData {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TFSMIF_CallbackLevelData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSMIF_CallbackLevelData obj) {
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
        FSMIJNI.delete_TFSMIF_CallbackLevelData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLevel(long value) {
    FSMIJNI.TFSMIF_CallbackLevelData_level_set(swigCPtr, this, value);
  }

  public long getLevel() {
    return FSMIJNI.TFSMIF_CallbackLevelData_level_get(swigCPtr, this);
  }

  public void setPcmData(TFSR_DataArea value) {
    // Both the nested struct's address and the wrapper itself are passed; a null wrapper goes down
    // as address 0.
    FSMIJNI.TFSMIF_CallbackLevelData_pcmData_set(swigCPtr, this, TFSR_DataArea.getCPtr(value), value);
  }

  public TFSR_DataArea getPcmData() {
    long cPtr = FSMIJNI.TFSMIF_CallbackLevelData_pcmData_get(swigCPtr, this);
    // Returns null for address 0, else a non-owning wrapper, so its delete leaves the memory
    // alone.
    return (cPtr == 0) ? null : new TFSR_DataArea(cPtr, false);
  }

  public TFSMIF_CallbackLevelData() {
    this(FSMIJNI.new_TFSMIF_CallbackLevelData(), true);
  }

}
