/*
 * Receives calls made with an untyped session handle, casts it to RecognizerFSSPSession and
 * answers from that session. Frame reads and utterance data go through the session's stream, and
 * recognition, error and completion events go to its listeners. getUtteranceNumber refreshes the
 * UtteranceInfo cached on the session. The start-frame, speech-frame and samples-per-frame getters
 * only read that cache, so callers need that order. A null handle is tolerated throughout, giving
 * a fallback value or no action.
 */
package jp.co.brimeto.vgate.asr.recognizer.jni;

import jp.co.garrebex.vrg.local.ext.Ret;
import jp.co.brimeto.vgate.asr.StopCause;
import jp.co.brimeto.vgate.asr.common.StreamListener;
import jp.co.brimeto.vgate.asr.common.UtteranceInfo;
import jp.co.brimeto.vgate.asr.common.UtteranceStream;
import jp.co.brimeto.vgate.asr.common.util.NativeResultConverter;
import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.InvalidStateException;
import jp.co.brimeto.vgate.asr.exception.StreamException;
import jp.co.brimeto.vgate.asr.recognizer.RecognizerFSSPEventListener;
import jp.co.brimeto.vgate.asr.recognizer.RecognizerResultDefault;
import jp.co.brimeto.vgate.asr.recognizer.internal.RecognizerFSSPSession;
import jp.co.brimeto.vgate.asr.recognizer.internal.RecognizerResultCollector;

/**
 * FSSP用のRecognizer処理について、
 * Nativeから呼び出されるコールバックです。
 */

public class RecognizerFSSPCallback {


	/**
	 * Returns what the stream returns, or -2 for a null handle and for either caught exception
	 * alike.
	 */
	public static int getFrame(Object session_handle, short[] buffer, byte[] buffer_byte, int length) {

		if (session_handle != null) {
			RecognizerFSSPSession session = (RecognizerFSSPSession) session_handle;
			try {
				return session.getStream().getFrame(buffer, buffer_byte, length);
			} catch (InvalidParameterException | StreamException e) {
				return -2;
			}
		}
		return -2;
	}

	/**
	 * Same fallback as getFrame: -2 for a null handle or a stream failure, otherwise the stream's
	 * count.
	 */
	public static int getReadableFrameCount(Object session_handle) {

		if (session_handle != null) {
			RecognizerFSSPSession session = (RecognizerFSSPSession) session_handle;
			try {
				return session.getStream().getReadableFrameCount();
			} catch (StreamException e) {
				return -2;
			}
		}
		return -2;
	}

	/**
	 * On a stream failure the cache is set to null and 0 is returned, which makes the
	 * cache-reading getters below return 0 as well.
	 */
	public static int getUtteranceNumber(Object session_handle) {
		int utt_number = 0;
		if (session_handle != null) {
			RecognizerFSSPSession session = (RecognizerFSSPSession) session_handle;

			UtteranceInfo utt_info;
			try {
				utt_info = session.getStream().getUtteranceInfo();
				session.setUtteranceInfo(utt_info);
			} catch (StreamException e) {
				session.setUtteranceInfo(null);
				return utt_number;
			}
			utt_number = utt_info.getUtteranceNumber();
		}
		return utt_number;
	}

	/**
	 * Uses only the cached info from getUtteranceNumber; 0 if none is cached.
	 */
	public static int getUtteranceStartFrame(Object session_handle) {
		int start_frame = 0;
		if (session_handle != null) {
			RecognizerFSSPSession session = (RecognizerFSSPSession) session_handle;

			UtteranceInfo utt_info = session.getUtteranceInfo();
			if (utt_info != null) {
				start_frame = utt_info.getStartOfSpeechFrame();
			}
		}
		return start_frame;
	}

	public static int getUtteranceSpeechFrame(Object session_handle) {
		int speech_frame = 0;
		if (session_handle != null) {
			RecognizerFSSPSession session = (RecognizerFSSPSession) session_handle;

			UtteranceInfo utt_info = session.getUtteranceInfo();
			if (utt_info != null) {
				speech_frame = utt_info.getSpeechFrame();
			}
		}
		return speech_frame;
	}

	public static int getUtteranceSamplePerFrame(Object session_handle) {
		int spl_per_frame = 0;
		if (session_handle != null) {
			RecognizerFSSPSession session = (RecognizerFSSPSession) session_handle;

			UtteranceInfo utt_info = session.getUtteranceInfo();
			if (utt_info != null) {
				spl_per_frame = utt_info.getSamplePerFrame();
			}
		}
		return spl_per_frame;
	}

	/**
	 * setListenerHandle runs first and is not undone if attaching fails. A handle of 0 gives
	 * setListener a null listener, detaching any listener, and any other value gives it the
	 * session's StreamListener; true means the stream accepted it.
	 */
	public static boolean setUtteranceListener(Object session_handle, long listener_handle) {

		if (session_handle != null) {
			RecognizerFSSPSession session = (RecognizerFSSPSession) session_handle;

			session.setListenerHandle(listener_handle);

			StreamListener listener = null;
			if (listener_handle != 0) {
				listener = session.getStreamListener();
			}

			try {
				session.getStream().setListener(listener);
				return true;
			} catch (InvalidStateException | StreamException e) {
				return false;
			}
		}
		return false;
	}

	/**
	 * 4 signals that the stream rejected the converted type; 0 is returned otherwise, a null
	 * handle included.
	 */
	public static int setRequirePcmType(Object session_handle, int type) {

		if (session_handle != null) {
			RecognizerFSSPSession session = (RecognizerFSSPSession) session_handle;

			UtteranceStream.PcmType pcm_type = NativeResultConverter.toPcmType(type);

			try {
				session.getStream().setRequirePcmType(pcm_type);
			} catch (InvalidParameterException | StreamException e) {
				return 4;
			}
		}
		return 0;
	}

	/**
	 * Both raw codes are converted before the completion listener is called, and err_cause is
	 * passed as is; the initial defaults apply only with a null handle, when nothing is called.
	 */
	public static void completed(Object session_handle, int ret, int st_cause, int err_cause) {
		Ret l_ret = Ret.OK;
		StopCause l_cause = StopCause.API;

		if (session_handle != null) {
			RecognizerFSSPSession session = (RecognizerFSSPSession) session_handle;
			l_ret = NativeResultConverter.toRet(ret);
			l_cause = NativeResultConverter.toStopCause(st_cause);
			session.getCompletionListener().completed(l_ret, l_cause, err_cause);
		}
	}

	/**
	 * With no event listener, nothing is read from the native side. Otherwise each result is
	 * pulled by its 1-based index: result_num 2 reads indices 1 and 2, and result_num 0 hands the
	 * listener an empty collector.
	 */
	public static void recognized(Object session_handle, int status, int result_num,
			int result_type, long begin_time, long end_time) {
		RecognizerResultDefault.ResultType res_type = RecognizerResultDefault.ResultType.SENTENCE_END;

		if (session_handle != null) {
			RecognizerFSSPSession session = (RecognizerFSSPSession) session_handle;

			RecognizerFSSPEventListener listener = session.getEventListener();

			if (listener != null) {
				RecognizerResultCollector result = new RecognizerResultCollector(result_num);
				res_type = NativeResultConverter.toResultType(result_type);
				result.setResultInfo(res_type, begin_time, end_time);

				long nh = session.getNativeHandle();

				// Native側の結果インデックスは1から始まる
				for (int i = 0; i < result_num; i++) {
					result.addResult(i+1,
							RecognizerFSSPJni.getResultText(nh, i+1),
							RecognizerFSSPJni.getResultBinary(nh, i+1),
							RecognizerFSSPJni.getResultNumber(nh, i+1),
							RecognizerFSSPJni.getResultTimeInfo(nh, i+1));
				}
				listener.recognized(status, result);
			}
		}
	}

	/**
	 * Only ret is converted; status and err_cause are forwarded as received.
	 */
	public static void recognizeError(Object session_handle, int status, int ret, int err_cause) {
		Ret l_ret = Ret.OK;

		if (session_handle != null) {
			RecognizerFSSPSession session = (RecognizerFSSPSession) session_handle;
			RecognizerFSSPEventListener listener = session.getEventListener();

			if (listener != null) {
				l_ret = NativeResultConverter.toRet(ret);
				listener.recognizeError(status, l_ret, err_cause);
			}
		}
	}
}
