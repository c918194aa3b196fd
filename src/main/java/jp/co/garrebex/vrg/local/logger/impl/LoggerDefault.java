/*
 * Implements Logger by passing both the level threshold and each trace call to one private
 * LoggerDefaultImpl, so the level set here filters every message written.
 */
package jp.co.garrebex.vrg.local.logger.impl;

import jp.co.garrebex.vrg.local.logger.Logger;

/**
 * 標準ログ出力.
 * ログ出力OS依存 実装
 */
public class LoggerDefault implements Logger {

    private final LoggerDefaultImpl mLogger = new LoggerDefaultImpl();

    /**
     * 出力ログレベル設定.
     * @param logLevel 設定ログレベル
     */
    public final void setLevel(short logLevel) {
        mLogger.setLevel(logLevel);
    }

    @Override

    public final void trace(final short logLevel, final String message) {
        mLogger.trace(logLevel, message);
    }

}
