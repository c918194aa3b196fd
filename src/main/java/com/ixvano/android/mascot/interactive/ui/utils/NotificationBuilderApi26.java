package com.ixvano.android.mascot.interactive.ui.utils;

import android.app.Notification;
import android.content.Context;

/** A notification builder on a channel (API 26+). */
public final class NotificationBuilderApi26 {
    private NotificationBuilderApi26() {
    }

    public static Notification.Builder newBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
