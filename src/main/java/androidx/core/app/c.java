package androidx.core.app;

/**
 * The app's R8 call outlines placed under this package name. {@code r()} is the outline that
 * ALXDownloadService runs right before it builds the offline-play channel on API 26+; its body
 * was shrunk away (nothing it did is visible to its caller), so it does nothing here.
 */
public final class c {
    private c() {
    }

    public static void r() {
    }

    /** API 26 outline: a Notification.Builder of a notification channel. */
    public static android.app.Notification.Builder h(android.content.Context context, String channelId) {
        return new android.app.Notification.Builder(context, channelId);
    }

}
