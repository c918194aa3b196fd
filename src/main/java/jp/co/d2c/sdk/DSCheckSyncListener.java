package jp.co.d2c.sdk;

/**
 * 再同期が必要かどうかチェックするためのリスナー
 *
 */
public interface DSCheckSyncListener {
    
    /**
     * チェック処理完了
     * @param isSyncNeeded 再同期が必要なときtrue
     */
    void onCompletion(boolean isSyncNeeded);
}
