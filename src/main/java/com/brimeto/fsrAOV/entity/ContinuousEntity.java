/*
 * Holds continuous-recognition options: a gap time after voice detection (default 300), whether a
 * user gap time is used, whether word spotting continues, and the spotting parameters.
 */
package com.brimeto.fsrAOV.entity;

/**
 * 連続認識 継続入力用
 *
 */
public class ContinuousEntity {

	// VAD検出後の判定時間
	private int vadGapTime = 300;
	// VAD検出後の判定時間のユーザー設定の取り扱い
	private boolean useUserGapTime = false;
	// スポッティングでの動作を継続する／しない
	private boolean wordSpotting = false;
	// ワードスポッティングパラメータ
	private WordSpotParamEntity wordSpotParam = null;

	public int getVadGapTime() {
		return vadGapTime;
	}

	/**
	 * Null by default; the object passed to the setter is stored and returned as the same
	 * reference, not a copy.
	 */
	public WordSpotParamEntity getWordSpotParam() {
		return wordSpotParam;
	}

	public boolean isUseUserGapTime() {
		return useUserGapTime;
	}

	public boolean isWordSpotting() {
		return wordSpotting;
	}

	public void setUseUserGapTime( boolean useUserGapTime ) {
		this.useUserGapTime = useUserGapTime;
	}

	public void setVadGapTime( int vadGapTime ) {
		this.vadGapTime = vadGapTime;
	}

	public void setWordSpotParam( WordSpotParamEntity wordSpotParam ) {
		this.wordSpotParam = wordSpotParam;
	}

	public void setWordSpotting( boolean wordSpotting ) {
		this.wordSpotting = wordSpotting;
	}	
}
