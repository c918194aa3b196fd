package jp.co.garrebex.vrg.local.common;

/**
 * <p>\~english 
 * An interface to implement for stream listener.
 *
 * <p>\~japanese 
 * ストリームリスナーを実装するためのインターフェース
 *
 */
public interface StreamListener {

	/**
	 * <p>\~english 
	 * Notify an experienced change to stream.
	 * For when the stream is written, size (number of samples) which can be written
	 * will be shown as changeValue.
	 * 
	 * <p>\~japanese 
	 * ストリームに対して変化があったことを通知します。
	 * ストリームに書き込み可能な際は、changeValue に書き込み可能なサイズ（サンプル数）が通知されます。
	 *
	 * @param changeValue
	 * 		\~english Writable stream size(samples)
	 * 		\~japanese ストリームに書き込み可能なサイズ（サンプル数）
	 *
	 */
	void notify(int changeValue);

}
