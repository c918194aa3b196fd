/*
 * Groups three DefaultEventChangeSlideData entries, for slide, centre-fixed and random movement,
 * each carrying a mascot ID, a speed and a condition ID list.
 */
package com.ixvano.android.mascot.data;

/**
 * ConditionId設定のDEFAULT情報
 *
 */
public class DefaultEventChangeData {
	/**
	 * Every map starts as its own empty instance and the setters refuse null, so the getters
	 * always yield a usable object.
	 */
	private DefaultEventChangeSlideData mSlideMap = new DefaultEventChangeSlideData();
	private DefaultEventChangeSlideData mFixMap = new DefaultEventChangeSlideData();
	private DefaultEventChangeSlideData mRandomMap = new DefaultEventChangeSlideData();

	/**
	 * スライド
	 * @return スライド
	 */
	public final DefaultEventChangeSlideData getSlideMap() {
		return mSlideMap;
	}

	/**
	 * スライド
	 * @param slideMap スライド
	 */
	public final void setSlideMap(DefaultEventChangeSlideData slideMap) {
		// Passing null keeps the previous map, so a map cannot be cleared this way.
		if (null == slideMap) return;

		mSlideMap = slideMap;
	}

	/**
	 * 中央固定
	 * @return 中央固定
	 */
	public final DefaultEventChangeSlideData getFixMap() {
		return mFixMap;
	}

	/**
	 * 中央固定
	 * @param fixMap 中央固定
	 */
	public final void setFixMap(DefaultEventChangeSlideData fixMap) {
		if (null == fixMap) return;

		mFixMap = fixMap;
	}

	/**
	 * ランダム移動
	 * @return ランダム移動
	 */
	public final DefaultEventChangeSlideData getRandomMap() {
		return mRandomMap;
	}

	/**
	 * ランダム移動
	 * @param randomMap ランダム移動
	 */
	public final void setRandomMap(DefaultEventChangeSlideData randomMap) {
		if (null == randomMap) return;

		mRandomMap = randomMap;
	}
}
