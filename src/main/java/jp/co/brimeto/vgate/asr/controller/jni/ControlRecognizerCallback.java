/*
 * Static entry points that cast an untyped handle to RecognizerHandle, forward commands to its
 * Recognizer and pass events on to listeners held on the handle. When the handle or recognizer is
 * missing, commands return 12 or null; when a listener is missing, events are no-ops. start and
 * cancel catch their declared checked exceptions and turn the outcome into a native integer
 * through NativeResultConverter.
 */
package jp.co.brimeto.vgate.asr.controller.jni;

import jp.co.garrebex.vrg.local.ext.Ret;
import jp.co.brimeto.vgate.asr.StopCause;
import jp.co.brimeto.vgate.asr.common.PropertyKey;
import jp.co.brimeto.vgate.asr.common.RecognizerResultListener;
import jp.co.brimeto.vgate.asr.common.StreamListener;
import jp.co.brimeto.vgate.asr.common.util.NativeResultConverter;
import jp.co.brimeto.vgate.asr.controller.handle.RecognizerHandle;
import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.InvalidStateException;
import jp.co.brimeto.vgate.asr.recognizer.Recognizer;

public class ControlRecognizerCallback {

	public static int cancel(Object handle) {
		// Only InvalidStateException is caught here, so any runtime exception from cancel reaches
		// the caller.
		Ret ret = Ret.OK_ASYNC;
		// native result code returned when the handle or module is missing
		if (handle == null) {
			return 12;
		}
		RecognizerHandle h = (RecognizerHandle)handle;
		Recognizer recognizer = h.getRecognizer();
		if (recognizer == null) {
			return 12;
		}
		try {
			recognizer.cancel();
		} catch (InvalidStateException e) {
			ret = Ret.ERROR_INVALID_STATE;
		}
		return NativeResultConverter.toNative(ret);
	}

	public static void completed(Object handle, int ret, int cause, int error) {
		Ret cRet = Ret.OK;
		StopCause cCause = StopCause.API;
		if (handle == null) {
			return;
		}
		RecognizerHandle h = (RecognizerHandle)handle;
		RecognizerResultListener l = h.getResultListener();
		if (l == null) {
			return;
		}
		// ret and cause are converted from native integers; error is passed on unconverted.
		l.completed(NativeResultConverter.toRet(ret),
					NativeResultConverter.toStopCause(cause),
					error);
	}

	public static String getProperty(Object handle, int key) {
		String returnStr = null;
		PropertyKey cKey = PropertyKey.NAME;
		if (handle == null) {
			return null;
		}
		RecognizerHandle h = (RecognizerHandle)handle;
		Recognizer recognizer = h.getRecognizer();
		if (recognizer == null) {
			return null;
		}
		returnStr = recognizer.getProperty(
						NativeResultConverter.toPropertyKey(key));
		return returnStr;
	}

	public static void notifyUtteranceStreamUpdated(Object handle, int interval) {
		if (handle == null) {
			return;
		}
		RecognizerHandle h = (RecognizerHandle)handle;
		StreamListener l = h.getUtteranceStreamListener();
		if (l == null) {
			return;
		}
		l.notifyStreamUpdated(interval);
	}

	public static void reset(Object handle) {
		if (handle == null) {
			return;
		}
		RecognizerHandle h = (RecognizerHandle)handle;
		Recognizer recognizer = h.getRecognizer();
		if (recognizer == null) {
			return;
		}
		recognizer.reset();
	}

	public static int start(Object handle, int utteranceInPipeSize) {
		Ret ret = Ret.OK_ASYNC;
		if (handle == null) {
			return 12;
		}
		RecognizerHandle h = (RecognizerHandle)handle;
		Recognizer recognizer = h.getRecognizer();
		if (recognizer == null) {
			return 12;
		}
		// The utterance stream listener is cleared before start, so notifyUtteranceStreamUpdated
		// discards updates until the recognizer sets a new listener.
		h.setUtteranceStreamListener(null);
		try {
			// On success the result stays OK_ASYNC; parameter and state exceptions become the
			// matching error Ret.
			recognizer.start(utteranceInPipeSize, h.getUtteranceStream(), h.getResultListener());
		} catch (InvalidParameterException e) {
			ret = Ret.ERROR_INVALID_PARAMETER;
		} catch (InvalidStateException e) {
			ret = Ret.ERROR_INVALID_STATE;
		}
		return NativeResultConverter.toNative(ret);
	}
}
