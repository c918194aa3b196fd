package com.ixvano.android.mascot.interactive.ui;

import android.view.View;

/**
 * レイアウト変更時の処理を振り分けるリスナークラス。
 */
public final class SwitchingLayoutChangeListener
implements View.OnLayoutChangeListener {
    /** 処理継続のためのオブジェクト */
    public final Object target;
    /** 分岐のためのタイプ指定*/
    public final int kind;

    /**
     * コンストラクタ
     * @param _owner 処理継続のためのオブジェクト
     * @param _kind 分岐のためのタイプ指定
     */
    public SwitchingLayoutChangeListener(final Object _owner, final int _kind) {
        super();
        this.kind = _kind;
        // target must match kind: an AudioControlPreviewInfo for kind 0 and a VoiceInteractiveView
        // for any other kind. Otherwise the cast fails when the layout changes.
        this.target = _owner;
    }

    /**
     * レイアウトが変更された際に呼び出されるコールバック。
     * @param v パーツ
     * @param left 座標
     * @param top 座標
     * @param right 座標
     * @param bottom 座標
     * @param oldLeft 座標
     * @param oldTop 座標
     * @param oldRight 座標
     * @param oldBottom 座標
     */
    @Override
    public final void onLayoutChange(final View v,
                                     final int left,
                                     final int top,
                                     final int right,
                                     final int bottom,
                                     final int oldLeft,
                                     final int oldTop,
                                     final int oldRight,
                                     final int oldBottom) {
        // Every kind other than 0 goes to the history handler, so an unexpected kind is not
        // rejected.
        switch (this.kind) {
            // 処理内容に対応する場合分け
            case 0: {
                AudioControlPreviewInfo.adjustCountTimeWidth(
                        (AudioControlPreviewInfo) this.target,
                        v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            }
            default: {
                VoiceInteractiveView.onHistoryLayoutChange(
                        (VoiceInteractiveView) this.target,
                        v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            }
        }
    }
}
