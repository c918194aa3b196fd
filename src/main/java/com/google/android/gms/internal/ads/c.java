// Not Play services: a shrinker-made API 31 outline of the app kept under this package name (InfoNotificationCreator,
// ResidentForegroundService): the resident notification of the foreground service is shown at once.
package com.google.android.gms.internal.ads;

import android.app.Notification;

public final class c {
    private c() {
    }

    public static void q(Notification.Builder builder) {
        builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE);
    }
}
