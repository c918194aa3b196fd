/*
 * Wraps a native text record by long handle, with a String text field and a long size field read
 * and written through FSMIJNI; delete, also run from finalize, frees the record only if owned.
 */
package com.brimeto.fsrAOV.jni;

public class TFSR_TextInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TFSR_TextInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so a handle can be passed on even when no object is given.
   */
  public static long getCPtr(TFSR_TextInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_TextInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public long getSize() {
    return FSMIJNI.TFSR_TextInfo_size_get(swigCPtr, this);
  }

  public String getTextData() {
    return FSMIJNI.TFSR_TextInfo_textData_get(swigCPtr, this);
  }

  public void setSize(long value) {
    FSMIJNI.TFSR_TextInfo_size_set(swigCPtr, this, value);
  }

  public void setTextData(String value) {
    FSMIJNI.TFSR_TextInfo_textData_set(swigCPtr, this, value);
  }

  public TFSR_TextInfo() {
    this(FSMIJNI.new_TFSR_TextInfo(), true);
  }

}
