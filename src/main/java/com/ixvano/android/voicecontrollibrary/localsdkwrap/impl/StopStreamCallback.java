package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

/**
 * ストリーム停止イベントへのコールバック IF
 */
public interface StopStreamCallback {
	/**
	 * ストリーム停止要求
	 */
	void stopStream();
}
