package com.ixvano.android.mascot.interactive.ui.utils;

import android.app.Notification;

/** Foreground service notifications show at once (API 31+). */
public final class NotificationBuilderApi31 {
    private NotificationBuilderApi31() {
    }

    public static void configure(Notification.Builder builder) {
        builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE);
    }
}
