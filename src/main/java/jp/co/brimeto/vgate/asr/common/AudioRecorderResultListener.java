package jp.co.brimeto.vgate.asr.common;

import jp.co.garrebex.vrg.local.ext.Ret;
import jp.co.brimeto.vgate.asr.StopCause;

/**
 * Receives the recorder's start and stop results. The error value in recordStopped matters only
 * when the stop cause is an error.
 */
public interface AudioRecorderResultListener {

	/**
	 * 録音開始完了を通知します。
	 * @param ret AudioRecorderの録音開始結果
	 * @param tag L１モジュールから設定されたタグ
	 */
    void recordStarted(Ret ret, int tag);

    /**
     * 録音停止を通知します。
     * @param ret AudioRecorderの録音結果
     * @param cause AudioRecorderの録音停止要因
     * @param error 録音停止理由がエラーである場合のエラー種別
     */
    void recordStopped(Ret ret, StopCause cause, int error);

}
