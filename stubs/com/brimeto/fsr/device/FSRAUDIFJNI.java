package com.brimeto.fsr.device;

/**
 * Stand-in for FSRAUDIFJNI, the JNI binding of the FSR engine's native audio interface, which is
 * not available here. With no native engine there is no audio handle: no file names are
 * configured (empty names) and recorded wave data has no receiver.
 */
public class FSRAUDIFJNI {
	public static String fsrAud_GetInputFileName(long handle, AudioContext ctx) {
		return "";
	}

	public static void fsrAud_NotifyWaveIn(long handle, AudioContext ctx, byte[] chunk, long chunkLength, int ret) {
		// no native receiver: the data is dropped
	}

	public static String fsrAud_GetOutputFileName(long handle, AudioContext ctx) {
		return "";
	}
}
