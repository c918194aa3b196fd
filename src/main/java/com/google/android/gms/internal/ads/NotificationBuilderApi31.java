package com.google.android.gms.internal.ads;

import android.app.Notification;

/** Not Play services: an outlined helper of the app kept under this package name. Foreground service notifications show at once (API 31+). */
public final class NotificationBuilderApi31 {
    private NotificationBuilderApi31() {
    }

    public static void configure(Notification.Builder builder) {
        builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE);
    }
}
