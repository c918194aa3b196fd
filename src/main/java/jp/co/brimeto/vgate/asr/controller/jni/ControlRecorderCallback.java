/*
 * Static entry points that cast an untyped handle to RecorderHandle and forward start, stop,
 * cancel, reset and getProperty to its AudioRecorder, while record-start, record-stop and write
 * stream update events go to listeners on the handle. Commands return 12 or null when the handle
 * or recorder is missing, and events return silently. Exceptions from start, stop and cancel are
 * mapped to Ret values and then to native integers by NativeResultConverter.
 */
package jp.co.brimeto.vgate.asr.controller.jni;

import jp.co.garrebex.vrg.local.ext.Ret;
import jp.co.brimeto.vgate.asr.StopCause;
import jp.co.brimeto.vgate.asr.audiorecorder.AudioRecorder;
import jp.co.brimeto.vgate.asr.common.AudioRecorderResultListener;
import jp.co.brimeto.vgate.asr.common.PropertyKey;
import jp.co.brimeto.vgate.asr.common.StreamListener;
import jp.co.brimeto.vgate.asr.common.util.NativeResultConverter;
import jp.co.brimeto.vgate.asr.controller.handle.RecorderHandle;
import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.InvalidStateException;

public class ControlRecorderCallback {

	public static int cancel(Object handle) {
		// On success cancel reports OK, whereas start and stop report OK_ASYNC.
		Ret ret = Ret.OK;
		// native result code returned when the handle or module is missing
		if (handle == null) {
			return 12;
		}
		RecorderHandle h = (RecorderHandle)handle;
		AudioRecorder recorder = h.getAudioRecorder();
		if (recorder == null) {
			return 12;
		}
		try {
			recorder.cancel();
		} catch (InvalidStateException e) {
			ret = Ret.ERROR_INVALID_STATE;
		}
		return NativeResultConverter.toNative(ret);
	}

	public static String getProperty(Object handle, int key) {
		String returnStr = null;
		PropertyKey cKey = PropertyKey.NAME;
		if (handle == null) {
			return null;
		}
		RecorderHandle h = (RecorderHandle)handle;
		AudioRecorder recorder = h.getAudioRecorder();
		if (recorder == null) {
			return null;
		}
		returnStr = recorder.getProperty(
						NativeResultConverter.toPropertyKey(key));
		return returnStr;
	}

	public static void notifyAudioWriteStreamUpdated(Object handle, int interval) {
		if (handle == null) {
			return;
		}
		RecorderHandle h = (RecorderHandle)handle;
		StreamListener l = h.getAudioWriteStreamListener();
		if (l == null) {
			return;
		}
		l.notifyStreamUpdated(interval);
	}

	public static void recordStarted(Object handle, int ret, int tag) {
		Ret cRet = Ret.OK;
		if (handle == null) {
			return;
		}
		RecorderHandle h = (RecorderHandle)handle;
		AudioRecorderResultListener l = h.getResultListener();
		if (l == null) {
			return;
		}
		// tag reaches the listener unconverted; start passes its own tag argument to
		// AudioRecorder.start.
		l.recordStarted(NativeResultConverter.toRet(ret), tag);
	}

	public static void recordStopped(Object handle, int ret, int cause, int error) {
		Ret cRet = Ret.OK;
		StopCause cCause = StopCause.API;
		if (handle == null) {
			return;
		}
		RecorderHandle h = (RecorderHandle)handle;
		AudioRecorderResultListener l = h.getResultListener();
		if (l == null) {
			return;
		}
		// ret and cause are converted from native integers; error is passed on unconverted.
		l.recordStopped(NativeResultConverter.toRet(ret),
						NativeResultConverter.toStopCause(cause),
						error);
	}

	public static void reset(Object handle) {
		if (handle == null) {
			return;
		}
		RecorderHandle h = (RecorderHandle)handle;
		AudioRecorder recorder = h.getAudioRecorder();
		if (recorder == null) {
			return;
		}
		recorder.reset();
	}

	public static int start(Object handle, int tag) {
		Ret ret = Ret.OK_ASYNC;
		if (handle == null) {
			return 12;
		}
		RecorderHandle h = (RecorderHandle)handle;
		AudioRecorder recorder = h.getAudioRecorder();
		if (recorder == null) {
			return 12;
		}
		// Clearing the write stream listener first makes notifyAudioWriteStreamUpdated drop
		// updates until the recorder installs a new listener.
		h.setAudioWriteStreamListener(null);
		try {
			// Besides the two declared exceptions, any other exception maps to ERROR_ABNORMAL, and
			// no stack trace is printed.
			recorder.start(tag, h.getAudioWriteStream(), h.getResultListener());
		} catch (InvalidParameterException e) {
			ret = Ret.ERROR_INVALID_PARAMETER;
		} catch (InvalidStateException e) {
			ret = Ret.ERROR_INVALID_STATE;
		} catch (Exception e) {
			ret = Ret.ERROR_ABNORMAL;
		}
		return NativeResultConverter.toNative(ret);
	}

	public static int stop(Object handle) {
		Ret ret = Ret.OK_ASYNC;
		if (handle == null) {
			return 12;
		}
		RecorderHandle h = (RecorderHandle)handle;
		AudioRecorder recorder = h.getAudioRecorder();
		if (recorder == null) {
			return 12;
		}
		try {
			// Only InvalidStateException is mapped here; other runtime exceptions propagate to the
			// caller.
			recorder.stop();
		} catch (InvalidStateException e) {
			ret = Ret.ERROR_INVALID_STATE;
		}
		return NativeResultConverter.toNative(ret);
	}
}
