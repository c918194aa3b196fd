/*
 * Wraps one native capability record behind a long address so Java code can read and write its
 * codec, engine, version, feature, record and time-limit fields. Every accessor forwards the
 * stored address and the wrapper itself to a matching FSMIJNI call, so no field value is kept on
 * the Java side. Cleanup depends on ownership: delete(), called directly or from finalize(), frees
 * an owned record once and then zeroes the address.
 */
package com.brimeto.fsrAOV.jni;

/************************************************************************************
	基本定数・データタイプの定義

************************************************************************************/
public class TFSR_Capability {
  /**
   * Native address of the wrapped record; zero means no record is attached or delete() has
   * released it.
   */
  private long swigCPtr;
  /**
   * True only while this wrapper is responsible for freeing the native record; wrappers built over
   * memory owned elsewhere pass false.
   */
  protected boolean swigCMemOwn;

  /**
   * Adopts an existing native address without copying; pass cMemoryOwn true only if delete()
   * should free that record.
   */
  public TFSR_Capability(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Static so that a null wrapper can be handed to native calls as address 0 instead of throwing.
   */
  public static long getCPtr(TFSR_Capability obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized and repeatable: ownership is cleared before the native free and the address is
   * zeroed afterwards. An explicit delete() followed by finalize() therefore frees the record
   * once, and the second call does nothing. A non-owning wrapper only forgets its address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_Capability(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Reads the field from native memory on every call. Passing this along with the address keeps
   * the wrapper reachable, and so not finalized, while the call runs.
   */
  public String getCodec() {
    return FSMIJNI.TFSR_Capability_codec_get(swigCPtr, this);
  }

  public long getCustomSize() {
    return FSMIJNI.TFSR_Capability_customSize_get(swigCPtr, this);
  }

  public long getDTypeReceive() {
    return FSMIJNI.TFSR_Capability_dTypeReceive_get(swigCPtr, this);
  }

  public long getDTypeRetry() {
    return FSMIJNI.TFSR_Capability_dTypeRetry_get(swigCPtr, this);
  }

  public String getETypeEngine() {
    return FSMIJNI.TFSR_Capability_eTypeEngine_get(swigCPtr, this);
  }

  public long getFeatureCount() {
    return FSMIJNI.TFSR_Capability_featureCount_get(swigCPtr, this);
  }

  public long getFeatureSize() {
    return FSMIJNI.TFSR_Capability_featureSize_get(swigCPtr, this);
  }

  public long getFeatureUnit() {
    return FSMIJNI.TFSR_Capability_featureUnit_get(swigCPtr, this);
  }

  public String getFrontend() {
    return FSMIJNI.TFSR_Capability_frontend_get(swigCPtr, this);
  }

  public String getFsspVersion() {
    return FSMIJNI.TFSR_Capability_fsspVersion_get(swigCPtr, this);
  }

  public long getMaxResultTime() {
    return FSMIJNI.TFSR_Capability_maxResultTime_get(swigCPtr, this);
  }

  public long getMaxSpeechTime() {
    return FSMIJNI.TFSR_Capability_maxSpeechTime_get(swigCPtr, this);
  }

  public long getRecordCount() {
    return FSMIJNI.TFSR_Capability_recordCount_get(swigCPtr, this);
  }

  public long getRecordSize() {
    return FSMIJNI.TFSR_Capability_recordSize_get(swigCPtr, this);
  }

  public long getRecordUnit() {
    return FSMIJNI.TFSR_Capability_recordUnit_get(swigCPtr, this);
  }

  /**
   * Setters write into the native record; nothing is cached in Java.
   */
  public void setCodec(String value) {
    FSMIJNI.TFSR_Capability_codec_set(swigCPtr, this, value);
  }

  public void setCustomSize(long value) {
    FSMIJNI.TFSR_Capability_customSize_set(swigCPtr, this, value);
  }

  public void setDTypeReceive(long value) {
    FSMIJNI.TFSR_Capability_dTypeReceive_set(swigCPtr, this, value);
  }

  public void setDTypeRetry(long value) {
    FSMIJNI.TFSR_Capability_dTypeRetry_set(swigCPtr, this, value);
  }

  public void setETypeEngine(String value) {
    FSMIJNI.TFSR_Capability_eTypeEngine_set(swigCPtr, this, value);
  }

  public void setFeatureCount(long value) {
    FSMIJNI.TFSR_Capability_featureCount_set(swigCPtr, this, value);
  }

  public void setFeatureSize(long value) {
    FSMIJNI.TFSR_Capability_featureSize_set(swigCPtr, this, value);
  }

  public void setFeatureUnit(long value) {
    FSMIJNI.TFSR_Capability_featureUnit_set(swigCPtr, this, value);
  }

  public void setFrontend(String value) {
    FSMIJNI.TFSR_Capability_frontend_set(swigCPtr, this, value);
  }

  public void setFsspVersion(String value) {
    FSMIJNI.TFSR_Capability_fsspVersion_set(swigCPtr, this, value);
  }

  public void setMaxResultTime(long value) {
    FSMIJNI.TFSR_Capability_maxResultTime_set(swigCPtr, this, value);
  }

  public void setMaxSpeechTime(long value) {
    FSMIJNI.TFSR_Capability_maxSpeechTime_set(swigCPtr, this, value);
  }

  public void setRecordCount(long value) {
    FSMIJNI.TFSR_Capability_recordCount_set(swigCPtr, this, value);
  }

  public void setRecordSize(long value) {
    FSMIJNI.TFSR_Capability_recordSize_set(swigCPtr, this, value);
  }

  public void setRecordUnit(long value) {
    FSMIJNI.TFSR_Capability_recordUnit_set(swigCPtr, this, value);
  }

  /**
   * Allocates a fresh native record through FSMIJNI and takes ownership of it. Release it with
   * delete(); finalize() calls the same method as a fallback.
   */
  public TFSR_Capability() {
    this(FSMIJNI.new_TFSR_Capability(), true);
  }

}
