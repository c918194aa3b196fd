package com.ixvano.android.mascot.data;

/**
 * 通常設定の共通部
 *
 */

public class DefaultEventBaseSlideData {

	private String mMascotId = "";
	/**
	 * Speed is kept as a string and not parsed here; both fields start empty and their setters
	 * ignore null.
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
