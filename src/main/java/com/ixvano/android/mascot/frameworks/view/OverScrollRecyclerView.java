/*
 * RecyclerView that reports overscroll and height changes to listeners set from outside.
 * Overscroll is reported from two paths, both after the normal handling: the leftover
 * nested-scroll distance after each dispatchNestedScroll, and the deltas of each overScrollBy
 * call. Height changes after the first layout are reported tagged as a recycler view. The
 * overscroll mode is fixed in the constructor from the platform level.
 */
package com.ixvano.android.mascot.frameworks.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * オーバースクロールを検知するRecyclerView.
 */
public class OverScrollRecyclerView extends RecyclerView {
	/**
	 * クラス名.
	 */
	private static final String CLASS = "";
	/**
	 * デバッグ用固定値.
	 * (true:デバッグ機能動作)
	 */
	private static final boolean DEBUG = false;

	/**
	 * オーバースクロール中通知リスナ.
	 */
	private OnOverScrollListener mOnOverScrollListener = null;

	/**
	 * サイズ変更通知リスナ.
	 */
	private OverScrollCommonView.OnSizeChangedListener mOnSizeChangedListener = null;

	/**
	 * コンストラクタ.
	 * @param context コンテキスト
	 * @param attrs アトリビュートセット
	 */
	public OverScrollRecyclerView(final Context context, final AttributeSet attrs) {

		super(context, attrs);

		// Applies only to platforms up to Android 11
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			setOverScrollMode(View.OVER_SCROLL_NEVER);
		} else {
			setOverScrollMode(View.OVER_SCROLL_ALWAYS);
		}
	}

	@Override
	public boolean dispatchNestedScroll(
			int dxConsumed, int dyConsumed,
			int dxUnconsumed, int dyUnconsumed,
			int[] offsetInWindow, int type) {
		// Only the unconsumed distance reaches the listener: a 50 px drag of which the list takes
		// 20 gives dyUnconsumed 30. The touch flag is true only for TYPE_TOUCH, so fling-driven
		// scrolls report false. The listener runs even when both leftovers are 0.
		boolean ret = super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);

		if (mOnOverScrollListener != null) {
			mOnOverScrollListener.onOverScroll(dxUnconsumed, dyUnconsumed, (type == ViewCompat.TYPE_TOUCH));
		}
		return ret;
	}

	@Override
	public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		// An old height of 0 marks the first layout and is not reported; only height changes after
		// it reach onHeightChanged with TYPE_RECYCLER, and width-only changes are ignored.
		if ((mOnSizeChangedListener != null) && (oldh != 0)) {
			//リスナーがセットされていて、縦のサイズが変化している場合、データをセットして通知
			if (h != oldh) {
				mOnSizeChangedListener.onHeightChanged(OverScrollCommonView.ViewType.TYPE_RECYCLER, h, oldh);
			}
		}
	}

	@Override
	public boolean overScrollBy(
			final int deltaX,
			final int deltaY,
			final int scrollX,
			final int scrollY,
			final int scrollRangeX,
			final int scrollRangeY,
			final int maxOverScrollX,
			final int maxOverScrollY,
			final boolean isTouchEvent) {
		// The superclass result is returned unchanged, and the listener hears every call whatever
		// that result is.
		boolean ret = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

		if (mOnOverScrollListener != null) {
			mOnOverScrollListener.onOverScroll(deltaX, deltaY, isTouchEvent);
		}

		return ret;
	}

	/**
	 * オーバースクロール中通知リスナ設定.
	 * @param listener リスナ
	 */
	public void setOnOverScrollListener(final OnOverScrollListener listener) {
		// Passing null stops overscroll notifications; the size listener setter below works the
		// same way.
		mOnOverScrollListener = listener;
	}

	/**
	 * サイズ変更通知リスナ設定.
	 * @param listener リスナ
	 */
	public void setOnSizeChangedListener(final OverScrollCommonView.OnSizeChangedListener listener) {
		mOnSizeChangedListener = listener;
	}

	/**
	 * オーバースクロール中通知リスナインターフェース.
	 */
	public interface OnOverScrollListener extends OverScrollCommonView.OnOverScrollListener {
		/**
		 * オーバースクロール中通知コールバック.
		 * onOverScrollByが呼ばれるとこのコールバックも呼ばれる
		 * @param deltaX X軸スクロールの進行量
		 * @param deltaY Y軸スクロールの進行量
		 * @param isTouchEvent user touch event is starting
		 */
		@Override
		void onOverScroll(int deltaX, int deltaY, boolean isTouchEvent);
	}
}
