/*
 * Wraps a native recognition record holding a result state, a speech time, a response time, a
 * count and a nested ResultInfo. Each field is read and written through FSMIJNI using the handle.
 * The result state travels as an integer code converted by ResultState2, and getResult returns a
 * non-owning ResultInfo or null. release and finalize free an owned record once.
 */
package com.brimeto.fsr.jni;

public class RecognizeOutcome {
	protected boolean owned;
	private long handle;

	public RecognizeOutcome() {
		this(FSMIJNI.new_TFSR_Recognize(), true);
	}

	public static long pointerOf(RecognizeOutcome r) {
		return (r == null ? 0L : r.handle);
	}

	/**
	 * ResultState2.fromCode throws IllegalArgumentException if the native field holds a code that
	 * no constant has.
	 */
	public ResultState2 getResultState() {
		return ResultState2.fromCode(FSMIJNI.TFSR_Recognize_resultState_get(this.handle, this));
	}

	public long getResponseTime() {
		return FSMIJNI.TFSR_Recognize_responseTime_get(this.handle, this);
	}

	public RecognizeOutcome(long cptr, boolean owned) {
		this.owned = owned;
		this.handle = cptr;
	}

	public synchronized void release() {
		long handle = this.handle;
		if (handle != 0) {
			if (this.owned) {
				this.owned = false;
				FSMIJNI.delete_TFSR_Recognize(handle);
			}
			this.handle = 0L;
		}
	}

	public void setSpeechTime(long value) {
		FSMIJNI.TFSR_Recognize_speechTime_set(this.handle, this, value);
	}

	public void setCount(long value) {
		FSMIJNI.TFSR_Recognize_count_set(this.handle, this, value);
	}

	public void setResponseTime(long value) {
		FSMIJNI.TFSR_Recognize_responseTime_set(this.handle, this, value);
	}

	public void setResult(ResultInfo value) {
		FSMIJNI.TFSR_Recognize_result_set(this.handle, this, ResultInfo.pointerOf(value), value);
	}

	/**
	 * A null value throws NullPointerException when getCode is called on it.
	 */
	public void setResultState(ResultState2 value) {
		FSMIJNI.TFSR_Recognize_resultState_set(this.handle, this, value.getCode());
	}

	public long getSpeechTime() {
		return FSMIJNI.TFSR_Recognize_speechTime_get(this.handle, this);
	}

	public long getCount() {
		return FSMIJNI.TFSR_Recognize_count_get(this.handle, this);
	}

	/**
	 * The wrapper is built with owned set to false, so releasing it leaves the native data
	 * untouched.
	 */
	public ResultInfo getResult() {
		long cPtr = FSMIJNI.TFSR_Recognize_result_get(this.handle, this);
		return cPtr == 0L ? null : new ResultInfo(cPtr, false);
	}

	public void finalize() {
		release();
	}
}
