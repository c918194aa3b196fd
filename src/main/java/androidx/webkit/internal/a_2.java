package androidx.webkit.internal;

import android.app.Activity;

/**
 * The app's API-27 call outlines (R8 put them under this package name) used by the contents detail
 * screen: each forwards to one platform method that replaces a window flag from Android 8.1 on.
 */
public final class a_2 {
    private a_2() {
    }

    /** Replaces FLAG_SHOW_WHEN_LOCKED: the screen shows over the lock screen. */
    public static void n(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    /** Replaces FLAG_TURN_SCREEN_ON: the screen turns the display on. */
    public static void v(Activity activity) {
        activity.setTurnScreenOn(true);
    }

    /** Before the keyguard is dismissed: the screen no longer shows over the lock screen. */
    public static void x(Activity activity) {
        activity.setShowWhenLocked(false);
    }

    /** The screen shows over the lock screen (API 27+). */
    public static void q(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    /** The screen no longer shows over the lock screen (API 27+). */
    public static void i(Activity activity) {
        activity.setShowWhenLocked(false);
    }

    /** The screen shows over the lock screen (API 27+). */
    public static void l(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    /** The screen turns the display on (API 27+). */
    public static void t(Activity activity) {
        activity.setTurnScreenOn(true);
    }
}
