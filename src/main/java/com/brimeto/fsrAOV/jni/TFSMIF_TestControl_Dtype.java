/*
 * Wraps a native test-control record holding a message type, an int parameter and a return code,
 * each read and written through native accessors on the stored pointer. Enum fields cross as ints:
 * setters send swigValue and getters convert back with swigToEnum. The no-argument constructor
 * allocates and owns the record, so delete frees it; a wrapper built with cMemoryOwn false only
 * clears its pointer.
 */
package com.brimeto.fsrAOV.jni;

public class TFSMIF_TestControl_Dtype {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public TFSMIF_TestControl_Dtype(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSMIF_TestControl_Dtype obj) {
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
        FSMIJNI.delete_TFSMIF_TestControl_Dtype(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setTestMsg(TFSMIF_TestMsg_Dtype value) {
    // A null value throws NullPointerException before anything reaches native code.
    FSMIJNI.TFSMIF_TestControl_Dtype_testMsg_set(swigCPtr, this, value.swigValue());
  }

  public TFSMIF_TestMsg_Dtype getTestMsg() {
    return TFSMIF_TestMsg_Dtype.swigToEnum(FSMIJNI.TFSMIF_TestControl_Dtype_testMsg_get(swigCPtr, this));
  }

  public void setParam(int value) {
    FSMIJNI.TFSMIF_TestControl_Dtype_param_set(swigCPtr, this, value);
  }

  public int getParam() {
    return FSMIJNI.TFSMIF_TestControl_Dtype_param_get(swigCPtr, this);
  }

  public void setRet(TFSR_Ret value) {
    FSMIJNI.TFSMIF_TestControl_Dtype_ret_set(swigCPtr, this, value.swigValue());
  }

  public TFSR_Ret getRet() {
    return TFSR_Ret.swigToEnum(FSMIJNI.TFSMIF_TestControl_Dtype_ret_get(swigCPtr, this));
  }

  public TFSMIF_TestControl_Dtype() {
    this(FSMIJNI.new_TFSMIF_TestControl_Dtype(), true);
  }

}
