package com.brimeto.fsr.jni;

public class StateInfo {
  private long nativePtr;
  // Whether this object owns the native memory and must free it.
  protected boolean ownsNative;

  /** 
  *
  * @param obj - the wrapper object, may be null
  * @return the native pointer, or 0 for null
  *
  */
  public static long getCPtr(StateInfo obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
  
  /** 
  *
  * <ul>
  * <li/> @return FSR state.
  * </ul>
  *
  */
  public FsrState getFsrState() {
    return FsrState.fromCode(FSMIJNI.TFSR_StateInfo_fsrState_get(nativePtr, this));
  }
  
  /** 
  *
  * Creates a new native object owned by this wrapper.
  */
  public StateInfo() {
	  this(FSMIJNI.new_TFSR_StateInfo(), true);
  }
  
  /** 
  *
  * @param nativePtr - the native pointer 
  * @param ownsCMemory - whether this wrapper owns the native memory
  */
  public StateInfo(long nativePtr, boolean ownsCMemory) {
	  this.ownsNative = ownsCMemory;
	this.nativePtr = nativePtr;
  }

  /** 
  *
  * Delete.
  */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (ownsNative) {
		ownsNative = false;
		FSMIJNI.delete_TFSR_StateInfo(nativePtr);
	  }
      nativePtr = 0;
    }
  }
  
  public void setDTypeState(StatusCode code) {
	  FSMIJNI.TFSR_StateInfo_dTypeState_set(nativePtr, this, code.getValue());
  }
  
  public void setETypeState(StatusCode code) {
	  FSMIJNI.TFSR_StateInfo_eTypeState_set(nativePtr, this, code.getValue());
  }
  
  public void setFsrState(FsrState state) {
	  FSMIJNI.TFSR_StateInfo_fsrState_set(nativePtr, this, state.getCode());
  }
  
  /** 
  *
  * Get E-type state.
  * <ul>
  * <li/> @return E-type state
  * </ul>
  *
  */
  public StatusCode getETypeState() {
    return StatusCode.fromValue(FSMIJNI.TFSR_StateInfo_eTypeState_get(nativePtr, this));
  }
  
  /** 
  *
  * Get D-type state.
  * <ul>
  * <li/> @return D-type state
  * </ul>
  *
  */
  public StatusCode getDTypeState() {
    return StatusCode.fromValue(FSMIJNI.TFSR_StateInfo_dTypeState_get(nativePtr, this));
  }

  @Override
  public void finalize() {
    delete();
  }
}
