/*
 * Keeps one process-wide holder for the latest left menu response, so readers such as
 * LeftMenuRequestHelper.getResponseData get it without issuing a request. Access to the instance
 * and to its field is synchronized.
 */
package com.ixvano.android.mascot.top.network;

import com.ixvano.android.mascot.top.data.LeftMenuListRequestResponse;

/**
 * 固定的なコンテンツ配信情報を保持するクラス
 */
public class ContentsStaticDataStore {

    private static final Object LOCK = new Object();

    private static ContentsStaticDataStore sInstance;

    /**
     * インスタンスを取得する
     * @return　インスタンス
     */
    public static ContentsStaticDataStore getInstance() {
        // Creation happens under LOCK, so two threads calling at once cannot each build an
        // instance.
        synchronized (LOCK) {
            if (sInstance == null) {
                sInstance = new ContentsStaticDataStore();
            }
            return sInstance;
        }
    }

    /**
     * 最新の左メニューレスポンスデータ
     */
    private LeftMenuListRequestResponse mLeftMenuListRequestResponse = null;

    /**
     * 左メニューレスポンスデータを取得
     *
     * @return 左メニューレスポンスデータ
     */
    public synchronized LeftMenuListRequestResponse getLeftMenuListRequestResponse() {
        // Locks on the instance, as the setter does, so a reader sees the last value set. It is
        // null until the first set, and after set(null).
        return mLeftMenuListRequestResponse;
    }

    /**
     * 左メニューレスポンスデータを保持
     *
     * @param leftMenuListRequestResponse 左メニューレスポンスデータ
     */
    public synchronized void setLeftMenuListRequestResponse(LeftMenuListRequestResponse leftMenuListRequestResponse) {
        mLeftMenuListRequestResponse = leftMenuListRequestResponse;
    }

    /**
     * 他からインスタンス化できない様隠蔽化
     */
    private ContentsStaticDataStore() {
    }

}
