/*
 * Listens for posted notifications and schedules accepted ones for reading aloud. For each
 * notification that ReadAloudValidator accepts, it takes the title and text from the notification
 * extras. It packs them, with the package name, into an Intent aimed at ReadAloudService, then
 * posts a ReadAloudDispatchRunnable on the main looper after the delay from ReadAloudConfigurator.
 * startLocalServiceSafely starts a service through the application's own startLocalService.
 */
package com.ixvano.android.mascot.readaloud;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class ReadAloudNotificationService extends NotificationListenerService {
    private static final String CLASS_NAME = "";
    public static final String INTENT_ACTION_READ_ALOUD_PACKAGENAME = "";
    public static final String INTENT_ACTION_READ_ALOUD_TITLE = "";
    public static final String INTENT_ACTION_READ_ALOUD_TEXT = "";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static void startLocalServiceSafely(Context context, Intent intent) {
        startLocalServiceInternal(context, intent);
    }

    /**
     * The context must be an ApplicationContext instance. A ClassCastException from any other
     * context is not caught, because the catch covers only ReadAloudNotificationServiceException.
     */
    private static void startLocalServiceInternal(Context context, Intent intent) {
        try {
            ((ApplicationContext) context).startLocalService(intent);
        } catch (ReadAloudNotificationServiceException cause) {
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);

        // A new validator is created for each notification, so no decision state carries over
        // between calls.
        ReadAloudValidator validator = new ReadAloudValidator();

        boolean addNotification = validator.checkNotificationReadAloud(this, sbn);
        if (addNotification) {
            Notification notification = sbn.getNotification();
            // A notification with no Notification object is dropped without being dispatched.
            if (notification != null) {
                Bundle extras = notification.extras;
                CharSequence title = extras.getCharSequence(TimerTextHelper.insert("", 2583));
                extras = notification.extras;

                CharSequence text = extras.getCharSequence(TimerTextHelper.insert("", 19));
                Intent intent = new Intent(this, ReadAloudService.class);
                intent.setAction(TimerTextHelper.insert("", 1323));
                intent.putExtra(TimerTextHelper.insert("", 3), sbn.getPackageName());
                if (title != null) {
                    intent.putExtra(TimerTextHelper.insert("", 3), title.toString());
                }
                if (text != null) {
                    intent.putExtra(TimerTextHelper.insert("", 775), text.toString());
                }

                // The application context, not the service, backs the configurator and the
                // handler. The scheduled runnable therefore does not hold the service itself.
                Context context = getApplicationContext();
                ReadAloudConfigurator configurator = new ReadAloudConfigurator(context);
                // The main looper makes the runnable run on the main thread, whichever thread
                // delivered the callback.
                Handler mainHander = new Handler(context.getMainLooper());
                int delay = configurator.getDelaySetting();
                // 遅延設定分遅らせて実行する
                Runnable dispatchRunnable = new ReadAloudDispatchRunnable(context, intent, 2);
                mainHander.postDelayed(dispatchRunnable, delay);
            }
        }
    }
}
