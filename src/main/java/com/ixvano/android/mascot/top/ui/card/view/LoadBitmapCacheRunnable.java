/*
 * Loads a card image from the cache on a worker thread and hands it to the card on the UI thread.
 * run asks the card's operation listener for the bitmap by URL, card hash, list index and resource
 * key. It then posts the result to the card view's handler, where onLoadBitmapImageCompleted
 * receives the same index and key.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.graphics.Bitmap;

/**
 * キャッシュ取得スレッド.
 */
class LoadBitmapCacheRunnable implements Runnable {
    private static final boolean DEBUG = false;
    private static final String CLASS = "";

    private BaseCardView mBaseCardView;
    private String mUrl;
    private String mCardHash;
    private int mListIndex;
    private String mResourceKey;

    /**
     * コンストラクタ.
     *
     * @param baseCardView 自カードクラス
     * @param url          画像URL
     * @param cardHash     カードハッシュ
     * @param listIndex    リスト番号
     * @param resourceKey  リソースキー
     */
    public LoadBitmapCacheRunnable(BaseCardView baseCardView,
                                   String url,
                                   String cardHash,
                                   int listIndex,
                                   String resourceKey) {
        mBaseCardView = baseCardView;

        mUrl = url;
        mCardHash = cardHash;
        mListIndex = listIndex;
        mResourceKey = resourceKey;
    }

    /**
     * 画像をキャッシュから取得する.
     * ※非同期にて実行.
     */
    @Override
    public void run() {
        // When there is no listener or the card is already destroyed, nothing is loaded and no
        // callback follows.
        if (mBaseCardView.getCardOperationListener() == null) {
            return;
        }
        if (mBaseCardView.isDestroyed()) {
            return;
        }

        // 画像の取得要求を行う
        Bitmap bitmap = mBaseCardView.getCardOperationListener().loadBitmapCache(
                mUrl, mCardHash, mListIndex, mResourceKey);

        // 画像の取得が失敗
        if (bitmap == null) {
            // A null result from the cache produces no callback, so the card is never told the
            // load failed.
            return;
        }

        mBaseCardView.getHandler().post(() -> {
            // The destroyed check is repeated because the card may be destroyed while the load
            // runs. In that case the bitmap is recycled instead of delivered.
            if (mBaseCardView.isDestroyed()) {
                if (bitmap != null
                        && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return;
            }

            mBaseCardView.onLoadBitmapImageCompleted(mListIndex, mResourceKey, bitmap);
        });
    }
}
