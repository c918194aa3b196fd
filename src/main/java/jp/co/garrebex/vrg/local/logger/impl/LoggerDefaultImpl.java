/*
 * Writes log messages to Android's Log under one fixed tag, and drops any message whose level
 * number is above the threshold set with setLevel. Each Logger level maps to a Log priority; FATAL
 * and ERROR both go to Log.e.
 */
package jp.co.garrebex.vrg.local.logger.impl;

import android.util.Log;

import jp.co.garrebex.vrg.local.logger.Logger;

/**
 * 標準ログ出力実装.
 * ログ出力OS依存 実装
 */
public class LoggerDefaultImpl {

    /**
     * モジュール名.
     */
    private static final String MODULE_NAME = "VRGLO";

    /**
     * 出力ろぐレベル.
     */
    private short mLogLevel = Logger.NONE;

    /**
     * 出力ログレベル設定.
     * @param logLevel 設定ログレベル
     */
    public final void setLevel(final short logLevel) {
        mLogLevel = logLevel;
    }

    /**
     * トレース.
     * @param logLevel ログレベル
     * @param message ログメッセージ
     */
    public final void trace(final short logLevel, final String message) {
        // Lower numbers are more severe, so this keeps levels at or below the threshold. The
        // threshold starts at NONE, so before setLevel only levels 0 and below get through. With
        // setLevel(WARN), INFO (4) is dropped and ERROR (2) is written.
        if (logLevel > mLogLevel) {
            return;
        }

        // OS依存実装
        switch (logLevel) {
            case Logger.DEBUG:
                Log.d(MODULE_NAME, message);
                break;
            case Logger.INFO:
                Log.i(MODULE_NAME, message);
                break;
            case Logger.WARN:
                Log.w(MODULE_NAME, message);
                break;
            case Logger.VERBOSE:
                Log.v(MODULE_NAME, message);
                break;
            case Logger.ERROR:
                Log.e(MODULE_NAME, message);
                break;
            case Logger.FATAL:
                Log.e(MODULE_NAME, message);
                break;
            // Level NONE reaches here, but neither branch writes it. A negative level goes to
            // Log.e. A level above VERBOSE passes the filter only when the threshold is at least
            // that high, and then goes to Log.v.
            default:
                if (logLevel > Logger.VERBOSE) {
                    Log.v(MODULE_NAME, message);
                } else  if (logLevel < Logger.NONE) {
                    Log.e(MODULE_NAME, message);
                }
                break;
        }
    }
}
