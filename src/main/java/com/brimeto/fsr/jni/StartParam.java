package com.brimeto.fsr.jni;

public class StartParam {
  private long nativePtr;
  // Whether this object owns the native memory and must free it.
  protected boolean ownsNative;

  /** 
  *
  * @param obj - the wrapper object, may be null
  * @return the native pointer, or 0 for null
  *
  */
  public static long getCPtr(StartParam obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
  
  /** 
  *
  * Creates a new native object owned by this wrapper.
  */
  public StartParam() {
	  this(FSMIJNI.new_TFSR_StartParam(), true);
  }
  
  /** 
  *
  * @param nativePtr - the native pointer 
  * @param ownsCMemory - whether this wrapper owns the native memory
  */
  public StartParam(long nativePtr, boolean ownsCMemory) {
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
		FSMIJNI.delete_TFSR_StartParam(nativePtr);
	  }
      nativePtr = 0;
    }
  }
  
  /** 
  *
  * <ul>
  * <li/> @param kind set result progress parameter.
  * <li/> @return none.
  * </ul>
  *
  */
  public void setDTypeResultProgress(ModeKind kind) {
	  FSMIJNI.TFSR_StartParam_dTypeResultProgress_set(nativePtr, this, kind.getValue());
  }
  
  /** 
  *
  * <ul>
  * <li/> @param flag set result character set parameter.
  * <li/> @return none.
  * </ul>
  *
  */
  public void setCharSet(ModeFlag flag) {
	  FSMIJNI.TFSR_StartParam_charSet_set(nativePtr, this, flag.getValue());
  }
  
  /** 
  *
  * <ul>
  * <li/> @param option set result option parameters.
  * <li/> @return none.
  * </ul>
  *
  */
  public void setDTypeOption(DataArea option) {
	  FSMIJNI.TFSR_StartParam_dTypeOption_set(nativePtr, this, DataArea.getCPointer(option), option);
  }
  
  /** 
  *
  * <ul>
  * <li/> @param voice set voice encrypt.
  * <li/> @return none.
  * </ul>
  *
  */
  public void setDTypeVoiceEncrypt(VoiceEncrypt voice) {
	  FSMIJNI.TFSR_StartParam_dTypeVoiceEncrypt_set(nativePtr, this, VoiceEncrypt.pointerOf(voice), voice);
  }
  
  /** 
  *
  * <ul>
  * <li/> @param service set service of result.
  * <li/> @return none.
  * </ul>
  *
  */
  public void setDTypeService(String service) {
	  FSMIJNI.TFSR_StartParam_dTypeService_set(nativePtr, this, service);
  }
  
  /** 
  *
  * Get char set flag.
  * <ul>
  * <li/> @return flag of char set.
  * </ul>
  *
  */
  public ModeFlag getCharSet() {
    return ModeFlag.fromValue(FSMIJNI.TFSR_StartParam_charSet_get(nativePtr, this));
  }
  
  /** 
  *
  * Get dTypeService string.
  * <ul>
  * <li/> @return dTypeService string.
  * </ul>
  *
  */
  public String getDTypeService() {
    return FSMIJNI.TFSR_StartParam_dTypeService_get(nativePtr, this);
  }
  
  /** 
  *
  * Get result option data area.
  * <ul>
  * <li/> @return result option data area object.
  * </ul>
  *
  */
  public DataArea getDTypeOption() {
    long temp = FSMIJNI.TFSR_StartParam_dTypeOption_get(nativePtr, this);
    return temp == 0 ? null : new DataArea(temp, false);
  }
  
  /** 
  *
  * Get result progress mode.
  * <ul>
  * <li/> @return progress mode.
  * </ul>
  *
  */
  public ModeKind getDTypeResultProgress() {
    return ModeKind.fromValue(FSMIJNI.TFSR_StartParam_dTypeResultProgress_get(nativePtr, this));
  }
  

  /** 
  *
  * Get voice encrypt object.
  * <ul>
  * <li/> @return voice encrypt object.
  * </ul>
  *
  */
  public VoiceEncrypt getDTypeVoiceEncrypt() {
    long temp = FSMIJNI.TFSR_StartParam_dTypeVoiceEncrypt_get(nativePtr, this);
    return temp == 0 ? null : new VoiceEncrypt(temp, false);
  }
  
  @Override
  public void finalize() {
    delete();
  }
}
