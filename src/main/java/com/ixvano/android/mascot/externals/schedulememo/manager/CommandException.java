/*
 * Base checked exception for failures caused by running a command, holding only a detail message;
 * CancelException, FailureException and FinishException extend it.
 */
package com.ixvano.android.mascot.externals.schedulememo.manager;

/**
 * コマンドの実行に関する例外型.<br>
 * コマンドの実行が原因で起こる例外.<br>
 */
class CommandException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * コンストラクタ.<br>
     * 例外メッセージを指定して生成する.<br>
     * 
     * @param detailMessage 例外メッセージ.
     */
    public CommandException(final String detailMessage) {
        super(detailMessage);
    }
}
