/*
 * Schedules a one-shot wake-up broadcast to VarianceCommunicationReceiver after a random delay of
 * up to a minute, and forwards the fired alarm to the app's DataLifecycleManager. startVariance
 * builds the broadcast intent, clears any matching alarm and then sets a new one.
 * onExpirationAlarm is what the receiver calls when the alarm arrives. The class keeps no mutable
 * state, so each call works only from the context it is given.
 */
package com.ixvano.android.mascot;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

/**
 * Varianceの通信管理を行うクラス
 */
class VarianceCommunicationController {
    private static final String CLASS = "VarianceCommunicationController";

    /** Varianceを監視させるためのアラーム */
    static final String ACTION_VARIANCE_COMMUNICATION = "com.ixvano.android.mascot.intent.action.VARIANCE_COMMUNICATION";

    /**
     * 最大で 0 - 60 秒ぐらいを目安にVarianceチェックする。
     */
    private static final int MAX_VARIANCE_SECONDS = 60;

    // デバッグ用フラグ
    private static final boolean DEBUG = false;

    /**
     * 定期実行のためのAlarm準備
     * @param context コンテキスト
     */
    public static void startVariance(final Context context) {
        // A null context ends the call with nothing scheduled.
        if (context == null) {
            return;
        }
        try {
            // 難読化された文字列を復号する
            final int serviceKey = XorStringDecoder.seed();
            // The seed selects which encoded literal is decoded. The decoded name goes to
            // getSystemService and the result is cast to AlarmManager, and a null result returns
            // without scheduling.
            final AlarmManager alarmManager = (AlarmManager) context.getSystemService(XorStringDecoder.decode(114,
                    serviceKey * 3 % serviceKey == 0 ? "3?5';" : XorStringDecoder.decode(22, "Fvkjmtny")));
            if (alarmManager == null) {
                return;
            }

            // Alarmをセットする
            final Intent intent = new Intent(context,
                    VarianceCommunicationReceiver.class);
            // A fresh seed selects the encoded literal that becomes the intent action the receiver
            // later inspects.
            final int actionKey = XorStringDecoder.seed();
            intent.setAction(XorStringDecoder.decode(113,
                    actionKey * 4 % actionKey == 0
                    ? "2=>z;\"#<69412p>neplma(jizidx#gadt|g:tucqvt5J\\LVAOAF[FIJE\\DBOLZF__"
                    : TimerTextHelper.decode("32nhcn>omdhs #y'pu&r(,((wxz34hj1mnm:h>i", 85)));
            // Both PendingIntents use request code 0 and the same intent. This one only identifies
            // an existing alarm for the cancel below, while the next one, with
            // FLAG_CANCEL_CURRENT, replaces any live PendingIntent so the new alarm gets its own.
            PendingIntent noOperation = PendingIntent.getBroadcast(
                    context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                            | PendingIntent.FLAG_MUTABLE);
            PendingIntent operation = PendingIntent.getBroadcast(
                    context, 0, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT
                            | PendingIntent.FLAG_MUTABLE);

            // nextInt(61) yields 0 to 60 inclusive, so a draw of 42 becomes 42000 ms. The guard
            // returns 0 directly if the maximum is set to zero.
            final long mills = TimeUnit.SECONDS.toMillis(MAX_VARIANCE_SECONDS != 0 ? new SecureRandom().nextInt(MAX_VARIANCE_SECONDS + 1) : 0);
            // Cancelling a matching alarm first means repeated calls leave one pending alarm
            // instead of stacking them.
            alarmManager.cancel(noOperation);

            // From API 31, setExact needs the exact-alarm permission, so the inexact set is used
            // and the system may deliver later than the chosen time.
            if (android.os.Build.VERSION.SDK_INT >= 31)
            {
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + mills, operation);
            }
            else
            {
                alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + mills, operation);
            }
        } catch (VarianceCommunicationController$NullPointerException e) {
        }
    }

    /**
     * 期限切れAlarmのトリガ通知
     * @param context コンテキスト
     */
    public static void onExpirationAlarm(final Context context){
        if(context==null){
            return;
        }
        // Assumes the application object is ApplicationContext, and any other type throws
        // ClassCastException here.
        final ApplicationContext app = (ApplicationContext)context.getApplicationContext();
        final DataLifecycleManager mgr = app.getDataLifecycleManager();
        // Passes the fixed value 131072 to the lifecycle manager as the trigger.
        mgr.notifyInitialTrigger(131072);
    }

    public VarianceCommunicationController() {
    }
}
