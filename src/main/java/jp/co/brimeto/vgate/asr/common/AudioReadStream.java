package jp.co.brimeto.vgate.asr.common;

import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.InvalidStateException;
import jp.co.brimeto.vgate.asr.exception.StreamException;

/**
 * Source of PCM samples read as shorts. A read result of 0 means wait for more data, not end of
 * stream, and negative values mean failure.
 */
public interface AudioReadStream {

	/**
	 * 音声データを読み込みます。<br>
	 * 本APIは、GetReadableSampleCount()と同期的には使用できません。<br>
	 * @param samples 音声データ格納先配列
	 * @return
	 * 正の値：読み込み成功（読み込みしたサンプル数）
	 * 0：データ読み込み待ち
	 * 負の値：読み込み失敗
	 * @throws InvalidParameterException
	 * @throws StreamException
	 */
    int read(short[] samples) throws InvalidParameterException, StreamException;

    /**
     * 音声データストリームに設定したリスナを設定します。<br>
     * @param listener リスナ
     * @throws InvalidStateException
     * @throws StreamException
     */
    void setListener(StreamListener listener) throws InvalidStateException, StreamException;

    /**
     * 音声データストリーム内の読み込み可能サンプル数を取得します。<br>
     * @return
     * 0：読み込み可能サンプルなし
     * 正の値：読み込み可能サンプル数
     * @throws StreamException
     */
    int getReadableSampleCount() throws StreamException;
}
