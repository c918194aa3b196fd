package com.brimeto.fsr.device;

/**
 * Native audio interface handle (as fsrAOV's TAUD_Handle); carries only the native pointer.
 */
public class AudioContext {
	private final long nativeHandle;

	public AudioContext(long nativeHandle) {
		this.nativeHandle = nativeHandle;
	}

	public static long getNativeHandle(AudioContext ctx) {
		return (ctx == null) ? 0 : ctx.nativeHandle;
	}
}
