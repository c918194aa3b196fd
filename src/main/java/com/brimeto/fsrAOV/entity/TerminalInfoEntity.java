/*
 * Holds input-device settings: a volume adjustment for recording encoding that defaults to 100,
 * and a start-position offset in milliseconds that defaults to 0.
 */
package com.brimeto.fsrAOV.entity;

/**
 * 入力デバイス関連
 *
 */
public class TerminalInfoEntity {

	// 録音処理音声符号化の音量調整
	private long volume = 100;
	// 音声入力開始位置の補正[msec]
	private long offsetTime = 0;

	public long getOffsetTime() {
		return offsetTime;
	}

	public long getVolume() {
		return volume;
	}

	public void setOffsetTime( long offsetTime ) {
		this.offsetTime = offsetTime;
	}

	public void setVolume( long volume ) {
		this.volume = volume;
	}
}
