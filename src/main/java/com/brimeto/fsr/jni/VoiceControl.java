/*
 * Wraps a native voice-control record through a long handle and exposes its automatic start and
 * stop modes, its vadOffTime, a level sensibility char and a dummy char. Each field is read or
 * written via FSMIJNI. Start and stop modes travel as integers converted with ModeKind.getValue
 * and ModeKind.fromValue. release or finalize frees an owned record once.
 */
package com.brimeto.fsr.jni;

public class VoiceControl {
	protected boolean owned;
	private long handle;

	public VoiceControl() {
		this(FSMIJNI.new_TFSR_VoiceControl(), true);
	}

	public static long pointerOf(VoiceControl v) {
		return v == null ? 0L : v.handle;
	}

	public ModeKind getAutoStart() {
		return ModeKind.fromValue(FSMIJNI.TFSR_VoiceControl_autoStart_get(this.handle, this));
	}

	public VoiceControl(long cptr, boolean owned) {
		this.owned = owned;
		this.handle = cptr;
	}

	public synchronized void release() {
		long handle = this.handle;
		if (handle != 0) {
			if (this.owned) {
				this.owned = false;
				FSMIJNI.delete_TFSR_VoiceControl(handle);
			}
			this.handle = 0L;
		}
	}

	/**
	 * Char fields are passed as Java char, which is a 16-bit unsigned value.
	 */
	public void setDummy(char value) {
		FSMIJNI.TFSR_VoiceControl_dummy_set(this.handle, this, value);
	}

	public void setLevelSensibility(char value) {
		FSMIJNI.TFSR_VoiceControl_levelSensibility_set(this.handle, this, value);
	}

	/**
	 * A null value throws NullPointerException when getValue is called on it.
	 */
	public void setAutoStop(ModeKind value) {
		FSMIJNI.TFSR_VoiceControl_autoStop_set(this.handle, this, value.getValue());
	}

	public void setVadOffTime(int value) {
		FSMIJNI.TFSR_VoiceControl_vadOffTime_set(this.handle, this, value);
	}

	public void setAutoStart(ModeKind value) {
		FSMIJNI.TFSR_VoiceControl_autoStart_set(this.handle, this, value.getValue());
	}

	public ModeKind getAutoStop() {
		return ModeKind.fromValue(FSMIJNI.TFSR_VoiceControl_autoStop_get(this.handle, this));
	}

	public int getVadOffTime() {
		return FSMIJNI.TFSR_VoiceControl_vadOffTime_get(this.handle, this);
	}

	public char getLevelSensibility() {
		return FSMIJNI.TFSR_VoiceControl_levelSensibility_get(this.handle, this);
	}

	public char getDummy() {
		return FSMIJNI.TFSR_VoiceControl_dummy_get(this.handle, this);
	}

	@Override public void finalize()  {
		this.release();
	}
}
