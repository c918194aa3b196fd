package com.ixvano.android.mascot.data;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * マスコットの1つの向きに対する画像を格納するクラス
 *
 */
public class DataMascotDirection {

	/**
	 * 画像名
	 */
	private ArrayList<String> mImageName = new ArrayList<String>(30);

	/**
	 * 画像
	 */
	private ArrayList<Bitmap> mImage = null;

	/**
	 * 画像名を設定
	 * @param ImageName 画像名
	 */
	public final void addImageName(ArrayList<String> ImageName) {
		// Replaces the whole list rather than appending; null is accepted.
		mImageName = ImageName;
	}

	/**
	 * 画像名を取得
	 * @return 画像名
	 */
	public final ArrayList<String> getImageName() {
		// 戻り値：画像名
		if (null == mImageName) {
			// A fresh empty list is returned each time, so additions to it are lost.
			return new ArrayList<String>();
		}
		return mImageName;
	}

	/**
	 * 画像を取得
	 * @return 画像
	 */
	public final ArrayList<Bitmap> getImage() {
		// 戻り値：画像
		return mImage;
	}

	/**
	 * 画像を設定
	 * @param image 画像
	 */
	public final void addImage(ArrayList<Bitmap> image) {
		// Until this is called, getImage returns null.
		mImage = image;
	}
}
