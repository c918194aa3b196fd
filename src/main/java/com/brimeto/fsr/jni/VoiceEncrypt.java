/*
 * Wraps a native encryption record that pairs a VoiceEncryptType code with a nested DataArea,
 * accessed through FSMIJNI using the handle. getEncryptData returns a non-owning DataArea, or null
 * when the pointer is 0. release or finalize frees an owned record once.
 */
package com.brimeto.fsr.jni;

public class VoiceEncrypt {
	protected boolean owned;
	private long handle;

	public VoiceEncrypt() {
		this(FSMIJNI.new_TFSR_VoiceEncrypt(), true);
	}

	public static long pointerOf(VoiceEncrypt v) {
		return (v == null ? 0L : v.handle);
	}

	public VoiceEncrypt(long cptr, boolean owned) {
		this.owned = owned;
		this.handle = cptr;
	}

	public synchronized void release() {
		long handle = this.handle;
		if (handle != 0) {
			if (this.owned) {
				this.owned = false;
				FSMIJNI.delete_TFSR_VoiceEncrypt(handle);
			}
			this.handle = 0L;
		}
	}

	public void setEncryptData(DataArea value) {
		FSMIJNI.TFSR_VoiceEncrypt_encryptData_set(this.handle, this, DataArea.getCPointer(value), value);
	}

	public void setType(VoiceEncryptType value) {
		FSMIJNI.TFSR_VoiceEncrypt_type_set(this.handle, this, value.getCode());
	}

	/**
	 * fromCode throws IllegalArgumentException if the native code is neither 0 nor 1.
	 */
	public VoiceEncryptType getType() {
		return VoiceEncryptType.fromCode(FSMIJNI.TFSR_VoiceEncrypt_type_get(this.handle, this));
	}

	public DataArea getEncryptData() {
		long cPtr = FSMIJNI.TFSR_VoiceEncrypt_encryptData_get(this.handle, this);
		return cPtr == 0L ? null : new DataArea(cPtr, false);
	}

	public void finalize() {
		release();
	}
}
