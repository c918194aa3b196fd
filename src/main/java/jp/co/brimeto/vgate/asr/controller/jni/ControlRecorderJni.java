package jp.co.brimeto.vgate.asr.controller.jni;

/**
 * Native functions behind the recorder's audio write stream and its start and stop events, each
 * keyed by a long handle.
 */
public class ControlRecorderJni {

	public static final native int audioGetWritableSampleCount(long handle);

	public static final native boolean audioSetListener(long handle, boolean notify);

	public static final native int audioWrite(long handle, short[] data);

	public static final native void eventRecordStarted(long handle, int ret, int startTag);

	public static final native void eventRecordStopped(long handle, int ret, int cause, int error);
}
