/*
 * Shows the information-receive settings screen in a web view and, on every resume, gates it
 * behind a Google Play Services check. onResume starts the check through GooglePlayServicesUtil.
 * It also installs a touch listener that swallows touches until the success callback sets
 * mIsWebViewSelectable. On failure, while mIsBackCaller is still set, the fragment pops itself off
 * the back stack, or finishes the activity when it is the last entry.
 * mIsShowGooglePlayServicesError stops a second check from starting while one is pending.
 */
package com.ixvano.android.mascot.configs;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.utils.DAgentConfigEnum;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.gms.GooglePlayServicesUtil;

/**
 * 報知受信設定画面用Fragment
 */
public class InformationReceiveConfigFragment extends ConfigWebViewBaseFragment {
	private static final String CLASS = "";
	private static final boolean DEBUG = false;

	/**
	 * Resolved once in the static block below. It stays null if the lookup throws
	 * InformationReceiveConfigException, and the constructor hands that null to the base class.
	 */
	private static final String SCREEN_DEFAULT_URL;

	private boolean mIsBackCaller;
	/**
	 * Set to true by a successful check and back to false when an error dialog is shown. onPause
	 * reads it to decide whether to drop mIsBackCaller.
	 */
	private boolean mIsLastGooglePlayServicesCheckResult = false;

	/**
	 * True from the moment a check starts until its onCheckComplete runs, so repeated resumes do
	 * not stack checks.
	 */
	private boolean mIsShowGooglePlayServicesError = false;
	/**
	 * Read by the touch listener. While false, every touch on the web view is consumed.
	 */
	private boolean mIsWebViewSelectable = false;
	
	static {
		String screenDefaultUrl = null;
		try {
			screenDefaultUrl = ConfigUrlUtils.getWebViewUrl(DAgentConfigEnum.ConfigMenuTop.CONFIG_TOP_INFORMATION_RECEIVE.getId());
		} catch (InformationReceiveConfigException e) {
		}
		SCREEN_DEFAULT_URL = screenDefaultUrl;
	}

	/**
	 * コンストラクタ
	 */
	public InformationReceiveConfigFragment() {
		super();
		super.setScreenDefaultUrl(SCREEN_DEFAULT_URL);
	}

	@Override
	public boolean isAuthUserChangeShowDialog() {
		try {
			int key;
			int divisor;
			int shift;
			if (Integer.parseInt("") != 0) {
				key = 1;
				divisor = 1;
				shift = 1;
			} else {
				key = XorStringDecoder.lastIndexOf();
				shift = 3;
				divisor = key;
			}
			XorStringDecoder.lastIndexOf(shift, key * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(30, "") : "");
			return true;
		} catch ( InformationReceiveConfigException e ) {}
		return false;
	}

	@Override
	public void onPause() {
		try {
			int key = TimerTextHelper.insert();
			String tag = key * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(85, "");
			if (Integer.parseInt("") == 0) {
				TimerTextHelper.insert(tag, 18);
			}
			super.onPause();

			// Unless the last check succeeded, a failure reported after pausing must not pop the
			// back stack or finish the activity. Clearing the flag here makes the callback skip
			// navigation.
			if (!mIsLastGooglePlayServicesCheckResult) {
				mIsBackCaller = false;
			}
		} catch ( InformationReceiveConfigException e ) {}
	}

	@Override
	public void onResume() {
		int key = TimerTextHelper.insert();
		String tag = key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(109, "");
		if (Integer.parseInt("") == 0) {
			TimerTextHelper.insert(tag, 6);
		}
		super.onResume();

		Activity activity = getActivity();
		// The check and the failure handling both need a live activity, so nothing is set up for a
		// missing or finishing one.
		if (activity == null || activity.isFinishing()) {
			return;
		}

		mIsBackCaller = true;
		// Touches are blocked again on each resume until this resume's check reports success.
		mIsWebViewSelectable = false;
		if (!mIsShowGooglePlayServicesError) {
			// Google Play Services の有効性チェックを行う
			mIsShowGooglePlayServicesError = true;
			GooglePlayServicesUtil.checkGooglePlayServices(activity, 3, new GooglePlayServicesUtil.OnCheckListener() {
				@Override
				public void onCheckComplete(boolean isSuccess, int result) {
					mIsShowGooglePlayServicesError = false;

					if (isSuccess) {
						mIsLastGooglePlayServicesCheckResult = true;
						mIsWebViewSelectable = true;
					} else {
						if (mIsBackCaller) {
							// With zero or one back-stack entries, popping would leave no screen,
							// so the activity is finished instead.
							if (getFragmentManager().getBackStackEntryCount() <= 1) {
								activity.finish();
							} else {
								getFragmentManager().popBackStack();
							}
						}
					}
				}

				@Override
				public void onShowErrorDialog(Dialog dialog, int result) {
					try {
						mIsLastGooglePlayServicesCheckResult = false;
					} catch ( InformationReceiveConfigException e ) {}
				}
			});
		}

		if (getmWebView() != null) {
			// Google Play Services のチェックが成功するまでタッチイベントを抑止する
			getmWebView().setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					try {
						// Returning true consumes the event so the web view never receives it.
						return !mIsWebViewSelectable;
					} catch ( InformationReceiveConfigException e ) {
						return false;
					}
				}
			});
		}
	}
	
}
