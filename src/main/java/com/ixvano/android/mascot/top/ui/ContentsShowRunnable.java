/*
 * Runs after a content's hide animation to close that content and bring the previous one back. It
 * finishes the closed content, drops its entry from the activity's content stack, and makes the
 * stack's last remaining entry current, restoring that entry's intent and view. If nothing
 * remains, the activity is finished. Otherwise the layout is brought to the foreground and faded
 * in over 200 ms, and ContentsShowListener makes it visible when the fade ends.
 */
package com.ixvano.android.mascot.top.ui;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.ixvano.android.mascot.top.ui.tablet.ContentsInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ContentsShowRunnable implements Runnable {
	
	final ContentsHideListener hideListener;
	
	public ContentsShowRunnable(ContentsHideListener hideListener) {
		this.hideListener = hideListener;
	}
	
	/**
	 * 非表示にしたコンテンツをスタックから外し、スタックの最後のコンテンツをフェードインで表示する。
	 * 残りのコンテンツがなければ終了する。
	 * 
	 */
	@Override
	public void run() {
		// Captured before the content is finished and later passed to restoreInteractive for the
		// newly shown layout.
		boolean beforeOverlayScreen = hideListener.contentsInfo.isOverVoiceScreen();
		hideListener.tabContentsActivity.finishContentsCore(hideListener.contentsType, hideListener.contentsInfo, false);
		// The stack is a map keyed by content type, so this removes the single entry for the
		// closed type.
		hideListener.tabContentsActivity.mContentsLayoutStack.remove(hideListener.contentsType);

		// Copying the entries lets the last one in the map's iteration order be picked by index;
		// e.g. entries iterating as types 1 then 3 make type 3 current.
		List<Map.Entry<Integer, ContentsInfo>> list = new ArrayList<>(hideListener.tabContentsActivity.mContentsLayoutStack.entrySet());
		if (!list.isEmpty()) {
			Map.Entry<Integer, ContentsInfo> entry = list.get(list.size()-1);
			hideListener.tabContentsActivity.mCurrentContentsType = entry.getKey();
			hideListener.tabContentsActivity.setIntent(entry.getValue().getIntent());
			hideListener.tabContentsActivity.mCurrentContentsLayout = hideListener.tabContentsActivity.showContentsCore(hideListener.tabContentsActivity.mCurrentContentsType, entry.getValue().getContentsView());
		} else {
			hideListener.tabContentsActivity.mCurrentContentsLayout = null;
		}
		// Null either because the stack was empty or because showContentsCore returned null; both
		// end the activity.
		if (null == hideListener.tabContentsActivity.mCurrentContentsLayout) {
			//次に表示すべきコンテンツがない場合は終了
			hideListener.tabContentsActivity.finish();
		} else {
			// Content type 3 skips this handling; for other types show-when-locked is removed
			// unless isShowWhenLockedEnabled() returns true.
			if (hideListener.tabContentsActivity.mCurrentContentsType != 3) {
				if (hideListener.tabContentsActivity.isShowWhenLockedEnabled()) {
					;//処理なし
				} else {
					hideListener.tabContentsActivity.removeShowWhenLocked();
				}
			}

			hideListener.tabContentsActivity.moveContentsLayoutToForeground();
			// Alpha goes from 0 to 1 over 200 ms, and restoreInteractive runs right after the
			// animation starts rather than when it ends.
			Animation anim = new AlphaAnimation(0f, 1.0f);
			anim.setDuration(200);
			anim.setAnimationListener(new ContentsShowListener(ContentsShowRunnable.this));
			hideListener.tabContentsActivity.mCurrentContentsLayout.startAnimation(anim);
			hideListener.tabContentsActivity.mCurrentContentsLayout.restoreInteractive(beforeOverlayScreen);
		}
	}
}
