/*
 * Writes SDK log lines under one fixed tag, each gated by Log.isLoggable for that tag and level.
 * The trace methods log at VERBOSE with the target object's class and identity hash; the other
 * methods format a message and can add a throwable's stack trace below it.
 */
package com.ixvano.android.openidconnectsdk.auth.internal;

import android.util.Log;

import java.util.Arrays;

/**
 * Log output of the OpenID Connect SDK: trace lines on entering and leaving methods, and
 * debug / warn / error messages given as a format with arguments.
 */
public final class Logger {

    private static final String LOG_TAG = "OIDCSDK";

    private Logger() {
    }

    public static void construct(String tag, String method, Object target, Object... args) {
        trace("construct", tag, method, target, args);
    }

    public static void enter(String tag, String method, Object target, Object... args) {
        trace("enter", tag, method, target, args);
    }

    public static void exit(String tag, String method, Object target, Object... args) {
        trace("exit", tag, method, target, args);
    }

    public static void debug(String format, Object... args) {
        log(Log.DEBUG, null, format, args);
    }

    public static void debugWithStack(Throwable tr, String format, Object... args) {
        log(Log.DEBUG, tr, format, args);
    }

    public static void warn(String format, Object... args) {
        log(Log.WARN, null, format, args);
    }

    public static void error(String format, Object... args) {
        log(Log.ERROR, null, format, args);
    }

    public static void errorWithStack(Throwable tr, String format, Object... args) {
        log(Log.ERROR, tr, format, args);
    }

    private static void trace(String kind, String tag, String method, Object target, Object[] args) {
        if (!Log.isLoggable(LOG_TAG, Log.VERBOSE)) {
            return;
        }
        // Example: a target of class Foo with identity hash 0x1a2b gives "Foo@1a2b "; a null
        // target gives an empty prefix.
        String who = target == null ? "" : target.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(target)) + " ";
        Log.v(LOG_TAG, tag + " " + kind + " " + who + method + (args == null || args.length == 0 ? "" : " " + Arrays.deepToString(args)));
    }

    private static void log(int level, Throwable tr, String format, Object[] args) {
        if (!Log.isLoggable(LOG_TAG, level)) {
            return;
        }
        String message = format(format, args);
        // The stack trace goes on new lines under the message, in the same log entry.
        if (tr != null) {
            message = message + "\n" + Log.getStackTraceString(tr);
        }
        Log.println(level, LOG_TAG, message);
    }

    private static String format(String format, Object[] args) {
        if (args == null || args.length == 0) {
            // Without arguments the format is returned as is, and a null format becomes "null"
            // rather than throwing.
            return String.valueOf(format);
        }
        // Only a format containing '%' is passed to String.format; if that throws, for example
        // "count %d" with the argument "a", the text falls back to "count %d [a]".
        if (format != null && format.contains("%")) {
            try {
                return String.format(format, args);
            } catch (RuntimeException e) {
                // the arguments are appended below
            }
        }
        return format + " " + Arrays.deepToString(args);
    }
}
