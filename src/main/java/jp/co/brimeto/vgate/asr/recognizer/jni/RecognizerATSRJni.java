package jp.co.brimeto.vgate.asr.recognizer.jni;

import jp.co.brimeto.vgate.asr.logger.Logger;
import jp.co.brimeto.vgate.asr.recognizer.internal.RecognizerATSRConfig;
import jp.co.brimeto.vgate.asr.recognizer.internal.RecognizerATSRSession;

/**
 * ATSR用のRecognizer処理のNative/JNIインターフェースを定義します。
 */

public class RecognizerATSRJni {

		static {
			// Runs once, when the class is first initialized, and a missing library throws
			// UnsatisfiedLinkError. RecognizerFSSPJni loads the same name, and repeated loads of
			// one name are ignored.
			System.loadLibrary("vgasrmw");
		}

	public final static native long create(RecognizerATSRConfig config);
	public final static native void destroy(long vdi_handle);
	public final static native int init(long vdi_handle, RecognizerATSRSession listener, Logger logger);
	public final static native int setModel(long vdi_handle, byte[] model);
	public final static native int setRecognizeParameter(long vdi_handle, int code, int val_b, boolean is_double);
	public final static native int setWordSpottingParameter(long vdi_handle, boolean atts4_normalize_enabled, boolean atts4_li_mode_enabled,
													boolean conf_normalize_enabled, boolean usewrdprob);
	public final static native String getProperty(long vdi_handle, int code);
	public final static native int start(long vdi_handle, int recognize_mode);
	public final static native int cancel(long vdi_handle);
	public final static native void reset(long vdi_handle);
	/**
	 * result_index is 1-based. RecognizerATSRCallback.recognized passes 1 through result_num.
	 */
	public final static native String getResultText(long vdi_handle, int result_index);
	public final static native int getResultNumber(long vdi_handle, int result_index);
	public final static native long[] getResultTimeInfo(long vdi_handle, int result_index);
	public final static native byte[] getResultBinary(long vdi_handle, int result_index);
	public final static native void utteranceStreamUpdated(long vdi_handle, int cause);

}
