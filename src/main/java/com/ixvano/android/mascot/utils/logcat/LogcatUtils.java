package com.ixvano.android.mascot.utils.logcat;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The log outputs that a notification may announce (PDCA log, ID-status errors) and whether the
 * notification of each is showing (kept in preferences; the notification's delete/tap resets it).
 */
public final class LogcatUtils {

    /** Kinds of log output, one bit each. */
    public enum LogOutputPattern {
        PDCA_LOG(1),
        GET_ID_STATUS_EXCEPTION(1 << 1);

        private final int mPatternFlag;

        LogOutputPattern(int patternFlag) {
            mPatternFlag = patternFlag;
        }

        public int getPatternFlag() {
            return mPatternFlag;
        }
    }

    private static final String PREF_NAME = "logcat_utils";
    private static final String KEY_SHOWED = "notification_showed_flags";

    private LogcatUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void setNotificationShowedFlag(Context context, boolean showed, LogOutputPattern pattern) {
        int flags = prefs(context).getInt(KEY_SHOWED, 0);
        flags = showed ? (flags | pattern.getPatternFlag()) : (flags & ~pattern.getPatternFlag());
        prefs(context).edit().putInt(KEY_SHOWED, flags).apply();
    }

    public static boolean isNotificationShowed(Context context, LogOutputPattern pattern) {
        return (prefs(context).getInt(KEY_SHOWED, 0) & pattern.getPatternFlag()) != 0;
    }
}
