/*
 * Listener for the hide animation of the previously shown content layout. When that animation
 * ends, the layout is made invisible and the activity's hideCurrentContentsCore is called with
 * false and the restart flag. The layout and the restart flag are both fixed at construction.
 */
package com.ixvano.android.mascot.top.ui;

import android.view.View;
import android.view.animation.Animation;

class PrevContentsHideListener implements Animation.AnimationListener {

	final TabContentsActivity tabContentsActivity;
	final ContentsLayoutBase prevContentsLayout;
	final boolean isContentsRestart;
	
	public PrevContentsHideListener(TabContentsActivity tabContentsActivity
											, ContentsLayoutBase prevContentsLayout
											, boolean isContentsRestart ) {
		this.tabContentsActivity = tabContentsActivity;
		this.prevContentsLayout = prevContentsLayout;
		this.isContentsRestart = isContentsRestart;
	}
	/**
	 * アニメーションの終了を受け付け
	 * 
	 * 直前に表示していたコンテンツレイアウトを非表示の状態に設定
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		prevContentsLayout.setVisibility(View.INVISIBLE);
		// Runs only after the previous layout is set invisible; isContentsRestart is forwarded
		// unchanged from the constructor.
		tabContentsActivity.hideCurrentContentsCore(false, isContentsRestart);
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	@Override
	public void onAnimationStart(Animation animation) {
	}
}
