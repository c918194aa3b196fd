package com.ixvano.android.mascot.startup.network;

/**
 * HTTPアクセスコールバック
 */
public interface TaskClientListener {
    /**
     * HTTPエラーコールバック
     * @param error エラーコード
     * @param information 対象のInformationインスタンス
     * @param url HTTPのアクセス先URL
     */
    void onError(int error, Information information, String url);
}
