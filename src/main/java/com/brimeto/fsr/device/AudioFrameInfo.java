package com.brimeto.fsr.device;

/**
 * Result code given with a chunk of recorded voice (as fsrAOV's TFSAIF_Ret; numbered like the
 * library's return codes).
 */
public final class AudioFrameInfo {
	public static final AudioFrameInfo RET_OK = new AudioFrameInfo(0);
	public static final AudioFrameInfo ERROR_MEMORY = new AudioFrameInfo(3);
	public static final AudioFrameInfo ERROR_PARAMETER = new AudioFrameInfo(4);
	public static final AudioFrameInfo ERROR_OPERATION = new AudioFrameInfo(5);
	public static final AudioFrameInfo ERROR_NO_RESOURCE = new AudioFrameInfo(6);
	public static final AudioFrameInfo ERROR_TIMEOUT = new AudioFrameInfo(7);
	public static final AudioFrameInfo ERROR_ABNORMAL = new AudioFrameInfo(15);

	private final int nativeValue;

	private AudioFrameInfo(int nativeValue) {
		this.nativeValue = nativeValue;
	}

	public int getNativeValue() {
		return nativeValue;
	}
}
