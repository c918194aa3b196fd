package jp.co.brimeto.vgate.asr.common;

import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.InvalidStateException;
import jp.co.brimeto.vgate.asr.exception.StreamException;

/**
 * Frame-based reader of detected speech. Unlike the sample streams, getFrame counts frames and can
 * return StreamRet.EOF (-1). Check for EOF before treating other negative results as failures.
 */
public interface UtteranceStream {

	/**
	 * 発話フレームを取得します。<br>
	 * @param samples 音声データ格納先配列
	 * @param vadList VAD情報格納先配列
	 * @param frameCount 取得フレーム数
	 * @return
	 * 正の値：読み込み成功（読み込みしたフレーム数）
	 * 0：データ読み込み待ち
	 * StreamRet.EOF：データ終端
	 * 負の値：読み込み失敗
	 * @throws InvalidParameterException
	 * @throws StreamException
	 */
    int getFrame(short[] samples, byte[] vadList, int frameCount) throws InvalidParameterException, StreamException;

    /**
     * 発話ストリーム状態の変化通知用リスナを設定します。<br>
     * @param listener 発話ストリーム状態の変化通知用リスナ
     * @throws InvalidStateException
     * @throws StreamException
     */
    void setListener(StreamListener listener) throws InvalidStateException, StreamException;

    /**
     * 発話ストリームから取得されるPCMのタイプを設定します。<br>
     * @param type PcmType
     * @throws InvalidParameterException
     * @throws StreamException
     */
    void setRequirePcmType(PcmType type) throws InvalidParameterException, StreamException;

    /**
     * 発話ストリームが保持している発話情報を取得します。<br>
     * @return 発話の情報
     * @throws StreamException
     */
    UtteranceInfo getUtteranceInfo() throws StreamException;

    /**
     * 発話ストリーム内の読み込み可能フレーム数を取得します。<br>
     * スレッドセーフ<br>
     * @return
     * 0：読み込み可能フレームなし
     * 正の値：読み込み可能フレーム数
     * @throws StreamException
     */
    int getReadableFrameCount() throws StreamException;

	/**
	 * Selects which PCM getFrame returns. Passed to setRequirePcmType.
	 */
	public enum PcmType {
		RAW,
		NR,
	}
}
