/*
 * Exposes the FSSP recognizer's operations as static methods. Each one hands its arguments
 * directly to the matching VgAsrMiddleware static method and returns its result. create yields a
 * long handle from a RecognizerFSSPConfig, and all other methods take that handle as their first
 * argument. init also takes the RecognizerFSSPSession, the type RecognizerFSSPCallback casts its
 * session handle to.
 */
package jp.co.brimeto.vgate.asr.recognizer.jni;

import jp.co.brimeto.vgate.asr.logger.Logger;
import jp.co.brimeto.vgate.asr.recognizer.internal.RecognizerFSSPConfig;
import jp.co.brimeto.vgate.asr.recognizer.internal.RecognizerFSSPSession;

/**
 * FSSP用のRecognizer処理のNative/JNIインターフェースを定義します。
 */

public class RecognizerFSSPJni {

	static {
		// Executed once at class load; the caught UnsatisfiedLinkError keeps class loading from
		// failing, and no method here is declared native.
		try { System.loadLibrary("vgasrmw"); } catch (UnsatisfiedLinkError e) { } // no native middleware here: VgAsrMiddleware (stubs/) stands in
	}

	public final static long create(RecognizerFSSPConfig config) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerFSSPJni_create(config); }
	public final static void destroy(long vdi_handle) { jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerFSSPJni_destroy(vdi_handle); }
	/**
	 * Besides the session and logger, init passes the uri, auth and hint strings straight through;
	 * nothing here checks them.
	 */
	public final static int init(long vdi_handle, RecognizerFSSPSession listener, Logger logger, String uri, String auth, String hint) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerFSSPJni_init(vdi_handle, listener, logger, uri, auth, hint); }
	/**
	 * Each string is paired with an explicit length argument, and both are forwarded as given.
	 */
	public final static int setConnectParameter(long vdi_handle, String key ,int k_len ,String val, int v_len ,int type) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerFSSPJni_setConnectParameter(vdi_handle, key, k_len, val, v_len, type); }
	/**
	 * hint here is a byte array, unlike the hint string given to init.
	 */
	public final static int setRecognizeParameter(long vdi_handle, int key_type, int io_type, String text, int t_len ,boolean is_replace, boolean exec_command, byte[] hint) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerFSSPJni_setRecognizeParameter(vdi_handle, key_type, io_type, text, t_len, is_replace, exec_command, hint); }
	public final static String getProperty(long vdi_handle, int code) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerFSSPJni_getProperty(vdi_handle, code); }
	public final static int start(long vdi_handle, int recognize_mode) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerFSSPJni_start(vdi_handle, recognize_mode); }
	public final static int cancel(long vdi_handle) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerFSSPJni_cancel(vdi_handle); }
	public final static void reset(long vdi_handle) { jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerFSSPJni_reset(vdi_handle); }
	/**
	 * Result getters take the 1-based index used by RecognizerFSSPCallback.recognized.
	 */
	public final static String getResultText(long vdi_handle, int result_index) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerFSSPJni_getResultText(vdi_handle, result_index); }
	public final static int getResultNumber(long vdi_handle, int result_index) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerFSSPJni_getResultNumber(vdi_handle, result_index); }
	public final static long[] getResultTimeInfo(long vdi_handle, int result_index) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerFSSPJni_getResultTimeInfo(vdi_handle, result_index); }
	public final static byte[] getResultBinary(long vdi_handle, int result_index) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerFSSPJni_getResultBinary(vdi_handle, result_index); }
	public final static void utteranceStreamUpdated(long vdi_handle, int cause) { jp.co.brimeto.vgate.asr.VgAsrMiddleware.RecognizerFSSPJni_utteranceStreamUpdated(vdi_handle, cause); }

}
