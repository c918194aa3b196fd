package jp.co.brimeto.vgate.asr.recognizer.jni;

import jp.co.brimeto.vgate.asr.logger.Logger;
import jp.co.brimeto.vgate.asr.recognizer.internal.RecognizerFSSPConfig;
import jp.co.brimeto.vgate.asr.recognizer.internal.RecognizerFSSPSession;

/**
 * FSSP用のRecognizer処理のNative/JNIインターフェースを定義します。
 */

public class RecognizerFSSPJni {

	static {
		// Runs once, when the class is first initialized, and a missing library throws
		// UnsatisfiedLinkError. RecognizerATSRJni loads the same name, and repeated loads of one
		// name are ignored.
		System.loadLibrary("vgasrmw");
	}

	public final static native long create(RecognizerFSSPConfig config);
	public final static native void destroy(long vdi_handle);
	public final static native int init(long vdi_handle, RecognizerFSSPSession listener, Logger logger, String uri, String auth, String hint);
	public final static native int setConnectParameter(long vdi_handle, String key ,int k_len ,String val, int v_len ,int type);
	public final static native int setRecognizeParameter(long vdi_handle, int key_type, int io_type, String text, int t_len ,boolean is_replace, boolean exec_command, byte[] hint);
	public final static native String getProperty(long vdi_handle, int code);
	public final static native int start(long vdi_handle, int recognize_mode);
	public final static native int cancel(long vdi_handle);
	public final static native void reset(long vdi_handle);
	/**
	 * result_index is 1-based. RecognizerFSSPCallback.recognized passes 1 through result_num.
	 */
	public final static native String getResultText(long vdi_handle, int result_index);
	public final static native int getResultNumber(long vdi_handle, int result_index);
	public final static native long[] getResultTimeInfo(long vdi_handle, int result_index);
	public final static native byte[] getResultBinary(long vdi_handle, int result_index);
	public final static native void utteranceStreamUpdated(long vdi_handle, int cause);

}
