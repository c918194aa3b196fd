/*
 * Wraps a native gain-info record of six string fields, each read or set by an FSMIJNI call on the
 * held pointer. Whether dispose and finalize free the record depends on the ownership flag given
 * at construction; the no-argument constructor allocates and owns a new one.
 */
package com.brimeto.fsr.jni;

public class DdpGainInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public DdpGainInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DdpGainInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    dispose();
  }

  /**
   * Synchronized and idempotent: the first call frees an owned record and zeroes the pointer, and
   * later calls find 0 and do nothing; a non-owning wrapper only drops its pointer.
   */
  public synchronized void dispose() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSRDcm_DDPGainInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLevel(String value) {
    FSMIJNI.TFSRDcm_DDPGainInfo_level_set(swigCPtr, this, value);
  }

  public String getLevel() {
    return FSMIJNI.TFSRDcm_DDPGainInfo_level_get(swigCPtr, this);
  }

  public void setRelease(String value) {
    FSMIJNI.TFSRDcm_DDPGainInfo_release_set(swigCPtr, this, value);
  }

  public String getRelease() {
    return FSMIJNI.TFSRDcm_DDPGainInfo_release_get(swigCPtr, this);
  }

  public void setOfftime(String value) {
    FSMIJNI.TFSRDcm_DDPGainInfo_offtime_set(swigCPtr, this, value);
  }

  public String getOfftime() {
    return FSMIJNI.TFSRDcm_DDPGainInfo_offtime_get(swigCPtr, this);
  }

  public void setRewind(String value) {
    FSMIJNI.TFSRDcm_DDPGainInfo_rewind_set(swigCPtr, this, value);
  }

  public String getRewind() {
    return FSMIJNI.TFSRDcm_DDPGainInfo_rewind_get(swigCPtr, this);
  }

  public void setTarget(String value) {
    FSMIJNI.TFSRDcm_DDPGainInfo_target_set(swigCPtr, this, value);
  }

  public String getTarget() {
    return FSMIJNI.TFSRDcm_DDPGainInfo_target_get(swigCPtr, this);
  }

  public void setGain(String value) {
    FSMIJNI.TFSRDcm_DDPGainInfo_gain_set(swigCPtr, this, value);
  }

  public String getGain() {
    return FSMIJNI.TFSRDcm_DDPGainInfo_gain_get(swigCPtr, this);
  }

  /**
   * Allocates a fresh native record that this wrapper owns and later frees.
   */
  public DdpGainInfo() {
    this(FSMIJNI.new_TFSRDcm_DDPGainInfo(), true);
  }

}
