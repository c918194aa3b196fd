/*
 * Gathers construction settings into one mutable holder: general settings, codec settings, speech
 * and recognition end times in milliseconds, a rapid-mode flag and a log level. The nested
 * entities start as null and are filled only by their setters. The scalar fields start at 10000,
 * 0, false and LogLevel.None.
 */
package com.brimeto.fsrAOV.entity;

import com.brimeto.fsrAOV.FSRServiceEnum.LogLevel;

/**
 * 構築設定
 *
 */
public class ConstructEntity {

	// 全般設定
	private IndividualEntity individual;
	// 録音データ関連指定
	private CodecAssignEntity codecAssign;
	// スピーチ終了設定［msec］
	private long speechTime = 10000;
	// 認識終了設定［msec］
	private long recognizeTime = 0;
	// 高速モードの有効/無効
	private boolean rapidMode = false;
	// ログレベル
	private LogLevel logLevel = LogLevel.None;

	/**
	 * Returns null unless setCodecAssign was called, so callers must check it before reading the
	 * codec or the record size.
	 */
	public CodecAssignEntity getCodecAssign() {
		return codecAssign;
	}

	public IndividualEntity getIndividual() {
		return individual;
	}

	public LogLevel getLogLevel() {
		return logLevel;
	}

	public long getRecognizeTime() {
		return recognizeTime;
	}

	public long getSpeechTime() {
		return speechTime;
	}

	public boolean isRapidMode() {
		return rapidMode;
	}

	public void setCodecAssign( CodecAssignEntity codecAssign ) {
		this.codecAssign = codecAssign;
	}

	public void setIndividual( IndividualEntity individual ) {
		this.individual = individual;
	}

	public void setLogLevel( LogLevel logLevel ) {
		this.logLevel = logLevel;
	}

	public void setRapidMode( boolean rapidMode ) {
		this.rapidMode = rapidMode;
	}	

	public void setRecognizeTime( long recognizeTime ) {
		this.recognizeTime = recognizeTime;
	}	

	public void setSpeechTime( long speechTime ) {
		this.speechTime = speechTime;
	}
}
