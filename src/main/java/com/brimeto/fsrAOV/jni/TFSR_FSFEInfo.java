/*
 * Wraps a native record holding two string fields, config and version, read and written through
 * FSMIJNI using swigCPtr. Instances returned by TFSR_ModuleInfo.getFsfeInfo are built with
 * ownership false, so their delete only zeroes the pointer.
 */
package com.brimeto.fsrAOV.jni;

public class TFSR_FSFEInfo {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public TFSR_FSFEInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSR_FSFEInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * The flag is cleared before freeing and the pointer is zeroed afterwards, so repeated delete or
   * finalize calls free at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_FSFEInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getConfig() {
    return FSMIJNI.TFSR_FSFEInfo_config_get(swigCPtr, this);
  }

  public String getVersion() {
    return FSMIJNI.TFSR_FSFEInfo_version_get(swigCPtr, this);
  }

  public void setConfig(String value) {
    FSMIJNI.TFSR_FSFEInfo_config_set(swigCPtr, this, value);
  }

  public void setVersion(String value) {
    FSMIJNI.TFSR_FSFEInfo_version_set(swigCPtr, this, value);
  }

  /**
   * The no-argument form allocates through FSMIJNI and owns the result.
   */
  public TFSR_FSFEInfo() {
    this(FSMIJNI.new_TFSR_FSFEInfo(), true);
  }

}
