package com.ixvano.android.mascot.alarm;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.ui.DrumPickerDialog;

// Alarm detail screen: handles the ringtone returned from the picker, and the
// repeat-day and dialog choices of the alarm settings.
// Members used here but declared elsewhere in the class:
//   private void checkEarlyAlarmEnabled()
//   private Ringtone checkRingTone(Uri uri)
public class AlarmContentsDetailFragment extends Fragment implements View.OnClickListener, AlarmDialog.AlarmOkCancelListener,
        DrumPickerDialog.DrumPickerListener {
    private static final int FONTCOLOR_PREF_SUMMARY;
    private static boolean sIsDisplayRingTone;
    FragmentActivity mActivity = null;
    AlarmData mAlarmData = null;
    private AlarmDialog mDialogManager = null;
    private TextView mAlarmRepeat = null;
    private TextView mAlarmRinger = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int seed = TimerTextHelper.seed();
        String key = seed * 3 % seed != 0 ? XorStringDecoder.decode(124, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(key, 2107);
        }
        int step = 0;
        sIsDisplayRingTone = false;
        if (resultCode == -1 && requestCode == 0) {
            int seed1 = TimerTextHelper.seed();
            String extraKey = seed1 * 3 % seed1 == 0 ? ""
                    : XorStringDecoder.decode(88, "");
            int branch = 5;
            Uri uri = (Uri) data.getParcelableExtra(TimerTextHelper.decode(extraKey, 5));
            AlarmContentsDetailFragment fragment = null;
            AlarmData alarmData = null;
            if (uri == null) {
                Context activity = this.mActivity;
                String numText;
                int state;
                String ringtoneName;
                if (Integer.parseInt("") != 0) {
                    numText = "";
                    state = 5;
                    ringtoneName = null;
                } else {
                    ringtoneName = activity.getString(R.string.alarm_setting_ringtone_silent_title);
                    state = 3;
                    numText = "";
                }
                TextView ringerView;
                if (state != 0) {
                    ringerView = this.mAlarmRinger;
                    numText = "";
                } else {
                    step = state + 12;
                    ringtoneName = null;
                    ringerView = null;
                }
                int nextStep;
                AlarmContentsDetailFragment owner;
                if (Integer.parseInt(numText) != 0) {
                    nextStep = step + 14;
                    owner = null;
                } else {
                    ringerView.setText(ringtoneName);
                    nextStep = step + 5;
                    owner = this;
                }
                AlarmData ownerData;
                int seed2;
                int divisor;
                if (nextStep != 0) {
                    ownerData = owner.mAlarmData;
                    seed2 = TimerTextHelper.seed();
                    divisor = seed2;
                } else {
                    seed2 = 1;
                    divisor = 1;
                    ownerData = null;
                }
                String ringtoneUri;
                if (seed2 * 5 % divisor == 0) {
                    ringtoneUri = "";
                } else {
                    ringtoneUri = XorStringDecoder.decode(95, "");
                }
                if (Integer.parseInt("") == 0) {
                    ringtoneUri = TimerTextHelper.decode(ringtoneUri, 1071);
                    branch = 13;
                }
                if (branch != 0) {
                    ownerData.setRingtone(ringtoneUri);
                    fragment = this;
                }
                fragment.mAlarmRinger.setTextColor(FONTCOLOR_PREF_SUMMARY);
            } else {
                Ringtone ringtone = checkRingTone(uri);
                String ringtoneName = Integer.parseInt("") != 0 ? null : ringtone.getTitle(this.mActivity);
                TextView ringerView = this.mAlarmRinger;
                AlarmContentsDetailFragment owner;
                if (Integer.parseInt("") != 0) {
                    branch = 14;
                    owner = null;
                } else {
                    ringerView.setText(ringtoneName);
                    owner = this;
                }
                String ringtoneUri;
                if (branch != 0) {
                    alarmData = owner.mAlarmData;
                    ringtoneUri = uri.toString();
                } else {
                    ringtoneUri = null;
                }
                alarmData.setRingtone(ringtoneUri);
                this.mAlarmRinger.setTextColor(FONTCOLOR_PREF_SUMMARY);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAlarmDialogChoice(int get, String value, int[] days) {
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 2 % seed != 0
                ? XorStringDecoder.decode(63, "")
                : "", 2679);
        String emptyText = "";
        int step1 = 14;
        int step2 = 2;
        String parseText = "";
        AlarmContentsDetailFragment fragment = null;
        if (get != 2) {
            if (get == 3) {
                TextView repeatView = this.mAlarmRepeat;
                int repeat;
                String numText;
                FragmentActivity activity;
                if (Integer.parseInt("") != 0) {
                    repeat = 1;
                    step2 = 14;
                    numText = "";
                    activity = null;
                } else {
                    activity = mActivity;
                    numText = "";
                    repeat = 3;
                }
                int state;
                String repeatText;
                if (step2 != 0) {
                    state = 0;
                    repeatText = AlarmUtils.getTextRepeatSetting(activity, repeat, days, false);
                } else {
                    parseText = numText;
                    state = step2 + 15;
                    repeatText = null;
                }
                AlarmData alarmData;
                if (Integer.parseInt(parseText) != 0) {
                    state += 8;
                    alarmData = null;
                } else {
                    repeatView.setText(repeatText);
                    alarmData = mAlarmData;
                    state += 13;
                }
                if (state != 0) {
                    alarmData.setRepeat(3);
                    fragment = this;
                }
                fragment.mAlarmData.setRepeatDay(days);
                checkEarlyAlarmEnabled();
            }
        } else {
            AlarmData alarmData;
            AlarmContentsDetailFragment listener;
            if (Integer.parseInt("") != 0) {
                emptyText = "";
                alarmData = null;
                listener = null;
            } else {
                alarmData = mAlarmData;
                listener = this;
                step1 = 3;
            }
            if (step1 != 0) {
                mDialogManager = AlarmDialog.newInstance(3, listener, alarmData.getRepeatDay());
            } else {
                parseText = emptyText;
            }
            DialogFragment dialog;
            if (Integer.parseInt(parseText) != 0) {
                dialog = null;
            } else {
                dialog = mDialogManager;
                fragment = this;
            }
            dialog.show(fragment.getFragmentManager(), getTag());
        }
    }

    @Override
    public void onAlarmDialogNegativeClick() {
        int seed = TimerTextHelper.seed();
        String key = seed * 2 % seed == 0 ? ""
                : XorStringDecoder.decode(39, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(key, -28);
        }
        if (mDialogManager != null) {
            Dialog tmp = mDialogManager.getDialog();
            if (tmp == null || !tmp.isShowing()) {
                mDialogManager = null;
            }
        }
    }

}
