/*
 * Started Service that relays popup enable and disable action intents to AomService and stops
 * itself after every command. onCreate caches a TelephonyManager and onDestroy drops it.
 * onStartCommand accepts an intent only when its action equals one of seven listed constants. It
 * then starts a copy of the intent aimed at AomService through
 * ApplicationContext.startLocalService. For the three disable actions it also broadcasts the
 * original intent to the library popup receiver. Each path ends in stopThisService, and binding is
 * refused.
 */
package com.ixvano.android.mascot.service;

import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import androidx.core.app.c;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.aom.settings.AomSettingUtils;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.defines.MascotDefines;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;

public class MascotIntentService extends Service {
    /** アラームポップアップ有効化 */
    public static final String ACTION_ENABLE_POPUP_ALARM;
    /** スケジュールポップアップ有効化 */
    public static final String ACTION_ENABLE_POPUP_SCHEDULE;
    /** インフォポップアップ有効化 */
    public static final String ACTION_ENABLE_POPUP_INFORMATION;
    /** インフォポップアップ無効化 */
    public static final String ACTION_DISABLE_POPUP_INFORMATION;
    /** アラーム or スケジュールポップアップ無効化 */
    public static final String ACTION_DISABLE_POPUP_ALRAM_OR_SCHEDULE;
    /** スケジュールポップアップ無効化 */
    public static final String ACTION_DISABLE_POPUP_SCHEDULE;
    /** 連絡先ポップアップ有効化 */
    public static final String ACTION_ENABLE_POPUP_CONTACTS;
    /** タスクアピール通知有効化 */
    public static final String ACTION_ENABLE_NOTIFICATION_TASK_APPEAL;
    /**
     * Set in onCreate and cleared in onDestroy; no other method here reads it.
     */
    private TelephonyManager mTelephonyManager = null;

    static {
        // The action constants are computed once at class load through TimerTextHelper and
        // XorStringDecoder. Senders have to use these fields rather than literal strings for
        // onStartCommand's equality checks to match.
        int seed = TimerTextHelper.insert();
        ACTION_ENABLE_POPUP_ALARM = TimerTextHelper.insert(seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(62, "") : "", 179);
        seed = TimerTextHelper.insert();
        ACTION_ENABLE_POPUP_SCHEDULE = TimerTextHelper.insert(seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 31), 21);
        seed = TimerTextHelper.insert();
        ACTION_ENABLE_POPUP_INFORMATION = TimerTextHelper.insert(seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(22, "") : "", 19);
        seed = TimerTextHelper.insert();
        ACTION_DISABLE_POPUP_INFORMATION = TimerTextHelper.insert(seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(35, "") : "", 69);
        seed = TimerTextHelper.insert();
        ACTION_DISABLE_POPUP_ALRAM_OR_SCHEDULE = TimerTextHelper.insert(seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(112, ""), 427);
        seed = TimerTextHelper.insert();
        ACTION_DISABLE_POPUP_SCHEDULE = TimerTextHelper.insert(seed * 3 % seed != 0 ? TimerTextHelper.insert("", 98) : "", 14);
        seed = TimerTextHelper.insert();
        ACTION_ENABLE_POPUP_CONTACTS = TimerTextHelper.insert(seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 55), 6);
        seed = TimerTextHelper.insert();
        ACTION_ENABLE_NOTIFICATION_TASK_APPEAL = TimerTextHelper.insert(seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(4, ""), 24);
    }

    /**
     * Android needs a public no-argument constructor to create the service.
     */
    public MascotIntentService() {
    }

    /**
     * Logs a message and returns null, so clients cannot bind and the service runs only through
     * start commands.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        int index = TimerTextHelper.insert();
        MascotLog.info(TimerTextHelper.insert(index * 3 % index == 0 ? "" : TimerTextHelper.insert("", 12), 1161));
        return null;
    }

    /**
     * Logs a message, then looks up a system service by a name computed at runtime and caches it
     * as the TelephonyManager.
     */
    public final void onCreate() {
        super.onCreate();
        int key = Integer.parseInt("") != 0 ? 1 : 33;
        int index = XorStringDecoder.lastIndexOf();
        String message = XorStringDecoder.lastIndexOf(key, index * 5 % index != 0 ? XorStringDecoder.lastIndexOf(54, "") : "");
        MascotIntentService service = null;
        if (Integer.parseInt("") == 0) {
            MascotLog.info(message);
            service = this;
        }
        int index1 = 1;
        int multiplier = 1;
        if (Integer.parseInt("") == 0) {
            index1 = XorStringDecoder.lastIndexOf();
            multiplier = 4;
        }
        service.mTelephonyManager = (TelephonyManager) service.getSystemService(XorStringDecoder.lastIndexOf(-62, index1 * multiplier % index1 != 0 ? TimerTextHelper.insert("", 41) : ""));
    }

    /**
     * Logs, then releases the cached TelephonyManager reference.
     */
    public final void onDestroy() {
        super.onDestroy();
        int key = Integer.parseInt("") != 0 ? 1 : 168;
        int index = XorStringDecoder.lastIndexOf();
        MascotLog.info(XorStringDecoder.lastIndexOf(key, index * 3 % index != 0 ? XorStringDecoder.lastIndexOf(92, "") : ""));
        this.mTelephonyManager = null;
    }

    /**
     * Each call handles one intent and returns START_NOT_STICKY, so the system does not restart
     * the service after it stops itself.
     */
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        // An intent without an action is not forwarded; the service just stops.
        if (action == null) {
            this.stopThisService();
            return START_NOT_STICKY;
        } else if (!ACTION_ENABLE_POPUP_ALARM.equals(action) && !ACTION_ENABLE_POPUP_SCHEDULE.equals(action) && !ACTION_ENABLE_POPUP_INFORMATION.equals(action) && !ACTION_ENABLE_POPUP_CONTACTS.equals(action) && !ACTION_DISABLE_POPUP_INFORMATION.equals(action) && !ACTION_DISABLE_POPUP_ALRAM_OR_SCHEDULE.equals(action) && !ACTION_DISABLE_POPUP_SCHEDULE.equals(action)) {
            this.stopThisService();
            return START_NOT_STICKY;
        } else {
            // Only a copy is retargeted, so the untouched original, with its own component, is
            // what hidePopupToLibrary broadcasts later.
            Intent i = new Intent(intent);
            ComponentName name = null;
            if (Integer.parseInt("") != 0) {
                i = null;
            } else {
                name = new ComponentName(this, AomService.class);
            }
            // Example: an ACTION_DISABLE_POPUP_SCHEDULE intent is copied, pointed at AomService
            // and started, then the original is broadcast to the library popup receiver before the
            // service stops.
            i.setComponent(name);
            Context context = Integer.parseInt("") != 0 ? null : this.getApplicationContext();
            ((ApplicationContext) context).startLocalService(i);
            if (Integer.parseInt("") == 0) {
                this.hidePopupToLibrary(intent);
            }

            this.stopThisService();
            return START_NOT_STICKY;
        }
    }

    /**
     * On API levels above N_MR1, enters the foreground with a notification under the
     * FOREGROUND_SERVICE id before calling stopSelf. Older levels only call stopSelf.
     */
    private void stopThisService() {
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            com.google.firebase.perf.transport.a_2.q();
            int index = XorStringDecoder.lastIndexOf();
            Notification notification = c.h(
                    this, XorStringDecoder.lastIndexOf(629, index * 2 % index == 0 ? "" : TimerTextHelper.insert("",99))).build();
            startForeground(NotificationUtils.NotificationEnum.FOREGROUND_SERVICE.getNotifyId(), notification);
        }
        stopSelf();
    }

    /**
     * Forwards the intent to the library popup receiver only for the two popup-disable actions and
     * the alarm-or-schedule disable action. Enable actions are sent only to AomService.
     */
    private void hidePopupToLibrary(Intent intent) {
        int index = 1;
        int key = 1;
        if (Integer.parseInt("") == 0) {
            index = XorStringDecoder.lastIndexOf();
            key = 136;
        }
        String action = XorStringDecoder.lastIndexOf(key, index * 3 % index != 0 ? TimerTextHelper.insert("", 52) : "");
        if (Integer.parseInt("") == 0) {
            // The action read from the intent replaces the computed placeholder value before the
            // checks below.
            action = intent.getAction();
        }

        if (ACTION_DISABLE_POPUP_INFORMATION.equals(action) || ACTION_DISABLE_POPUP_ALRAM_OR_SCHEDULE.equals(action) || ACTION_DISABLE_POPUP_SCHEDULE.equals(action)) {
            AomSettingUtils.sendBroadcastToAomLibrary(
                    this.getApplicationContext(), MascotDefines.CLASS_NAME_LIBRARY_POPUP_RECEIVER, intent);
        }

    }
}
