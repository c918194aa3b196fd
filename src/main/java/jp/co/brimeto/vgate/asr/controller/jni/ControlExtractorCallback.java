/*
 * Static entry points for the native side that take an untyped handle, cast it to ExtractorHandle,
 * and forward commands (start, cancel, reset, getProperty) to the handle's VoiceExtractor and
 * events (completed, stream updates) to listeners stored on the handle. A missing handle or
 * extractor makes commands return early, and a missing listener makes events do nothing.
 * Exceptions from start and cancel become Ret values, which NativeResultConverter turns into
 * native integers.
 */
package jp.co.brimeto.vgate.asr.controller.jni;

import jp.co.garrebex.vrg.local.ext.Ret;
import jp.co.brimeto.vgate.asr.StopCause;
import jp.co.brimeto.vgate.asr.common.PropertyKey;
import jp.co.brimeto.vgate.asr.common.StreamListener;
import jp.co.brimeto.vgate.asr.common.VoiceExtractorResultListener;
import jp.co.brimeto.vgate.asr.common.util.NativeResultConverter;
import jp.co.brimeto.vgate.asr.controller.handle.ExtractorHandle;
import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.InvalidStateException;
import jp.co.brimeto.vgate.asr.voiceextractor.VoiceExtractor;

public class ControlExtractorCallback {

	public static int cancel(Object handle) {
		// OK_ASYNC stays the result when cancel returns without throwing.
		Ret ret = Ret.OK_ASYNC;
		// native result code returned when the handle or module is missing
		if (handle == null) {
			return 12;
		}
		// The cast throws ClassCastException if the handle is not an ExtractorHandle.
		ExtractorHandle h = (ExtractorHandle)handle;
		VoiceExtractor extractor = h.getVoiceExtractor();
		if (extractor == null) {
			return 12;
		}
		try {
			extractor.cancel();
		} catch (InvalidStateException e) {
			ret = Ret.ERROR_INVALID_STATE;
		} catch (Exception e) {
			// Failures other than InvalidStateException are printed and reported to the native side
			// as ERROR_INVALID_STATE.
			e.printStackTrace();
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
		ExtractorHandle h = (ExtractorHandle)handle;
		VoiceExtractorResultListener l = h.getResultListener();
		if (l == null) {
			return;
		}
		// The native ret and cause integers are converted to Ret and StopCause; error is passed on
		// unconverted.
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
		ExtractorHandle h = (ExtractorHandle)handle;
		VoiceExtractor extractor = h.getVoiceExtractor();
		if (extractor == null) {
			return null;
		}
		// The native integer key is mapped to a PropertyKey; a missing handle or extractor yields
		// null instead.
		returnStr = extractor.getProperty(
						NativeResultConverter.toPropertyKey(key));
		return returnStr;
	}

	public static void notifyAudioReadStreamUpdated(Object handle, int interval) {
		if (handle == null) {
			return;
		}
		ExtractorHandle h = (ExtractorHandle)handle;
		StreamListener l = h.getAudioReadStreamListener();
		if (l == null) {
			return;
		}
		l.notifyStreamUpdated(interval);
	}

	public static void notifyVadResultStreamUpdated(Object handle, int interval) {
		if (handle == null) {
			return;
		}
		ExtractorHandle h = (ExtractorHandle)handle;
		StreamListener l = h.getVadResultStreamListener();
		if (l == null) {
			return;
		}
		l.notifyStreamUpdated(interval);
	}

	public static void reset(Object handle) {
		if (handle == null) {
			return;
		}
		ExtractorHandle h = (ExtractorHandle)handle;
		VoiceExtractor extractor = h.getVoiceExtractor();
		if (extractor == null) {
			return;
		}
		extractor.reset();
	}

	public static int start(Object handle, int inPipeSize) {
		Ret ret = Ret.OK_ASYNC;
		if (handle == null) {
			return 12;
		}
		ExtractorHandle h = (ExtractorHandle)handle;
		VoiceExtractor extractor = h.getVoiceExtractor();
		if (extractor == null) {
			return 12;
		}
		// Clearing both stream listeners first means that updates arriving before the extractor
		// installs new listeners are dropped by the null checks in the two notify methods.
		h.setAudioReadStreamListener(null);
		h.setVadResultStreamListener(null);
		try {
			// The extractor gets the handle's own read stream, VAD result stream and result
			// listener; parameter errors map to ERROR_INVALID_PARAMETER, while state errors and
			// any other exception, after its stack trace is printed, map to ERROR_INVALID_STATE.
			extractor.start(inPipeSize, h.getAudioReadStream(), h.getVadResultStream(), h.getResultListener());
		} catch (InvalidParameterException e) {
			ret = Ret.ERROR_INVALID_PARAMETER;
		} catch (InvalidStateException e) {
			ret = Ret.ERROR_INVALID_STATE;
		} catch (Exception e) {
			e.printStackTrace();
			ret = Ret.ERROR_INVALID_STATE;
		}
		return NativeResultConverter.toNative(ret);
	}
}
