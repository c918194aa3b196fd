/*
 * Exposes a native struct with a message enum, a count, a TFSR_Bool field and a TFSR_Ret error
 * value. Each getter and setter makes one FSMIJNI call with the stored address, so the only
 * Java-side state is the address and the ownership flag. The default constructor allocates and
 * owns the struct, and delete frees it at most once.
 */
package com.brimeto.fsrAOV.jni;

public class TFSMIF_Etype_Cntl {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TFSMIF_Etype_Cntl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSMIF_Etype_Cntl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Zeroes the address even for a non-owning wrapper, so afterwards the accessors pass 0 to native
   * code.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSMIF_Etype_Cntl(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setMsgNo(TFSMIF_Etype_Msg value) {
    FSMIJNI.TFSMIF_Etype_Cntl_msgNo_set(swigCPtr, this, value.swigValue());
  }

  public TFSMIF_Etype_Msg getMsgNo() {
    return TFSMIF_Etype_Msg.swigToEnum(FSMIJNI.TFSMIF_Etype_Cntl_msgNo_get(swigCPtr, this));
  }

  public void setCount(long value) {
    FSMIJNI.TFSMIF_Etype_Cntl_count_set(swigCPtr, this, value);
  }

  public long getCount() {
    return FSMIJNI.TFSMIF_Etype_Cntl_count_get(swigCPtr, this);
  }

  public void setTestOn(TFSR_Bool value) {
    FSMIJNI.TFSMIF_Etype_Cntl_testOn_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_Bool getTestOn() {
    return TFSR_Bool.swigToEnum(FSMIJNI.TFSMIF_Etype_Cntl_testOn_get(swigCPtr, this));
  }

  public void setErrorNo(TFSR_Ret value) {
    FSMIJNI.TFSMIF_Etype_Cntl_errorNo_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_Ret getErrorNo() {
    return TFSR_Ret.swigToEnum(FSMIJNI.TFSMIF_Etype_Cntl_errorNo_get(swigCPtr, this));
  }

  public TFSMIF_Etype_Cntl() {
    this(FSMIJNI.new_TFSMIF_Etype_Cntl(), true);
  }

}
