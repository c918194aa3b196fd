/*
 * Wraps a native record reached through a long pointer and exposes its backend, connectLimit,
 * dummy, encrypt and portNo fields. Every getter and setter hands swigCPtr and this to FSMIJNI.
 * swigCMemOwn decides whether delete, whether called directly or from finalize, also passes the
 * pointer to FSMIJNI.delete_TFSR_DtypeInfo.
 */
package com.brimeto.fsrAOV.jni;

public class TFSR_DtypeInfo {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  /**
   * Wraps an existing pointer; pass cMemoryOwn true only when this wrapper is the one that should
   * free it.
   */
  public TFSR_DtypeInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so a null reference travels to FSMIJNI as a zero pointer.
   */
  public static long getCPtr(TFSR_DtypeInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * Synchronized so two threads cannot both free the pointer. The ownership flag is cleared before
   * the free call and the pointer is zeroed after it, so a second delete, or the later finalize,
   * does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_DtypeInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getBackend() {
    return FSMIJNI.TFSR_DtypeInfo_backend_get(swigCPtr, this);
  }

  public long getConnectLimit() {
    return FSMIJNI.TFSR_DtypeInfo_connectLimit_get(swigCPtr, this);
  }

  public int getDummy() {
    return FSMIJNI.TFSR_DtypeInfo_dummy_get(swigCPtr, this);
  }

  public TFSR_Bool getEncrypt() {
    return TFSR_Bool.swigToEnum(FSMIJNI.TFSR_DtypeInfo_encrypt_get(swigCPtr, this));
  }

  public int getPortNo() {
    return FSMIJNI.TFSR_DtypeInfo_portNo_get(swigCPtr, this);
  }

  public void setBackend(String value) {
    FSMIJNI.TFSR_DtypeInfo_backend_set(swigCPtr, this, value);
  }

  public void setConnectLimit(long value) {
    FSMIJNI.TFSR_DtypeInfo_connectLimit_set(swigCPtr, this, value);
  }

  public void setDummy(int value) {
    FSMIJNI.TFSR_DtypeInfo_dummy_set(swigCPtr, this, value);
  }

  public void setEncrypt(TFSR_Bool value) {
    // A null value throws NullPointerException here, before FSMIJNI is reached.
    FSMIJNI.TFSR_DtypeInfo_encrypt_set(swigCPtr, this, value.swigValue());
  }

  public void setPortNo(int value) {
    FSMIJNI.TFSR_DtypeInfo_portNo_set(swigCPtr, this, value);
  }

  public TFSR_DtypeInfo() {
    // Gets a fresh pointer from FSMIJNI.new_TFSR_DtypeInfo and takes ownership of it, so delete
    // will free it.
    this(FSMIJNI.new_TFSR_DtypeInfo(), true);
  }

}
