package com.ixvano.android.mascot.data;

import java.util.ArrayList;

/**
 * ConditionId設定のDEFAULT情報
 *
 */
public class DefaultEventChangeSlideData {
	private String mMascotId = "";
	/**
	 * Initial capacity 100 is not a limit; getConditionId returns this live list.
	 */
	private final ArrayList<String> mConditionId = new ArrayList<String>(100);
	/**
	 * Speed is stored as a string and not parsed here.
	 */
	private String mSpeed = "";

	/**
	 * マスコットIDを取得
	 * @return マスコットID
	 */
	public final String getMascotId() {
		return mMascotId;
	}

	/**
	 * マスコットIDを設定
	 * @param mascotId マスコットID
	 */
	public final void setMascotId(String mascotId) {
		if (mascotId == null) return;

		mMascotId = mascotId;
	}

	/**
	 * コンディションIDを取得
	 * @return コンディションID
	 */
	public final ArrayList<String> getConditionId() {
		return mConditionId;
	}

	/**
	 * コンディションIDを追加
	 * @param conditionId コンディションID
	 */
	public final void addConditionId(String conditionId) {
		// Null IDs are skipped; duplicates are kept in insertion order.
		if (conditionId == null) return;

		mConditionId.add(conditionId);
	}

	/**
	 * スピードを取得
	 * @return スピード
	 */
	public final String getSpeed() {
		return mSpeed;
	}

	/**
	 * スピードを設定
	 * @param speed スピード
	 */
	public final void setSpeed(String speed) {
		if (speed == null) return;

		mSpeed = speed;
	}
}
