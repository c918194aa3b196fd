/*
 * Receives alarm broadcasts and moves each alarm's stored state between silent (0), fired (1),
 * snooze (2) and last-fired (3). For a firing alarm, onReceive parses the id, then
 * transitionNextState creates the database helper and reads the phone's call state. It then either
 * rings the alarm or, when the phone is not idle, snoozes or ends it. The per-state helpers write
 * the new state and then start a foreground service, or start an activity that is relaunched on a
 * handler timer until a shared start flag clears. Other actions run a fail-safe, write early-alarm
 * tap logs, or relay the intent as a local broadcast.
 */
package com.ixvano.android.mascot.alarm;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.OperationLogUtil;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;

public class AlarmReceiver extends BroadcastReceiver {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    /**
     * Delay in milliseconds between relaunches of the alarm screen, so the activity is restarted
     * every 3 seconds while the start flag stays set.
     */
    private static final long START_INTERVAL = 3000;

    /**
     * Static, so it outlives this receiver instance. The relaunch runnable reads it on each tick,
     * and each new firing on the activity path replaces it.
     */
    private static Intent sStartIntent;

    private Context mContext = null;
    /**
     * Created in transitionNextState. The transition helpers and isNeedUpdateNotification use it
     * and expect it to have been set there first.
     */
    private AlarmInfoDbHelper mDbHelper = null;

    /**
     * Bound to the looper of the thread running the transition. It is replaced, together with the
     * runnable below, each time a firing takes the activity path.
     */
    private Handler mHandler = null;
    private Runnable mCallbackTimer = null;

    /**
     * フェールセーフ動作を実行する
     */
    private void executeFailSafe() {
        try {
            // The fail-safe alarm is set only when AlarmUtils reports a matching alarm state. An
            // AlarmReceiverException is swallowed so the receiver returns normally.
            if (AlarmUtils.matchingAlarmState(mContext)) {
                AlarmStateManager alarmStateManager = new AlarmStateManager(mContext);
                alarmStateManager.setFailSafeAlarm();
            }
        } catch (AlarmReceiverException ignored) {}
    }

    /**
     * 通知の更新が必要かを判定する
     * @param alarmId アラームID
     * @return 通知を更新する場合はtrueを、更新しない場合はfalseを返却する
     */
    private boolean isNeedUpdateNotification(int alarmId) {
        try {
            // In full-screen intent mode the notification is refreshed only when the stored state
            // is 2 (snooze), and a missing record gives false. Outside that mode it always
            // refreshes: state 1 returns true there but false in full-screen mode.
            if (NotificationUtils.isFullScreenIntent()) {

                AlarmData data = mDbHelper.findAlarmData(alarmId);
                if (data != null) {
                    int alarmState = data.getState();
                    if (alarmState == 2) {
                        return true;
                    }
                }
            } else {
                return true;
            }
        } catch (AlarmReceiverException ignored) {}

        return false;
    }

    /**
     * 予定時間前アラーム発火開始時のPDCAログを出力する
     * @param alarmId アラームID
     */
    private void outputShowEarlyAlarmNotificationLog(int alarmId) {
        AlarmPushInfo alarmPushInfo = AlarmPreference.getAlarmPushInfo(mContext, alarmId);
        // Nothing is logged when no push info was stored for the alarm.
        if (alarmPushInfo != null) {
            String pushId = alarmPushInfo.getPushId();
            String requestId = alarmPushInfo.getRequestId();

            OperationLogUtil.outputShowSilentPushNotificationLog(mContext, pushId, requestId);
        }
    }

    /**
     * 予定時間前アラームのタップ時のPDCAログを出力する
     * @param alarmId アラームID
     * @param checkAlreadyOutput 出力済みのタップログを確認するかを示すフラグ
     */
    private void outputTapEarlyAlarmNotificationLog(int alarmId, boolean checkAlreadyOutput) {
        try {
            // With the check on, a tap is logged at most once per alarm. The flag is read here and
            // set below only after a log was actually written.
            if (checkAlreadyOutput && AlarmPreference.getEarlyAlarmAlreadyOutputTapLog(mContext, alarmId)) {
                return;
            }

            AlarmPushInfo alarmPushInfo = AlarmPreference.getAlarmPushInfo(mContext, alarmId);
            if (alarmPushInfo != null) {
                String pushId = alarmPushInfo.getPushId();
                String requestId = alarmPushInfo.getRequestId();

                OperationLogUtil.outputTapEarlyAlarmNotificationLog(mContext, pushId, requestId);

                if (checkAlreadyOutput) {
                    AlarmPreference.setEarlyAlarmAlreadyOutputTapLog(mContext, alarmId, true);
                }
            }
        } catch (AlarmReceiverException ignored) {}
    }

    /**
     * アラーム状態の遷移を行う
     * @param alarmId アラームID
     * @param factor 発火契機
     */
    @SuppressLint("MissingPermission")
    private void transitionNextState(int alarmId, String factor) {

        // The helper is created here, before any transition, so that the state methods below and
        // isNeedUpdateNotification can use it.
        mDbHelper = new AlarmInfoDbHelper(mContext);
        AlarmData data = mDbHelper.findAlarmData(alarmId);
        if (data == null) {
            return;
        }

        // The system service looked up by the decoded name is cast to TelephonyManager. If it is
        // null, the call state stays idle and the alarm rings as normal.
        TelephonyManager manager = (TelephonyManager) mContext.getSystemService(XorStringDecoder.decode(3, ""));
        int callState = TelephonyManager.CALL_STATE_IDLE;
        if (manager != null) {
            // API 31 and later use the subscription-scoped call state query; older versions use
            // the device-wide one.
            if (Build.VERSION.SDK_INT >= 31) {
                callState = manager.getCallStateForSubscription();
            } else {
                callState = manager.getCallState();
            }
        }

        int alarmState = data.getState();
        // Any state other than idle, including unknown values via default, keeps the alarm from
        // ringing, so it is snoozed or finished instead.
        switch (callState) {
            case TelephonyManager.CALL_STATE_OFFHOOK:
            case TelephonyManager.CALL_STATE_RINGING:
            default:
                // The firing trigger is stored only when the alarm was silent (state 0) and a
                // trigger was given.
                if (alarmState == 0 && !TextUtils.isEmpty(factor)) {
                    AlarmPreference.setFactor(mContext, alarmId, factor);
                }
                int snoozeRemainingCount = data.getSnoozeRemainingCount();
                // Example: with two snoozes left during a call, the alarm moves to state 2 and the
                // next snooze is scheduled; with zero left it is finished. A negative count
                // matches neither branch and leaves the state unchanged.
                if (snoozeRemainingCount >= 1) {
                    transitionToSnoozeState(alarmId);
                } else if (snoozeRemainingCount == 0) {
                    // With repeat equal to 1, the alarm goes straight back to state 0 and its
                    // setting is switched off, so no next alarm is scheduled. Otherwise the silent
                    // transition schedules the next one if the setting is on.
                    if (data.getRepeat() == 1) {
                        mDbHelper.updateState(alarmId, 0);
                        mDbHelper.updateAlarmSetting(alarmId, false);
                    } else {
                        transitionToSilentState(alarmId, data.isAlarmSetting());
                    }
                    // Finishing clears the stored trigger and execute time, sets the notification
                    // expiry and broadcasts the decoded local action so in-app listeners can
                    // react.
                    AlarmPreference.deleteFactor(mContext, alarmId);

                    AlarmPreference.deleteAlarmExecuteTime(mContext, alarmId);
                    AlarmNotificationManager.setNotificationExpiration(mContext);
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(XorStringDecoder.decode(4, "")));
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                // While idle the alarm rings. A remaining count of 1 gives state 1, and 0 gives
                // state 3 for the last firing.
                int remainCount = data.getSnoozeRemainingCount();
                if (remainCount >= 1) {
                    transitionToFiredState(alarmId, factor);
                } else if (remainCount == 0) {
                    transitionToLastFiredState(alarmId, factor);
                }
                break;
        }
        // Runs after every call-state path, so the notification is also refreshed when the alarm
        // was snoozed or finished.
        if (isNeedUpdateNotification(alarmId)) {
            AlarmNotificationManager.setNotification(mContext);
        }
    }

    /**
     * アラーム状態を発火状態(通常)に遷移する
     * @param alarmId アラームID
     * @param factor 発火契機
     */
    private void transitionToFiredState(int alarmId, String factor) {

        // Each transition checks the id and stops if the state update returns -1, so no screen or
        // service starts for a record that was not updated.
        if (!AlarmUtils.checkIsAlarmId(alarmId)) {
            return;
        }

        if (mDbHelper.updateState(alarmId, 1) == -1) {
            return;
        }

        // In full-screen intent mode, a foreground service handles the firing with the id and
        // trigger as extras. Otherwise the activity is launched directly from the receiver's
        // context, which needs FLAG_ACTIVITY_NEW_TASK.
        if (NotificationUtils.isFullScreenIntent()) {
            Intent serviceIntent = new Intent(mContext, AlarmExecutedService.class);
            serviceIntent.putExtra(XorStringDecoder.decode(168, ""), alarmId);
            serviceIntent.putExtra(XorStringDecoder.decode(-82, ""), factor);
            AlarmSystemHelper.startForegroundServiceFromContext(mContext, serviceIntent);
        } else {
            sStartIntent = new Intent(mContext, AlarmExecutedActivity.class);
            sStartIntent.setAction(XorStringDecoder.decode(-11, ""));
            sStartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sStartIntent.putExtra(XorStringDecoder.decode(1221, ""), alarmId);
            sStartIntent.putExtra(XorStringDecoder.decode(6, ""), factor);

            // The start flag is set before the first launch so that the runnable below keeps
            // relaunching until the flag is cleared.
            AlarmUtils.setStartFlag(true);
            mContext.startActivity(sStartIntent);

            // 起動フラグが解除されるまで一定間隔で画面を再起動する
            mHandler = new Handler(Looper.myLooper());
            // Each tick relaunches the same static intent and reposts itself 3000 ms later. Once
            // the flag reads false, it removes its pending callbacks and stops.
            mCallbackTimer = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (AlarmUtils.isStartFlag()) {
                            mContext.startActivity(sStartIntent);
                            mHandler.postDelayed(this, START_INTERVAL);
                        } else {
                            mHandler.removeCallbacks(mCallbackTimer);
                        }
                    } catch (AlarmReceiverException ignored) {}
                }
            };
            mHandler.postDelayed(mCallbackTimer, START_INTERVAL);
        }

        // A non-empty trigger marks an early alarm, so its show log is written after the launch.
        if (!TextUtils.isEmpty(factor)) {
            outputShowEarlyAlarmNotificationLog(alarmId);
        }
    }

    /**
     * アラーム状態を発火状態(最後の1回)に遷移する
     * @param alarmId アラームID
     * @param factor 発火契機
     */
    private void transitionToLastFiredState(int alarmId, String factor) {

        if (!AlarmUtils.checkIsAlarmId(alarmId)) {
            return;
        }

        // Same flow as the normal fired state, but it writes state 3 and takes its extra keys and
        // action from TimerTextHelper.
        if (mDbHelper.updateState(alarmId, 3) == -1) {
            return;
        }

        if (NotificationUtils.isFullScreenIntent()) {
            Intent serviceIntent = new Intent(mContext, AlarmExecutedService.class);
            serviceIntent.putExtra(TimerTextHelper.decode("", 3), alarmId);
            serviceIntent.putExtra(TimerTextHelper.decode("", 6), factor);
            AlarmSystemHelper.startForegroundServiceFromContext(mContext, serviceIntent);
        } else {
            sStartIntent = new Intent(mContext, AlarmExecutedActivity.class);
            sStartIntent.setAction(TimerTextHelper.decode("", 3));
            sStartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sStartIntent.putExtra(TimerTextHelper.decode("", 1155), alarmId);
            sStartIntent.putExtra(TimerTextHelper.decode("", 3), factor);

            AlarmUtils.setStartFlag(true);
            mContext.startActivity(sStartIntent);

            // 起動フラグが解除されるまで一定間隔で画面を再起動する
            mHandler = new Handler(Looper.myLooper());
            mCallbackTimer = new Runnable() {
                @Override
                public void run() {
                    if (AlarmUtils.isStartFlag()) {
                        mContext.startActivity(sStartIntent);
                        mHandler.postDelayed(this, START_INTERVAL);
                    } else {
                        mHandler.removeCallbacks(mCallbackTimer);
                    }
                }
            };
            mHandler.postDelayed(mCallbackTimer, START_INTERVAL);
        }

        if (!TextUtils.isEmpty(factor)) {
            outputShowEarlyAlarmNotificationLog(alarmId);
        }
    }

    /**
     * アラーム状態を待機状態に遷移する
     * @param alarmId アラームID
     * @param alarmSetting アラームの設定状態(true:ON, false:OFF)
     */
    private void transitionToSilentState(int alarmId, boolean alarmSetting) {

        if (!AlarmUtils.checkIsAlarmId(alarmId)) {
            return;
        }

        if (mDbHelper.updateState(alarmId, 0) == -1) {
            return;
        }

        // Only an alarm whose setting is on gets its next occurrence scheduled; an alarm that is
        // off just stays in state 0.
        if (alarmSetting) {
            AlarmStateManager alarmStateManager = new AlarmStateManager(mContext);
            alarmStateManager.setNextAlarm(alarmId);
        }
    }

    /**
     * アラーム状態を再動待ち受け状態に遷移する
     * @param alarmId アラームID
     */
    private void transitionToSnoozeState(int alarmId) {

        if (!AlarmUtils.checkIsAlarmId(alarmId)) {
            return;
        }

        if (mDbHelper.updateState(alarmId, 2) == -1) {
            return;
        }

        // The next snooze alarm is scheduled only after state 2 was written.
        AlarmStateManager alarmStateManager = new AlarmStateManager(mContext);
        alarmStateManager.setNextSnoozeAlarm(alarmId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // The context is stored for the helpers called below and is refreshed on every
            // broadcast.
            mContext = context;
            String action = intent.getAction();

            if (XorStringDecoder.decode(30, "").equals(action)) {
                // The alarm id travels in the intent's type string and is parsed as an integer.
                // The trigger comes from a string extra and may be empty.
                int alarmId = Integer.valueOf(intent.getType());
                String factor = intent.getStringExtra(XorStringDecoder.decode(-13, ""));

                if (!AlarmUtils.checkIsAlarmId(alarmId)) {
                    return;
                }

                // A non-empty trigger marks an early firing, so its saved early ring time is
                // deleted before the transition.
                if (!TextUtils.isEmpty(factor)) {
                    AlarmPreference.deleteEarlyAlarmRingTime(mContext, alarmId);
                }

                transitionNextState(alarmId, factor);

            } else if (XorStringDecoder.decode(-16, "").equals(action)) {
                executeFailSafe();

            } else if (XorStringDecoder.decode(5, "").equals(action)) {
                // This action is relayed unchanged to in-process receivers through
                // LocalBroadcastManager.
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

            } else if (XorStringDecoder.decode(132, "").equals(action)) {
                // A value of -1 means the id extra is absent. The tap log is written only for an
                // early alarm that has already rung, with the once-per-alarm check on.
                int alarmId = intent.getIntExtra(XorStringDecoder.decode(-125, ""), -1);

                if (alarmId != -1 && AlarmUtils.isEarlyAlarmRinged(context, alarmId)) {
                    outputTapEarlyAlarmNotificationLog(alarmId, true);
                }

                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            } else if (XorStringDecoder.decode(106, "").equals(action)) {
                // Same as the previous branch, but the tap log is written without the
                // once-per-alarm check, so each repeated tap logs again.
                int alarmId = intent.getIntExtra(XorStringDecoder.decode(1891, ""), -1);

                if (alarmId != -1 && AlarmUtils.isEarlyAlarmRinged(context, alarmId)) {
                    outputTapEarlyAlarmNotificationLog(alarmId, false);
                }

                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

        } catch (AlarmReceiverException ignored) {}
    }
}
