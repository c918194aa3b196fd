/*
 * Wraps a native terminal record by long handle, exposing its offsetTime and volume as long values
 * read and written through FSMIJNI, and freeing the record on delete or finalize only when this
 * wrapper owns it.
 */
package com.brimeto.fsrAOV.jni;

public class TFSR_TerminalInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Wraps an existing handle; cMemoryOwn decides whether delete will free it.
   */
  public TFSR_TerminalInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSR_TerminalInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_TerminalInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public long getOffsetTime() {
    return FSMIJNI.TFSR_TerminalInfo_offsetTime_get(swigCPtr, this);
  }

  public long getVolume() {
    return FSMIJNI.TFSR_TerminalInfo_volume_get(swigCPtr, this);
  }

  public void setOffsetTime(long value) {
    FSMIJNI.TFSR_TerminalInfo_offsetTime_set(swigCPtr, this, value);
  }

  public void setVolume(long value) {
    FSMIJNI.TFSR_TerminalInfo_volume_set(swigCPtr, this, value);
  }

  public TFSR_TerminalInfo() {
    this(FSMIJNI.new_TFSR_TerminalInfo(), true);
  }

}
