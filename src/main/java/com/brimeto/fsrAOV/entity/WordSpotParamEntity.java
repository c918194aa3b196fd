/*
 * Holds word-spotting parameters: a stop mode defaulting to WordStopMode.MANUAL, a keyword-only
 * display flag defaulting to true, and a flag for listing candidates that include filler words,
 * defaulting to false.
 */
package com.brimeto.fsrAOV.entity;

import com.brimeto.fsrAOV.FSRServiceEnum.WordStopMode;

/**
 * 連続認識 ワードスポッティング(WS)用
 *
 */
public class WordSpotParamEntity {

	// スポッティング停止モード
	private WordStopMode stopMode = WordStopMode.MANUAL;
	// キーワードだけ表示
	private boolean keywordOnly = true;
	// ゴミワードを含む連続候補表示
	private boolean keywordAll = false;

	public boolean isKeywordAll() {
		return keywordAll;
	}

	public boolean isKeywordOnly() {
		return keywordOnly;
	}

	/**
	 * The getter name differs from the field name: this method reads stopMode, and setWordStopMode
	 * writes it.
	 */
	public WordStopMode getWordStopMode() {
		return stopMode;
	}

	public void setKeywordAll( boolean keywordAll ) {
		this.keywordAll = keywordAll;
	}

	public void setKeywordOnly( boolean keywordOnly ) {
		this.keywordOnly = keywordOnly;
	}	

	public void setWordStopMode( WordStopMode stopMode ) {
		this.stopMode = stopMode;
	}	
}
