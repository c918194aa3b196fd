/*
 * Wraps a native FSR test-control record through FSMIJNI, mapping its testMsg to ResultCode2 and
 * its ret to CodeEnum. Delete frees the native memory only when owned is set, then zeroes the
 * pointer, so later calls pass a 0 handle.
 */
package com.brimeto.fsr.jni;

public class FsrTestControl {
  protected boolean owned;
  
  private long nativePtr;

  public static long getCPtr(FsrTestControl objp) {
    return (objp == null) ? 0L : objp.nativePtr;
  }
  
  public FsrTestControl() {
    this(FSMIJNI.new_TFSMIF_TestControl_FSR(), true);
  }
  
  public FsrTestControl(long obj, boolean flag) {
    this.owned = flag;
    this.nativePtr = obj;
  }
  
  /**
   * Synchronized, so concurrent delete and finalize calls free the native record at most once.
   */
  public synchronized void delete() {
    if (this.nativePtr != 0L) {
      if (this.owned) {
        this.owned = false;
        FSMIJNI.delete_TFSMIF_TestControl_FSR(this.nativePtr);
      } 
      this.nativePtr = 0L;
    } 
  }
  
  public void setParam(int i) {
    FSMIJNI.TFSMIF_TestControl_FSR_param_set(this.nativePtr, this, i);
  }
  
  /**
   * A null msg throws NullPointerException before any native call is made.
   */
  public void setTestMsg(ResultCode2 msg) {
    FSMIJNI.TFSMIF_TestControl_FSR_testMsg_set(this.nativePtr, this, msg.getCode());
  }
  
  public void setRet(CodeEnum ret) {
    FSMIJNI.TFSMIF_TestControl_FSR_ret_set(this.nativePtr, this, ret.getCode());
  }
  
  public ResultCode2 getTestMsg() {
    return ResultCode2.fromCode(FSMIJNI.TFSMIF_TestControl_FSR_testMsg_get(this.nativePtr, this));
  }
  
  public CodeEnum getRet() {
    return CodeEnum.fromCode(FSMIJNI.TFSMIF_TestControl_FSR_ret_get(this.nativePtr, this));
  }
  
  public int getParam() {
    return FSMIJNI.TFSMIF_TestControl_FSR_param_get(this.nativePtr, this);
  }
  
  @Override
  public void finalize() {
    delete();
  }
}
