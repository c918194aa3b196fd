/*
 * Wraps a native session result record through a raw pointer, and each field accessor forwards to
 * a native getter or setter. An ownership flag decides whether delete frees the native memory. The
 * no-argument constructor allocates the record and owns it, while wrappers returned by getNext or
 * getBinLength only borrow theirs. Records link through next, so a chain is walked by calling
 * getNext until it returns null.
 */
package com.brimeto.fsrAOV.jni;

public class TFSMIF_SessionResultInfo {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public TFSMIF_SessionResultInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSMIF_SessionResultInfo obj) {
    // A null wrapper maps to pointer 0, which is what setNext passes to clear the link.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Clearing the pointer makes later calls, including the one from finalize, do nothing, so
    // native memory is freed at most once.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSMIF_SessionResultInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setAType(TFSR_BackendType value) {
    // A null value throws NullPointerException before anything reaches native code.
    FSMIJNI.TFSMIF_SessionResultInfo_aType_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_BackendType getAType() {
    return TFSR_BackendType.swigToEnum(FSMIJNI.TFSMIF_SessionResultInfo_aType_get(swigCPtr, this));
  }

  public void setBinLength(SWIGTYPE_p_unsigned_long value) {
    FSMIJNI.TFSMIF_SessionResultInfo_binLength_set(swigCPtr, this, SWIGTYPE_p_unsigned_long.getCPtr(value));
  }

  public SWIGTYPE_p_unsigned_long getBinLength() {
    long cPtr = FSMIJNI.TFSMIF_SessionResultInfo_binLength_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_long(cPtr, false);
  }

  public void setCount(long value) {
    FSMIJNI.TFSMIF_SessionResultInfo_count_set(swigCPtr, this, value);
  }

  public long getCount() {
    return FSMIJNI.TFSMIF_SessionResultInfo_count_get(swigCPtr, this);
  }

  public void setNext(TFSMIF_SessionResultInfo value) {
    FSMIJNI.TFSMIF_SessionResultInfo_next_set(swigCPtr, this, TFSMIF_SessionResultInfo.getCPtr(value), value);
  }

  public TFSMIF_SessionResultInfo getNext() {
    long cPtr = FSMIJNI.TFSMIF_SessionResultInfo_next_get(swigCPtr, this);
    // The returned wrapper does not own the next record, so deleting it or letting it be collected
    // leaves the chain intact.
    return (cPtr == 0) ? null : new TFSMIF_SessionResultInfo(cPtr, false);
  }

  public void setResultState(TFSR_ResultState value) {
    FSMIJNI.TFSMIF_SessionResultInfo_resultState_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_ResultState getResultState() {
    return TFSR_ResultState.swigToEnum(FSMIJNI.TFSMIF_SessionResultInfo_resultState_get(swigCPtr, this));
  }

  public TFSMIF_SessionResultInfo() {
    this(FSMIJNI.new_TFSMIF_SessionResultInfo(), true);
  }

}
