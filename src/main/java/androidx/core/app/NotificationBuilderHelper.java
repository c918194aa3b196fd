// Not AndroidX: a shrinker-made outline of the app (AlarmExecutedService) kept under this package name.
// It is the API 26 outline of new Notification.Builder(context, channelId).
package androidx.core.app;

import android.app.Notification;
import android.content.Context;

public final class NotificationBuilderHelper {
    private NotificationBuilderHelper() {
    }

    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
