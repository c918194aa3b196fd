// Not Play services: a shrinker-made API 31 outline of the app (AlarmExecutedService) kept under this package name.
// On API 31+ the alarm's foreground notification is shown at once instead of after the system's delay.
package com.google.android.gms.internal.ads;

import android.app.Notification;

public final class NotificationBuilderApi31Helper {
    private NotificationBuilderApi31Helper() {
    }

    public static void configure(Notification.Builder builder) {
        builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE);
    }
}
