package com.ixvano.android.mascot.interactive.ui.utils;

import android.app.Notification;
import android.content.Context;

/**
 * Outlined notification helpers that this part's classes call under the name c.
 */
public final class c {
    private c() {
    }

    /** A notification builder on a channel (API 26+). */
    public static Notification.Builder h(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    /** The notification shows at once as a foreground service notification (API 31+). */
    public static void q(Notification.Builder builder) {
        builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE);
    }
}
