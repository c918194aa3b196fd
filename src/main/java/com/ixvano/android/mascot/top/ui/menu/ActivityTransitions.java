/*
 * Wraps Activity.overrideActivityTransition so the menu screens can set their open and close
 * animations on API 34 and later. The two generic methods pass the OPEN or CLOSE type with the
 * given enter and exit animation resources. The screen-specific methods call those with fixed
 * resources, where an animation id of 0 means that side has no animation.
 */
package com.ixvano.android.mascot.top.ui.menu;

import android.app.Activity;

import com.ixvano.android.mascot.R;

/**
 * アニメーションの制御用Util
 */
public final class ActivityTransitions {

	/**
	 * アクティビティの画面遷移（Start）をオーバーライドする。
	 *
	 * @param activity
	 * @param enterAnim : 新しい画面が入場するアニメーション
	 * @param exitAnim : 旧画面が退場するアニメーション
	 */
	public static void overrideOpenTransition(Activity activity, int enterAnim, int exitAnim) {
		// This is valid only from API 34, so callers such as UserPolicyActivity check the SDK
		// level before calling.
		activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, enterAnim, exitAnim);
	}

	/**
	 * アクティビティの画面遷移（Finish）をオーバーライドする。
	 *
	 * @param activity
	 * @param enterAnim : 新しい画面が入場するアニメーション
	 * @param exitAnim : 旧画面が退場するアニメーション
	 */
	public static void overrideCloseTransition(Activity activity, int enterAnim, int exitAnim) {
		activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, enterAnim, exitAnim);
	}


	/**
	 * アクティビティの前画面遷移（Start）をクリアする。Open時のTransitionアニメーションを消す
	 *
	 * @param activity
	 */
	public static void clearOpenTransition(HelpActivity activity) {
		// Passing 0 for both resources removes the open animation for this activity entirely.
		activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0);
	}

	/**
	 * ヘルプ画面のアクティビティ遷移（Open）をオーバーライドする。
	 *
	 * @param activity
	 */
	public static void overrideOpenHelpWithStartAnim(HelpActivity activity) {
		overrideOpenTransition(activity, R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
	}

	/**
	 * ユーザーポリシー画面のアクティビティ遷移（Open）をオーバーライドする。
	 *
	 * @param activity
	 */
	public static void overrideOpenUserPolicyWithStartAnim(UserPolicyActivity activity) {
		overrideOpenTransition(activity, R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
	}

	/**
	 * ヘルプ画面のアクティビティ遷移（Finish）をオーバーライドする。
	 *
	 * @param activity
	 */
	public static void overrideCloseHelpWithFinishAnim(HelpActivity activity) {
		// Enter is 0, so the screen being returned to appears without animation while this one
		// plays the finish-out animation.
		overrideCloseTransition(activity, 0, R.anim.ui_contents_finish_out);
	}

	/**
	 * パートナー追加・編集画面のアクティビティ遷移（Finish）をオーバーライドする。
	 *
	 * @param activity
	 */
	public static void overrideClosePartnerAddEditWithFinishAnim(PartnerAddEditActivity activity) {
		// Uses the same close pairing as the help screen: no enter animation, with finish-out as
		// the exit.
		overrideCloseTransition(activity, 0, R.anim.ui_contents_finish_out);
	}

	/**
	 * ユーザーポリシー画面のアクティビティ遷移（Finish）をオーバーライドする。
	 *
	 * @param activity
	 */
	public static void overrideCloseUserPolicyWithFinishAnim(UserPolicyActivity activity) {
		overrideCloseTransition(activity, 0, R.anim.ui_contents_finish_out);
	}
}
