package com.ixvano.android.mascot;

import android.util.Log;

import java.util.Arrays;

/**
 * The app's log output (MascotLog and the app's classes write through it): tagged lines to logcat,
 * with method enter/leave traces. Debug-level lines only when {@link #ENABLE_LOG_DEBUG} is set.
 */
public final class DcmLog {

    /** Whether debug, enter/exit and trace lines are written. */
    public static boolean ENABLE_LOG_DEBUG = BuildConfig.DEBUG;

    private static final String DEFAULT_TAG = "mascot";

    private DcmLog() {
    }

    private static String tag(String tag) {
        return (tag == null || tag.isEmpty()) ? DEFAULT_TAG : tag;
    }

    private static String text(String msg) {
        return msg == null ? "null" : msg;
    }

    /** Writes a check line (a condition worth seeing) at info level. */
    public static void checkIf(String tag, String msg) {
        Log.i(tag(tag), text(msg));
    }

    public static void debug(String tag, String msg) {
        if (ENABLE_LOG_DEBUG) {
            Log.d(tag(tag), text(msg));
        }
    }

    public static void debug(String tag, String msg, Throwable th) {
        if (ENABLE_LOG_DEBUG) {
            Log.d(tag(tag), text(msg), th);
        }
    }

    public static void info(String tag, String msg) {
        Log.i(tag(tag), text(msg));
    }

    public static void trace(String tag, String msg) {
        if (ENABLE_LOG_DEBUG) {
            Log.v(tag(tag), text(msg));
        }
    }

    public static void warning(String tag, String msg) {
        Log.w(tag(tag), text(msg));
    }

    public static void warning(String tag, String msg, Throwable th) {
        Log.w(tag(tag), text(msg), th);
    }

    public static void error(String tag, String msg) {
        Log.e(tag(tag), text(msg));
    }

    public static void error(String tag, String msg, Throwable th) {
        Log.e(tag(tag), text(msg), th);
    }

    /** Method entry: {@code enter(tag, message)} or {@code enter(className, methodName, args...)}. */
    public static void enter(String tag, String msg, Object... args) {
        if (ENABLE_LOG_DEBUG) {
            Log.v(tag(tag), "IN  " + text(msg) + (args.length == 0 ? "" : " " + Arrays.toString(args)));
        }
    }

    /** Method exit: {@code exit(tag, message)} or {@code exit(className, methodName, results...)}. */
    public static void exit(String tag, String msg, Object... results) {
        if (ENABLE_LOG_DEBUG) {
            Log.v(tag(tag), "OUT " + text(msg) + (results.length == 0 ? "" : " " + Arrays.toString(results)));
        }
    }

    /** Same as {@link #exit(String, String, Object...)}. */
    public static void leave(String tag, String msg, Object... results) {
        exit(tag, msg, results);
    }

    /** String form of the string hiders: gives the text back as it came. */
    public static String subSequence(int key, String text) {
        return text;
    }
}
