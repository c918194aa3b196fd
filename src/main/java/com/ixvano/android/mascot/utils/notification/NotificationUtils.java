package com.ixvano.android.mascot.utils.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationManagerCompat;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.frameworks.activity.NotificationTrampolineActivity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's notifications: their ids, channel/permission state and the tap intents that go through
 * {@link NotificationTrampolineActivity}.
 */
public final class NotificationUtils {

    /** Vibration of a ringing information notification (off/on in ms). */
    public static final long[] VIBRATION_PATTERN_INFO_RINGING = {0L, 500L, 250L, 500L};

    /** Notifications of the app, each with its own id. */
    public enum NotificationEnum {
        TIMER(1001),
        TIME_UP_TIMER(1002),
        RESIDENT(1003),
        INFORMATION(1004),
        ALARM_FIRED(1005),
        ALARM_RINGING(1006),
        ALARM_EXPIRATION(1007),
        TODAY_SCHEDULE(1008),
        PRE_UPDATE(1009),
        PRE_DISABLE(1010),
        DOWNLOADING(1011),
        UPDATE_SUCCESS(1012),
        UPDATE_FAILURE(1013),
        LIBRARY_UPDATE(1014),
        READ_ALOUD_GUIDE(1015),
        USAGE_ACCESS(1016),
        RESTRICT_BACKGROUND(1017),
        LOCATION_SETTING_STATE(1018),
        VARIOUS_SETTINGS_MANAGE_OVERLAY(1019),
        VARIOUS_SETTINGS_USAGE_ACCESS(1020),
        IMPROVEMENT_REPORT(1021),
        ICONCIER_ACTIVITY_FINISH(1022),
        FOREGROUND_SERVICE(1023);

        private final int mNotifyId;

        NotificationEnum(int notifyId) {
            mNotifyId = notifyId;
        }

        public int getNotifyId() {
            return mNotifyId;
        }
    }

    /** Download notifications take ids above all fixed ones. */
    private static final int DOWNLOAD_NOTIFICATION_ID_BASE = 2000;
    private static final int DOWNLOAD_NOTIFICATION_ID_COUNT = 100;

    private static final AtomicInteger sRequestCode = new AtomicInteger(1);
    private static final AtomicInteger sDownloadId = new AtomicInteger(0);

    private NotificationUtils() {
    }

    /** True when notifications are allowed and the channel exists and is not blocked. */
    public static boolean isNotificationChannelEnabled(Context context, String channelId) {
        if (!isNotificationEnabled(context)) {
            return false;
        }
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        if (nm == null) {
            return false;
        }
        NotificationChannel channel = nm.getNotificationChannel(channelId);
        return channel != null && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }

    /** True when the app may post notifications. */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** True when the notification with this id is showing. */
    public static boolean isDisplayNotification(Context context, int notifyId) {
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        if (nm == null) {
            return false;
        }
        for (StatusBarNotification notification : nm.getActiveNotifications()) {
            if (notification.getId() == notifyId) {
                return true;
            }
        }
        return false;
    }

    public static int getLargeIconId() {
        return R.drawable.notification_large_icon;
    }

    /** Alarms and timers show as full-screen intents where the system no longer lets background apps open screens. */
    public static boolean isFullScreenIntent() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** A fresh request code for each PendingIntent that must not replace another. */
    public static int getIncrementRequestCode() {
        return sRequestCode.getAndIncrement();
    }

    /** An id for a download notification, cycling through a range of its own. */
    public static int assignDownloadNotificationId(Context context) {
        return DOWNLOAD_NOTIFICATION_ID_BASE + (sDownloadId.getAndIncrement() % DOWNLOAD_NOTIFICATION_ID_COUNT);
    }

    /**
     * A tap intent that opens the trampoline screen, which sends {@code action} to the receiver class
     * with the extras (so that the tap both starts a screen and reaches the receiver).
     */
    public static PendingIntent createTapBroadcastPendingIntentWithStartActivity(Context context, String action,
            String receiverClassName, Bundle extras, int flags, int requestCode) {
        Intent intent = new Intent(context, NotificationTrampolineActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(NotificationTrampolineActivity.EXTRA_KEY_SEND_BROADCAST_ACTION, action);
        intent.putExtra(NotificationTrampolineActivity.EXTRA_KEY_BROADCAST_RECEIVER_CLASS_NAME, receiverClassName);
        int piFlags = flags;
        if ((piFlags & PendingIntent.FLAG_MUTABLE) == 0) {
            piFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivity(context, requestCode, intent, piFlags);
    }
}
