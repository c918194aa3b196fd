package com.ixvano.android.mascot.data;

/**
 * マスコット単位の画像を格納するクラス
 *
 */
public class DataMascotData {

	/**
	 * マスコットID
	 */
	private String mMascotId = "";

	/**
	 * アニメ画像
	 */
	private DataMascotAnimation mAnimation = new DataMascotAnimation();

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
		// A null ID is ignored; the ID starts empty.
		if (mascotId == null) return;

		mMascotId = mascotId;
	}

	/**
	 * アニメーションを取得
	 * @return アニメーション
	 */
	public final DataMascotAnimation getAnimation() {
		return mAnimation;
	}

	/**
	 * アニメーションを設定
	 * @param animation アニメーション
	 */
	public final void setAnimation(DataMascotAnimation animation) {
		// Null is ignored, so getAnimation never returns null; a default animation exists from
		// construction.
		if (animation == null) return;

		mAnimation = animation;
	}


}
