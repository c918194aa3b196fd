/*
 * Lets an AlarmFragment react to alarm-related broadcasts while it is registered. onReceive
 * compares the intent's action with two decoded action names. On the first, it clears the fired
 * notification and marks that the alarm came from a notification. On the second, it refreshes the
 * alarm list and clears that mark. Any other action leaves the fragment untouched.
 */
package com.ixvano.android.mascot.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * 通知ステータスの受信登録用クラス
 */
class AlarmStatusReceiver extends BroadcastReceiver {
    /**
     * The owning fragment, whose fields onReceive reads and writes directly.
     */
    final AlarmFragment mFragment;

    public AlarmStatusReceiver(AlarmFragment alarmFragment) {
        super();
        this.mFragment = alarmFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int parseInt = Integer.parseInt("");
        int updateSeed = 1;
        int seed;
        int modulus;
        int code;
        if (parseInt != 0) {
            seed = 1;
            modulus = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 40;
            modulus = seed;
        }
        String action = XorStringDecoder.decode(code,
                seed * 3 % modulus != 0
                ? XorStringDecoder.decode(73, "") : "");
        int step;
        String zero;
        if (Integer.parseInt("") != 0) {
            step = 6;
            zero = "";
        } else {
            // The intent's action replaces the decoded placeholder before any comparison, so
            // matching uses the broadcast's own action.
            action = intent.getAction();
            step = 4;
            zero = "";
        }
        AlarmStatusReceiver receiver = null;
        int dividend;
        int divisor;
        if (step != 0) {
            dividend = 185;
            divisor = 54;
            zero = "";
        } else {
            dividend = 256;
            action = null;
            divisor = 0;
        }
        int deleteCode;
        int deleteSeed;
        if (Integer.parseInt(zero) != 0) {
            deleteCode = 1;
            deleteSeed = 1;
        } else {
            deleteCode = dividend / divisor;
            deleteSeed = XorStringDecoder.seed();
        }
        // equals is called on the decoded name, so a null action simply fails to match instead of
        // throwing.
        if (XorStringDecoder.decode(deleteCode,
                deleteSeed * 2 % deleteSeed != 0 ? XorStringDecoder.decode(49, "")
                : "").equals(action)) {
            AlarmFragment fragment = mFragment;
            if (Integer.parseInt("") == 0) {
                // deleteFiredNotification receives the fragment's mActivity, and
                // mIsReceivedAlarmFromNotification is then set to true.
                AlarmNotificationManager.deleteFiredNotification(fragment.mActivity);
                receiver = this;
            }
            receiver.mFragment.mIsReceivedAlarmFromNotification = true;
        } else {
            int updateModulus;
            int updateCode;
            if (Integer.parseInt("") != 0) {
                updateModulus = 1;
                updateCode = 1;
            } else {
                updateSeed = XorStringDecoder.seed();
                updateCode = 94;
                updateModulus = updateSeed;
            }
            // The list is refreshed only when mAlarmListView exists, so a broadcast that arrives
            // before the view is built changes nothing, not even the flag.
            if (XorStringDecoder.decode(updateCode,
                    updateSeed * 3 % updateModulus == 0 ? ""
                    : TimerTextHelper.decode("", 77)).equals(action) && mFragment.mAlarmListView != null) {
                mFragment.updateList();
                mFragment.mIsReceivedAlarmFromNotification = false;
            }
        }
    }
}
