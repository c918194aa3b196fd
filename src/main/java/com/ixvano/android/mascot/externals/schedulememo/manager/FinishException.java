/*
 * Public CommandException subtype holding only a detail message, thrown to end a command's
 * execution.
 */
package com.ixvano.android.mascot.externals.schedulememo.manager;

/**
 * コマンドの実行を終了したいときの例外型.<br>
 */
@SuppressWarnings("serial")
public class FinishException extends CommandException {

    /**
     * コンストラクタ.<br>
     * 
     * @param detailMessage 例外メッセージ.
     */
    public FinishException(final String detailMessage) {
        super(detailMessage);
    }
}
