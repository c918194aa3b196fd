/*
 * Static pass-through for the recognizer side: every method forwards its arguments to the
 * ControlRecognizerJni_ method of the same name on VgAsrMiddleware and returns its value. Apart
 * from eventCompleted, each method takes a pipeNo beside the handle. The methods expose utterance
 * values that match UtteranceInfo's fields (utterance number, samples per frame, start-of-speech
 * frame, speech frame), PCM and VAD data at an index, the readable frame count, listener switching
 * and the required PCM type.
 */
package jp.co.brimeto.vgate.asr.controller.jni;

public class ControlRecognizerJni {

	/**
	 * jobCount is passed through along with the completion result.
	 */
	public static final void eventCompleted(long handle, int ret, int cause, int errorNo, int jobCount) { jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlRecognizerJni_eventCompleted(handle, ret, cause, errorNo, jobCount); }

	public static final int getUutteranceReadRet(long handle, int pipeNo) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlRecognizerJni_getUutteranceReadRet(handle, pipeNo); }

	public static final int utteranceGetReadableFrameCount(long handle, int pipeNo) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlRecognizerJni_utteranceGetReadableFrameCount(handle, pipeNo); }

	public static final int utteranceGetSamplePerFrame(long handle, int pipeNo) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlRecognizerJni_utteranceGetSamplePerFrame(handle, pipeNo); }

	public static final int utteranceGetSpeechFrame(long handle, int pipeNo) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlRecognizerJni_utteranceGetSpeechFrame(handle, pipeNo); }

	public static final int utteranceGetStartOfSpeechFrame(long handle, int pipeNo) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlRecognizerJni_utteranceGetStartOfSpeechFrame(handle, pipeNo); }

	public static final int utteranceGetUtteranceNumber(long handle, int pipeNo) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlRecognizerJni_utteranceGetUtteranceNumber(handle, pipeNo); }

	public static final short[] utteranceReadPcmData(long handle, int pipeNo, int index) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlRecognizerJni_utteranceReadPcmData(handle, pipeNo, index); }

	public static final byte[] utteranceReadVadList(long handle, int pipeNo, int index) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlRecognizerJni_utteranceReadVadList(handle, pipeNo, index); }

	public static final boolean utteranceSetListener(long handle, int pipeNo, boolean notify) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlRecognizerJni_utteranceSetListener(handle, pipeNo, notify); }

	/**
	 * type is a plain int here, not a PcmType.
	 */
	public static final int utteranceSetRequirePcmType(long handle, int pipeNo, int type) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlRecognizerJni_utteranceSetRequirePcmType(handle, pipeNo, type); }
}
