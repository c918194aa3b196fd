/*
 * Wraps a native test-control record through FSMIJNI, exposing its param, testMsg and ret fields
 * as Java accessors on a raw pointer. The owned flag decides whether delete frees the native
 * memory. Delete and finalize both zero the pointer, so accessors called afterward pass a 0
 * handle.
 */
package com.brimeto.fsr.jni;

public class DtypeTestControl {
  protected boolean owned;
  
  private long nativePtr;

  /**
   * Returns 0 for a null wrapper, so callers can hand native code a null handle.
   */
  public static long getCPtr(DtypeTestControl objp) {
    return (objp == null) ? 0L : objp.nativePtr;
  }
  
  public DtypeTestControl() {
    this(FSMIJNI.new_TFSMIF_TestControl_Dtype(), true);
  }
  
  /**
   * A false flag means the native memory belongs elsewhere, and delete only drops the pointer.
   */
  public DtypeTestControl(long obj, boolean flag) {
    this.owned = flag;
    this.nativePtr = obj;
  }
  
  /**
   * Clearing owned before freeing makes a second call, such as one from finalize, a no-op.
   */
  public synchronized void delete() {
    if (this.nativePtr != 0L) {
      if (this.owned) {
        this.owned = false;
        FSMIJNI.delete_TFSMIF_TestControl_Dtype(this.nativePtr);
      } 
      this.nativePtr = 0L;
    } 
  }
  
  public void setParam(int i) {
    FSMIJNI.TFSMIF_TestControl_Dtype_param_set(this.nativePtr, this, i);
  }
  
  public void setTestMsg(TestMsg msg) {
    FSMIJNI.TFSMIF_TestControl_Dtype_testMsg_set(this.nativePtr, this, msg.getValue());
  }
  
  public void setRet(CodeEnum ret) {
    FSMIJNI.TFSMIF_TestControl_Dtype_ret_set(this.nativePtr, this, ret.getCode());
  }
  
  public TestMsg getTestMsg() {
    return TestMsg.fromValue(FSMIJNI.TFSMIF_TestControl_Dtype_testMsg_get(this.nativePtr, this));
  }
  
  public CodeEnum getRet() {
    return CodeEnum.fromCode(FSMIJNI.TFSMIF_TestControl_Dtype_ret_get(this.nativePtr, this));
  }
  
  public int getParam() {
    return FSMIJNI.TFSMIF_TestControl_Dtype_param_get(this.nativePtr, this);
  }
  
  @Override
  public void finalize() {
    delete();
  }
}
