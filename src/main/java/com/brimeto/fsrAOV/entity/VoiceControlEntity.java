/*
 * Holds recognition start settings: automatic start and stop flags (both false), the silence time
 * before an automatic stop (500 milliseconds), a judgement level of 10, and a listen wait time of
 * 0 milliseconds.
 */
package com.brimeto.fsrAOV.entity;

/**
 * 認識開始設定
 *
 */
public class VoiceControlEntity {

	// 待受け状態の自動開始
	private boolean autoStart = false;
	// 自動終了
	private boolean autoStop = false;
	// 自動終了無音時間［msec］
	private int vadOffTime = 500;
	// 判定レベル
	private int levelSensibility = 10;
	// 話中待ち時間［msec］
	private int listenTime = 0;

	public int getLevelSensibility() {
		return levelSensibility;
	}

	public int getListenTime() {
		return listenTime;
	}

	public int getVadOffTime() {
		return vadOffTime;
	}

	public boolean isAutoStart() {
		return autoStart;
	}

	public boolean isAutoStop() {
		return autoStop;
	}

	public void setAutoStart( boolean autoStart ) {
		this.autoStart = autoStart;
	}

	public void setAutoStop( boolean autoStop ) {
		this.autoStop = autoStop;
	}

	public void setLevelSensibility( int levelSensibility ) {
		this.levelSensibility = levelSensibility;
	}

	public void setListenTime( int listenTime ) {
		this.listenTime = listenTime;
	}	

	/**
	 * Stores the value as given, with no check, so zero or negative silence times are kept
	 * unchanged.
	 */
	public void setVadOffTime( int vadOffTime ) {
		this.vadOffTime = vadOffTime;
	}	
}
