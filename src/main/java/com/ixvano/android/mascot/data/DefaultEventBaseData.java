/*
 * Groups three DefaultEventBaseSlideData entries, for slide, centre-fixed and random movement,
 * each holding a mascot ID and a speed.
 */
package com.ixvano.android.mascot.data;

/**
 * 通常設定のDEFAULT情報
 *
 */

public class DefaultEventBaseData {
	/**
	 * Each map starts as its own empty instance and the setters reject null, so the getters never
	 * return null.
	 */
	private DefaultEventBaseSlideData mSlideMap = new DefaultEventBaseSlideData();
	private DefaultEventBaseSlideData mFixMap = new DefaultEventBaseSlideData();
	private DefaultEventBaseSlideData mRandomMap = new DefaultEventBaseSlideData();


	/**
	 * スライドマップを取得
	 * @return スライドマップ
	 */
	public final DefaultEventBaseSlideData getSlideMap() {
		// Returns the held instance itself, so changing its fields changes this entry.
		return mSlideMap;
	}

	/**
	 * スライドマップを設定
	 * @param slideMap スライドマップ
	 */
	public final void setSlideMap(DefaultEventBaseSlideData slideMap) {
		// A null argument leaves the current map in place rather than clearing it.
		if (null == slideMap) return;

		mSlideMap = slideMap;
	}

	/**
	 * 中央固定マップを取得
	 * @return 中央固定マップ
	 */
	public final DefaultEventBaseSlideData getFixMap() {
		return mFixMap;
	}

	/**
	 * 中央固定マップを設定
	 * @param fixMap 中央固定マップ
	 */
	public final void setFixMap(DefaultEventBaseSlideData fixMap) {
		if (null == fixMap) return;

		mFixMap = fixMap;
	}

	/**
	 * ランダム移動マップを取得
	 * @return ランダム移動マップ
	 */
	public final DefaultEventBaseSlideData getRandomMap() {
		return mRandomMap;
	}

	/**
	 * ランダム移動マップを設定
	 * @param randomMap ランダム移動マップ
	 */
	public final void setRandomMap(DefaultEventBaseSlideData randomMap) {
		if (null == randomMap) return;

		mRandomMap = randomMap;
	}
}
