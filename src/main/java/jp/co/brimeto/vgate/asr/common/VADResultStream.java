package jp.co.brimeto.vgate.asr.common;

import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.InvalidStateException;
import jp.co.brimeto.vgate.asr.exception.StreamException;

/**
 * Sink for audio plus voice activity information. setDetectInfo replaces any earlier information
 * instead of adding to it, so each call must carry the full current data.
 */
public interface VADResultStream {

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
     * 書き込むVAD情報を書き込みます。既に情報がある場合は上書きします。<br>
     * @param type 音声指定区間情報
     * @param data 音声区間情報
     * @throws InvalidParameterException
     * @throws StreamException
     */
    void setDetectInfo(DetectType type, byte[] data) throws InvalidParameterException, StreamException;

    /**
     * 音声データストリーム内の書き込み可能サンプル数を取得します。<br>
     * スレッドセーフ<br>
     * @return
     * 0：書き込み可能サンプルなし
     * 正の値：書き込み可能サンプル数
     * @throws StreamException
     */
    int getWritableSampleCount() throws StreamException;

    /**
     * Kind of detection information given to setDetectInfo together with its data bytes.
     */
    enum DetectType {
    	START_OF_UTTERANCE,
    	UTTERANCE_DATA,
    	END_OF_UTTERANCE,
    	NON_UTTERANCE_DATA,
    	NULL_DATA,
    }
}
