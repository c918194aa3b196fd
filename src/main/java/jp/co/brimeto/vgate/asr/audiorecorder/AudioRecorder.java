package jp.co.brimeto.vgate.asr.audiorecorder;

import jp.co.brimeto.vgate.asr.common.AudioRecorderResultListener;
import jp.co.brimeto.vgate.asr.common.AudioWriteStream;
import jp.co.brimeto.vgate.asr.common.PropertyKey;
import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.InvalidStateException;

/**
 * AudioRecorderモジュールの音声録音処理を行うためのインターフェイスモジュールです。
 * 
 */
public interface AudioRecorder {
    /**
     * 音声録音を中止します。 本APIは SpeechRecognizer.cancel()から呼び出されます。
     *
     * @throws InvalidStateException 状態が不正
     */
    public void cancel() throws InvalidStateException;

    /**
     * AudioRecorder のプロパティ値を取得します。
     *
     * @param key PropertyKey プロパティキー
     * @return 設定値
     */
    public String getProperty(PropertyKey key);

    /**
     * AudioRecorder の状態を初期状態に戻します。
     *
     */
    public void reset();

    /**
     * 音声録音を開始します。
     *
     * @param samplingRate サンプリングレート
     * @param audioStream AudioWriteStream オーディオデータ格納用にAudioRecorderに提供されます。
     * @param audioController AudioRecorderからオーディオデータ処理の進行の通知を受け取ります。
     * @throws InvalidParameterException IF引数不正
     * @throws InvalidStateException 状態が不正
     */
    public void start(int samplingRate, AudioWriteStream audioStream, AudioRecorderResultListener audioController) throws InvalidParameterException, InvalidStateException;

    /**
     * 録音を停止し、結果をリスナーに通知します。
     *
     * @throws InvalidStateException 状態が不正
     */
    public void stop() throws InvalidStateException;
}
