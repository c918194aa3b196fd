package com.ixvano.android.mascot.interactive.model.manager;

/**
 * コマンドスレッドからのイベントリスナ.<br>
 * 
 */
interface CommandThreadListener {

    /**
     * コマンドスレッドの正常終了を受け取る．<br>
     */
    void onFinish();

    /**
     * コマンドスレッドのキャンセルによる終了を受け取る．<br>
     */
    void onCancel();

    /**
     * コマンドスレッドのエラーによる終了を受け取る．<br>
     * 
     * @param status エラーステータス
     */
    void onFailure(int status);
}
