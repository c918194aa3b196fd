/*
 * Wraps a native error-type control record holding a count, a message number, a test mode and an
 * error number. Each enum field crosses JNI as its integer code and is mapped back on read.
 * Ownership follows the usual pattern: the no-arg constructor allocates and owns the record, and
 * delete frees it only when owned, then zeroes the address.
 */
package com.brimeto.fsr.jni;

public class EtypeControl {
  protected boolean memoryOwned;
  private long pointer;
  public EtypeControl() {
    this(FSMIJNI.new_TFSMIF_Etype_Cntl(), true);
  }

  public EtypeControl(long pointer, boolean memoryOwned) {
    this.memoryOwned = memoryOwned;
    this.pointer = pointer;
  }

  public synchronized void delete() {
    if(this.pointer != 0) {
        if(memoryOwned) {
            memoryOwned = false;
            FSMIJNI.delete_TFSMIF_Etype_Cntl(this.pointer);
        }
        this.pointer = 0;
    }

  }

  public void setCount(long value) {
    FSMIJNI.TFSMIF_Etype_Cntl_count_set(this.pointer, this, value);
  }
  public void setMsgNo(ResultCode value) {
    // The message number is stored as its swig value, and getMsgNo maps it back with
    // ResultCode.fromSwigValue, which throws for a value with no constant.
    FSMIJNI.TFSMIF_Etype_Cntl_msgNo_set(this.pointer, this, value.getSwigValue());
  }
  public void setTestOn(ModeKind value) {
    FSMIJNI.TFSMIF_Etype_Cntl_testOn_set(this.pointer, this, value.getValue());
  }
  public void setErrorNo(CodeEnum value) {
    FSMIJNI.TFSMIF_Etype_Cntl_errorNo_set(this.pointer, this, value.getCode());
  }
  public ModeKind getTestOn() {
    return ModeKind.fromValue(FSMIJNI.TFSMIF_Etype_Cntl_testOn_get(this.pointer, this));
  }
  public ResultCode getMsgNo() {
    return ResultCode.fromSwigValue(FSMIJNI.TFSMIF_Etype_Cntl_msgNo_get(this.pointer, this));
  }
  public CodeEnum getErrorNo() {
    return CodeEnum.fromCode(FSMIJNI.TFSMIF_Etype_Cntl_errorNo_get(this.pointer, this));
  }
  public long getCount() {
    return FSMIJNI.TFSMIF_Etype_Cntl_count_get(this.pointer, this);
  }

  @Override
  public void finalize() {
    this.delete();
  }

  /**
   * Gives 0 for null, so an absent control reaches native code as a null address; the wrapper
   * itself is left unchanged.
   */
  public static long getCPtr(EtypeControl id) {
    return (id == null) ? 0: id.pointer;
  }
}
