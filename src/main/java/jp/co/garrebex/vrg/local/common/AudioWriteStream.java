package jp.co.garrebex.vrg.local.common;

import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;
import jp.co.garrebex.vrg.local.exception.StreamException;

/**
 * <p>\~english
 * An interface to use, supply the audio data to controller.
 *
 * <p>\~japanese
 * コントローラーに音声データを供給するために使用するインターフェース
 */
public interface AudioWriteStream {

	/**
	 * <p>\~english
	 * Gets the number of writable data in the stream.
	 *
	 * <p>\~japanese
	 * ストリームに書き込み可能なデータの数を取得します。
	 *
	 * @return
	 * 		\~english The writable number of short type
	 *      \~japanese short の書き込み可能なデータ数
	 *
	 * @exception StreamException
	 * 		\~english Internal error occurred
	 * 		\~japanese 内部でエラーが発生
	 *
	 */
	int getWritableSampleCount() throws StreamException;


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
	 * @see void setListener(StreamListener listener)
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
	 * リスナーはコントローラーからの呼び出しスレッドとは別スレッドで非同期に実行されます。
	 * @see \ref AudioWriteStream::setListener(StreamListener *listener)
	 *
	 * @param listener
	 * 		\~english Implements the function to be called when the stream is written
	 * 		\~japanese ストリームが書き込み可能な場合に呼び出される機能を実装します。
	 *
	 * @exception InvalidStateException
	 * 		\~english Invalid status
	 * 		\~japanese 状態が不正
	 *
	 * @exception StreamException
	 * 		\~english Stream isn't alive
	 * 		\~japanese ストリームが有効でない
	 *
	 */
	void setListener(StreamListener listener) throws InvalidStateException, StreamException;


	/**
	 * <p>\~english
	 * Writes the audio data to the stream.
	 *
	 * <p>\~japanese
	 * 音声データをストリームに書き込みます。
	 *
	 * @param data
	 * 		\~english Data start address to be written to stream
	 * 		\~japanese ストリームに書き込みたいデータ先頭アドレス
	 *
	 * @return
	 * 		\~english Size to actually written (number of samples)
	 * 		\~japanese 実際に書き込んだサイズ(サンプル数)
	 *
	 * @exception InvalidParameterException
	 * 			\~english Null (0) is specified at the data
	 * 			\~japanese data にnull(0) が指定された場合
	 *
	 * @exception StreamException
	 * 			\~english Stream isn't alive
	 * 			\~japanese ストリームが有効でない
	 *
	 */
	int write(short[] data) throws InvalidParameterException, StreamException;

}
