package com.ixvano.android.mascot.chara.data.data;

/**
 * 該当イベント情報クラス
 *
 */
public class PertinentEventData {
	/**
	 * アクションID
	 */
	private String mActionId = "";
	/**
	 * マスコットID
	 */
	private String mMascotId = "";
	/**
	 * 吹き出しID
	 */
	private String mPopupId = "";
	/**
	 * スピード
	 */
	private int mSpeed = 10;
	/**
	 * 吹き出し表示可否
	 */
	private boolean mPopupFlg = false;
	/**
	 * イベントID
	 */
	private String mEventId = "";
	/**
	 * 画面更新を高速で行うイベントか？
	 */
	private boolean mIsHighPriority = false;

	/**
	 * アクションIDを取得
	 * @return アクションID
	 */
	public final String getActionId() {
		return mActionId;
	}

	/**
	 * アクションIDを設定
	 * @param actionId アクションID
	 */
	public final void setActionId(String actionId) {
		// A null argument is ignored and the current value is kept. The ID fields therefore never
		// hold null and start as the empty string.
		if (actionId == null) {
			return;
		}
		mActionId = actionId;
	}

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
		// Null is ignored, as in setActionId.
		if (mascotId == null) {
			return;
		}
		mMascotId = mascotId;
	}

	/**
	 * 吹き出しIDを取得
	 * @return 吹き出しID
	 */
	public final String getPopupId() {
		return mPopupId;
	}

	/**
	 * 吹き出しIDを設定
	 * @param popupId 吹き出しID
	 */
	public final void setPopupId(String popupId) {
		// Null is ignored, as in setActionId.
		if (popupId == null) {
			return;
		}
		mPopupId = popupId;
	}

	/**
	 * スピードを取得
	 * @return スピード
	 */
	public final int getSpeed() {
		return mSpeed;
	}

	/**
	 * スピードを設定
	 * @param speed スピード
	 */
	public final void setSpeed(int speed) {
		// There is no range check, so any int, including zero or a negative value, replaces the
		// default of 10.
		mSpeed = speed;
	}

	/**
	 * 吹き出し表示可否を取得
	 * @return 吹き出し表示可否
	 */
	public final boolean isPopupFlg() {
		return mPopupFlg;
	}

	/**
	 * 吹き出し表示可否を設定
	 * @param popupFlg 吹き出し表示可否
	 */
	public final void setPopupFlg(boolean popupFlg) {
		mPopupFlg = popupFlg;
	}

	/**
	 * イベントIDを取得
	 * @return イベントID
	 */
	public final String getEventId() {
		return mEventId;
	}

	/**
	 * イベントIDを設定
	 * @param eventId イベントID
	 */
	public final void setEventId(String eventId) {
		// Null is ignored, as in setActionId.
		if (eventId == null) {
			return;
		}
		mEventId = eventId;
	}
	
	/**
	 * 画面更新を高速で行うイベントかを取得
	 * @return 画面更新を高速で行うイベントか
	 */
	public final boolean getIsHighPriorityEvent() {
		// This getter and setIsHighPriority use the same field despite their differing names. The
		// value is false until set.
		return mIsHighPriority;
	}

	/**
	 * 画面更新を高速で行うイベントかを設定
	 * @param isHighPriority 画面更新を高速で行うイベントか
	 */
	public final void setIsHighPriority(boolean isHighPriority) {
		mIsHighPriority = isHighPriority;
	}
}
