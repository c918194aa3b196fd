/*
 * Wraps a native recognition record, held by its address in swigCPtr, and reads and writes its
 * count, timing, result-state and result fields through static FSMIJNI calls that also receive
 * this. The no-argument constructor allocates a record that this wrapper owns. The two-argument
 * constructor adopts an address with the ownership it is given. delete frees an owned record and
 * zeroes the address, and finalize calls delete.
 */
package com.brimeto.fsrAOV.jni;

public class TFSR_Recognize {
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public TFSR_Recognize(long cPtr, boolean cMemoryOwn)
	{
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(TFSR_Recognize obj)
	{
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete()
	{
		// The owned flag is cleared before the native delete, so a second delete, or a finalize
		// after an explicit delete, never frees the same record twice.
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				FSMIJNI.delete_TFSR_Recognize(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void finalize()
	{
		delete();
	}

	public long getCount()
	{
		return FSMIJNI.TFSR_Recognize_count_get(swigCPtr, this);
	}

	public long getResponseTime()
	{
		return FSMIJNI.TFSR_Recognize_responseTime_get(swigCPtr, this);
	}

	public TFSR_ResultInfo getResult()
	{
		long cPtr = FSMIJNI.TFSR_Recognize_result_get(swigCPtr, this);
		// The wrapper is built with cMemoryOwn false, so deleting or finalizing it never frees the
		// result memory.
		return (cPtr == 0) ? null : new TFSR_ResultInfo(cPtr, false);
	}

	public TFSR_ResultState getResultState()
	{
		// swigToEnum throws IllegalArgumentException when the native code matches no
		// TFSR_ResultState constant.
		return TFSR_ResultState.swigToEnum(FSMIJNI.TFSR_Recognize_resultState_get(swigCPtr, this));
	}

	public long getSpeechTime()
	{
		return FSMIJNI.TFSR_Recognize_speechTime_get(swigCPtr, this);
	}

	public void setCount(long value)
	{
		FSMIJNI.TFSR_Recognize_count_set(swigCPtr, this, value);
	}

	public void setResponseTime(long value)
	{
		FSMIJNI.TFSR_Recognize_responseTime_set(swigCPtr, this, value);
	}

	public void setResult(TFSR_ResultInfo value)
	{
		FSMIJNI.TFSR_Recognize_result_set(swigCPtr, this, TFSR_ResultInfo.getCPtr(value), value);
	}

	public void setResultState(TFSR_ResultState value)
	{
		FSMIJNI.TFSR_Recognize_resultState_set(swigCPtr, this, value.swigValue());
	}

	public void setSpeechTime(long value)
	{
		FSMIJNI.TFSR_Recognize_speechTime_set(swigCPtr, this, value);
	}

	public TFSR_Recognize()
	{
		this(FSMIJNI.new_TFSR_Recognize(), true);
	}

}
