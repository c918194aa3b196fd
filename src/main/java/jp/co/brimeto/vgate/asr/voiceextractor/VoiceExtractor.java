package jp.co.brimeto.vgate.asr.voiceextractor;

import jp.co.brimeto.vgate.asr.common.AudioReadStream;
import jp.co.brimeto.vgate.asr.common.PropertyKey;
import jp.co.brimeto.vgate.asr.common.VADResultStream;
import jp.co.brimeto.vgate.asr.common.VoiceExtractorResultListener;
import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.InvalidStateException;

/**
 * 音声ストリームから発話区間を抽出する処理です。
 *
 */
public interface VoiceExtractor {

    /**
     * 動作を中止します。
     *
     */
    public abstract void cancel() throws InvalidStateException;

    /**
     * プロパティ値を取得します。
     *
     */
    public abstract String getProperty(PropertyKey key);

    /**
     * リセットします。
     *
     */
    public abstract void reset();

    /**
     * 音声ストリームから発話区間を抽出を開始します。
     *
     */
    public abstract void start(int samplingRate, AudioReadStream inputAudio,
                      VADResultStream outputVadResult, VoiceExtractorResultListener listener) throws InvalidParameterException, InvalidStateException;
}
