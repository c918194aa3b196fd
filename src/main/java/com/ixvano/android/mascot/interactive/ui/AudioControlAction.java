/*
 * Adapts two static AudioControlPreviewInfo calls to an RxJava Action. The choice between
 * clearDisposable and resetDisposable is fixed by the kind given at construction and carried out
 * when run is invoked.
 */
package com.ixvano.android.mascot.interactive.ui;

import io.reactivex.rxjava3.functions.Action;

/**
 * AudioControlPreviewInfo の処理を実行する Action クラス
 */
public final class AudioControlAction
implements Action {
    /** 処理対象のオーディオプレビュー */
    public final AudioControlPreviewInfo info;
    /** 処理タイプ */
    public final int kind;

    /**
     * コンストラクタ
     * @param _info 処理対象のオーディオプレビュー
     * @param _kind 処理タイプ
     */
    public AudioControlAction(final AudioControlPreviewInfo _info, final int _kind) {
        super();
        this.kind = _kind;
        this.info = _info;
    }

    /**
     * 処理タイプに応じた処理を実行する
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // 処理内容に対応する場合分け
            case 0: {
                AudioControlPreviewInfo.clearDisposable(this.info);
                break;
            }
            // Only kind 0 selects clearDisposable; every other value, negatives included, falls
            // through to resetDisposable.
            default: {
                AudioControlPreviewInfo.resetDisposable(this.info);
                break;
            }
        }
    }
}
