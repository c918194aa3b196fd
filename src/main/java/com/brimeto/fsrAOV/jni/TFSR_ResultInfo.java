/*
 * Wraps a native result-information record by address and exposes its binary length, text length
 * and number-info fields through FSMIJNI getters and setters. The no-argument constructor
 * allocates and owns the record, while wrappers from TFSR_Recognize.getResult are built
 * non-owning. delete and finalize therefore free memory only when the owned flag is set.
 */
package com.brimeto.fsrAOV.jni;

public class TFSR_ResultInfo {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public TFSR_ResultInfo(long cPtr, boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(TFSR_ResultInfo obj)
	{
		// A null wrapper maps to address 0, so TFSR_Recognize.setResult(null) passes 0 to the
		// native side.
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete()
	{
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				FSMIJNI.delete_TFSR_ResultInfo(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void finalize()
	{
		delete();
	}

	public long getBinaryLength()
	{
		return FSMIJNI.TFSR_ResultInfo_binaryLength_get(swigCPtr, this);
	}

	public int getNumberInfo()
	{
		return FSMIJNI.TFSR_ResultInfo_numberInfo_get(swigCPtr, this);
	}

	public long getTextLength()
	{
		return FSMIJNI.TFSR_ResultInfo_textLength_get(swigCPtr, this);
	}

	public void setBinaryLength(long value)
	{
		FSMIJNI.TFSR_ResultInfo_binaryLength_set(swigCPtr, this, value);
	}

	public void setNumberInfo(int value)
	{
		FSMIJNI.TFSR_ResultInfo_numberInfo_set(swigCPtr, this, value);
	}

	public void setTextLength(long value)
	{
		FSMIJNI.TFSR_ResultInfo_textLength_set(swigCPtr, this, value);
	}

	public TFSR_ResultInfo()
	{
		this(FSMIJNI.new_TFSR_ResultInfo(), true);
	}

}
