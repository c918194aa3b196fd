package jp.co.brimeto.vgate.asr.common;

import jp.co.garrebex.vrg.local.ext.Ret;
import jp.co.brimeto.vgate.asr.StopCause;

/**
 * Called when recognition ends. The error value applies only to error stop causes.
 */
public interface RecognizerResultListener {

	/**
	 * 認識完了を通知します。
	 * @param ret RecognizerModuleの結果
	 * @param cause RecognizerModuleの停止要因
	 * @param error 停止要因がエラーの場合のエラー
	 */
    void completed(Ret ret, StopCause cause, int error);
}
