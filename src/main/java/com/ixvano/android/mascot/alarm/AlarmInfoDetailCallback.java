/*
 * Receives the outcome of an AlarmServerSyncTask detail request for an AlarmFragment, reading and
 * writing the fragment's fields directly. On success it only asks the fragment to delete the card.
 * On failure it first turns off the early-alarm setting of each alarm in the list given at
 * construction. It then ends the fragment's loading indicator, restores its interactive area and
 * shows a sync-error toast. Last, it either opens an authentication error dialog or reloads the
 * alarm data.
 */
package com.ixvano.android.mascot.alarm;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.dialog.AuthenticationErrorDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;

class AlarmInfoDetailCallback implements AlarmServerSyncTask.AlarmInfoDetailListener {
    final AlarmFragment mFragment;
    /**
     * A raw list whose elements are cast to AlarmData in onError; an element of any other type
     * would fail there.
     */
    final ArrayList mOptimizedAlarmData;

    public AlarmInfoDetailCallback(AlarmFragment alarmFragment, ArrayList arrayList) {
        this.mFragment = alarmFragment;
        this.mOptimizedAlarmData = arrayList;
    }

    @Override
    public void onComplete(String str) {
        int seed;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.seed();
            code = 945;
        }
        XorStringDecoder.decode(code,
                seed * 4 % seed != 0
                ? XorStringDecoder.decode(8, "")
                : "");
        // executeDeleteCard is the only effect on success; the decoded value computed before it is
        // discarded.
        mFragment.executeDeleteCard();
    }

    /**
     * i is the error code from the sync task; only -4 is handled separately, as an authentication
     * failure.
     */
    @Override
    public void onError(int i) {
        int seed = TimerTextHelper.seed();
        String tag = seed * 2 % seed != 0 ? XorStringDecoder.decode(85, "")
                : "";
        String zero = "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(tag, 3009);
        }
        Iterator iterator = mOptimizedAlarmData.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            AlarmInfoDbHelper dbHelper = null;
            int alarmId = 1;
            int flag;
            AlarmData alarmData;
            AlarmInfoDetailCallback callback;
            if (Integer.parseInt("") != 0) {
                flag = 7;
                alarmData = null;
                callback = null;
            } else {
                alarmData = (AlarmData) next;
                callback = this;
                flag = 9;
            }
            if (flag != 0) {
                dbHelper = callback.mFragment.mDbHelper;
                alarmId = alarmData.getAlarmId();
            }
            // Each alarm is written back through the fragment's mDbHelper with the early setting
            // false and the value 2. This happens before any UI work, so the database already
            // reflects the failure when later steps run.
            dbHelper.updateEarlyAlarmSetting(alarmId, false, 2);
        }
        int resId = 1;
        int step = 0;
        Resources resources = null;
        if (mFragment.mLoading != null) {
            AlarmFragment fragment = mFragment;
            AlarmInfoDetailCallback callback;
            if (Integer.parseInt("") != 0) {
                callback = null;
            } else {
                fragment.mLoading.stopLoading();
                callback = this;
            }
            // Clearing mLoading after stopLoading means a later null check finds no active
            // indicator and will not stop it again.
            callback.mFragment.mLoading = null;
        }
        AlarmFragment fragment = mFragment;
        String zeroText;
        boolean isScheme;
        int flag;
        if (Integer.parseInt("") != 0) {
            zeroText = "";
            isScheme = false;
            flag = 10;
        } else {
            isScheme = mFragment.mIsScheme;
            flag = 6;
            zeroText = "";
        }
        if (flag != 0) {
            fragment.interactiveAreaControl(isScheme);
            fragment = mFragment;
        } else {
            step = flag + 10;
            zero = zeroText;
        }
        Context context;
        Fragment source;
        if (Integer.parseInt(zero) != 0) {
            step += 12;
            context = null;
            source = null;
        } else {
            context = fragment.mContext;
            source = mFragment;
            step += 8;
        }
        if (step != 0) {
            resources = source.getResources();
            resId = R.string.alarm_server_sync_error_text;
        }
        // The toast text is R.string.alarm_server_sync_error_text, resolved through the fragment's
        // resources and shown in the fragment's mContext.
        AlarmUtils.showToast(context, resources.getString(resId));
        // Code -4 opens an AuthenticationErrorDialogFragment on the fragment's activity; every
        // other code refetches the alarm list with getAlarmData.
        if (i == -4) {
            new AuthenticationErrorDialogFragment().requestShow(mFragment.mActivity);
        } else {
            mFragment.getAlarmData();
        }
    }
}
