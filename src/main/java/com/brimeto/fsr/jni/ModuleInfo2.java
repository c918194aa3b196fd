/*
 * Wraps a native module-information record: three string fields read and written directly, plus a
 * nested front-end record reached through its own pointer. Ownership follows the flag given at
 * construction, and dispose or finalize frees only an owned record.
 */
package com.brimeto.fsr.jni;

public class ModuleInfo2 {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ModuleInfo2(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ModuleInfo2 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    dispose();
  }

  public synchronized void dispose() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_ModuleInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setVersion(String value) {
    FSMIJNI.TFSR_ModuleInfo_version_set(swigCPtr, this, value);
  }

  public String getVersion() {
    return FSMIJNI.TFSR_ModuleInfo_version_get(swigCPtr, this);
  }

  public void setFsspVersion(String value) {
    FSMIJNI.TFSR_ModuleInfo_fsspVersion_set(swigCPtr, this, value);
  }

  public String getFsspVersion() {
    return FSMIJNI.TFSR_ModuleInfo_fsspVersion_get(swigCPtr, this);
  }

  public void setLsrNames(String value) {
    FSMIJNI.TFSR_ModuleInfo_lsrNames_set(swigCPtr, this, value);
  }

  public String getLsrNames() {
    return FSMIJNI.TFSR_ModuleInfo_lsrNames_get(swigCPtr, this);
  }

  public void setFsfeInfo(FrontEndInfo value) {
    FSMIJNI.TFSR_ModuleInfo_fsfeInfo_set(swigCPtr, this, FrontEndInfo.pointerOf(value), value);
  }

  public FrontEndInfo getFsfeInfo() {
    long cPtr = FSMIJNI.TFSR_ModuleInfo_fsfeInfo_get(swigCPtr, this);
    // A zero pointer yields null; otherwise the new wrapper does not own the record and never
    // frees it.
    return (cPtr == 0) ? null : new FrontEndInfo(cPtr, false);
  }

  /**
   * Allocates a new native record owned by this wrapper.
   */
  public ModuleInfo2() {
    this(FSMIJNI.new_TFSR_ModuleInfo(), true);
  }

}
