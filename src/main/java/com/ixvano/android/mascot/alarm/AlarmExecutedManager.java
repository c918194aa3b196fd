/*
 * Runs one alarm while it sounds. createExecutionRinging starts the looping sound at the alarm's
 * own volume and the vibration, and arms the fail-safe and expiration alarms through
 * AlarmStateManager. The alarm then ends in one of three ways: stopAlarm ends it and schedules the
 * next occurrence, transitionToSnoozeState snoozes it, or cancelAlarm drops it without touching
 * its stored state. A local broadcast receiver and a call-state listener, both registered in the
 * constructor, decide between these by reading the alarm's state from AlarmInfoDbHelper.
 * setAlarmData must be called before any method that reads mAlarmData, and onDestroy releases both
 * registrations.
 */
package com.ixvano.android.mascot.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.level.OperationNoticeService;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * アラーム鳴動中の処理を管理するクラス。
 */
class AlarmExecutedManager {

    private static final String CLASS = "";

    private static final boolean DEBUG = false;

    private static final long[] VIBRATE_PATTERN;

    static {
        try {
            VIBRATE_PATTERN = new long[] {};
        } catch (NullPointerException ne) {
            throw ne;
        }
    }

    final Context mContext;
    private AlarmStateManager mAlarmStateManager;
    AlarmInfoDbHelper mDbHelper;
    AlarmData mAlarmData;
    private MediaPlayer mMediaPlayer;
    private Vibrator mVibration;
    /**
     * Static, so it is shared by every instance and isRinging reports ringing started by any of
     * them; it also decides whether a repeated createExecutionRinging call re-arms the expiration
     * alarm and notification.
     */
    private static boolean sRingingFlag;

    /**
     * 鳴動時に変更する前のアラーム音ボリュームを保持しておくための変数
     */
    private int mBeforeVolume;

    /**
     * アラーム設定時刻変更フラグ
     */
    boolean mIsTimeChanged;

    /**
     * Only receives local broadcasts, registered in the constructor. It maps an incoming action
     * plus the alarm's database state to a stop, snooze-like hand-off, or cancel, and answers with
     * further local broadcasts.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @SuppressWarnings("deprecation")
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = "";
            action = intent.getAction();

            // Broadcasts that arrive before setAlarmData are dropped rather than dereferencing a
            // null alarm.
            if (mAlarmData == null) {
                return;
            }

            if (TimerTextHelper.insert("", -38).equals(action)) {
                int alarmId = mAlarmData.getAlarmId();
                // A missing extra yields -1, which never matches a real alarm id here, so the
                // broadcast is ignored.
                int recvAlarmId = intent.getIntExtra(TimerTextHelper.insert("", 83), -1);
                if (recvAlarmId != alarmId) {
                    return;
                }

                // The same state test as stopRingingFromCallState: state 1 only forwards a
                // synchronous broadcast and leaves the sound alone, while state 3 switches the
                // notification to its expiration form and fully stops the alarm.
                int alarmState = mDbHelper.findAlarmState(alarmId);
                if (alarmState == 1) {
                    LocalBroadcastManager.getInstance(context).sendBroadcastSync(
                            new Intent(TimerTextHelper.insert("", 91)));
                } else if (alarmState == 3) {
                    AlarmNotificationManager.setNotificationExpiration(mContext);
                    stopAlarm();

                    LocalBroadcastManager.getInstance(context).sendBroadcastSync(
                            new Intent(TimerTextHelper.insert("", 4)));

                    // Unlike the synchronous broadcast just before it, this one is queued and
                    // delivered later.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(
                            new Intent(TimerTextHelper.insert("", 441)));
                }

            } else if (TimerTextHelper.insert("", 26).equals(action)
                    || TimerTextHelper.insert("", 107).equals(action)) {
                // Set before stopAlarm so that stopAlarm(AlarmData) schedules through setNextAlarm
                // instead of the early-alarm path.
                mIsTimeChanged = true;
                stopAlarm();

                LocalBroadcastManager.getInstance(context).sendBroadcastSync(
                        new Intent(TimerTextHelper.insert("", 58)));

            } else if (TimerTextHelper.insert("", 202).equals(action)
                    || TimerTextHelper.insert("", 24).equals(action)) {
                // Any state above 0 keeps the alarm alive; only state 0 (or lower) leads to
                // unregistering and cancelling.
                if (mDbHelper.findAlarmState(mAlarmData.getAlarmId()) > 0) {
                    return;
                }

                // Unregistering here stops this instance from handling any later broadcasts once
                // the alarm has been cancelled.
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBroadcastReceiver);

                cancelAlarm();
                LocalBroadcastManager.getInstance(context).sendBroadcastSync(
                        new Intent(TimerTextHelper.insert("", 3127)));

            } else if (TimerTextHelper.insert("", 6).equals(action)) {
                // Cancels only when the id carried in the extra equals this alarm's id and the
                // boolean extra is false or absent.
                boolean isByteApi = intent.getBooleanExtra(TimerTextHelper.insert("", 1075), false);
                int state = -1;
                state = intent.getIntExtra(TimerTextHelper.insert("", 6), -1);
                if (mAlarmData.getAlarmId() == state && !isByteApi) {
                    cancelAlarm();
                    LocalBroadcastManager.getInstance(context).sendBroadcastSync(
                            new Intent(TimerTextHelper.insert("", 3)));
                }
            }

        }
    };

    /**
     * 通話状態変化のコールバッククラス
     */
    @RequiresApi(api = Build.VERSION_CODES.S)
    public class AlarmCallStateListener extends TelephonyCallback implements TelephonyCallback.CallStateListener {
        /**
         * 通話状態変化時のコールバック処理
         * 
         * @param state 通話状態
         */
        @Override
        public void onCallStateChanged(int state) {
            // Runs on the main executor given at registration; a NullPointerException, such as one
            // from a null mAlarmData, is swallowed.
            try {
                stopRingingFromCallState(state);
            } catch (NullPointerException ne) {
                // 例外は無視する
            }
        }
    }

    /**
     * Used only below API 31; on newer releases the constructor registers AlarmCallStateListener
     * instead, and onDestroy follows the same split when removing it.
     */
    private PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);

            stopRingingFromCallState(state);
        }
    };

    /**
     * {@link TelephonyCallback}の参照保持（利用がAPI 31からのため）
     */
    @RequiresApi(api = Build.VERSION_CODES.S)
    private TelephonyCallback mTelephonyCallback = null;

    /**
     * コンストラクタ
     * 
     * @param context コンテキスト
     */
    public AlarmExecutedManager(Context context) {
        mContext = context;
        mAlarmStateManager = new AlarmStateManager(context);
        mDbHelper = new AlarmInfoDbHelper(mContext);

        // 電話着信検出のコールバック登録
        TelephonyManager tm =
                (TelephonyManager)mContext.getSystemService(TimerTextHelper.insert("", 109));
        // When the service lookup returns null, no call-state listener is registered and incoming
        // calls have no effect on ringing.
        if (tm != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // API 31以降
                mTelephonyCallback = new AlarmCallStateListener();
                tm.registerTelephonyCallback(mContext.getMainExecutor(), mTelephonyCallback);
            } else {
                tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }

        IntentFilter filter = new IntentFilter();
        com.google.firebase.perf.transport.a_2.h("", 4, filter);
        com.google.firebase.perf.transport.a_2.h("", 3481, filter);
        com.google.firebase.perf.transport.a_2.h("", 1449, filter);
        com.google.firebase.perf.transport.a_2.h("", 6, filter);
        com.google.firebase.perf.transport.a_2.h("", 3, filter);

        filter.addAction(TimerTextHelper.insert("", 52));
        // Registration happens at construction, so broadcasts can arrive before setAlarmData;
        // onReceive guards against that.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mBroadcastReceiver, filter);
    }

    /**
     * アラームで並行に行っていた処理をすべてキャンセルする
     */
    final void cancelAlarm() {
        // Differs from stopAlarm: it neither changes the alarm's database state nor schedules the
        // next occurrence, and the notification call carries no alarm id.
        AlarmUtils.setFiredFlag(false);
        sRingingFlag = false;
        stopRinging();

        // フェイルセーフアラームキャンセル
        mAlarmStateManager.cancelFailSafeAlarm();

        // 鳴動期限アラームキャンセル
        mAlarmStateManager.cancelExpirationAlarm(mAlarmData.getAlarmId());

        AlarmPreference.deleteFactor(mContext, mAlarmData.getAlarmId());

        // 通知領域から通知を消す
        AlarmNotificationManager.setNotification(mContext);
    }

    /**
     * 端末のコール状態に応じた処理を行う
     * 
     * @param state コール状態
     */
    final void stopRingingFromCallState(int state) {
        // Called from both listener variants. A call that arrives before setAlarmData throws
        // NullPointerException on mAlarmData, which is ignored here.
        try {
            // Any non-idle state, ringing or off-hook, triggers the state check; returning to idle
            // does nothing.
            if (state != TelephonyManager.CALL_STATE_IDLE) {
                int alarmState = mDbHelper.findAlarmState(mAlarmData.getAlarmId());
                if (alarmState == 1) {
                    LocalBroadcastManager.getInstance(mContext).sendBroadcastSync(
                            new Intent(XorStringDecoder.lastIndexOf(6, "")));
                } else if (alarmState == 3) {
                    AlarmNotificationManager.setNotificationExpiration(mContext);
                    stopAlarm();

                    LocalBroadcastManager.getInstance(mContext).sendBroadcastSync(
                            new Intent(XorStringDecoder.lastIndexOf(4, "")));
                }
            }
        } catch (NullPointerException ne) {
            // 例外は無視する
        }
    }

    /**
     * バイブレーションを停止する。
     */
    public void cancelVibration() {
        // Keeps the Vibrator reference, unlike stopRinging, so startVibration can resume the
        // pattern later.
        if (mVibration != null) {
            mVibration.cancel();
        }
    }

    /**
     * 鳴動を開始する。
     * 
     * @param showNotification 通知バーにアラームを通知させるかどうか
     */
    public void createExecutionRinging(boolean showNotification) {
        // The fail-safe alarm is re-armed on every call, even when ringing is already under way.
        AlarmUtils.setFiredFlag(true);
        // フェイルセーフアラーム設定
        mAlarmStateManager.setFailSafeAlarm();

        // Only the first call of a ringing period arms the expiration alarm and posts the
        // notification; later calls skip both until a stop, cancel or snooze clears sRingingFlag.
        if (!sRingingFlag) {
            mAlarmStateManager.setExpirationAlarm(mAlarmData.getAlarmId());
            // 通知バーにアラームを表示させる
            if (showNotification) {
                AlarmNotificationManager.setNotification(mContext, mAlarmData.getAlarmId());
            }
        }
        sRingingFlag = true;

        String ringtone = mAlarmData.getRingtone();
        // When the ringtone equals the string from XorStringDecoder key 1517, no sound is played,
        // though vibration below still runs.
        if (!ringtone.equals(XorStringDecoder.lastIndexOf(1517, ""))) {
            boolean mannerModeSetting = mAlarmData.isMannerModeSetting();
            AudioManager aum =
                    (AudioManager)mContext.getSystemService(XorStringDecoder.lastIndexOf(-75, ""));
            if (aum != null) {
                // マナーモード設定時、または消音モード・バイブレーションモード以外で処理続行
                int maer = aum.getRingerMode();
                // Sound plays when the alarm's setting at 280 is on, whatever the ringer mode;
                // otherwise it plays only in normal ringer mode, so silent and vibrate modes mute
                // it.
                if (mannerModeSetting ||
                        (maer != AudioManager.RINGER_MODE_SILENT && maer != AudioManager.RINGER_MODE_VIBRATE)) {

                    if (mMediaPlayer == null) {
                        mMediaPlayer = new MediaPlayer();
                    }
                    try {
                        // The current alarm-stream volume is saved before the alarm's own volume
                        // is applied, so stopRinging can put it back. For example, a stream at 5
                        // and an alarm volume of 7 play at 7 and return to 5.
                        int beforeVolume =
                                aum.getStreamVolume(AudioManager.STREAM_ALARM);
                        mBeforeVolume = beforeVolume;
                        aum.setStreamVolume(AudioManager.STREAM_ALARM, mAlarmData.getVolume(), 0);

                        Uri ringtoneUri = Uri.parse(mAlarmData.getRingtone());
                        try {
                            // Opening a stream only tests that the stored URI can be read; a
                            // missing file or a permission failure switches to the system default
                            // alarm sound.
                            mContext.getContentResolver().openInputStream(ringtoneUri);
                        } catch (FileNotFoundException | SecurityException fe) {
                            ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                        }
                        // Both API paths route playback through the alarm usage or stream, so the
                        // volume set above is the one that applies.
                        mMediaPlayer.setDataSource(mContext, ringtoneUri);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                        } else {
                            AudioAttributes attributes =
                                    new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build();
                            mMediaPlayer.setAudioAttributes(attributes);
                        }
                        mMediaPlayer.prepare();
                        // Looping keeps the sound playing until stopRinging stops and releases the
                        // player.
                        mMediaPlayer.setLooping(true);
                        mMediaPlayer.start();
                    } catch (IllegalArgumentException | IllegalStateException | IOException | SecurityException e) {
                        MascotLog.error(XorStringDecoder.lastIndexOf(22, "") + e.toString());
                    }
                }
            }
        }

        // バイブレーション
        if (mAlarmData.isVibrate()) {
            // The Vibrator is fetched lazily and kept until stopRinging clears it; from API 31 it
            // comes from VibratorManager's default vibrator.
            if (mVibration == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    VibratorManager vibratorManager = (VibratorManager)mContext.getSystemService(
                            XorStringDecoder.lastIndexOf(371, ""));
                    mVibration = vibratorManager.getDefaultVibrator();
                } else {
                    mVibration = (Vibrator)mContext.getSystemService(XorStringDecoder.lastIndexOf(3, ""));
                }
            }
            if (mVibration != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mVibration.vibrate(com.google.android.gms.common.wrappers.a_2.k(VIBRATE_PATTERN));
                } else {
                    // A repeat index of 0 tells the pre-O API to loop the pattern from its first
                    // element.
                    mVibration.vibrate(VIBRATE_PATTERN, 0);
                }
            }
        }
    }

    /**
     * 鳴動状態を判定する
     * 
     * @return 鳴動状態ならtrue
     */
    public boolean isRinging() {
        return sRingingFlag;
    }

    /**
     * 破棄処理
     */
    public void onDestroy() {
        // Releases the receiver and the call listener that the constructor registered; the API
        // branch mirrors the one used at registration.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBroadcastReceiver);

        // 電話呼び出しリスナー解除
        TelephonyManager tm =
                (TelephonyManager)mContext.getSystemService(XorStringDecoder.lastIndexOf(189, ""));
        if (tm != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // API 31以降
                if (mTelephonyCallback != null) {
                    tm.unregisterTelephonyCallback(mTelephonyCallback);
                    mTelephonyCallback = null;
                }
            } else {
                tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
        }
    }

    /**
     * アラーム音の操作通知を要求する
     */
    public void requestOperationNotice() {
        OperationNoticeService.requestDelayedOperationNotice(
                mContext.getApplicationContext(), OperationNoticeService.OperationType.ALARMSOUND.getValue());
    }

    /**
     * {@link AlarmData}を設定する。
     * 
     * @param alarmData アラーム情報
     */
    public void setAlarmData(AlarmData alarmData) {
        // Must be called before any ringing, stopping or snooze method, since they all dereference
        // mAlarmData.
        mAlarmData = alarmData;
    }

    /**
     * バイブレーションを作動する。
     */
    public void startVibration() {
        // Only has an effect between createExecutionRinging, which creates mVibration, and
        // stopRinging, which sets it to null.
        if (mVibration != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mVibration.vibrate(com.google.android.gms.common.wrappers.a_2.k(VIBRATE_PATTERN));
            } else {
                mVibration.vibrate(VIBRATE_PATTERN, 0);
            }
        }
    }

    /**
     * 現在鳴動中のアラームを終了する。
     */
    public void stopAlarm() {
        // Ends the alarm currently held in mAlarmData.
        stopAlarm(mAlarmData);
    }

    /**
     * 鳴動を停止する。
     */
    public void stopRinging() {
        // The saved volume is restored only when a player existed, so a call after the sound was
        // skipped leaves the stream volume untouched.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;

            // ボリュームを鳴動前の状態に戻す
            AudioManager aum =
                    (AudioManager)mContext.getSystemService(XorStringDecoder.lastIndexOf(11, ""));
            if (aum != null) {
                aum.setStreamVolume(AudioManager.STREAM_ALARM, mBeforeVolume, 0);
            }
        }
        // Setting the field to null means startVibration does nothing until createExecutionRinging
        // fetches a new Vibrator.
        if (mVibration != null) {
            mVibration.cancel();
            mVibration = null;
        }
    }

    /**
     * アラームのスヌーズ状態への移行を行う。
     * 
     * @param isSneaze 現アラームの削除フラグ
     */
    public void transitionToSnoozeState(boolean isSneaze) {
        // Ringing stops and the fail-safe and expiration alarms are cancelled before the next
        // snooze is scheduled, so none of the old timers stays armed.
        stopRinging();
        AlarmUtils.setFiredFlag(false);
        sRingingFlag = false;

        // フェイルセーフアラームキャンセル
        mAlarmStateManager.cancelFailSafeAlarm();

        // 鳴動期限アラームキャンセル
        mAlarmStateManager.cancelExpirationAlarm(mAlarmData.getAlarmId());

        // 次回のスヌーズアラーム設定
        mAlarmStateManager.setNextSnoozeAlarm(mAlarmData.getAlarmId());

        // State 2 is written here; other paths in this class write 0 on stop and read 1 and 3 when
        // deciding how to react.
        mDbHelper.updateState(mAlarmData.getAlarmId(), 2);

        // time[0] holds hours and time[1] minutes. A value such as {0, 10} selects a minutes-only
        // message with 10, while {1, 30} selects the hour form with 1 and 30; isSneaze picks the
        // alarm_delete_* variant of either.
        int interval = mAlarmData.getInterval();
        long[] time = AlarmUtils.changeMinutesToHoursAndMinutes(interval);

        String mes;

        // time[0]:時間 time[1]:分
        if (time[0] == 0L) {
            if (isSneaze) {
                mes = mContext.getResources().getString(R.string.alarm_delete_set_snooze, time[1]);
            } else {
                mes = mContext.getResources().getString(R.string.alarm_set_snooze, time[1]);
            }
        } else {
            if (isSneaze) {
                mes = mContext.getResources().getString(R.string.alarm_delete_set_snooze_hour, time[0], time[1]);
            } else {
                mes = mContext.getResources().getString(R.string.alarm_set_snooze_hour, time[0], time[1]);
            }
        }
        // The toast is shown before the notification is refreshed with the alarm id.
        AlarmUtils.showToast(mContext, mes);

        // 通知領域を更新する
        AlarmNotificationManager.setNotification(mContext, mAlarmData.getAlarmId());
    }

    /**
     * 次回通常時刻を更新する。
     * 
     * @param time 更新する時刻
     */
    public void updateNextStandardTime(int time) {
        // Only forwards to the database helper; no ringing state changes here.
        mDbHelper.updateNextStandardTime(time);
    }
    
    /**
     * アラームを停止する。
     * 
     * @param alarmData アラーム情報
     */
    public void stopAlarm(AlarmData alarmData) {
        // Uses the passed alarmData for everything except mIsTimeChanged, which still comes from
        // this instance.
        AlarmUtils.setFiredFlag(false);

        sRingingFlag = false;

        stopRinging();

        int alarmId = alarmData.getAlarmId();

        // フェイルセーフアラームキャンセル
        mAlarmStateManager.cancelFailSafeAlarm();

        // 鳴動期限アラームキャンセル
        mAlarmStateManager.cancelExpirationAlarm(alarmId);

        // A repeat value of 1 turns the alarm off and cancels its schedule; any other value keeps
        // it and schedules the next occurrence.
        if (alarmData.getRepeat() == 1) {
            mDbHelper.updateState(alarmData.getAlarmId(), 0);
            mDbHelper.updateAlarmSetting(alarmId, false);
            mAlarmStateManager.cancelAlarm(alarmId);
        } else {
            // 次のアラーム設定
            if (alarmData.isAlarmSetting()) {
                // When the early alarm has already rung and the time setting has not changed, the
                // next time is taken from the early-alarm path; otherwise setNextAlarm is used.
                long date = 0;
                // 条件成立時は早期アラーム終了後の次回時刻設定処理を行う
                if (AlarmUtils.isEarlyAlarmRinged(mContext, alarmId) && !mIsTimeChanged) {
                    date = mAlarmStateManager.setNextAlarmAfterEarlyAlarmFinished(alarmId);
                } else {
                    date = mAlarmStateManager.setNextAlarm(alarmId);
                }
                // A result of -1 means no next time could be set, so the alarm is switched off and
                // cancelled, just as in the repeat-1 branch.
                if (date == -1) {
                    mDbHelper.updateAlarmSetting(alarmId, false);
                    mAlarmStateManager.cancelAlarm(alarmId);
                }
            }

            // The state returns to 0 whether or not a next occurrence was scheduled.
            mDbHelper.updateState(alarmId, 0);
        }

        // Both per-alarm preference entries are deleted on every stop path, and the notification
        // is refreshed without an alarm id.
        AlarmPreference.deleteFactor(mContext, alarmId);

        AlarmPreference.deleteAlarmExecuteTime(mContext, alarmId);

        // 通知領域を更新する
        AlarmNotificationManager.setNotification(mContext);
    }
}
