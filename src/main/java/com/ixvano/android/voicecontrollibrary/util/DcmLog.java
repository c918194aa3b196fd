/*
 * Routes each entry by level, prefixed with its method name; enter, exit, debug and both test
 * traces obey ENABLE_LOG_DEBUG, while info, warning and error obey ENABLE.
 */
package com.ixvano.android.voicecontrollibrary.util;

import android.util.Log;

/**
 * The voice control library's log: tag, method and message go to android.util.Log.
 * enter/exit trace method bounds; unitTest/specTest are test trace points logged at verbose level.
 */
public final class DcmLog {
    /**
     * The two switches are independent, so clearing ENABLE leaves debug output on, and each call
     * reads the flag anew.
     */
    public static boolean ENABLE = true;
    public static boolean ENABLE_LOG_DEBUG = true;

    private DcmLog() {
    }

    /**
     * For method "start" and message "enter" this gives "[start] enter".
     */
    private static String line(String method, String message) {
        return "[" + method + "] " + message;
    }

    public static void enter(String tag, String method) {
        if (ENABLE_LOG_DEBUG) Log.d(tag, line(method, "enter"));
    }

    public static void exit(String tag, String method) {
        if (ENABLE_LOG_DEBUG) Log.d(tag, line(method, "exit"));
    }

    public static void debug(String tag, String method, String message) {
        if (ENABLE_LOG_DEBUG) Log.d(tag, line(method, message));
    }

    public static void info(String tag, String method, String message) {
        if (ENABLE) Log.i(tag, line(method, message));
    }

    public static void warning(String tag, String method, String message) {
        if (ENABLE) Log.w(tag, line(method, message));
    }

    public static void warning(String tag, String method, String message, Throwable t) {
        if (ENABLE) Log.w(tag, line(method, message), t);
    }

    public static void error(String tag, String method, String message) {
        if (ENABLE) Log.e(tag, line(method, message));
    }

    /**
     * String.valueOf turns a null throwable into "null" rather than failing while the line is
     * built.
     */
    public static void error(String tag, String method, Throwable t) {
        if (ENABLE) Log.e(tag, line(method, String.valueOf(t)), t);
    }

    public static void error(String tag, String method, String message, Throwable t) {
        if (ENABLE) Log.e(tag, line(method, message), t);
    }

    public static void unitTest(String tag, String method, String message) {
        if (ENABLE_LOG_DEBUG) Log.v(tag, line(method, message));
    }

    public static void specTest(String tag, String method, String message) {
        if (ENABLE_LOG_DEBUG) Log.v(tag, line(method, message));
    }
}
