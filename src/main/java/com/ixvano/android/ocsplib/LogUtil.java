/*
 * Static logging helpers that prefix each message with the current thread name and pass it to
 * android.util.Log under tag "OcspLib" at the matching level; while IS_LOGGED is false, every
 * level method returns without logging.
 */
package com.ixvano.android.ocsplib;

import android.util.Log;

class LogUtil {

    // Logging switch
    private static final boolean IS_LOGGED = false;
    private static final String TAG = "OcspLib";

    public LogUtil() {
    }

    public static void e(String msg) {
        if (IS_LOGGED) {
            Log.e(TAG, getLogMessage(msg));
        }
    }

    public static void w(String msg) {
        if (IS_LOGGED) {
            Log.w(TAG, getLogMessage(msg));
        }
    }

    public static void i(String msg) {
        if (IS_LOGGED) {
            Log.i(TAG, getLogMessage(msg));
        }
    }

    public static void d(String msg) {
        if (IS_LOGGED) {
            Log.d(TAG, getLogMessage(msg));
        }
    }

    public static void v(String msg) {
        if (IS_LOGGED) {
            Log.v(TAG, getLogMessage(msg));
        }
    }

    public static String getLogMessage(String msg) {
        StringBuilder logMsg = new StringBuilder();
        logMsg.append(getThreadName());
        logMsg.append(msg);
        return logMsg.toString();
    }

    /**
     * For thread "main" and message "x", getLogMessage yields "[main]:x"; if no current thread is
     * found, the prefix is empty.
     */
    public static String getThreadName() {
        String threadName = "";
        Thread thread = Thread.currentThread();
        if (thread != null) {
            threadName = "[" + thread.getName() + "]:";
        }
        return threadName;
    }

}
