/*
 * Binds a NormalVoiceAgentFragment to one of its two static card-menu routines as an RxJava
 * Action, selected by the kind given at construction.
 */
package com.ixvano.android.mascot.interactive.ui;

import io.reactivex.rxjava3.functions.Action;

/**
 * NormalVoiceAgentFragment の処理を実行する Action クラス
 */
public final class NormalVoiceAgentAction
implements Action {
    /** 処理タイプ */
    public final int kind;
    /** 処理対象 */
    public final NormalVoiceAgentFragment fragment;

    /**
     * コンストラクタ
     * @param owner フレグメント
     * @param _kind 処理タイプ
     */
    public NormalVoiceAgentAction(final NormalVoiceAgentFragment owner, final int _kind) {
        super();
        this.kind = _kind;
        this.fragment = owner;
    }

    /**
     * 処理タイプに応じた処理を実行する
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // 処理内容に対応する場合分け
            case 0: {
                NormalVoiceAgentFragment.runCardMenuActionSecond(this.fragment);
                break;
            }
            // Kind 0 runs the Second routine and every other kind runs the First, so the numbers
            // do not match the name suffixes.
            default: {
                NormalVoiceAgentFragment.runCardMenuActionFirst(this.fragment);
                break;
            }
        }
    }
}
