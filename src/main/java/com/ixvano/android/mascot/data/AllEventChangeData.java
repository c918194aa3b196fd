package com.ixvano.android.mascot.data;

import java.util.ArrayList;

/**
 * ConditionId設定のALL情報
 *
 */
public class AllEventChangeData {
	/**
	 * IDs start empty and the setters ignore null, so the getters never return null.
	 */
	private String mMascotId = "";
	private String mPopupId = "";
	private final ArrayList<String> mConditionId = new ArrayList<String>(100);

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
	 * ポップアップIDを取得
	 * @return ポップアップID
	 */
	public final String getPopupId() {
		return mPopupId;
	}

	/**
	 * ポップアップIDを設定
	 * @param popupId ポップアップID
	 */
	public final void setPopupId(String popupId) {
		if (popupId == null) return;

		mPopupId = popupId;
	}

	/**
	 * コンディションIDを取得
	 * @return コンディションID
	 */
	public final ArrayList<String> getConditionId() {
		// Returns the live list; a caller that modifies it changes this object.
		return mConditionId;
	}

	/**
	 * コンディションIDを追加
	 * @param conditionId コンディションID
	 */
	public final void addConditionId(String conditionId) {
		// Null IDs are skipped; duplicates are kept in the order added.
		if (conditionId == null) return;

		mConditionId.add(conditionId);
	}
}
