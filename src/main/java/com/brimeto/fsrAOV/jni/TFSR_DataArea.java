/*
 * Wraps a native data area made of an address of unsigned bytes plus a size, both read and written
 * through FSMIJNI.
 */
package com.brimeto.fsrAOV.jni;

/************************************************************************************
	基本定数・データタイプの定義

************************************************************************************/
public class TFSR_DataArea {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TFSR_DataArea(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TFSR_DataArea obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        FSMIJNI.delete_TFSR_DataArea(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * The byte buffer comes back as an opaque non-owning pointer wrapper, or null for address 0; no
   * bytes are copied into Java here.
   */
  public SWIGTYPE_p_unsigned_char getData() {
    long cPtr = FSMIJNI.TFSR_DataArea_data_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public long getSize() {
    return FSMIJNI.TFSR_DataArea_size_get(swigCPtr, this);
  }

  /**
   * Unlike the nested-record setters, this passes only the address and not the wrapper object. The
   * size is set separately with setSize.
   */
  public void setData(SWIGTYPE_p_unsigned_char value) {
    FSMIJNI.TFSR_DataArea_data_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  public void setSize(long value) {
    FSMIJNI.TFSR_DataArea_size_set(swigCPtr, this, value);
  }

  /**
   * Allocates and owns a new native data area.
   */
  public TFSR_DataArea() {
    this(FSMIJNI.new_TFSR_DataArea(), true);
  }

}
