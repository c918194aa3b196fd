/*
 * Animation listener for the hide step of closing a content. When the hide animation ends, it
 * makes the activity's current content layout invisible. It then posts a ContentsShowRunnable,
 * which removes the closed content and shows the next one. The start and repeat callbacks do
 * nothing.
 */
package com.ixvano.android.mascot.top.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import com.ixvano.android.mascot.top.ui.tablet.ContentsInfo;

class ContentsHideListener implements Animation.AnimationListener {

	final TabContentsActivity tabContentsActivity;
	/**
	 * contentsInfo and contentsType identify the content being closed; ContentsShowRunnable reads
	 * them through its hideListener field.
	 */
	final ContentsInfo contentsInfo;
	final int contentsType;
	
	public ContentsHideListener(TabContentsActivity tabContentsActivity
										, ContentsInfo contentsInfo
										, int contentsType) {
		this.tabContentsActivity = tabContentsActivity;
		this.contentsInfo = contentsInfo;
		this.contentsType = contentsType;
	}
	
	/**
	 * アニメーションの終了を受け付け
	 * 
	 * 現在のコンテンツを非表示にし、次のコンテンツの表示処理を投稿する
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		// The current layout may already be null here, so hiding is skipped in that case but the
		// show step is still posted.
		if (null != tabContentsActivity.mCurrentContentsLayout) {
			tabContentsActivity.mCurrentContentsLayout.setVisibility(View.INVISIBLE);
		}
		// Posting to the current thread's looper runs the runnable in a later message rather than
		// inside this animation callback.
		Handler hideHandler = new Handler(Looper.myLooper());
		hideHandler.post(new ContentsShowRunnable(this));
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	@Override
	public void onAnimationStart(Animation animation) {
	}
}
