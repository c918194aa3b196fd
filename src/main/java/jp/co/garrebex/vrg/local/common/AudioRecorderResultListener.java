package jp.co.garrebex.vrg.local.common;

import jp.co.garrebex.vrg.local.Ret;
import jp.co.garrebex.vrg.local.StopCause;

/**
 * <p>\~english 
 * An interface of listener to receive results from acoustic input module.
 *
 * <p>\~japanese
 * 入力モジュールの呼び出し結果を受け取るリスナーインターフェース
 *
 */
public interface AudioRecorderResultListener {

	/**
	 * <p>\~english
	 * The listener function to notify when the AudioRecorder has started to record.
	 *
	 * <p>\~japanese
	 * AudioRecorder が録音を開始したときに通知されるリスナー関数
	 *
	 * @param result
	 *      \~english Return value of record-start API
	 *      \~japanese 録音を開始する API の戻り値
	 *
	 * @param recordDetectTime
	 *      \~english – millisecond unit measurement records begin to detect the time
	 *      \~japanese 録音開始した時点からの経過時間（計測単位：ミリ秒）
	 *
	 */
	void recordStarted(Ret result, int recordDetectTime);


	/**
	 * <p>\~english
	 * The listener function to notify when the AudioRecorder has stopped recording.
	 *
	 * <p>\~japanese
	 * AudioRecorder が録音を停止したときに通知されるリスナー関数
	 *
	 * @param result
	 *      \~english The return value at the time of stop communication Recorder module
	 *      \~japanese 録音停止時の戻り値
	 * @param stopCause
	 *      \~english The reason Recorder module stopped
	 *      \~japanese 録音停止時の停止要因
	 * @param recordDetectTime
	 *      \~english – millisecond unit measurement records begin to detect the time
	 *      \~japanese 録音停止した時点からの経過時間（計測単位：ミリ秒）
	 */
	void recordStopped(Ret result, StopCause stopCause, int recordDetectTime);

}
