/*
 * Wraps a native result record that holds three nested structures: a RecognitionInfo, a DataArea
 * and a ResultInfo. Setters pass both the nested object's pointer and the object itself to
 * FSMIJNI. Getters return new wrappers that do not own the nested memory, or null when the native
 * pointer is 0. release or finalize frees an owned record.
 */
package com.brimeto.fsr.jni;

public class RecognitionResult {
	protected boolean owned;
	private long handle;

	public RecognitionResult() {
		this(FSMIJNI.new_TFSR_RecognitionResult(), true);
	}

	public static long pointerOf(RecognitionResult r) {
		return (r == null ? 0L : r.handle);
	}

	public RecognitionResult(long cptr, boolean owned) {
		this.owned = owned;
		this.handle = cptr;
	}

	public synchronized void release() {
		long handle = this.handle;
		if (handle != 0) {
			if (this.owned) {
				this.owned = false;
				FSMIJNI.delete_TFSR_RecognitionResult(handle);
			}
			this.handle = 0L;
		}
	}

	public void setResultInfo(RecognitionInfo value) {
		FSMIJNI.TFSR_RecognitionResult_resultInfo_set(this.handle, this, RecognitionInfo.getCPtr(value), value);
	}

	public void setResultData(DataArea value) {
		FSMIJNI.TFSR_RecognitionResult_resultData_set(this.handle, this, DataArea.getCPointer(value), value);
	}

	/**
	 * A null value is sent as pointer 0, because ResultInfo.pointerOf returns 0 for null.
	 */
	public void setFirstResult(ResultInfo value) {
		FSMIJNI.TFSR_RecognitionResult_firstResult_set(this.handle, this, ResultInfo.pointerOf(value), value);
	}

	/**
	 * The returned wrapper has owned set to false, so calling release on it never deletes the
	 * native pointer.
	 */
	public RecognitionInfo getResultInfo() {
		long cPtr = FSMIJNI.TFSR_RecognitionResult_resultInfo_get(this.handle, this);
		return cPtr == 0L ? null : new RecognitionInfo(cPtr, false);
	}

	public DataArea getResultData() {
		long cPtr = FSMIJNI.TFSR_RecognitionResult_resultData_get(this.handle, this);
		return cPtr == 0L ? null : new DataArea(cPtr, false);
	}

	public ResultInfo getFirstResult() {
		long cPtr = FSMIJNI.TFSR_RecognitionResult_firstResult_get(this.handle, this);
		return cPtr == 0L ? null : new ResultInfo(cPtr, false);
	}

	public void finalize() {
		release();
	}
}
