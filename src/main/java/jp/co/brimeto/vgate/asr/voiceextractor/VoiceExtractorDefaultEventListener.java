package jp.co.brimeto.vgate.asr.voiceextractor;

/**
 * 以下のイベントが発生します。<br>
 * recognitionAutoStarted<br>
 *    自動音声認識の開始が検出されました時に呼び出されています。<br>
 * startOfSpeechDetected<br>
 *    発話開始を検出しました時に呼び出されています。<br>
 * endOfSpeechDetected<br>
 *    発話終了を検出しました時に呼び出されています。<br>
 * recognitionAutoStopped<br>
 *    自動音声認識の停止が検出されました時に呼び出されています。<br>
 * levelUpdated<br>
 *    一定間隔で受話レベル値を通知するときに呼び出されています。<br>
 */
public abstract interface VoiceExtractorDefaultEventListener {

    /**
     * 自動音声認識の開始が検出されました時に呼び出されます。
     *
     */
    public abstract void recognitionAutoStarted();

    /**
     * 発話開始を検出しました時に呼び出されます。
     *
     */
    public abstract void startOfSpeechDetected(long vadTimestamp);

    /**
     * 発話終了を検出しました時に呼び出されます。
     *
     */
    public abstract void endOfSpeechDetected(long vadTimestamp);

    /**
     * 自動音声認識の停止が検出されました時に呼び出されます。
     *
     */
    public abstract void recognitionAutoStopped();

    /**
     * 一定間隔で受話レベル値を通知するときに呼び出されます。
     *
     */
    public abstract void levelUpdated(float level);
}
