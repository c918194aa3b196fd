/*
 * Receives app-local broadcasts about alarms and routes each one by its action string to one of
 * three jobs. These are: switching off every enabled alarm when the intent passes a
 * DataLifecycleManager type check, cancelling one alarm whose id arrives as an extra, or
 * re-arranging holiday alarms. register must be called first, because only receivers added through
 * LocalBroadcastManager get these broadcasts. Each action constant is produced at runtime by
 * XorStringDecoder and compared with the intent's action. AlarmInfoDbHelper and AlarmStateManager
 * are created fresh for each broadcast.
 */
package com.ixvano.android.mascot.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.DataLifecycleManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class AlarmLocalBroadcastReceiver extends BroadcastReceiver{

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    ///BroadcastReceiverの登録
    ///@param context コンテキスト
    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        int seed = TimerTextHelper.getSeed();
        // The filter is passed through two calls in turn, and each call's int result decides the
        // next padding choice. The categorySeed used for the category depends on nextSeed, so
        // these steps must stay in this order.
        int nextSeed = com.google.firebase.perf.transport.a_2.h(seed * 2 % seed != 0 ? TimerTextHelper.applyPadding("",115) : "", 207, filter);
        int categorySeed = com.google.firebase.perf.transport.a_2.h((nextSeed * 3 % nextSeed == 0 ? "" : TimerTextHelper.applyPadding("",87)), 3, filter);
        filter.addCategory(TimerTextHelper.applyPadding((categorySeed * 2 % categorySeed != 0 ? TimerTextHelper.applyPadding("",11) : ""),4));
        int seed2 = TimerTextHelper.getSeed();
        // Registration uses the application context's LocalBroadcastManager, so the receiver is
        // not tied to the calling component and gets only broadcasts sent inside this app. Each
        // call registers a new instance, so calling register twice delivers every broadcast twice.
        String apply = seed2 * 2 % seed2 == 0 ? "" : TimerTextHelper.applyPadding("",34);
        (com.google.firebase.perf.transport.a_2.i(apply, 169, filter, "") != 0 ? null
                : LocalBroadcastManager.getInstance(context.getApplicationContext()))
                .registerReceiver(new AlarmLocalBroadcastReceiver(), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // When the parsed value is 0, actionFlag becomes 10 and the action is taken from the
        // intent. Because actionFlag is then nonzero, the first comparison shift becomes -4 - 55 =
        // -59.
        int parsed = Integer.parseInt("");
        int actionFlag = 4;
        int holidayKey = 1;
        int key;
        int divisor;
        int shift;
        if (parsed != 0) {
            key = 1;
            divisor = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.getKey();
            divisor = key;
            shift = 4;
        }
        // On the branch where the parsed value is zero, this decoded value is replaced by
        // intent.getAction() just below. Only the call itself has any effect.
        String action = XorStringDecoder.decode(shift, key * 2 % divisor == 0 ? "" : XorStringDecoder.decode(13, ""));
        String numberText;
        if (Integer.parseInt("") != 0) {
            numberText = "";
        } else {
            action = intent.getAction();
            actionFlag = 10;
            numberText = "";
        }
        AlarmStateManager fallbackManager = null;
        int minuend;
        int subtrahend;
        if (actionFlag != 0) {
            minuend = -4;
            subtrahend = 55;
            numberText = "";
        } else {
            action = null;
            minuend = 0;
            subtrahend = 0;
        }
        int firstShift;
        int firstKey;
        if (Integer.parseInt(numberText) != 0) {
            firstShift = 1;
            firstKey = 1;
        } else {
            firstShift = minuend - subtrahend;
            firstKey = XorStringDecoder.getKey();
        }
        // String.equals returns false for a null action, so an intent with no action fails all
        // three comparisons and nothing happens.
        if(XorStringDecoder.decode(firstShift, (firstKey * 5 % firstKey != 0 ? TimerTextHelper.applyPadding("",117) : "")).equals(action)) {
            //インテントの種別を判定
            if((DataLifecycleManager.checkTypeFromIntent(intent, 32))
                    || (DataLifecycleManager.checkTypeFromIntent(intent, 262144))){
                //AlarmのAlarmId取得
                AlarmInfoDbHelper alarmInfoDbHelper = new AlarmInfoDbHelper(context);
                // Collects the ids of alarms that are currently on and switches each one off in
                // the database. A null or empty result leaves everything unchanged.
                int [] alarmId = alarmInfoDbHelper.findOnAlarmId();
                if(alarmId != null) {
                    if(alarmId.length > 0) {
                        for (int alarmInfo : alarmId) {
                            //AlarmInfoのalarmSettingをすべて非アクティブに変更
                            alarmInfoDbHelper.updateAlarmSetting(alarmInfo, false);
                        }
                    }
                }
            }
        } else {
            int alarmKey;
            int alarmDivisor;
            int alarmShift;
            if (Integer.parseInt("") != 0) {
                alarmKey = 1;
                alarmDivisor = 1;
                alarmShift = 1;
            } else {
                alarmKey = XorStringDecoder.getKey();
                alarmDivisor = alarmKey;
                alarmShift = 5;
            }
            // Single-alarm cancel path. It runs only when the first action did not match.
            if(XorStringDecoder.decode(alarmShift, (alarmKey * 5 % alarmDivisor != 0 ? XorStringDecoder.decode(9, "") : "")).equals(action)) {
                int notifyKey = XorStringDecoder.getKey();
                // Both extras fall back to defaults when missing: the boolean reads as false and
                // the id as -1. A -1 id is passed on unchanged to the database and the scheduler.
                boolean isNotify = intent.getBooleanExtra(XorStringDecoder.decode(-77, (notifyKey * 4 % notifyKey == 0 ? "" : XorStringDecoder.decode(69,""))),false);
                int idKey = XorStringDecoder.getKey();
                int alarmId = intent.getIntExtra(XorStringDecoder.decode(3, (idKey * 4 % idKey != 0 ? TimerTextHelper.applyPadding("",49) : "")),-1);
                // When the boolean extra is true, this path changes nothing.
                if(!isNotify){
                    AlarmInfoDbHelper alarmInfoDbHelper = new AlarmInfoDbHelper(context);
                    int managerFlag;
                    if (Integer.parseInt("") != 0) {
                        managerFlag = 12;
                    } else {
                        // The stored state is set to 0 before the scheduled alarm is cancelled.
                        // The notification is refreshed last, after both changes.
                        alarmInfoDbHelper.updateState(alarmId, 0);
                        managerFlag = 6;
                    }
                    // On this path managerFlag is 6, so a new AlarmStateManager is built rather
                    // than the null fallback being used.
                    AlarmStateManager alarmStateManager = (managerFlag != 0 ? new AlarmStateManager(context) : fallbackManager);
                    alarmStateManager.cancelAlarm(alarmId);
                    AlarmNotificationManager.setNotification(context);
                }
            } else {
                int holidayDivisor;
                int holidayShift;
                if (Integer.parseInt("") != 0) {
                    holidayDivisor = 1;
                    holidayShift = 1;
                } else {
                    holidayKey = XorStringDecoder.getKey();
                    holidayShift = 93;
                    holidayDivisor = holidayKey;
                }
                // This is the last action check. An action that matches none of the three
                // constants is ignored.
                if(XorStringDecoder.decode(holidayShift, (holidayKey * 2 % holidayDivisor == 0 ? "" : TimerTextHelper.applyPadding("", 34))).equals(action)) {
                    // A new AlarmStateManager is made for each broadcast. resettingHolidayAlarm is
                    // called with no alarm id, unlike the cancel path.
                    AlarmStateManager alarmStateManager = new AlarmStateManager(context);
                    //休日の再設定
                    alarmStateManager.resettingHolidayAlarm();
                }
            }
        }
    }
}
