/*
 * Wraps a native wrapper-instance structure behind a long pointer, reading and writing its handle
 * and data-area fields through FSMIJNI accessors that take the pointer and this object. Setters
 * pass each value's pointer and the value itself; getters wrap the stored pointer in a new Handle,
 * AppHandle or DataArea, or return null for a zero pointer. Only an instance built by the
 * no-argument constructor, or with owned true, deletes the native structure, and release does so
 * at most once.
 */
package com.brimeto.fsr.jni;

public class FsmiWrapper
{
    protected boolean owned;
    private long handle;
    
    public FsmiWrapper() {
    this(FSMIJNI.new_TFSMIF_WrapperInstance(), true);
  }
    
  public FsmiWrapper(long handle, boolean owned) {
    this.owned = owned;
    this.handle  = handle;
  }
  
  /**
   * Zeroing handle after the first call makes repeated release, including the one from finalize, a
   * no-op.
   */
  public synchronized void release() {
    if (handle != 0) {
      if (owned) {
        owned = false;
        FSMIJNI.delete_TFSMIF_WrapperInstance(handle);
      }
      handle = 0;
    }
  }
  
  public Handle getAFsrHandle() {
    long ptr = FSMIJNI.TFSMIF_WrapperInstance_aFsrHandle_get(handle, this);
    return (ptr == 0) ? null : new Handle(ptr, false);
  }

  public AppHandle getAppHandle() {
    long ptr = FSMIJNI.TFSMIF_WrapperInstance_appHandle_get(handle, this);
    return (ptr == 0) ? null : new AppHandle(ptr, false);
  }

  public DataArea getCustomData() {
    // A new DataArea is made per call, so two calls never return the same Java object, even for
    // one native field.
    long ptr = FSMIJNI.TFSMIF_WrapperInstance_customData_get(handle, this);
    return (ptr == 0) ? null : new DataArea(ptr, false);
  }

  public DataArea getTextData() {
    long ptr = FSMIJNI.TFSMIF_WrapperInstance_textData_get(handle, this);
    return (ptr == 0) ? null : new DataArea(ptr, false);
  }
  
  public void setAppHandle(AppHandle value) {
    FSMIJNI.TFSMIF_WrapperInstance_appHandle_set(handle, this, AppHandle.getPointer(value), value);
  }
  
  public void setTextData(DataArea value) {
    // Each of the five DataArea setters calls its own FSMIJNI accessor, so the slots are set
    // independently.
    FSMIJNI.TFSMIF_WrapperInstance_textData_set(handle, this, DataArea.getCPointer(value), value);
  }
  
  public void setBinaryData(DataArea value) {
    FSMIJNI.TFSMIF_WrapperInstance_binaryData_set(handle, this, DataArea.getCPointer(value), value);
  }
  
  public void setResultDataText(DataArea value) {
    FSMIJNI.TFSMIF_WrapperInstance_resultDataText_set(handle, this, DataArea.getCPointer(value), value);
  }
  
  public void setResultDataBinary(DataArea value) {
    FSMIJNI.TFSMIF_WrapperInstance_resultDataBinary_set(handle, this, DataArea.getCPointer(value), value);
  }
  
  public void setAFsrHandle(Handle value) {
    FSMIJNI.TFSMIF_WrapperInstance_aFsrHandle_set(handle, this, Handle.getCPtr(value), value);
  }
  
  public void setCustomData(DataArea value) {
    FSMIJNI.TFSMIF_WrapperInstance_customData_set(handle, this, DataArea.getCPointer(value), value);
  }
  
  public DataArea getBinaryData() {
    long ptr = FSMIJNI.TFSMIF_WrapperInstance_binaryData_get(handle, this);
    return (ptr == 0) ? null : new DataArea(ptr, false);
  }
  
  @Override
  public void finalize() {
    release();
  }

  public DataArea getResultDataText() {
    long ptr = FSMIJNI.TFSMIF_WrapperInstance_resultDataText_get(handle, this);
    return (ptr == 0) ? null : new DataArea(ptr, false);
  }

  public DataArea getResultDataBinary() {
    long ptr = FSMIJNI.TFSMIF_WrapperInstance_resultDataBinary_get(handle, this);
    return (ptr == 0) ? null : new DataArea(ptr, false);
  }
}
