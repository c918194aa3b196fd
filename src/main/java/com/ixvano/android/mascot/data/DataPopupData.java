package com.ixvano.android.mascot.data;

import android.graphics.Bitmap;

/**
 * ポップアップの画像、文言、テキストの色を格納するクラス
 *
 */
public class DataPopupData {

	/**
	 * ポップアップID
	 */
	private String mPopupId = "";

	/**
	 * 画像
	 */
	private Bitmap mImage = null;

	/**
	 * 画像名
	 */
	private String mImageName = "";

	/**
	 * 文言
	 */
	private String mText = "";

	/**
	 * テキストの色
	 */
	private String mColor = "";

	/**
	 * ポップアップIDを取得
	 * @return ポップアップID
	 */
	public final String getPopupId() {
		// String fields start empty and their setters ignore null, so those getters never return
		// null.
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
	 * 画像を取得
	 * @return 画像
	 */
	public final Bitmap getImage() {
		// 戻り値：画像
		return mImage;
	}

	/**
	 * 画像を設定
	 * @param image 画像
	 */
	public final void setImage(Bitmap image) {
		// Unlike the string setters, null is stored here, so getImage can return null.
		mImage = image;
	}

	/**
	 * 画像名を取得
	 * @return 画像名
	 */
	public final String getImageName() {
		return mImageName;
	}

	/**
	 * 画像名を設定
	 * @param ImageName 画像名
	 */
	public final void setmImageName(String ImageName) {
		// Sets the image name only; it does not load or change the Bitmap.
		if (ImageName == null) return;

		mImageName = ImageName;
	}

	/**
	 * テキストの色取得
	 * @return テキストの色
	 */
	public final String getColor() {
		return mColor;
	}

	/**
	 * テキストの色設定
	 * @param color テキストの色
	 */
	public final void setColor(String color) {
		if (color == null) return;

		mColor = color;
	}

	/**
	 * 文言を取得
	 * @return 文言
	 */
	public final String getText() {
		return mText;
	}

	/**
	 * 文言を設定
	 * @param text 文言
	 */
	public final void setText(String text) {
		if (text == null) return;

		mText = text;
	}
}
