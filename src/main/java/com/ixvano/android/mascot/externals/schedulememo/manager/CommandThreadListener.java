package com.ixvano.android.mascot.externals.schedulememo.manager;

/**
 * 処理別スレッドの終了通知のリスナインタフェース.<br>
 * インプリメントは利用者側で行う.<br>
 */
interface CommandThreadListener {

    /**
     * コマンド正常終了後通知.<br>
     */
    public void onFinish();

    /**
     * コマンドキャンセル終了後通知.<br>
     */
    public void onCancel();

    /**
     * コマンド異常終了後通知.<br>
     * 
     * @param errorCode エラーコード.
     */
    public void onFailure(int errorCode);
}
