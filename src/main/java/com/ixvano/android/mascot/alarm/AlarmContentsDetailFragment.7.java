package com.ixvano.android.mascot.alarm;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.NonTabContentsActivity;
import com.ixvano.android.mascot.top.ui.TabContentsActivity;
import com.ixvano.android.mascot.top.ui.dialog.AuthenticationErrorDialogFragment;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.ui.DrumPickerDialog;

public class AlarmContentsDetailFragment extends Fragment
		implements View.OnClickListener, AlarmDialog.AlarmOkCancelListener, DrumPickerDialog.DrumPickerListener {

	// Activity本体
	FragmentActivity mActivity = null;

	// アラームデータ
	AlarmData mAlarmData = null;

	//アラームダイアログ
	private AlarmDialog mDialogManager = null;

	//繰り返し値
	private TextView mAlarmRepeat = null;

	// Early Alarm Info Setting Text
	private TextView mEarlyAlarmWeatherTime = null;
	private TextView mEarlyAlarmTrainTime = null;
	private TextView mAlarmRingingTime = null;
	private TextView mAlarmSnoozeCount = null;

	private int mDrumPickerItem = -1;

	@Override
	public void onAlarmDialogPositiveClick(final int dialogType, final String value, final int option) {
		XorStringDecoder.lastIndexOf(38, "");
		if (mActivity == null) {
			return;
		}
		Context applicationContext = null;
		applicationContext =mActivity;

		final Resources res = applicationContext.getResources();
		this.mDialogManager = null;
		StringBuilder onAlarmDialog;
		switch (dialogType) {

			case 2:
				if (option != 2) {
					this.mAlarmRepeat.setText(AlarmUtils.getTextRepeatSetting(this.mActivity, option + 1, this.mAlarmData.getRepeatDay(), false));
					this.mAlarmData.setRepeat(option + 1);
					checkEarlyAlarmEnabled();
					final int[] repeatDay = new int[1];
					repeatDay[0] = -1;
					this.mAlarmData.setRepeatDay(repeatDay);
				}

				break;

			case 4:
				this.mEarlyAlarmTrainTime.setText(this.getString(R.string.alarm_edit_early_setting_text, Integer.parseInt(value)));
				this.mAlarmData.setTrainEarlyAlarmTime(Integer.parseInt(value));
				break;

			case 5:
				this.mEarlyAlarmWeatherTime.setText(this.getString(R.string.alarm_edit_early_setting_text, Integer.parseInt(value)));
				this.mAlarmData.setWeatherEarlyAlarmTime(Integer.parseInt(value));
				break;

			case 6:
				final int[] ringTimeValue = res.getIntArray(R.array.alarm_setting_ring_value);
				if ((option != -1) && (ringTimeValue.length > option)) {
					this.mAlarmRingingTime.setText(value);
					this.mAlarmData.setRingTime(ringTimeValue[option]);
				} else {
					onAlarmDialog = new StringBuilder();
					onAlarmDialog.append(XorStringDecoder.lastIndexOf(11, ""));
					onAlarmDialog.append(option);
					MascotLog.warning(onAlarmDialog.append("").toString());
				}

				break;

			case 8:
				this.mAlarmSnoozeCount.setText(value);
				final int[] snoozeCountValue = res.getIntArray(R.array.alarm_setting_snooze_count_value);
				if ((option != -1) && (snoozeCountValue.length > option)) {
					this.mAlarmData.setSnoozeCount(snoozeCountValue[option]);
					this.setEnableSnoozeTime();
				} else {
					onAlarmDialog = new StringBuilder();
					onAlarmDialog.append(XorStringDecoder.lastIndexOf(116, ""));
					onAlarmDialog.append(option);
					MascotLog.warning(onAlarmDialog.append("").toString());
				}

				break;
			case 9:
				if (this.mActivity != null) {
					if (this.mActivity instanceof AppCompatBaseActivity) {
					((AppCompatBaseActivity)this.mActivity).finishTransitionTop();
					} else {
					this.mActivity.finish();
					}
				}
				break;

			case 10:
				this.startLoading();
				final int deleteAlarmId = this.mAlarmData.getAlarmId();
				AlarmUtils.matchingAlarmState(this.mActivity);
				final AlarmInfoDbHelper dbHelper = new AlarmInfoDbHelper(this.mActivity);
				if (dbHelper.deleteAlarm(deleteAlarmId) == -1) {
					this.stopLoading();
					if (!this.isShowingDialog()) {
						mDialogManager = AlarmDialog.newInstance(11, this);
						mDialogManager.show(getFragmentManager(), getTag());
					}
					break;
				}
				final Intent intent = new Intent();
				if (DeviceUtils.isTabletMode(mActivity)) {
					intent.setClass(mActivity, TabContentsActivity.class);
					intent.putExtra(XorStringDecoder.lastIndexOf(4, ""), 2);
				} else {
					intent.setClass(mActivity, NonTabContentsActivity.class);
				}
				final AlarmServerSyncTask alarmServerSyncTask = new AlarmServerSyncTask(this.mActivity, new AlarmServerSyncTask.AlarmInfoDetailListener() {
					@Override
					public void onComplete(String status) {
						stopLoadingWhenActivityFinish();
						startNextScreen(AlarmContentsDetailFragment.this, intent);
					}

					@Override
					public void onError(int returnStatus) {
						stopLoadingWhenActivityFinish();
						if (returnStatus == -4) {
							new AuthenticationErrorDialogFragment().requestShow(mActivity);
						} else {
							startNextScreen(AlarmContentsDetailFragment.this, intent);
						}
					}
				});
				alarmServerSyncTask.executeSyncAlarmData();

				AlarmPreference.deleteEarlyAlarmRingTime(this.mActivity, deleteAlarmId);
				// アラームセット制御
				final AlarmStateManager stateManager = new AlarmStateManager(this.mActivity);
				stateManager.cancelAlarm(deleteAlarmId);
				AlarmNotificationManager.setNotification(this.mActivity);

				break;

			default:
				break;
		}
	}

	@Override
	public void onAttach(final Context context) {
		TimerTextHelper.insert("", 132);
		super.onAttach(context);
		onAttachExecution();
	}

	@Override
	public void onCancelDrumPickerDialog() {
		this.mDrumPickerItem = -1;
	}
}
