package com.ixvano.android.mascot.externals.schedulememo.manager;

/**
 * コマンド実行の失敗の際の例外型.<br>
 * 失敗の理由をメッセージとエラーコードで出力する.<br>
 */
class FailureException extends CommandException {

    private static final long serialVersionUID = 3L;

    /** フィールド定義：エラーコード. */
    private static Integer sErrorCode = null;

    /**
     * コンストラクタ.<br>
     * 例外メッセージを指定して生成する.<br>
     * 
     * @param detailMessage 例外メッセージ.
     */
    public FailureException(final String detailMessage) {
        super(detailMessage);
    }

    /**
     * コンストラクタ.<br>
     * 例外メッセージとエラーコードを指定して生成する.<br>
     * 
     * @param detailMessage 例外メッセージ.
     * @param error エラーコード.
     */
    public FailureException(final String detailMessage, final int error) {
        super(detailMessage);
        sErrorCode = Integer.valueOf(error);
    }

    /**
     * エラーコード取得メソッド.<br>
     * エラーコードを取得する.
     * 本メソッドでエラーコードを取得する前にhasErrorCodeメソッドで取得できる状態か確認すること.<br>
     * 
     * @return エラーコード. 設定されていない場合はnull.
     */
    public Integer getErrorCode() {
        return sErrorCode;
    }

    /**
     * エラーコード存在確認メソッド.<br>
     * エラーコードが設定されているか確認する.<br>
     * 
     * @return エラーコードが取得できる場合はtrue,それ以外はfalse.
     */
    public boolean hasErrorCode() {
        return (null != sErrorCode);
    }
}
