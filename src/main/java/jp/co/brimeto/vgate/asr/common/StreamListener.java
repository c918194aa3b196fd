package jp.co.brimeto.vgate.asr.common;

/**
 * Stream update callback. The jni callbacks skip notification when no listener is set.
 */
public interface StreamListener {

	/**
	 * 音声データストリームの状態更新を通知します。
	 * @param notificationInterval 更新通知単位
	 */
    void notifyStreamUpdated(int notificationInterval);
}
