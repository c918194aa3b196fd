package com.ixvano.android.mascot.data;

/**
 * マスコットのアニメーションを格納するクラス
 *
 */
public class DataMascotAnimation {

	/**
	 * 画像リファレンスカウンタ
	 */
	private int		mReferenceCounter = 0;

	/**
	 * 中央
	 */
	private	DataMascotDirection		mCenter;

	/**
	 * 右側
	 */
	private	DataMascotDirection		mRight;

	/**
	 * 左側
	 */
	private	DataMascotDirection		mLeft;

	/**
	 * コンストラクタ
	 */
	public DataMascotAnimation() {
		// All three directions are created up front and the setters ignore null, so the getters
		// never return null.
		mCenter = new DataMascotDirection();
		mLeft = new DataMascotDirection();
		mRight = new DataMascotDirection();
		setReferenceCounter(0);
	}

	/**
	 * アドレスを取得（中央）
	 * @return 中央のアドレス
	 */
	public final DataMascotDirection getCenter() {
		return mCenter;
	}

	/**
	 * アドレスを設定（中央）
	 * @param address 画像アドレス
	 */
	public final void setCenter(DataMascotDirection address) {
		// The given object is stored as is, so later changes by the caller affect this animation.
		if (address == null) return;

		mCenter = address;
	}

	/**
	 * アドレスを取得（右）
	 * @return 右のアドレス
	 */
	public final DataMascotDirection getRight() {
		return mRight;
	}

	/**
	 * アドレスを設定（右）
	 * @param address 画像アドレス
	 */
	public final void setRight(DataMascotDirection address) {
		if (address == null) return;

		mRight = address;
	}

	/**
	 * アドレスを取得（左）
	 * @return 左のアドレス
	 */
	public final DataMascotDirection getLeft() {
		return mLeft;
	}

	/**
	 * アドレスを設定（左）
	 * @param address 画像アドレス
	 */
	public final void setLeft(DataMascotDirection address) {
		if (address == null) return;

		mLeft = address;
	}

	/**
	 * 画像リファレンスカウンタを設定
	 * @param counter 画像リファレンスカウンタ
	 */
	public final void setReferenceCounter(int counter) {
		// The counter is stored as given; no bounds or negative check happens here.
		mReferenceCounter = counter;
	}

	/**
	 * 画像リファレンスカウンタを取得
	 * @return 画像リファレンスカウンタ
	 */
	public final int getReferenceCounter() {
		return mReferenceCounter;
	}
}
