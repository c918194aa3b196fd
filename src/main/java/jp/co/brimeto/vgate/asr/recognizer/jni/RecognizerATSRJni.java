/*
 * Exposes the ATSR recognizer's operations as static methods. Each one passes its arguments
 * straight to a matching static method on VgAsrMiddleware and returns that method's result. create
 * turns a RecognizerATSRConfig into a long handle, and every other method takes that handle first.
 * init also receives the RecognizerATSRSession, the type RecognizerATSRCallback expects as its
 * session handle.
 */
package jp.co.brimeto.vgate.asr.recognizer.jni;

import jp.co.brimeto.vgate.asr.logger.Logger;
import jp.co.brimeto.vgate.asr.recognizer.internal.RecognizerATSRConfig;
import jp.co.brimeto.vgate.asr.recognizer.internal.RecognizerATSRSession;

/**
 * ATSR用のRecognizer処理のNative/JNIインターフェースを定義します。
 */

public class RecognizerATSRJni {

		static {
			// Runs once when the class is loaded; catching UnsatisfiedLinkError lets the class
			// load even when the library is absent, since no method here is declared native.
			try { System.loadLibrary("vgasrmw"); } catch (UnsatisfiedLinkError e) { } // no native middleware here: VgAsrMiddleware (stubs/) stands in
		}

	/**
	 * The returned handle is what destroy, init and all later calls expect; VgAsrMiddleware
	 * produces it, not this class.
	 */
	public final static long create(RecognizerATSRConfig config) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerATSRJni_create(config); }
	public final static void destroy(long vdi_handle) { jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerATSRJni_destroy(vdi_handle); }
	public final static int init(long vdi_handle, RecognizerATSRSession listener, Logger logger) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerATSRJni_init(vdi_handle, listener, logger); }
	public final static int setModel(long vdi_handle, byte[] model) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerATSRJni_setModel(vdi_handle, model); }
	public final static int setRecognizeParameter(long vdi_handle, int code, int val_b, boolean is_double) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerATSRJni_setRecognizeParameter(vdi_handle, code, val_b, is_double); }
	public final static int setWordSpottingParameter(long vdi_handle, boolean atts4_normalize_enabled, boolean atts4_li_mode_enabled,
													boolean conf_normalize_enabled, boolean usewrdprob) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerATSRJni_setWordSpottingParameter(vdi_handle, atts4_normalize_enabled, atts4_li_mode_enabled, conf_normalize_enabled, usewrdprob); }
	public final static String getProperty(long vdi_handle, int code) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerATSRJni_getProperty(vdi_handle, code); }
	/**
	 * recognize_mode is passed as a raw int; no check is made here.
	 */
	public final static int start(long vdi_handle, int recognize_mode) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerATSRJni_start(vdi_handle, recognize_mode); }
	public final static int cancel(long vdi_handle) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerATSRJni_cancel(vdi_handle); }
	public final static void reset(long vdi_handle) { jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerATSRJni_reset(vdi_handle); }
	/**
	 * These result getters take the 1-based index that RecognizerATSRCallback.recognized supplies,
	 * running from 1 up to the result count it was given.
	 */
	public final static String getResultText(long vdi_handle, int result_index) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerATSRJni_getResultText(vdi_handle, result_index); }
	public final static int getResultNumber(long vdi_handle, int result_index) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerATSRJni_getResultNumber(vdi_handle, result_index); }
	public final static long[] getResultTimeInfo(long vdi_handle, int result_index) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerATSRJni_getResultTimeInfo(vdi_handle, result_index); }
	public final static byte[] getResultBinary(long vdi_handle, int result_index) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerATSRJni_getResultBinary(vdi_handle, result_index); }
	public final static void utteranceStreamUpdated(long vdi_handle, int cause) { jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerATSRJni_utteranceStreamUpdated(vdi_handle, cause); }

}
