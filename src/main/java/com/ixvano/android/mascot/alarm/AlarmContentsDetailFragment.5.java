package com.ixvano.android.mascot.alarm;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.view.TinyLoading;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.ui.DrumPickerDialog;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AlarmContentsDetailFragment extends Fragment implements View.OnClickListener,
        AlarmDialog.AlarmOkCancelListener, DrumPickerDialog.DrumPickerListener {

    private static boolean sIsDisplayRingTone;
    /** 詳細画面Activity */
    FragmentActivity mActivity = null;
    /** アラーム情報 */
    AlarmData mAlarmData = null;
    /** ダイアログ表示クラス */
    private AlarmDialog mDialogManager = null;
    /** AudioManager */
    AudioManager mAudioManager = null;
    /**　デモ再生用MediaPlayer */
    MediaPlayer mAlarmDemoMedia = null;
    /** デモ再生前のボリューム値 */
    int mBeforeVolume = -1;

    /** 背景View */
    private View mView = null;
    /** アラーム時刻View */
    private TextView mAlarmTime = null;
    /** アラームボリュームView */
    private SeekBar mAlarmVolume = null;
    /** アラームスヌーズ時間View */
    private TextView mAlarmSnoozeTime = null;
    /** アラームスヌーズ時間タイトルView */
    private TextView mAlarmSnoozeTimeTitle = null;
    /** ロードが完了しているかのフラグ。  */
    private boolean mIsLoadingEnd = false;
    /** ローディング処理用Viewオブジェクト */
    private TinyLoading mLoading = null;
    /** アクティビティ起動中かフラグ */
    private boolean mIsStartActivity = false;
    /** 現在表示しているドラムピッカーダイアログ */
    private int mDrumPickerItem = -1;

    /**
     * 設定のアラーム時間を設定する
     *
     * @param time アラーム時間（計測時間（分））
     */
    private void setAlarmTimeText(long time) {
        long[] hoursAndMinutes = AlarmUtils.changeMinutesToHoursAndMinutes(time);
        String guard = "";
        int parsed = Integer.parseInt("");
        String guard1 = "";
        String timeText = null;
        int resId;
        Fragment fragment;
        String guard2;
        int step;
        if (parsed != 0) {
            step = 8;
            guard2 = "";
            resId = 1;
            hoursAndMinutes = null;
            fragment = null;
        } else {
            fragment = this;
            guard2 = "";
            step = 3;
            resId = R.string.alarm_edit_time_text;
        }
        int step2 = 0;
        Object[] args;
        if (step != 0) {
            args = new Object[2];
            guard2 = "";
            step = 0;
        } else {
            step += 13;
            args = null;
        }
        int parsed1 = Integer.parseInt(guard2);
        long minutes = 0L;
        int index;
        Object[] target;
        long hours;
        if (parsed1 != 0) {
            step += 15;
            index = 1;
            target = null;
            guard1 = guard2;
            hours = 0L;
        } else {
            hours = hoursAndMinutes[0];
            step += 4;
            target = args;
            index = 0;
        }
        if (step != 0) {
            target[index] = hours;
            target = args;
        } else {
            step2 = step + 14;
            guard = guard1;
        }
        if (Integer.parseInt(guard) == 0) {
            minutes = hoursAndMinutes[1];
        }
        step2 += 14;
        if (step2 != 0) {
            target[1] = minutes;
            timeText = fragment.getString(resId, args);
        }
        mAlarmTime.setText(timeText);
    }

    /**
     * スヌーズ間隔の表示設定を行う。
     */
    private void setEnableSnoozeTime() {
        int seed = TimerTextHelper.insert();
        String label = seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 30);
        String guard = "";
        int step;
        String guard1;
        if (Integer.parseInt("") != 0) {
            step = 13;
            guard1 = "";
        } else {
            TimerTextHelper.insert(label, -69);
            step = 12;
            guard1 = "";
        }
        List<TextView> list = null;
        View rootView;
        if (step != 0) {
            rootView = this.mView;
            guard1 = "";
        } else {
            rootView = null;
        }
        View snoozeView = (RelativeLayout) (Integer.parseInt(guard1) == 0
                ? rootView.findViewById(R.id.alarm_snooze_time) : rootView);
        boolean bool = mAlarmData.getSnoozeCount() != 0;
        snoozeView.setEnabled(bool);
        int step2;
        String guard2;
        List<TextView> list2;
        if (Integer.parseInt("") != 0) {
            step2 = 7;
            guard2 = "";
            list2 = null;
        } else {
            list2 = new ArrayList<>();
            step2 = 10;
            guard2 = "";
        }
        if (step2 != 0) {
            list2.add(mAlarmSnoozeTime);
            list = list2;
        } else {
            guard = guard2;
        }
        if (Integer.parseInt(guard) == 0) {
            list.add(mAlarmSnoozeTimeTitle);
        }
        modifyTextColorBySwitch(list, bool);
        if (bool) {
            setSnoozeTimeText(mAlarmData.getInterval());
        } else {
            setSnoozeTimeText(5L);
        }
    }

    /**
     * スヌーズ間隔時間を表示する。
     *
     * @param time 計測時間
     */
    private void setSnoozeTimeText(long time) {
        long[] hoursAndMinutes = AlarmUtils.changeMinutesToHoursAndMinutes(time);
        int index = 0;
        long hours = hoursAndMinutes[0];
        long value = 0L;
        String guard = "";
        Object[] target = null;
        String format;
        if (hours == 0L) {
            int step;
            Object[] args;
            if (Integer.parseInt("") != 0) {
                step = 14;
                args = null;
            } else {
                args = new Object[1];
                step = 13;
            }
            if (step != 0) {
                value = hoursAndMinutes[1];
                target = args;
            } else {
                index = 1;
            }
            target[index] = value;
            format = getString(R.string.alarm_setting_snooze_interval_text, args);
        } else {
            int step;
            String guard1;
            Object[] args;
            if (Integer.parseInt("") != 0) {
                step = 4;
                guard1 = "";
                args = null;
            } else {
                args = new Object[2];
                guard1 = "";
                step = 12;
            }
            long hourValue;
            int step2;
            if (step != 0) {
                hourValue = hoursAndMinutes[0];
                step2 = 0;
                target = args;
            } else {
                step2 = step + 11;
                index = 1;
                guard = guard1;
                hourValue = 0L;
            }
            if (Integer.parseInt(guard) != 0) {
                step2 += 9;
            } else {
                target[index] = hourValue;
                step2 += 5;
                target = args;
            }
            target[1] = step2 != 0 ? hoursAndMinutes[1] : value;
            format = getString(R.string.alarm_setting_snooze_interval_text_hour, args);
        }
        mAlarmSnoozeTime.setText(format);
    }

    /**
     * ドラムピッカーダイアログを表示する。
     *
     * @param pickerId 時刻用か、スヌーズ用かのID
     */
    private void showDrumPickerDialog(int pickerId) {
        if (getActivity() == null) {
            return;
        }
        long max = 0L;
        int listenerStep = 0;
        DrumPickerDialog dialog = null;
        String guard = "";
        String guard1 = "";
        String title;
        long value;
        DrumPickerDialog.PickerType type;
        if (pickerId != 1) {
            if (pickerId != 7) {
                return;
            }
            // スヌーズ間隔用
            int step;
            String guard2;
            if (Integer.parseInt("") != 0) {
                step = 4;
                title = null;
                guard2 = "";
            } else {
                title = getString(R.string.alarm_setting_snooze_interval_title);
                step = 14;
                guard2 = "";
            }
            int interval;
            if (step != 0) {
                interval = mAlarmData.getInterval();
                guard2 = "";
            } else {
                interval = 1;
            }
            if (Integer.parseInt(guard2) != 0) {
                value = 0L;
            } else {
                max = AlarmDefines.INTERVAL_MAX_MINUTES;
                value = interval;
            }
            type = DrumPickerDialog.PickerType.MINUTES;
        } else {
            // アラーム時刻用
            int step;
            String guard2;
            if (Integer.parseInt("") != 0) {
                step = 14;
                title = null;
                guard2 = "";
            } else {
                title = getString(R.string.alarm_setting_time_title);
                step = 13;
                guard2 = "";
            }
            int minutes;
            int step2;
            if (step != 0) {
                minutes = mAlarmData.getAlarmTimeHour();
                step2 = 0;
                guard2 = "";
            } else {
                step2 = step + 6;
                minutes = 1;
            }
            AlarmContentsDetailFragment fragment;
            if (Integer.parseInt(guard2) != 0) {
                step2 += 11;
                fragment = null;
            } else {
                minutes *= 60;
                step2 += 4;
                fragment = this;
                guard2 = "";
            }
            if (step2 != 0) {
                minutes += fragment.mAlarmData.getAlarmTimeMinute();
                guard2 = "";
            }
            if (Integer.parseInt(guard2) != 0) {
                value = 0L;
            } else {
                max = AlarmDefines.ALARM_TIME_MAX;
                value = minutes;
            }
            type = DrumPickerDialog.PickerType.TIMES;
        }
        DrumPickerDialog newDialog;
        String guard3;
        int step;
        if (Integer.parseInt("") != 0) {
            newDialog = null;
            guard3 = "";
            step = 7;
        } else {
            this.mDrumPickerItem = pickerId;
            newDialog = new DrumPickerDialog();
            step = 6;
            guard3 = "";
        }
        int step2;
        if (step != 0) {
            newDialog.setCancelable(false);
            dialog = newDialog;
            step2 = 0;
            guard3 = "";
        } else {
            step2 = step + 6;
        }
        if (Integer.parseInt(guard3) != 0) {
            step2 += 12;
        } else {
            dialog.setTitle(title);
            step2 += 15;
            guard3 = "";
        }
        int step3;
        if (step2 != 0) {
            dialog.setIsAttachToActivity(true);
            step3 = 0;
            guard3 = "";
        } else {
            step3 = step2 + 4;
        }
        if (Integer.parseInt(guard3) != 0) {
            step3 += 14;
            guard = guard3;
        } else {
            dialog.setInKeyguard(true);
            step3 += 8;
        }
        if (step3 != 0) {
            dialog.setPickerValue(value, max, type);
        } else {
            listenerStep = step3 + 15;
            guard1 = guard;
        }
        if (Integer.parseInt(guard1) != 0) {
            listenerStep += 15;
        } else {
            dialog.setOnDrumPickerListener(this);
            listenerStep += 3;
        }
        if (listenerStep != 0) {
            dialog.enableRestoreDialog(this);
        }
        dialog.show(getFragmentManager(), getTag());
    }

    /**
     * 次回予約アラーム表示用のTOAST表示メソッド。
     * 引数のアラーム時間から次回予約アラームを算出する。
     *
     * @param time 計測時間
     */
    final void showResultToast(long time) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = -9;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(77, ""));
        int parsed = Integer.parseInt("");
        String defaultText = null;
        int step;
        FragmentActivity activity;
        if (parsed != 0) {
            step = 7;
            activity = null;
        } else {
            activity = mActivity;
            step = 15;
        }
        String message = step != 0 ? AlarmUtils.getTextNextAlarm(activity, time) : defaultText;
        AlarmUtils.showToast(mActivity, message);
    }

    /**
     * アラーム一覧画面を起動する。
     * アプリがフォアグラウンドでない場合は起動を保留する。
     *
     * @param intent 次画面のintent
     */
    final void startAlarmListActivity(Intent intent) {
        int parsed = Integer.parseInt("");
        int keySeed = 1;
        int seed;
        int divisor;
        int key;
        if (parsed != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            divisor = seed;
            key = 14;
        }
        int multiplier = 5;
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor != 0 ? XorStringDecoder.lastIndexOf(88, "")
                : "");
        if (mActivity.getApplicationContext() != null
                && ((ApplicationContext) mActivity.getApplicationContext()).isAppForeground()) {
            mIsStartActivity = false;
            int seed1 = XorStringDecoder.lastIndexOf();
            int remainder = seed1 * 3 % seed1;
            int flagStep = 4;
            String extraKey = XorStringDecoder.lastIndexOf(6,
                    remainder == 0 ? ""
                    : XorStringDecoder.lastIndexOf(4,
                    ""));
            int seed2 = XorStringDecoder.lastIndexOf();
            intent.putExtra(extraKey,
                    XorStringDecoder.lastIndexOf(187,
                    seed2 * 4 % seed2 == 0 ? ""
                    : TimerTextHelper.insert("",
                    77)));
            int parsed1 = Integer.parseInt("");
            int step = 13;
            if (parsed1 == 0) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                flagStep = 13;
            }
            BaseBundle extras = (flagStep != 0 ? mActivity : null).getIntent().getExtras();
            if (extras != null) {
                Set<String> keys = extras.keySet();
                int keyId;
                if (Integer.parseInt("") != 0) {
                    keyId = 1;
                } else {
                    keyId = 30;
                    step = 7;
                }
                int keyDivisor;
                if (step != 0) {
                    keySeed = XorStringDecoder.lastIndexOf();
                    keyDivisor = keySeed;
                } else {
                    keyDivisor = 1;
                    multiplier = 1;
                }
                // 起動元のIntentが持つフラグを次画面へ引き継ぐ
                if (keys.contains(XorStringDecoder.lastIndexOf(keyId,
                        keySeed * multiplier % keyDivisor == 0 ? "" : TimerTextHelper.insert("", 14)))) {
                    int seed3 = XorStringDecoder.lastIndexOf();
                    String copyKey = XorStringDecoder.lastIndexOf(107,
                            seed3 * 2 % seed3 != 0
                            ? TimerTextHelper.insert("", 80) : "");
                    Intent sourceIntent = mActivity.getIntent();
                    int seed4 = XorStringDecoder.lastIndexOf();
                    intent.putExtra(copyKey,
                            sourceIntent.getBooleanExtra(XorStringDecoder.lastIndexOf(146,
                            seed4 * 3 % seed4 == 0 ? ""
                            : TimerTextHelper.insert("", 65)), false));
                }
            }
            startActivity(intent);
            mActivity.finish();
        } else {
            mIsStartActivity = true;
        }
    }

    /**
     * loading表示を開始する。
     */
    private void startLoading() {
        int key;
        int seed;
        if (Integer.parseInt("") != 0) {
            key = 3;
            seed = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 153;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(79, ""));
        (Integer.parseInt("") != 0 ? null : mLoading).startLoading();
        if (isAdded()) {
            ((AlarmContentsDetailActivity) getActivity()).setBackKeyEnabled(false);
        }
    }

    /**
     * 使用中のMediaPlayerの解放と元のボリュームの復元を行う。
     */
    private void stopAndReleaseMedia() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 2565;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor == 0 ? "" : TimerTextHelper.insert("", 81));
        MediaPlayer media = this.mAlarmDemoMedia;
        if (media != null) {
            if (Integer.parseInt("") == 0) {
                media.stop();
                media = this.mAlarmDemoMedia;
            }
            media.release();
            int parsed = Integer.parseInt("");
            AlarmData data = null;
            if (parsed == 0) {
                this.mAlarmDemoMedia = null;
                data = mAlarmData;
            }
            int volume = data.getVolume();
            if (volume != -1) {
                mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM, volume, 0);
            } else {
                mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM, mBeforeVolume, 0);
            }
            mBeforeVolume = -1;
        }
    }

    /**
     * ローディングを終了する。
     */
    final void stopLoading() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 3;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 2 % divisor != 0 ? TimerTextHelper.insert("", 100) : "");
        (Integer.parseInt("") != 0 ? null : mLoading).stopLoading();
        if (isAdded()) {
            ((AlarmContentsDetailActivity) getActivity()).setBackKeyEnabled(true);
        }
    }

    /**
     * アクティビティ終了時のローディングを終了する。
     */
    final void stopLoadingWhenActivityFinish() {
        int seed = TimerTextHelper.insert();
        String label = seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(6, "")
                : "";
        String guard = "";
        int step;
        String guard1;
        if (Integer.parseInt("") != 0) {
            step = 8;
            guard1 = "";
        } else {
            TimerTextHelper.insert(label, -83);
            step = 4;
            guard1 = "";
        }
        AlarmContentsDetailFragment fragment = null;
        View volumeView;
        if (step != 0) {
            volumeView = this.mAlarmVolume;
        } else {
            guard = guard1;
            volumeView = null;
        }
        if (Integer.parseInt(guard) == 0) {
            volumeView.setEnabled(false);
            fragment = this;
        }
        fragment.mIsLoadingEnd = true;
        mLoading.stopLoading();
    }

    public AlarmDialog getDialog() {
        return mDialogManager;
    }

    public boolean isShowingDialog() {
        return mDialogManager != null || sIsDisplayRingTone || mDrumPickerItem != -1;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 143;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(60,
                ""));
        super.onActivityCreated(savedInstanceState);
        onActivityCreatedExecution();
    }
}
