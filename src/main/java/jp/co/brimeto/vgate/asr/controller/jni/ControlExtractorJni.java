/*
 * Thin static facade for the extractor: each method passes its long handle and arguments straight
 * to the ControlExtractorJni_ method of the same name on VgAsrMiddleware and returns that method's
 * result unchanged. Together the methods read audio and its readable sample count, write VAD
 * samples and detection info, switch stream notifications on or off, report completion and fetch
 * the audio read result.
 */
package jp.co.brimeto.vgate.asr.controller.jni;

public class ControlExtractorJni {

	public static final int audioGetReadableSampleCount(long handle) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlExtractorJni_audioGetReadableSampleCount(handle); }

	public static final short[] audioRead(long handle, int readCount) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlExtractorJni_audioRead(handle, readCount); }

	public static final boolean audioSetListener(long handle, boolean notify) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlExtractorJni_audioSetListener(handle, notify); }

	public static final void eventCompleted(long handle, int ret, int cause, int error) { jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlExtractorJni_eventCompleted(handle, ret, cause, error); }

	public static final int getAudioReadRet(long handle) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlExtractorJni_getAudioReadRet(handle); }

	public static final int vadResultGetWritableSampleCount(long handle) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlExtractorJni_vadResultGetWritableSampleCount(handle); }

	/**
	 * number is a plain int here rather than a DetectType value.
	 */
	public static final int vadResultSetDetectInfo(long handle, int number, byte[] data) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlExtractorJni_vadResultSetDetectInfo(handle, number, data); }

	public static final boolean vadResultSetListener(long handle, boolean notify) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlExtractorJni_vadResultSetListener(handle, notify); }

	public static final int vadResultWrite(long handle, short[] data) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlExtractorJni_vadResultWrite(handle, data); }
}
