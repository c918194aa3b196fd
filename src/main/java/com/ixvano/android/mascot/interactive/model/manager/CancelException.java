/*
 * Signals that a command thread was stopped by cancellation; because it subclasses
 * CommandException, handlers catching CommandException also catch it.
 */
package com.ixvano.android.mascot.interactive.model.manager;

/**
 * コマンドスレッド中断例外.<br>
 * 
 */
class CancelException extends CommandException {

    /**
     * SerialVersionUID.<br>
     */
    private static final long serialVersionUID = 2L;

    /**
     * コンストラクタ.<br>
     * 
     * @param message 例外メッセージ
     */
    public CancelException(String message) {
        super(message);
    }
}
