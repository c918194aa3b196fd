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

  public DataBuffer getCustomData() {
    long ptr = FSMIJNI.TFSMIF_WrapperInstance_customData_get(handle, this);
    return (ptr == 0) ? null : new DataBuffer(ptr, false);
  }

  public DataBuffer getTextData() {
    long ptr = FSMIJNI.TFSMIF_WrapperInstance_textData_get(handle, this);
    return (ptr == 0) ? null : new DataBuffer(ptr, false);
  }
  
  public void setAppHandle(AppHandle value) {
    FSMIJNI.TFSMIF_WrapperInstance_appHandle_set(handle, this, AppHandle.getPointer(value), value);
  }
  
  public void setTextData(DataBuffer value) {
    FSMIJNI.TFSMIF_WrapperInstance_textData_set(handle, this, DataBuffer.getCPointer(value), value);
  }
  
  public void setBinaryData(DataBuffer value) {
    FSMIJNI.TFSMIF_WrapperInstance_binaryData_set(handle, this, DataBuffer.getCPointer(value), value);
  }
  
  public void setResultDataText(DataBuffer value) {
    FSMIJNI.TFSMIF_WrapperInstance_resultDataText_set(handle, this, DataBuffer.getCPointer(value), value);
  }
  
  public void setResultDataBinary(DataBuffer value) {
    FSMIJNI.TFSMIF_WrapperInstance_resultDataBinary_set(handle, this, DataBuffer.getCPointer(value), value);
  }
  
  public void setAFsrHandle(Handle value) {
    FSMIJNI.TFSMIF_WrapperInstance_aFsrHandle_set(handle, this, Handle.getCPtr(value), value);
  }
  
  public void setCustomData(DataBuffer value) {
    FSMIJNI.TFSMIF_WrapperInstance_customData_set(handle, this, DataBuffer.getCPointer(value), value);
  }
  
  public DataBuffer getBinaryData() {
    long ptr = FSMIJNI.TFSMIF_WrapperInstance_binaryData_get(handle, this);
    return (ptr == 0) ? null : new DataBuffer(ptr, false);
  }
  
  @Override
  public void finalize() {
    release();
  }

  public DataBuffer getResultDataText() {
    long ptr = FSMIJNI.TFSMIF_WrapperInstance_resultDataText_get(handle, this);
    return (ptr == 0) ? null : new DataBuffer(ptr, false);
  }

  public DataBuffer getResultDataBinary() {
    long ptr = FSMIJNI.TFSMIF_WrapperInstance_resultDataBinary_get(handle, this);
    return (ptr == 0) ? null : new DataBuffer(ptr, false);
  }
}
