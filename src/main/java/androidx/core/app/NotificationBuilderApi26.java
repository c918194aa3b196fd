package androidx.core.app;

import android.app.Notification;
import android.content.Context;

/** Not AndroidX: an outlined helper of the app kept under this package name. A notification builder on a channel (API 26+). */
public final class NotificationBuilderApi26 {
    private NotificationBuilderApi26() {
    }

    public static Notification.Builder newBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
