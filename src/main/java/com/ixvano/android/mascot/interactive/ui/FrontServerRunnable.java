/*
 * Packages a FrontServerRequestCallback dispatch as a Runnable so it can be passed wherever a
 * Runnable is expected. The kind stored at construction decides at run time which dispatch is
 * made.
 */
package com.ixvano.android.mascot.interactive.ui;

/**
 * FrontServerRequestCallback の処理を実行する Runnable クラス
 */
public final class FrontServerRunnable
implements Runnable {
    /** 実行に使用するコールバック */
    public final FrontServerRequestCallback callback;
    /** メソッド分岐時に使用する分岐情報 */
    public final int kind;

    /**
     * コンストラクタ
     * @param _callback 親呼び出し元
     * @param _kind 処理内容に基づいた場合分け
     * */
    public FrontServerRunnable(final FrontServerRequestCallback _callback, final int _kind) {
        super();
        this.callback = _callback;
        this.kind = _kind;
    }

    /**
     * 処理タイプに応じた処理を実行する
     * */
    @Override
    public final void run() {
        switch (this.kind) {
            // 処理内容に対応する場合分け
            case 0: {
                FrontServerRequestCallback.dispatchError(this.callback);
                break;
            }
            // Kind 0 reports an error; every other value, not just 1, reports completion.
            default: {
                FrontServerRequestCallback.dispatchCompleted(this.callback);
                break;
            }
        }
    }
}
