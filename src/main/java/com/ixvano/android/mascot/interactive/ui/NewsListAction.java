/*
 * Turns one of two NewsListAdapter load callbacks into an RxJava Action, so the adapter and the
 * chosen callback travel together until run is invoked.
 */
package com.ixvano.android.mascot.interactive.ui;

import io.reactivex.rxjava3.functions.Action;

/**
 * NewsListAdapter の処理を実行する Action クラス
 */
public final class NewsListAction
implements Action {
    /** 処理対象 オブジェクト */
    public final NewsPreviewInfo.NewsListAdapter adapter;
    /** 実行対象 処理タイプ */
    public final int kind;

    /**
     * パラメータ設定
     * @param _adapter 対象のアダプター
     * @param _kind 処理タイプ
     */
    public NewsListAction(final NewsPreviewInfo.NewsListAdapter _adapter,
                          final int _kind) {
        super();
        this.kind = _kind;
        this.adapter = _adapter;
    }

    /**
     * 処理タイプに応じた処理を実行する
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // 処理内容に対応する場合分け
            case 0: {
                NewsPreviewInfo.NewsListAdapter.onLoadCompleted(this.adapter);
                break;
            }
            // Kind 0 calls onLoadCompleted and any other value calls onLoadFinished, each
            // receiving the stored adapter as its only argument.
            default: {
                NewsPreviewInfo.NewsListAdapter.onLoadFinished(this.adapter);
                break;
            }
        }
    }
}
