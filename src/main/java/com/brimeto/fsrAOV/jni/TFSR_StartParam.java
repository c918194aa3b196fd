/*
 * Wraps a native start-parameter record by address and exposes its character set, result-progress
 * flag, service string, option data area and voice-encryption fields through FSMIJNI calls. Enum
 * fields cross as int codes through swigValue and swigToEnum. Struct fields cross as addresses
 * through getCPtr and come back as non-owning wrappers. delete and finalize free the record only
 * when this wrapper owns it.
 */
package com.brimeto.fsrAOV.jni;

public class TFSR_StartParam {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public TFSR_StartParam(long cPtr, boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(TFSR_StartParam obj)
	{
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete()
	{
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				FSMIJNI.delete_TFSR_StartParam(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void finalize()
	{
		delete();
	}

	public TFSR_CharSet getCharSet()
	{
		return TFSR_CharSet.swigToEnum(FSMIJNI.TFSR_StartParam_charSet_get(swigCPtr, this));
	}

	public TFSR_DataArea getDTypeOption()
	{
		long cPtr = FSMIJNI.TFSR_StartParam_dTypeOption_get(swigCPtr, this);
		// An address of 0 returns null. Otherwise the wrapper has cMemoryOwn false, so deleting it
		// never frees the data area.
		return (cPtr == 0) ? null : new TFSR_DataArea(cPtr, false);
	}

	public TFSR_Bool getDTypeResultProgress()
	{
		return TFSR_Bool.swigToEnum(FSMIJNI.TFSR_StartParam_dTypeResultProgress_get(swigCPtr, this));
	}

	public String getDTypeService() {
		return FSMIJNI.TFSR_StartParam_dTypeService_get(swigCPtr, this);
	}

	public TFSR_VoiceEncrypt getDTypeVoiceEncrypt()
	{
		long cPtr = FSMIJNI.TFSR_StartParam_dTypeVoiceEncrypt_get(swigCPtr, this);
		return (cPtr == 0) ? null : new TFSR_VoiceEncrypt(cPtr, false);
	}

	public void setCharSet(TFSR_CharSet value)
	{
		// Passing null throws NullPointerException at value.swigValue() before any native call,
		// whereas the struct setters below pass 0 for null through getCPtr.
		FSMIJNI.TFSR_StartParam_charSet_set(swigCPtr, this, value.swigValue());
	}

	public void setDTypeOption(TFSR_DataArea value)
	{
		FSMIJNI.TFSR_StartParam_dTypeOption_set(swigCPtr, this, TFSR_DataArea.getCPtr(value), value);
	}

	public void setDTypeResultProgress(TFSR_Bool value)
	{
		FSMIJNI.TFSR_StartParam_dTypeResultProgress_set(swigCPtr, this, value.swigValue());
	}

	public void setDTypeService(String value)
	{
		FSMIJNI.TFSR_StartParam_dTypeService_set(swigCPtr, this, value);
	}

	public void setDTypeVoiceEncrypt(TFSR_VoiceEncrypt value)
	{
		// A null value reaches the native side as address 0.
		FSMIJNI.TFSR_StartParam_dTypeVoiceEncrypt_set(swigCPtr, this, TFSR_VoiceEncrypt.getCPtr(value), value);
	}

	public TFSR_StartParam()
	{
		this(FSMIJNI.new_TFSR_StartParam(), true);
	}

}
