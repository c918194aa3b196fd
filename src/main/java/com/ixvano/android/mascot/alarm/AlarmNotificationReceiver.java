/*
 * Handles the alarm notification's broadcasts by comparing the intent action against three decoded
 * action strings and taking at most one path. The first path writes the early-alarm tap log at
 * most once per alarm ID, tracked through AlarmPreference, and then opens AlarmExecutedActivity
 * for that alarm. The second looks up the alarm's state with AlarmInfoDbHelper. Depending on
 * whether that state equals 1, it sends one of two local broadcasts synchronously, and in the
 * other case it also shows a toast. The third shows a toast, loads the alarm's AlarmData and stops
 * the alarm through AlarmExecutedManager. An action that matches none of them does nothing.
 */
package com.ixvano.android.mascot.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.OperationLogUtil;

//**********************************************************************
/**
 *　アラーム通知Receiver.
 *　<p>
 *　アラーム音停止するReceiver
 */
public class AlarmNotificationReceiver extends BroadcastReceiver {

    private static final String CLASS = "";

    private static final boolean DEBUG = false;

    //**********************************************************************
    /**
     * ブロードキャスト受信時に呼ばれるメソッド.
     *
     * @param context  :  コンテキスト<br>
     * @param intent   :  インテント<br>
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        int check;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            key = 1;
        } else {
            check = XorStringDecoder.checkValue();
            key = 39;
            divisor = check;
        }
        // デコード結果は使用しない
        XorStringDecoder.decode(key,
                check * 5 % divisor == 0 ? "" : XorStringDecoder.decode(91, ""));

        // The guard comes after the first decoder call, so that call runs even for a null context
        // or intent; everything below dereferences both, so they must be non-null from here on.
        if (context == null || intent == null) {
            return;
        }

        int actionCheck;
        int actionDivisor;
        int actionKey;
        if (Integer.parseInt("") != 0) {
            actionCheck = 1;
            actionDivisor = 1;
            actionKey = 1;
        } else {
            actionCheck = XorStringDecoder.checkValue();
            actionKey = -70;
            actionDivisor = actionCheck;
        }
        // Only this match opens the screen; the other two action checks sit in the else branch, so
        // an intent is tested against the next action only when this comparison fails.
        boolean showExecutedScreen = XorStringDecoder.decode(actionKey,
                actionCheck * 3 % actionDivisor != 0 ? XorStringDecoder.decode(120, "") : "")
                .equals(intent.getAction());

        // Declared outside the branches; logPushId stays null unless the early-alarm path assigns
        // it, and it is handed to the tap log in whatever state it has.
        String logPushId = null;
        AlarmInfoDbHelper dbHelper = null;
        AlarmExecutedManager alarmExecutedManager = null;

        if (showExecutedScreen) {

            int extraCheck = XorStringDecoder.checkValue();
            // An intent without this extra yields -1, which is then used for the early-alarm
            // checks and also passed on to the activity.
            int alarmId = intent.getIntExtra(XorStringDecoder.decode(3,
                    extraCheck * 4 % extraCheck != 0 ? TimerTextHelper.decode("", 41) : ""), -1);

            // 早期アラームの場合はタップログを出力し、二重にログ出力されないようにする
            if (AlarmUtils.isEarlyAlarmRinged(context, alarmId)) {

                // With no stored push info for this ID, nothing is logged and the flag is not set,
                // so a later tap can still log once push info exists.
                AlarmPushInfo pushInfo = AlarmPreference.getAlarmPushInfo(context, alarmId);

                if (pushInfo != null) {

                    if (!AlarmPreference.getEarlyAlarmAlreadyOutputTapLog(context, alarmId)) {

                        String pushId = pushInfo.getPushId();
                        if (Integer.parseInt("") == 0) {
                            String requestId = pushInfo.getRequestId();
                            logPushId = pushId;
                            pushId = requestId;
                        }
                        OperationLogUtil.outputTapEarlyAlarmNotificationLog(context, logPushId, pushId);

                        // Set only after the log call returns, so if
                        // outputTapEarlyAlarmNotificationLog throws, the flag stays false and the
                        // next tap tries again.
                        AlarmPreference.setEarlyAlarmAlreadyOutputTapLog(context, alarmId, true);
                    }
                }
            }

            //アラーム実行画面表示
            Intent intentForActivity = new Intent(context, AlarmExecutedActivity.class);

            int actionNameCheck = XorStringDecoder.checkValue();
            intentForActivity.setAction(XorStringDecoder.decode(1323,
                    actionNameCheck * 2 % actionNameCheck != 0 ? TimerTextHelper.decode("", 60) : ""));

            // NEW_TASK is required to start an activity from a receiver's non-activity context;
            // SINGLE_TOP with CLEAR_TOP brings an existing AlarmExecutedActivity in the task to
            // the top and gives it this intent instead of stacking a second instance.
            intentForActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            int extraKeyCheck = XorStringDecoder.checkValue();
            // The same alarm ID, -1 when the incoming extra was missing, is forwarded to the
            // activity under its decoded extra key.
            intentForActivity.putExtra(XorStringDecoder.decode(134,
                    extraKeyCheck * 4 % extraKeyCheck != 0 ? XorStringDecoder.decode(72, "") : ""), alarmId);

            context.startActivity(intentForActivity);

        } else {

            int stopCheck;
            int stopDivisor;
            int stopKey;
            if (Integer.parseInt("") != 0) {
                stopCheck = 1;
                stopDivisor = 1;
                stopKey = 1;
            } else {
                stopCheck = XorStringDecoder.checkValue();
                stopKey = 88;
                stopDivisor = stopCheck;
            }

            if (XorStringDecoder.decode(stopKey,
                    stopCheck * 3 % stopDivisor == 0 ? "" : XorStringDecoder.decode(67, "")).equals(intent.getAction())) {

                int extraCheck = XorStringDecoder.checkValue();
                // Defaults to -1 when the extra is missing; the state lookup below then runs for
                // -1.
                int alarmId = intent.getIntExtra(XorStringDecoder.decode(171,
                        extraCheck * 4 % extraCheck != 0 ? XorStringDecoder.decode(107, "") : ""), -1);

                if (Integer.parseInt("") != 0) {
                    alarmId = 1;
                } else {
                    dbHelper = new AlarmInfoDbHelper(context);
                }

                // A state of 1 sends one broadcast with no toast; any other value returned by
                // findAlarmState shows the user-stop toast first and sends a different broadcast.
                if (dbHelper.findAlarmState(alarmId) == 1) {

                    int broadcastCheck;
                    // sendBroadcastSync runs every matching receiver registered with this
                    // process's LocalBroadcastManager before it returns, so they have finished
                    // before onReceive continues.
                    LocalBroadcastManager.getInstance(context)
                            .sendBroadcastSync(new Intent(XorStringDecoder.decode(133,
                                    (broadcastCheck = XorStringDecoder.checkValue()) * 2 % broadcastCheck != 0
                                    ? XorStringDecoder.decode(72, "")
                                    : "")));
                } else {

                    Toast.makeText(context, R.string.alarm_delete_user_stop, Toast.LENGTH_LONG).show();

                    int broadcastCheck;
                    LocalBroadcastManager.getInstance(context)
                            .sendBroadcastSync(new Intent(XorStringDecoder.decode(-53,
                                    (broadcastCheck = XorStringDecoder.checkValue()) * 4 % broadcastCheck == 0
                                    ? ""
                                    : XorStringDecoder.decode(21, ""))));
                }

            } else {

                int snoozeCheck;
                int snoozeDivisor;
                int snoozeKey;
                if (Integer.parseInt("") != 0) {
                    snoozeCheck = 1;
                    snoozeDivisor = 1;
                    snoozeKey = 1;
                } else {
                    snoozeCheck = XorStringDecoder.checkValue();
                    snoozeDivisor = snoozeCheck;
                    snoozeKey = 5;
                }

                if (XorStringDecoder.decode(snoozeKey,
                        snoozeCheck * 5 % snoozeDivisor != 0 ? TimerTextHelper.decode("", 69) : "")
                        .equals(intent.getAction())) {

                    // Shown before the database lookup and the stop, so it appears whatever
                    // findAlarmData returns.
                    Toast.makeText(context, R.string.alarm_delete_user_snooze_stop, Toast.LENGTH_LONG).show();

                    AlarmInfoDbHelper alarmDbHelper = new AlarmInfoDbHelper(context);

                    int extraCheck = XorStringDecoder.checkValue();
                    // -1 when the extra is absent; findAlarmData then receives -1.
                    int alarmId = intent.getIntExtra(XorStringDecoder.decode(4,
                            extraCheck * 2 % extraCheck == 0 ? "" : XorStringDecoder.decode(54, "")), -1);

                    int step;
                    AlarmData alarmData;
                    if (Integer.parseInt("") != 0) {
                        step = 7;
                        alarmData = null;
                    } else {
                        alarmData = alarmDbHelper.findAlarmData(alarmId);
                        step = 13;
                    }

                    if (step != 0) {
                        alarmExecutedManager = new AlarmExecutedManager(context);
                    } else {
                        alarmData = null;
                    }

                    // The data is set before stopAlarm so that the stop runs with the alarm loaded
                    // for this intent's ID already in the manager.
                    alarmExecutedManager.setAlarmData(alarmData);

                    alarmExecutedManager.stopAlarm();
                }
            }
        }
    }
}
