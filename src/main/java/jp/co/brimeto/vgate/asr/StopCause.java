package jp.co.brimeto.vgate.asr;

/**
 * recordStopped()コールバックで通知される停止要因です。
 */
public enum StopCause {

	/**
	 * 音声認識の停止処理が起動されたことを表します。
	 */
	API,
	/**
	 * 音声認識処理中にエラーが発生して停止したことを表します。
	 */
	ERROR,
	/**
	 * AudioRecorderからの入力データが終了して音声認識が停止したことを表します。
	 */
	END_OF_DATA,
	/**
	 * 音声待ちが一定時間に達し音声認識が停止したことを表します。
	 */
	VOICE_WAIT_TIMEOUT,
	/**
	 * 発声開始を検出できず、音声認識が停止したことを表します。
	 */
	NO_VOICE_DETECTED,
	/**
	 * 発声時間の上限に達し音声認識が停止したことを表します。
	 */
	SPEECH_TIME_LIMIT,
	/**
	 * キーワードを検出したことを表します。
	 */
	KEYWORD_DETECTED;

    /** The constant of this name, or null (the voice control library reads engine notices by name). */
    public static StopCause eventEquals(String name) {
        for (StopCause value : values()) {
            if (value.name().equals(name)) {
                return value;
            }
        }
        return null;
    }
}
