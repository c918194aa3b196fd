/*
 * Local service that drives the timer-expired alarm from start to finish. onStartCommand checks
 * that a notification channel is enabled, posts the alarm through
 * TimerExpirationNotificationService and starts mTimerExpirationManager rumbling. A
 * local-broadcast receiver registered in onCreate ends it: finishService cancels the rumbling,
 * removes the notification, unregisters the receiver and stops the service. A start intent
 * carrying one particular action is instead forwarded as a synchronous local broadcast.
 */
package com.ixvano.android.mascot.interactive.ui.timer;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.firebase.perf.transport.a_2;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.service.LocalService;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerExpirationManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;

public class TimerExpirationService extends LocalService {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    private static final String TAG = "";
    /**
     * Assigned in onCreate; finishService, onDestroy and onStartCommand use it without a null
     * check, so they depend on onCreate having run.
     */
    private TimerExpirationManager mTimerExpirationManager;

    /**
     * Created in the constructor so it already exists when onCreate registers it; finishService
     * unregisters it.
     */
    private BroadcastReceiver mLocalBroadcastReceiver;

    public TimerExpirationService() {
        this.mTimerExpirationManager = null;
        this.mLocalBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                // Any broadcast that matches the filter finishes the service. Only one action also
                // shows the timer_delete_finish toast first.
                final String action = intent.getAction();
                final int lastIndexOf = XorStringDecoder.lastIndexOf();
                if (action.equals(XorStringDecoder.lastIndexOf(2135,
                        lastIndexOf * 3 % lastIndexOf != 0 ? XorStringDecoder.lastIndexOf(10, "") : ""))) {
                    Toast.makeText(TimerExpirationService.this.getApplicationContext(), R.string.timer_delete_finish, 1).show();
                }
                TimerExpirationService.this.finishService();
            }
        };
    }

    /**
     * Stops the notification service first, whose onDestroy removes its foreground notification.
     * It then cancels TIME_UP_TIMER as well, which covers a notification posted directly by
     * notifyExpiration.
     */
    private void deleteNotification() {
        try {
            final Context applicationContext = this.getApplicationContext();
            applicationContext.stopService(new Intent(applicationContext, TimerExpirationNotificationService.class));
            final int insert = TimerTextHelper.insert();
            final NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService(
                    TimerTextHelper.insert(insert * 5 % insert != 0 ? XorStringDecoder.lastIndexOf(18, "") : "", 6));
            if (notificationManager != null) {
                notificationManager.cancel(NotificationUtils.NotificationEnum.TIME_UP_TIMER.getNotifyId());
            }
        }
        catch (final TimerExpirationService$ParseException ex) {}
    }

    /**
     * Silences the alarm and clears the notification before unregistering and stopping. The
     * unregister call assumes onCreate registered the receiver.
     */
    private void finishService() {
        final TimerExpirationManager mTimerExpirationManager = this.mTimerExpirationManager;
        if (Integer.parseInt("") == 0) {
            mTimerExpirationManager.cancelRumbling();
            this.deleteNotification();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.mLocalBroadcastReceiver);
        this.stopSelf();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final int parseInt = Integer.parseInt("");
        TimerExpirationService timerExpirationService = null;
        TimerExpirationManager manager;
        TimerExpirationService target;
        if (parseInt != 0) {
            manager = null;
            target = null;
        }
        else {
            manager = new TimerExpirationManager(this);
            target = this;
        }
        target.mTimerExpirationManager = manager;
        final IntentFilter intentFilter = new IntentFilter();
        final int insert = TimerTextHelper.insert();
        // The two a_2 calls add actions to intentFilter, and the receiver is registered only when
        // the second returns 0.
        final int added = a_2.h(insert * 4 % insert != 0 ? XorStringDecoder.lastIndexOf(3, "") : "",
                204, intentFilter);
        LocalBroadcastManager instance;
        if (a_2.i(added * 5 % added == 0 ? "" : TimerTextHelper.insert("", 110), 212, intentFilter, "") != 0) {
            instance = null;
        }
        else {
            instance = LocalBroadcastManager.getInstance(this);
            timerExpirationService = this;
        }
        instance.registerReceiver(timerExpirationService.mLocalBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            // Finishing the rumbling here also covers a stop by the system, where finishService
            // never ran.
            this.mTimerExpirationManager.finishRumbling();
        }
        catch (final TimerExpirationService$ParseException ex) {}
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        super.onStartCommand(intent, flags, startId);
        // A null intent, as on a restart, skips the action check and goes straight to raising the
        // alarm.
        if (intent != null) {
            String action = intent.getAction();
            int n3;
            int n4;
            if (Integer.parseInt("") != 0) {
                n3 = 1;
                action = null;
                n4 = 1;
            }
            else {
                n4 = TimerTextHelper.insert();
                n3 = n4;
            }
            // For this action the request is forwarded as a synchronous local broadcast, so
            // registered receivers run before the call returns. The service then returns without
            // posting or rumbling.
            if (TimerTextHelper.insert(n3 * 3 % n4 == 0 ? "" : TimerTextHelper.insert("", 23), 2809).equals(action)) {
                final int insert = TimerTextHelper.insert();
                LocalBroadcastManager.getInstance(this).sendBroadcastSync(new Intent(
                        TimerTextHelper.insert(insert * 2 % insert == 0 ? "" : TimerTextHelper.insert("", 66), 95)));
                return 2;
            }
        }
        final int insert = TimerTextHelper.insert();
        // If the channel is disabled, the service finishes at once rather than rumbling with no
        // visible notification to stop it.
        if (!NotificationUtils.isNotificationChannelEnabled(this,
                TimerTextHelper.insert(insert * 3 % insert != 0 ? TimerTextHelper.insert("", 82) : "", 3))) {
            this.finishService();
            return 2;
        }
        // The notification is posted before rumbling starts, so the user has the OK action as soon
        // as the alarm is audible.
        TimerExpirationNotificationService.notifyExpiration(this.getApplicationContext());
        this.mTimerExpirationManager.startRumbling();
        return 2;
    }
}
