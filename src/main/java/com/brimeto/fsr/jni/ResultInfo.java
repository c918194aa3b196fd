/*
 * Wraps a native record holding a text length, a binary length and a number field, read and
 * written through FSMIJNI via a long handle. An instance is either owned, meaning it was created
 * here and is freed by release, or a non-owning view returned by RecognitionResult or
 * RecognizeOutcome.
 */
package com.brimeto.fsr.jni;

public class ResultInfo {
	protected boolean owned;
	private long handle;

	public ResultInfo() {
		this(FSMIJNI.new_TFSR_ResultInfo(), true);
	}

	public static long pointerOf(ResultInfo r) {
		return r == null ? 0L : r.handle;
	}

	public long getTextLength() {
		return FSMIJNI.TFSR_ResultInfo_textLength_get(this.handle, this);
	}

	public ResultInfo(long cptr, boolean owned) {
		this.owned = owned;
		this.handle = cptr;
	}

	/**
	 * Safe to call more than once: the handle is zeroed on the first call, and only an owned
	 * handle is deleted.
	 */
	public synchronized void release() {
		long handle = this.handle;
		if (handle != 0) {
			if (this.owned) {
				this.owned = false;
				FSMIJNI.delete_TFSR_ResultInfo(handle);
			}
			this.handle = 0L;
		}
	}

	public void setBinaryLength(long value) {
		FSMIJNI.TFSR_ResultInfo_binaryLength_set(this.handle, this, value);
	}

	public void setNumberInfo(int value) {
		FSMIJNI.TFSR_ResultInfo_numberInfo_set(this.handle, this, value);
	}

	public void setTextLength(long value) {
		FSMIJNI.TFSR_ResultInfo_textLength_set(this.handle, this, value);
	}

	public long getBinaryLength() {
		return FSMIJNI.TFSR_ResultInfo_binaryLength_get(this.handle, this);
	}

	public int getNumberInfo() {
		return FSMIJNI.TFSR_ResultInfo_numberInfo_get(this.handle, this);
	}

	public void finalize() {
		release();
	}
}
