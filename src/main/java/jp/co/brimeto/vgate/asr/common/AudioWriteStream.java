package jp.co.brimeto.vgate.asr.common;

import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.InvalidStateException;
import jp.co.brimeto.vgate.asr.exception.StreamException;

/**
 * Sink for PCM samples as shorts. A write result of 0 means nothing was taken yet, so the caller
 * retries later. Negative values mean failure.
 */
public interface AudioWriteStream {

	/**
	 * 音声データを書き込みます。<br>
	 * @param samples 音声データ
	 * @return
	 * 正の値：書き込み成功（書き込みしたサンプル数）
	 * 0：取得待ち
	 * 負の値：取得失敗
	 * @throws InvalidParameterException
	 * @throws StreamException
	 */
    int write(short[] samples) throws InvalidParameterException, StreamException;

    /**
     * 音声データストリームに設定したリスナを設定します。<br>
     * @param listener リスナ
     * @throws InvalidStateException
     * @throws StreamException
     */
    void setListener(StreamListener listener) throws InvalidStateException, StreamException;

    /**
     * 音声データストリーム内の書き込み可能サンプル数を取得します。<br>
     * @return
     * 0：書き込み可能サンプルなし
     * 正の値：書き込み可能サンプル数
     * @throws StreamException
     */
    int getWritableSampleCount() throws StreamException;
}
