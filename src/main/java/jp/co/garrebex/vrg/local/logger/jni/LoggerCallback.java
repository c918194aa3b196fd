package jp.co.garrebex.vrg.local.logger.jni;

import jp.co.garrebex.vrg.local.logger.Logger;

/**
 * ログコールバック.
 * ネイティブ側ログ検出コールバック
 */
public final class LoggerCallback {

    /**
     * コンストラクタ.
     */
    private LoggerCallback() {
    };

    /**
     * ログ出力.
     * JNI呼び出し用
     * @param ptrLogger ログインターフェース
     * @param logLevel ログレベル
     * @param message ログメッセージ
     */
    public static void trace(Object ptrLogger, short logLevel, String message) {
        // Native code passes the logger as a plain Object. Anything that does not implement Logger
        // throws ClassCastException here.
        Logger logger = (Logger) ptrLogger;
        logger.trace(logLevel, message);
    }
}
