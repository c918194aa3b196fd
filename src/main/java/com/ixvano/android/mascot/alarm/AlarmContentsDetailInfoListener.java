/*
 * Handles the result of the alarm server sync started from the alarm detail fragment, working
 * through the fragment's fields and methods. On success it builds an intent for the alarm list,
 * choosing the tablet or phone contents activity by device mode. Depending on the stored time and
 * the fragment's recommend flags, it then either hands that intent to executeDeleteCard or shows a
 * toast and opens the list. On failure it turns off the early alarm setting and both switches,
 * then shows an authentication dialog or opens the list.
 */
package com.ixvano.android.mascot.alarm;

import android.content.Intent;
import android.os.Build;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.NonTabContentsActivity;
import com.ixvano.android.mascot.top.ui.TabContentsActivity;
import com.ixvano.android.mascot.top.ui.dialog.AuthenticationErrorDialogFragment;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.view.AnimationUtils;

/**
 * アラーム設定画面操作リスナ定義
 */
class AlarmContentsDetailInfoListener implements AlarmServerSyncTask.AlarmInfoDetailListener {
    public AlarmContentsDetailInfoListener(AlarmContentsDetailFragment fragment,
                                           long time,
                                           int eventualResult)
    {
        this.owner = fragment;
        this.next = time;
        this.eventualResult = eventualResult;
    }

    public void onComplete(String result) {
        XorStringDecoder.decode(105, "");
        // A detached fragment only stops its loading indicator, and no intent is built or started.
        if (!owner.isAdded()) {
            owner.stopLoading();
            return;
        }
        Intent intent = new Intent();
        if (DeviceUtils.isTabletMode(owner.mActivity)) {
            intent.setClass(owner.mActivity, TabContentsActivity.class);
            intent.putExtra(XorStringDecoder.decode(-19, ""), 2);
            // From API 34 on, tablets get an extra intent value of 0, and phones instead get their
            // transition parameters set to 0, 0 through AnimationUtils.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                intent.putExtra(XorStringDecoder.decode(208, ""), 0);
            }
        } else {
            intent.setClass(owner.mActivity, NonTabContentsActivity.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                AnimationUtils.setOverrideActivityTransitionParams(intent, 0, 0);
            }
        }

        // A time of zero or less skips both the delete-card path and the result toast, and goes
        // straight to the list.
        if(next > 0L) {
            // If either recommend flag is set, the intent and time go to executeDeleteCard instead
            // of being started here, and no toast is shown on this branch.
            if (owner.isRecommendEarlyAlarmSettingChanged() || owner.mRecommendScheduleEditFlag) {
               owner.executeDeleteCard(next, intent);
            } else {
                owner.stopLoadingWhenActivityFinish();
                owner.showResultToast(next);
                owner.startAlarmListActivity(intent);
            }
        } else {
            owner.stopLoadingWhenActivityFinish();
            owner.startAlarmListActivity(intent);
        }
    }

    public void onError(int errorCode) {
        TimerTextHelper.decode("", 53);
        // This reset runs before the isAdded check, so the setting and both switches are cleared
        // even when the fragment is detached.
        this.owner.mHelper
                .updateEarlyAlarmSetting(this.eventualResult, false, 2);
        this.owner.mEarlyAlarmWeatherOnOff.setChecked(false);
        this.owner.mEarlyAlarmTrainOnOff.setChecked(false);
        owner.stopLoadingWhenActivityFinish();
        if (owner.isAdded()) {
            AlarmUtils.showToast(owner.mActivity, owner.getResources().getString(R.string.alarm_server_sync_error_text));
            // Error code -4 shows the authentication error dialog instead of navigating; other
            // codes open the list without the API 34 extras that onComplete adds.
            if (errorCode == -4) {
                AuthenticationErrorDialogFragment dialogFragment = new AuthenticationErrorDialogFragment();
                dialogFragment.requestShow(owner.mActivity);
            } else {
                Intent intent = new Intent();
                if (DeviceUtils.isTabletMode(owner.mActivity)) {
                    intent.setClass(owner.mActivity, TabContentsActivity.class);
                    intent.putExtra(TimerTextHelper.decode("", 111), 2);
                } else {
                    intent.setClass(owner.mActivity, NonTabContentsActivity.class);
                }
                owner.startAlarmListActivity(intent);
            }
        }
    }

    final AlarmContentsDetailFragment owner;
    /**
     * Only the sign of this value picks the branch in onComplete; the value itself is passed to
     * showResultToast or executeDeleteCard.
     */
    final long next;
    final int eventualResult;
}
