package com.ixvano.android.mascot.interactive.model.manager;

/**
 * if error has been occurred, throw exception
 */
class FailureException extends CommandException {

    private static final long serialVersionUID = 3L;

    private Integer mErrorCode = null;

    public FailureException(String detailMessage) {
        super(detailMessage);
    }
    /**
     * エラーコード付きで生成する。
     * @param detailMessage
     * @param errorCode
     */
    public FailureException(String detailMessage , int errorCode){
        super(detailMessage);
        mErrorCode = errorCode;
    }

    /**
     * エラーコードを取得する。
     * @return エラーコード(未設定の場合null)
     */
    public Integer getErrorCode(){
        return mErrorCode;
    }
    /**
     * エラーコードを保持しているかどうかを取得する。
     * @return エラーコードを保持している場合true
     */
    public boolean hasErrorCode(){
        return (mErrorCode != null);
    }
}
