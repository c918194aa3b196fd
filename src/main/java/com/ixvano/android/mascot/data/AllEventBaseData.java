package com.ixvano.android.mascot.data;

/**
 * 通常設定のALL情報
 *
 */

public class AllEventBaseData {
	/**
	 * Both IDs start empty and the setters ignore null, so the getters never return null.
	 */
	private String mMascotId = "";
	private String mPopupId = "";

	/**
	 * マスコットIDを取得
	 * 
	 * @return マスコットID
	 */
	public final String getMascotId() {
		return mMascotId;
	}

	/**
	 * マスコットIDを設定
	 * 
	 * @param mascotId
	 *            マスコットID
	 */
	public final void setMascotId(String mascotId) {
		// A null argument keeps the previous value.
		if (mascotId == null)
			return;

		mMascotId = mascotId;
	}

	/**
	 * ポップアップIDを取得
	 * 
	 * @return ポップアップID
	 */
	public final String getPopupId() {
		return mPopupId;
	}

	/**
	 * ポップアップIDを設定
	 * 
	 * @param popupId
	 *            ポップアップID
	 */
	public final void setPopupId(String popupId) {
		if (popupId == null)
			return;

		mPopupId = popupId;
	}
}
