package jp.co.garrebex.vrg.local.common;

import jp.co.garrebex.vrg.local.exception.InvalidStateException;

/**
 * <p>\~english 
 * An interface to supply VAD result to controller.
 *
 * <p>\~japanese 
 * コントローラに VAD 結果を供給するためのインターフェース
 *
 */
public interface VADResultStream {

	/**
	 * <p>\~english
	 * VAD result type
	 *
	 * <p>\~japanese
	 * VAD 結果の型
	 */
	enum DetectType {

		/**
		 * <p>\~english
		 * Start of utterance section
		 *
		 * <p>\~japanese
		 * 発話区間の開始点
		 */
		START_OF_UTTERANCE,

		/**
		 * <p>\~english
		 * Utterance section data
		 *
		 * <p>\~japanese
		 * 発話区間データ
		 */
		UTTERANCE_DATA,

		/**
		 * <p>\~english
		 * End of utterance section
		 *
		 * <p>\~japanese
		 * 発話区間の終了点
		 */
		END_OF_UTTERANCE,

		/**
		 * <p>\~english
		 * Non-utterance section data
		 *
		 * <p>\~japanese
		 * 非発話区間データ
		 */
		NON_UTTERANCE_DATA,

		/**
		 * <p>\~english
		 * Utterance \and non-utterance section cannot be determined
		 *
		 * <p>\~japanese
		 * 発話区間と非発話区間が判別できないとき
		 */
		NULL_DATA,

	}


	/**
	 * <p>\~english
	 * Supply the data to stream.
	 *
	 * <p>\~japanese
	 * ストリームに供給するデータを供給します。
	 *
	 * @param buffer
	 * 		\~english Data start address to be written to stream
	 * 		\~japanese ストリームに書き込みたいデータ先頭アドレス
	 *
	 * @return
	 * 		\~english Size to actually written (number of samples)
	 * 		\~japanese 実際に書き込んだサイズ(サンプル数)
	 */
	int write(short[] buffer) throws jp.co.garrebex.vrg.local.exception.InvalidParameterException, jp.co.garrebex.vrg.local.exception.StreamException;


	/**
	 * <p>\~english
	 * Gets the number of writable data in the stream.
	 *
	 * <p>\~japanese
	 * ストリームに書き込み可能なデータの数を取得します。
	 *
	 * @return
	 * 		\~english The writable number of short type
	 * 		\~japanese short の書き込み可能なデータ数
	 */
	int getWritableSampleCount() throws jp.co.garrebex.vrg.local.exception.StreamException;


	/**
	 * <p>\~english
	 * Set the VAD result type of data which will be written.
	 * When writing data, call it before write.
	 *
	 * <p>\~japanese
	 * 書き込まれるデータの VAD種別を設定します。
	 * データを書き込む際は、write 前に呼び出してください。
	 *
	 * @param result_type
	 * 		\~english VAD result type of data which will be written.
	 * 		\~japanese 書き込まれるデータの VAD種別
	 * 
	 * @param data
	 * 		\~english Reserved
	 * 		\~japanese Reserved
	 */
	void setDetectInfo(DetectType result_type, byte[] data) throws jp.co.garrebex.vrg.local.exception.InvalidParameterException, jp.co.garrebex.vrg.local.exception.StreamException;


	/**
	 * <p>\~english
	 * Set the listener called when writable in the stream.
	 * When you call is complete set, listener is called in the following cases.
	 * <ul>
	 *   <li>- Controller init method has been successfully called
	 *   <li>- Immediately after setting if the listener is already registered, that the stream is writable
	 *   <li>- After calling to write[] , until a subsequent calls to write the size of the buffer
     *      (auto-generated notification of the number of samples writable)
	 *   <li>- After called getWritableSamples, until a subsequent calls to write, if the listener is already registered,
     *     when the number of writable samples is notified due to empty Stream
     *     (forced notification of the number of samples writable)
	 * </ul>
	 * Listener is called asynchronously from the controller thread
	 * If not call this function, DetectType::NULL_DATA is used as a default value.
	 *
	 * <p>\~japanese
	 * ストリームに書き込み可能な場合に呼び出されるリスナーを設定します。
	 * 設定完了時、以下の場合に設定したリスナーが呼び出されます。
	 * <ul>
	 *   <li>- コントローラーの \ref init() メソッドが正常に呼び出された場合
	 *   <li>- 設定時点ですでにリスナーが登録されていた場合に、ストリームが書き込み可能であることの即時通知
	 *   <li>- writeを呼んだ場合、その後 write の呼び出しまでの間にストリームが空にならない場合に、
     *          ストリームが受け取れるサンプル数の自動通知
	 *   <li>- getWritableSamplesを呼んだ場合、その後 write の呼び出しまでの間に Stream が空になったため、
     *          受け取れるサンプル数が通知される場合
	 * </ul>
	 * ストリームに書き込み可能な際は、changeValue に書き込み可能なサイズ（サンプル数）が通知されます。
	 * 呼び出されない場合は、DetectType::NULL_DATA が書き込まれる VAD 種別となります。
	 *
	 * @param listener
	 * 		\~english Implements the function to be called when the stream is written
	 * 		\~japanese ストリームが書き込み可能な場合に呼び出される機能を実装します。
	 *
	 * @exception InvalidStateException
	 * 		\~english Invalid status
	 * 		\~japanese 状態が不正
	 *
	 */
	void setListener(StreamListener listener) throws InvalidStateException, jp.co.garrebex.vrg.local.exception.StreamException;

}
