/*
 * Pass-through for the recorder: each method hands its handle and arguments to the
 * ControlRecorderJni_ method of the same name on VgAsrMiddleware and returns its result. The
 * methods cover writing audio, the writable sample count, notification switching, and record start
 * and stop events.
 */
package jp.co.brimeto.vgate.asr.controller.jni;

public class ControlRecorderJni {

	public static final int audioGetWritableSampleCount(long handle) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlRecorderJni_audioGetWritableSampleCount(handle); }

	public static final boolean audioSetListener(long handle, boolean notify) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlRecorderJni_audioSetListener(handle, notify); }

	public static final int audioWrite(long handle, short[] data) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlRecorderJni_audioWrite(handle, data); }

	public static final void eventRecordStarted(long handle, int ret, int startTag) { jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlRecorderJni_eventRecordStarted(handle, ret, startTag); }

	public static final void eventRecordStopped(long handle, int ret, int cause, int error) { jp.co.brimeto.vgate.asr.VgAsrMiddleware.ControlRecorderJni_eventRecordStopped(handle, ret, cause, error); }
}
