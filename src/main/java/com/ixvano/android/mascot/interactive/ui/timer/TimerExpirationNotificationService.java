/*
 * Builds and posts the alarm notification shown when a timer runs out, and runs as the foreground
 * service that keeps it on screen. notifyExpiration is the entry point:
 * showForegroundHeadsUpNotification starts this class as a service, and onStartCommand then builds
 * the notification with createTimerExpirationNotification and promotes the service to foreground
 * under the TIME_UP_TIMER id. The notification carries an OK action and a delete intent, which
 * both reach TimerBroadcastReceiver with different actions. It also has a full-screen intent that
 * opens TimerExpirationActivity. Stopping the service removes the foreground notification in
 * onDestroy.
 */
package com.ixvano.android.mascot.interactive.ui.timer;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import androidx.core.app.c;
import com.google.firebase.perf.transport.a_2;


import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;

public class TimerExpirationNotificationService extends Service {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * On API 26 and up the builder comes from a helper that is given a channel id. Below that a
     * plain Notification.Builder is used with priority 1 set directly, because channels, which
     * carry importance from API 26 on, do not exist there.
     */
    private static Notification createTimerExpirationNotification(final Context context) {
        final int insert = TimerTextHelper.insert();
        final String s = insert * 2 % insert == 0 ? "" : TimerTextHelper.insert("", 52);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(s, -98);
        }
        final int sdkInt = Build.VERSION.SDK_INT;
        Notification.Builder builder;
        if (sdkInt >= 26) {
            final int insert3 = TimerTextHelper.insert();
            builder = c.h(context, TimerTextHelper.insert(insert3 * 5 % insert3 == 0
                    ? ""
                    : XorStringDecoder.lastIndexOf(32, ""), 6));
        } else {
            builder = new Notification.Builder(context);
            builder.setPriority(1);
        }
        // Ongoing keeps the alarm from being swiped away, so it stays until the OK action or the
        // service stopping removes it.
        builder.setOngoing(true);
        int step;
        String s2;
        if (Integer.parseInt("") != 0) {
            step = 14;
            s2 = "";
        } else {
            builder.setSmallIcon(R.drawable.icons_timer_gray);
            step = 10;
            s2 = "";
        }
        if (step != 0) {
            builder.setContentTitle(context.getString(R.string.timer_time_up_notification_title));
            s2 = "";
        }
        if (Integer.parseInt(s2) == 0) {
            builder.setContentText(context.getString(R.string.timer_time_up_notification_text));
        }
        final String okLabel = context.getString(R.string.timer_expiration_ok);
        // The OK button uses the finish intent built with isOkAction true, and the delete intent
        // below uses false, so TimerBroadcastReceiver can tell a button press from a dismissal by
        // the action string alone.
        final PendingIntent finishButtonPendingIntent = getFinishButtonPendingIntent(context, true);
        builder.addAction(new Notification.Action.Builder(null, okLabel, finishButtonPendingIntent).build());
        // A tap target on the notification body is attached only above API 34.
        if (sdkInt > 34) {
            builder.setContentIntent(getTapNotificationPendingIntent(context));
        }
        // Passing true for highPriority lets the system launch TimerExpirationActivity straight
        // over a locked or idle screen instead of only showing a heads-up banner.
        builder.setFullScreenIntent(getFullScreenPendingIntent(context), true);
        if (Integer.parseInt("") == 0) {
            builder.setDeleteIntent(getFinishButtonPendingIntent(context, false));
        }
        if (sdkInt >= 31) {
            com.google.android.gms.internal.ads.c.q(builder);
        }
        final Notification build = builder.build();
        // FLAG_ONGOING_EVENT | FLAG_NO_CLEAR
        build.flags |= 0x22;
        return build;
    }

    /**
     * Both variants share the TIMER request code and the same receiver class, but their actions
     * differ. PendingIntent therefore keeps them as two separate entries, and creating one does
     * not overwrite the other's extras or action.
     */
    private static PendingIntent getFinishButtonPendingIntent(final Context context, final boolean isOkAction) {
        final int insert = TimerTextHelper.insert();
        final String s = insert * 5 % insert == 0 ? "" : TimerTextHelper.insert("", 23);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(s, -20);
        }
        final Intent action = new Intent(context, TimerBroadcastReceiver.class);
        if (isOkAction) {
            final int insert3 = TimerTextHelper.insert();
            action.setAction(TimerTextHelper.insert(insert3 * 5 % insert3 == 0
                    ? ""
                    : TimerTextHelper.insert("", 118), 57));
        } else {
            final int insert3 = TimerTextHelper.insert();
            action.setAction(TimerTextHelper.insert(insert3 * 2 % insert3 == 0
                    ? ""
                    : XorStringDecoder.lastIndexOf(8, ""), 90));
        }
        return PendingIntent.getBroadcast(context, NotificationUtils.NotificationEnum.TIMER.getNotifyId(), action, 335544320);
    }

    /**
     * Uses the same TIMER request code as the finish intents without clashing, since activity and
     * broadcast PendingIntents are kept apart by type.
     */
    private static PendingIntent getFullScreenPendingIntent(final Context context) {
        int lastIndexOf;
        int code;
        if (Integer.parseInt("") != 0) {
            lastIndexOf = 1;
            code = 3;
        } else {
            lastIndexOf = XorStringDecoder.lastIndexOf();
            code = 165;
        }
        XorStringDecoder.lastIndexOf(code,
                lastIndexOf * 2 % lastIndexOf != 0 ? TimerTextHelper.insert("", 41) : "");
        final Intent launchTimerExpirationIntent = TimerExpirationActivity.getLaunchTimerExpirationIntent(context);
        final int lastIndexOf4 = XorStringDecoder.lastIndexOf();
        if (a_2.a(17,
                lastIndexOf4 * 3 % lastIndexOf4 != 0 ? TimerTextHelper.insert("", 6) : "",
                launchTimerExpirationIntent, "") == 0) {
            // setFlags replaces, not adds to, any flags already on the intent from
            // getLaunchTimerExpirationIntent, and this happens only when the a_2.a check returns
            // 0.
            launchTimerExpirationIntent.setFlags(268697600);
        }
        return PendingIntent.getActivity(context, NotificationUtils.NotificationEnum.TIMER.getNotifyId(),
                launchTimerExpirationIntent, 335544320);
    }

    /**
     * Builds the tap-on-body intent through NotificationUtils, naming TimerBroadcastReceiver as
     * the broadcast target. createTimerExpirationNotification uses it only above API 34.
     */
    private static PendingIntent getTapNotificationPendingIntent(final Context context) {
        int lastIndexOf;
        int lastIndexOf2;
        int n;
        if (Integer.parseInt("") != 0) {
            lastIndexOf = 1;
            lastIndexOf2 = 1;
            n = 1;
        } else {
            lastIndexOf = XorStringDecoder.lastIndexOf();
            n = 5;
            lastIndexOf2 = lastIndexOf;
        }
        XorStringDecoder.lastIndexOf(n,
                lastIndexOf * 3 % lastIndexOf2 == 0 ? "" : TimerTextHelper.insert("", 67));
        final int lastIndexOf3 = XorStringDecoder.lastIndexOf();
        return NotificationUtils.createTapBroadcastPendingIntentWithStartActivity(context,
                XorStringDecoder.lastIndexOf(3717,
                        lastIndexOf3 * 5 % lastIndexOf3 == 0 ? "" : TimerTextHelper.insert("", 49)),
                TimerBroadcastReceiver.class.getName(), null, 335544320, 0);
    }

    /**
     * Public entry point used when a timer expires. Posting straight through NotificationManager
     * is the path taken when showForegroundHeadsUpNotification returns false. Because that post
     * uses the same TIME_UP_TIMER id as the foreground notification, either path shows one
     * notification rather than two.
     */
    public static void notifyExpiration(final Context context) {
        int lastIndexOf;
        int lastIndexOf2;
        int n;
        if (Integer.parseInt("") != 0) {
            lastIndexOf = 1;
            lastIndexOf2 = 1;
            n = 1;
        } else {
            lastIndexOf = XorStringDecoder.lastIndexOf();
            lastIndexOf2 = lastIndexOf;
            n = 3;
        }
        XorStringDecoder.lastIndexOf(n,
                lastIndexOf * 3 % lastIndexOf2 == 0 ? "" : TimerTextHelper.insert("", 108));
        if (!showForegroundHeadsUpNotification(context)) {
            final int lastIndexOf4 = XorStringDecoder.lastIndexOf();
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                    XorStringDecoder.lastIndexOf(5,
                            lastIndexOf4 * 3 % lastIndexOf4 != 0 ? TimerTextHelper.insert("", 82) : ""));
            // getSystemService can return null, in which case nothing is posted and no error is
            // raised.
            if (notificationManager != null) {
                final Notification timerExpirationNotification = createTimerExpirationNotification(context);
                notificationManager.notify(NotificationUtils.NotificationEnum.TIME_UP_TIMER.getNotifyId(), timerExpirationNotification);
            }
        }
    }

    /**
     * Starts this class as a service. From API 26 the call must be startForegroundService so the
     * start is allowed from the background, which obliges onStartCommand to call startForeground
     * within the system's time limit. Earlier versions use a plain startService.
     */
    private static boolean showForegroundHeadsUpNotification(final Context context) {
        int lastIndexOf;
        int lastIndexOf2;
        int n;
        if (Integer.parseInt("") != 0) {
            lastIndexOf = 1;
            lastIndexOf2 = 1;
            n = 1;
        } else {
            lastIndexOf = XorStringDecoder.lastIndexOf();
            n = 345;
            lastIndexOf2 = lastIndexOf;
        }
        XorStringDecoder.lastIndexOf(n,
                lastIndexOf * 5 % lastIndexOf2 != 0 ? XorStringDecoder.lastIndexOf(72, "") : "");
        Intent intent;
        if (Integer.parseInt("") != 0) {
            intent = null;
        }
        else {
            intent = new Intent(context, TimerExpirationNotificationService.class);
        }
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt > 25) {
            if (sdkInt >= 31) {
                context.startForegroundService(intent);
            }
            else {
                context.startForegroundService(intent);
            }
        }
        else {
            context.startService(intent);
        }
        return true;
    }

    /**
     * Binding is not supported: the service is only ever started, never bound.
     */
    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Takes the service out of the foreground and removes its notification. The boolean form of
     * stopForeground is deprecated from API 33, so the int-flag form is used there.
     * TimerExpirationService relies on this when it stops the service to clear the alarm.
     */
    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            if (Build.VERSION.SDK_INT < 33) {
                this.stopForeground(true);
            }
            else {
                this.stopForeground(1);
            }
        }
        catch (final TimerExpirationNotificationService$Exception ex) {}
    }

    @Override
    public void onRebind(final Intent intent) {
        try {
            super.onRebind(intent);
        }
        catch (final TimerExpirationNotificationService$Exception ex) {}
    }

    /**
     * Builds the notification from the application context and calls startForeground with
     * TIME_UP_TIMER. This meets the startForegroundService contract and uses the same id that a
     * direct post in notifyExpiration would use.
     */
    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        super.onStartCommand(intent, flags, startId);
        final int parseInt = Integer.parseInt("");
        Notification timerExpirationNotification = null;
        int n3;
        Context applicationContext;
        if (parseInt != 0) {
            n3 = 15;
            applicationContext = null;
        }
        else {
            applicationContext = this.getApplicationContext();
            n3 = 10;
        }
        Service service;
        if (n3 != 0) {
            timerExpirationNotification = createTimerExpirationNotification(applicationContext);
            service = this;
        } else {
            service = null;
        }
        service.startForeground(NotificationUtils.NotificationEnum.TIME_UP_TIMER.getNotifyId(), timerExpirationNotification);
        return 2;
    }

    @Override
    public boolean onUnbind(final Intent intent) {
        try {
            return super.onUnbind(intent);
        }
        catch (final TimerExpirationNotificationService$Exception ex) {
            return false;
        }
    }
}
