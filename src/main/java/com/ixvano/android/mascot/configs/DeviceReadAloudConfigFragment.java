/*
 * Shows the device read-aloud settings screen and keeps its sample-play control in step with
 * ReadAloudService. onCreate loads the preference XML. In private space it disables the main
 * read-aloud preference and appends a warning to its summary; otherwise it wires up the
 * sample-play click and a shared-preference listener. In both cases it then registers a local
 * broadcast receiver. The mIsSamplePlaying flag is shared state: selectedPreference flips it when
 * it sends an intent to the service, requestStopReadAloud and the receiver clear it, and
 * updateSamplePlayButton shows it as the play icon. onDestroy unregisters both listeners and stops
 * any sample playback.
 */
package com.ixvano.android.mascot.configs;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.readaloud.ReadAloudService;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;
import com.ixvano.android.mascot.utils.permission.PermissionUtils;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;

/**
 * 本体読み上げ設定画面.
 */

public class DeviceReadAloudConfigFragment extends ConfigBaseFragment {

    private static final boolean DEBUG = false;
    private static final String CLASS = "";

    /**
     * Set only by selectedPreference, and cleared by requestStopReadAloud and the receiver; it
     * picks which action the next tap sends and which icon is shown.
     */
    private boolean mIsSamplePlaying = false;
	/**
	 * True from a notification permission request until the next onResume, which rechecks the
	 * channel once and resets it.
	 */
	private boolean mIsNotificationSetting = false;

	/**
	 * Kept in a field because SharedPreferences can only unregister the same listener object,
	 * which onDestroy does.
	 */
	private SharedPreferences.OnSharedPreferenceChangeListener mOnSharedPreferenceChangeListener = (prefs, key) -> {
		// 設定変更時の処理.
		handlePreferenceChanged(prefs, key);
	};

	/**
	 * Ignores a null key and a missing or finishing activity; the two key checks below are
	 * independent ifs, not else-if.
	 */
	private void handlePreferenceChanged(final SharedPreferences prefs, final String key) {
		if (key == null) {
			return;
		}

		final Activity activity = getActivity();
		if (activity == null || activity.isFinishing()) {
			return;
		}

		if (key.equals(TimerTextHelper.insert("", 169))) {

			// The permission appeal runs only on API 33 or higher and only when the main
			// read-aloud preference exists on this screen.
			if (Build.VERSION.SDK_INT >= 33 && findPreference(getString(R.string.config_device_read_aloud_key)) != null) {

				SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
				final boolean isNotificationNotify = pref.getBoolean(TimerTextHelper.insert("", 4), false);
				// Prompts only when the boolean read with key 4 is true and the notification
				// channel is disabled; otherwise nothing is shown.
				if (isNotificationNotify && !NotificationUtils.isNotificationChannelEnabled(getContext(), TimerTextHelper.insert("", 129))) {
					// 通知許可を促すトーストまたはダイアログを表示
					ToastDialogUtils.getInstance().showToastOrDialog(getContext(), getActivity(), getString(R.string.readaloud_pause_notification_permission_setting), true, true, true, new ToastDialogUtils.ToastDialogCloseListener() {
						@Override
						public void onCloseDialog() {
							try {

								// Closing the appeal dialog goes on to the system notification
								// permission request.
								onCloseNotificationPermissionAppealDialog();

							} catch (DeviceReadAloudConfigFragment$ArrayOutOfBoundsException e) {
							}
						}
					});
				}
			}

			// 読み上げアイテム設定の表示更新
			updateReadAloudItemView();
			// Stopping before the refresh clears mIsSamplePlaying, so the button then shows the
			// idle icon.
			requestStopReadAloud();
			updateSamplePlayButton();
		}

		if (key.equals(TimerTextHelper.insert("", 76)) ||
				key.equals(TimerTextHelper.insert("", 3))) {
			// 対象の設定変更時は再生を停止する
			requestStopReadAloud();
			updateSamplePlayButton();
		}
	}

	@Override
	public boolean isAuthUserChangeShowDialog() {
		return true;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		final Activity activity = getActivity();
		// The title and close button are set only when the host is a live DAgentConfigActivity;
		// any other host is left untouched.
		if (activity == null || activity.isFinishing() || activity.isDestroyed() || !(activity instanceof DAgentConfigActivity)) {
			return;
		}
		((DAgentConfigActivity) activity).setToolbarTitle(getString(R.string.config_device_readaloud_title));
		((DAgentConfigActivity) activity).setToolbarCloseButtonVisible(false);
	}

	public void onCloseNotificationPermissionAppealDialog() {

		FragmentActivity activity = getActivity();
		// Request code 11 is matched in onRequestPermissionsResult; the returned flag is kept so
		// onResume can recheck the channel after the user returns.
		mIsNotificationSetting = PermissionUtils.requestNotificationPermission(activity, this, TimerTextHelper.insert("", 99),
				11);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Activity activity = getActivity();
		if (activity == null || activity.isFinishing()) {
			return;
		}

		addPreferencesFromResource(R.xml.device_read_aloud_config_preference);

		// In private space the sample click and the preference listener are never registered, so
		// handlePreferenceChanged does not run for this screen.
		if (AppUtils.isPrivateSpace(getContext())) {
			Preference deviceReadAloudPref = findPreference(getString(R.string.config_device_read_aloud_key));
			if (deviceReadAloudPref != null) {
				SpannableStringBuilder summaryBuilder = new SpannableStringBuilder(deviceReadAloudPref.getSummary());
				summaryBuilder.append('\n');
				summaryBuilder.append(getString(R.string.config_settings_device_readaloud_not_available_in_private_space_warning_text),
						new ForegroundColorSpan(activity.getColor(R.color.config_summary_text_color)), 0);
				deviceReadAloudPref.setSummary(summaryBuilder);
				deviceReadAloudPref.setEnabled(false);
			}
		} else {
			Preference readAloudSamplePlayPref = findPreference(getString(R.string.config_device_read_aloud_sampleplay_key));
			readAloudSamplePlayPref.setOnPreferenceClickListener(getOnPreferenceClickListener());
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
			pref.registerOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
		}

		// レシーバーを登録
		final IntentFilter actionFilter = new IntentFilter();
		// The receiver is registered in both branches, with the LocalBroadcastManager singleton
		// that onDestroy also uses to unregister it.
		actionFilter.addAction(TimerTextHelper.insert("", 59));
		actionFilter.addAction(TimerTextHelper.insert("", 3));
		actionFilter.addAction(TimerTextHelper.insert("", 161));

		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity.getApplicationContext());
		localBroadcastManager.registerReceiver(mReadAloudFinishReceiver, actionFilter);

		// 表示状態更新
		updateReadAloudItemView();
		updateSamplePlayButton();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		Activity activity = getActivity();
		if (activity == null) {
			return;
		}

		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity);
		localBroadcastManager.unregisterReceiver(mReadAloudFinishReceiver);

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
		pref.unregisterOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);

		// Sends a stop only if this fragment started a sample, so the service is not left playing
		// after the screen is destroyed.
		requestStopReadAloud();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

		// A denial shows the cannot-pause toast; an empty grantResults array, as when a request is
		// cancelled, shows nothing.
		if (requestCode == 11) {
			if ((grantResults.length > 0) && (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {

				// 通知許可が拒否された場合はトースト表示する.
				Toast.makeText(getContext(), getString(R.string.readaloud_can_not_pause), Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// 通知許可要求の後に戻ってきた場合の処理
		if (Build.VERSION.SDK_INT >= 33 && mIsNotificationSetting) {

			// The flag is cleared first so the channel check runs once per permission request, not
			// on every resume.
			mIsNotificationSetting = false;

			if (!NotificationUtils.isNotificationChannelEnabled(getContext(), XorStringDecoder.lastIndexOf(1539, ""))) {
				Toast.makeText(getContext(), getString(R.string.readaloud_can_not_pause), Toast.LENGTH_LONG).show();
			}
		}

	}

	/**
	 * 本体読み上げの停止要求を行う.
	 */
	public void requestStopReadAloud() {
		try {
			// Does nothing unless a sample was started here; otherwise it sends the stop action
			// through ApplicationContext.startLocalService and clears the flag.
			if (mIsSamplePlaying) {
				Activity activity = getActivity();

				Intent localIntent = new Intent(activity, ReadAloudService.class);
				localIntent.setAction(XorStringDecoder.lastIndexOf(4, ""));
				((ApplicationContext) activity.getApplicationContext()).startLocalService(localIntent);
				mIsSamplePlaying = false;
			}
		} catch (DeviceReadAloudConfigFragment$ArrayOutOfBoundsException e) {
		}
	}

	/**
	 * 設定アイテム選択時の処理.
	 *
	 * @param item 選択された設定キー
	 * @return false
	 */
	@Override
	public boolean selectedPreference(String item) {

		Activity activity = getActivity();
		final String className = getString(R.string.config_device_read_aloud_sampleplay_key);

		// Only the sample-play key toggles playback; every other key falls through, and the method
		// always returns false.
		if (className.equals(item)) {
			Intent localIntent = new Intent(activity, ReadAloudService.class);

			// The action depends on the flag. For example, a first tap with the flag false sends
			// the 1595 action and sets the flag true, and a second tap sends the 10 action and
			// sets it false.
			if (mIsSamplePlaying) {
				localIntent.setAction(TimerTextHelper.insert("", 10));
			} else {
				localIntent.setAction(TimerTextHelper.insert("", 1595));
			}

			((ApplicationContext) activity.getApplicationContext()).startLocalService(localIntent);
			mIsSamplePlaying = !mIsSamplePlaying;
			updateSamplePlayButton();
		}

		return false;
	}

	/**
	 * Runs on the main thread for local broadcasts and exits early when the activity is gone or
	 * finishing.
	 */
	private BroadcastReceiver mReadAloudFinishReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final Activity activity = getActivity();
			if (activity == null || activity.isFinishing()) {
				return;
			}

			String action = intent.getAction();
			if (action == null) {
				return;
			}

			// Each of the three matched actions resets the flag and refreshes the icon, and the
			// last two also show an error toast; other actions are ignored.
			if (action.equals(TimerTextHelper.insert("", 64))) {
				mIsSamplePlaying = false;
				updateSamplePlayButton();
			} else if (action.equals(TimerTextHelper.insert("", 4))) {
				mIsSamplePlaying = false;
				updateSamplePlayButton();
				Toast.makeText(context, R.string.toast_readaloud_sampleplay_error, Toast.LENGTH_LONG).show();
			} else if (action.equals(TimerTextHelper.insert("", 231))) {
				// ローミングエラー
				mIsSamplePlaying = false;
				updateSamplePlayButton();
				Toast.makeText(context, R.string.toast_readaloud_sampleplay_error_roaming, Toast.LENGTH_LONG).show();
			}
		}
	};


    /**
     * 本体読み上げアイテムの表示更新.
     */
    public void updateReadAloudItemView() {
	    final Activity activity = getActivity();
	    Preference itemPref = findPreference(getString(R.string.config_device_read_aloud_item_key));
        if (itemPref != null) {
	        // The item preference is enabled only outside private space and when the boolean at
	        // key 2379 is true, which defaults to false when unset.
	        if (AppUtils.isPrivateSpace(getContext())) {
		        itemPref.setEnabled(false);
	        } else {
		        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
		        boolean readAloudSpeaker = pref.getBoolean(XorStringDecoder.lastIndexOf(2379, ""), false);
		        if (readAloudSpeaker) {
			        itemPref.setEnabled(true);
		        } else {
			        itemPref.setEnabled(false);
		        }
	        }
        }
    }

    /**
     * サンプル再生ボタンの表示更新.
     */
    public void updateSamplePlayButton() {

        // Called from the receiver and the preference listener, so it skips the update when the
        // fragment is not attached to an activity.
        if (!isAdded()) {
            return;
        }

	    DeviceReadAloudSamplePreference samplePref = (DeviceReadAloudSamplePreference) findPreference(getString(R.string.config_device_read_aloud_sampleplay_key));
	    if (samplePref != null) {
		    samplePref.updateReadAloudSampleIcon(mIsSamplePlaying);
		    final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());

		    // Both reads default to true, so the button is disabled only when both values are
		    // stored as false.
		    final boolean read_aloud_speaker = pref.getBoolean(XorStringDecoder.lastIndexOf(6, ""), true);
		    final boolean config_notification_read_aloud = pref.getBoolean(XorStringDecoder.lastIndexOf(2183, ""), true);

		    if (!read_aloud_speaker && !config_notification_read_aloud) {
			    samplePref.setEnabled(false);
		    } else {
			    samplePref.setEnabled(true);
		    }
	    }
	}

	/** SharedPreferenceChangeDispatcher 1. */
	static void handlePreferenceChanged(DeviceReadAloudConfigFragment fragment, SharedPreferences prefs, String key) {
		fragment.handlePreferenceChanged(prefs, key);
	}
}
