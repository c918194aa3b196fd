/*
 * Wraps a native state record held as a long handle, reading and writing its three enum fields
 * through FSMIJNI accessors that take the handle and this object. delete, called directly or from
 * finalize, frees the record only when this wrapper owns it.
 */
package com.brimeto.fsrAOV.jni;

public class TFSR_StateInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TFSR_StateInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSR_StateInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Clears the owner flag before freeing and zeroes the handle after, so later calls, including
   * the one from finalize, never free the record twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_StateInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public TFSR_BackendState getDTypeState() {
    return TFSR_BackendState.swigToEnum(FSMIJNI.TFSR_StateInfo_dTypeState_get(swigCPtr, this));
  }

  public TFSR_BackendState getETypeState() {
    return TFSR_BackendState.swigToEnum(FSMIJNI.TFSR_StateInfo_eTypeState_get(swigCPtr, this));
  }

  public TFSR_State getFsrState() {
    return TFSR_State.swigToEnum(FSMIJNI.TFSR_StateInfo_fsrState_get(swigCPtr, this));
  }

  public void setDTypeState(TFSR_BackendState value) {
    FSMIJNI.TFSR_StateInfo_dTypeState_set(swigCPtr, this, value.swigValue());
  }

  public void setETypeState(TFSR_BackendState value) {
    FSMIJNI.TFSR_StateInfo_eTypeState_set(swigCPtr, this, value.swigValue());
  }

  public void setFsrState(TFSR_State value) {
    FSMIJNI.TFSR_StateInfo_fsrState_set(swigCPtr, this, value.swigValue());
  }

  /**
   * Allocates a new record and marks this wrapper as its owner.
   */
  public TFSR_StateInfo() {
    this(FSMIJNI.new_TFSR_StateInfo(), true);
  }

}
