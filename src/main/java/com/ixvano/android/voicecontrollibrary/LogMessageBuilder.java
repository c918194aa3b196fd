package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.util.DcmLog;

/**
 * ログメッセージを組み立てる機能を提供します。
 */
public final class LogMessageBuilder {

    /**
     * 連続するメッセージを連結しDebugログへ出力します。
     * @param log         : StringBuilder 値
     * @param message     : 出力するメッセージ
     * @param logTAG      : ログタグ
     * @param logFUNCNAME : ログ関数名
     */
    public static void append(final StringBuilder log, final String message, final String logTAG,
                       final String logFUNCNAME) {
        log.append(message);
        DcmLog.debug(logTAG, logFUNCNAME, log.toString());
    }


    /** The forms its callers use: append, then log at debug level. */
    public static void appendAndLog(final StringBuilder log, final String message, final String logTAG,
                       final String logFUNCNAME) {
        append(log, message, logTAG, logFUNCNAME);
    }

    public static void appendAndDebug(final StringBuilder log, final String message, final String logTAG,
                       final String logFUNCNAME) {
        append(log, message, logTAG, logFUNCNAME);
    }
}
