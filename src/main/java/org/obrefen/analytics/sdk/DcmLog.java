package org.obrefen.analytics.sdk;

import android.util.Log;

/**
 * Log wrapper that only writes when {@link DcmTracker#dcmTrackLogFlg} is set.
 */
public class DcmLog {
    /**
     * Send a VERBOSE log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void v(String tag, String msg) {
        // The static flag is read on every call, so setting it takes effect at once. It starts
        // false, so nothing is written until getTracker sets it.
        if(DcmTracker.dcmTrackLogFlg) {
            Log.v(tag, msg);
        }
    }

    /**
     * Send a DEBUG log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void d(String tag, String msg) {
        if(DcmTracker.dcmTrackLogFlg) {
            Log.d(tag, msg);
        }
    }

    /**
     * Send an INFO log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void i(String tag, String msg) {
        if(DcmTracker.dcmTrackLogFlg) {
            Log.i(tag, msg);
        }
    }

    /**
     * Send a WARN log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void w(String tag, String msg) {
        if(DcmTracker.dcmTrackLogFlg) {
            Log.w(tag, msg);
        }
    }

    /**
     * Send an ERROR log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void e(String tag, String msg) {
        if(DcmTracker.dcmTrackLogFlg) {
            // Errors are gated like every other level, so with the flag false even error messages
            // are dropped.
            Log.e(tag, msg);
        }
    }

    /**
     * Send a VERBOSE log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log.
     */
    public static void v(String tag, String msg, Throwable tr) {
        // Same gate as the two-argument form; the throwable is dropped along with the message.
        if(DcmTracker.dcmTrackLogFlg) {
            Log.v(tag, msg, tr);
        }
    }

    /**
     * Send a DEBUG log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log.
     */
    public static void d(String tag, String msg, Throwable tr) {
        if(DcmTracker.dcmTrackLogFlg) {
            Log.d(tag, msg, tr);
        }
    }

    /**
     * Send an INFO log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log.
     */
    public static void i(String tag, String msg, Throwable tr) {
        if(DcmTracker.dcmTrackLogFlg) {
            Log.i(tag, msg, tr);
        }
    }

    /**
     * Send a WARN log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log.
     */
    public static void w(String tag, String msg, Throwable tr) {
        if(DcmTracker.dcmTrackLogFlg) {
            Log.w(tag, msg, tr);
        }
    }

    /**
     * Send an ERROR log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log.
     */
    public static void e(String tag, String msg, Throwable tr) {
        if(DcmTracker.dcmTrackLogFlg) {
            Log.e(tag, msg, tr);
        }
    }

}
