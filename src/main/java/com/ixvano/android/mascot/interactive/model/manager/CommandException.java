/*
 * Unchecked exception for failures while running a command; it carries only a message and is the
 * base of CancelException.
 */
package com.ixvano.android.mascot.interactive.model.manager;

/**
 * コマンド実効時例外.<br>
 * 
 */
class CommandException extends RuntimeException {

    /**
     * SerialVersionUID.<br>
     */
    private static final long serialVersionUID = 1L;

    /**
     * コンストラクタ.<br>
     * 
     * @param message 例外メッセージ
     */
    public CommandException(String message) {
        super(message);
    }
}
