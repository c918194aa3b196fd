/*
 * Listener for the fade-in started by ContentsShowRunnable. When the fade ends, it marks the
 * activity's current content layout visible, reaching the activity through the runnable's
 * hideListener.
 */
package com.ixvano.android.mascot.top.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * フェードイン終了時に現在のコンテンツを表示状態にする
 *
 */
class ContentsShowListener implements Animation.AnimationListener {
	
	final ContentsShowRunnable runnable;
	
	public ContentsShowListener(ContentsShowRunnable runnable) {
		this.runnable = runnable;
	}
	
	/**
	 * アニメーションの終了を受け付け
	 * 
	 * 現在表示しようとしているコンテンツを表示状態に戻す
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		// The layout is read from the activity at animation end, so nothing happens if that field
		// is null by then or the layout reports isFinishing().
		if (null != runnable.hideListener.tabContentsActivity.mCurrentContentsLayout
				&& !runnable.hideListener.tabContentsActivity.mCurrentContentsLayout.isFinishing()) {
			runnable.hideListener.tabContentsActivity.mCurrentContentsLayout.setVisibility(View.VISIBLE);
			
		}
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	@Override
	public void onAnimationStart(Animation animation) {
	}
}
