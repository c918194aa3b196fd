package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.util.DcmLog;

/** Appends a message to a log line and writes the line at debug level (as LogMessageBuilder does). */
public final class AppendLogger {
    private AppendLogger() {
    }

    public static void log(StringBuilder log, String message, String tag, String method) {
        log.append(message);
        DcmLog.debug(tag, method, log.toString());
    }
}
