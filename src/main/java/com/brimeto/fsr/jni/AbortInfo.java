/*
 * Wraps a native abort record reached through a raw address, reading and writing its code and
 * thread name through FSMIJNI. The no-arg constructor allocates and owns the record, while the
 * two-arg constructor adopts an address with a caller-chosen ownership flag.
 */
package com.brimeto.fsr.jni;

public class AbortInfo {
  public AbortInfo(long cPtr, boolean cMemoryOwn) {
      memoryOwned = cMemoryOwn;
      nativePtr = cPtr;
  }

  public AbortInfo() {
      this(FSMIJNI.new_TFSR_AbortInfo(), true);
  }

  /**
   * Frees native memory only when owned, then zeroes the address, so a second call or the
   * finalizer's call does nothing.
   */
  public synchronized void release() {
    if (nativePtr != 0) {
      if (memoryOwned) {
        memoryOwned = false;

        FSMIJNI.delete_TFSR_AbortInfo(nativePtr);


      }
      nativePtr = 0;


    }
  }

  public void setCode(CodeEnum value) {
      FSMIJNI.TFSR_AbortInfo_code_set(nativePtr, this, value.getCode());
  }

  public CodeEnum getCode() {
    return CodeEnum.fromCode(FSMIJNI.TFSR_AbortInfo_code_get(nativePtr, this));
  }

  public void setThreadName(String value) {
      FSMIJNI.TFSR_AbortInfo_threadName_set(nativePtr, this, value);
  }

  public String getThreadName() {
    return FSMIJNI.TFSR_AbortInfo_threadName_get(nativePtr, this);
  }

  @Override
  public void finalize() {
    release();
  }

  protected boolean memoryOwned;

  private long nativePtr;
}
