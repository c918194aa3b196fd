package jp.co.brimeto.vgate.asr.controller.jni;

/**
 * Native functions behind the recognizer's utterance streams. Every utterance call takes pipeNo
 * alongside the handle.
 */
public class ControlRecognizerJni {

	public static final native void eventCompleted(long handle, int ret, int cause, int errorNo, int jobCount);

	public static final native int getUutteranceReadRet(long handle, int pipeNo);

	public static final native int utteranceGetReadableFrameCount(long handle, int pipeNo);

	public static final native int utteranceGetSamplePerFrame(long handle, int pipeNo);

	public static final native int utteranceGetSpeechFrame(long handle, int pipeNo);

	public static final native int utteranceGetStartOfSpeechFrame(long handle, int pipeNo);

	public static final native int utteranceGetUtteranceNumber(long handle, int pipeNo);

	public static final native short[] utteranceReadPcmData(long handle, int pipeNo, int index);

	public static final native byte[] utteranceReadVadList(long handle, int pipeNo, int index);

	public static final native boolean utteranceSetListener(long handle, int pipeNo, boolean notify);

	public static final native int utteranceSetRequirePcmType(long handle, int pipeNo, int type);
}
