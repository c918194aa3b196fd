/*
 * Wraps a native record with three string fields and one nested TFSR_FSFEInfo. The nested getter
 * wraps whatever pointer FSMIJNI returns without taking ownership, and the setter passes both the
 * raw pointer and the wrapper object to FSMIJNI.
 */
package com.brimeto.fsrAOV.jni;

public class TFSR_ModuleInfo {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public TFSR_ModuleInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSR_ModuleInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * The flag is cleared before the free call and the pointer is zeroed after it, so only the first
   * call on an owning wrapper reaches FSMIJNI.delete_TFSR_ModuleInfo.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_ModuleInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns null for a zero pointer. Otherwise it builds a non-owning wrapper, so deleting the
   * returned object never frees that pointer.
   */
  public TFSR_FSFEInfo getFsfeInfo() {
    long cPtr = FSMIJNI.TFSR_ModuleInfo_fsfeInfo_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TFSR_FSFEInfo(cPtr, false);
  }

  public String getFsspVersion() {
    return FSMIJNI.TFSR_ModuleInfo_fsspVersion_get(swigCPtr, this);
  }

  public String getLsrNames() {
    return FSMIJNI.TFSR_ModuleInfo_lsrNames_get(swigCPtr, this);
  }

  public String getVersion() {
    return FSMIJNI.TFSR_ModuleInfo_version_get(swigCPtr, this);
  }

  public void setFsfeInfo(TFSR_FSFEInfo value) {
    // A null value becomes pointer 0 through getCPtr, and the wrapper itself is passed along as
    // well.
    FSMIJNI.TFSR_ModuleInfo_fsfeInfo_set(swigCPtr, this, TFSR_FSFEInfo.getCPtr(value), value);
  }

  public void setFsspVersion(String value) {
    FSMIJNI.TFSR_ModuleInfo_fsspVersion_set(swigCPtr, this, value);
  }

  public void setLsrNames(String value) {
    FSMIJNI.TFSR_ModuleInfo_lsrNames_set(swigCPtr, this, value);
  }

  public void setVersion(String value) {
    FSMIJNI.TFSR_ModuleInfo_version_set(swigCPtr, this, value);
  }

  /**
   * Allocates and owns a new record through FSMIJNI.
   */
  public TFSR_ModuleInfo() {
    this(FSMIJNI.new_TFSR_ModuleInfo(), true);
  }

}
