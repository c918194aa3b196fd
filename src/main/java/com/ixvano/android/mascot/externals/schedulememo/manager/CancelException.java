/*
 * Checked CommandException subtype that holds only a detail message and signals that running work
 * should be cancelled; handlers catching CommandException also receive it.
 */
package com.ixvano.android.mascot.externals.schedulememo.manager;

/**
 * キャンセルの際の例外型.<br>
 * 実行処理をキャンセルしたい場合に使用する.<br>
 */
class CancelException extends CommandException {

    private static final long serialVersionUID = 2L;

    /**
     * コンストラクタ.<br>
     * 例外メッセージを指定して生成する.<br>
     * 
     * @param detailMessage 例外メッセージ.
     */
    public CancelException(final String detailMessage) {
        super(detailMessage);
    }
}
