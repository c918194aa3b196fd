package jp.co.brimeto.vgate.asr.controller.jni;

/**
 * Native functions behind the extractor's audio read stream and VAD result stream. Each one takes
 * the long handle as its first argument.
 */
public class ControlExtractorJni {

	public static final native int audioGetReadableSampleCount(long handle);

	public static final native short[] audioRead(long handle, int readCount);

	public static final native boolean audioSetListener(long handle, boolean notify);

	public static final native void eventCompleted(long handle, int ret, int cause, int error);

	public static final native int getAudioReadRet(long handle);

	public static final native int vadResultGetWritableSampleCount(long handle);

	public static final native int vadResultSetDetectInfo(long handle, int number, byte[] data);

	public static final native boolean vadResultSetListener(long handle, boolean notify);

	public static final native int vadResultWrite(long handle, short[] data);
}
