/*
 * Reports the response code after an operation log send has finished.
 */
package com.ixvano.android.mascot.pdcalog;

/**
 * 操作ログ情報送信のコールバック
 */
public interface AppOperationLogSendCallback {
    void onCompleteSendOperationLog(int responseCode);
}
