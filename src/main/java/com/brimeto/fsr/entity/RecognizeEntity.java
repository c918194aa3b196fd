/*
 * Holds the summary of one recognition result as plain get/set pairs with no checks; each getter
 * returns whatever the last setter stored.
 */
package com.brimeto.fsr.entity;

import com.brimeto.fsr.FSRServiceEnum.ResultState;

/**
 * 認識結果通知パラメータ設定
 *
 */
public class RecognizeEntity {

	// 認識結果の件数
	private long count;
	// 音声入力時間［msec］
	private long speechTime;
	// 認識最終結果時間［msec］
	private long responseTime;
	// 音声状態
	private ResultState resultState;

	public long getCount() {
		return count;
	}

	public long getResponseTime() {
		return responseTime;
	}

	/**
	 * Null until setResultState is called, because the field has no initial value.
	 */
	public ResultState getResultState() {
		return resultState;
	}

	public long getSpeechTime() {
		return speechTime;
	}

	/**
	 * Stored as given; a zero or negative count is not rejected.
	 */
	public void setCount( long count ) {
		this.count = count;
	}

	public void setResponseTime( long responseTime ) {
		this.responseTime = responseTime;
	}	

	public void setResultState( ResultState resultState ) {
		this.resultState = resultState;
	}	
	
	public void setSpeechTime( long speechTime ) {
		this.speechTime = speechTime;
	}	
}
