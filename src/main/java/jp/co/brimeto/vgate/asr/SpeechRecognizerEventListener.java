package jp.co.brimeto.vgate.asr;

import jp.co.garrebex.vrg.local.ext.Ret;

/**
 * @brief リスナを設定します<br>
 *        アプリでSpeechRecognizerの各種コールバックを受け取るためのリスナを設定します。 必ず実装してください。<br>
 * 
 */
public interface SpeechRecognizerEventListener {
	/**
	 * 録音開始に伴い呼び出されます。
	 * 
	 * @param errInfo Retの各種エラー情報
	 * @param module モジュール情報
	 */
	void recordStarted(Ret errInfo, ModuleInfo module);

	/**
	 * recordStopped()は録音停止に伴い呼び出されます。
	 * 
	 * @param cause StopCause 録音停止理由
	 * @param module モジュール情報
	 */
	void recordStopped(StopCause cause, ModuleInfo module);

	/**
	 * 音声認識の終了に伴い、recognizeCompleted() が呼び出されます。
	 * 
	 * @param recognitionResult Ret 認識処理の結果
	 * @param module モジュール情報
	 */
	void recognizeCompleted(Ret recognitionResult, ModuleInfo module);
}
