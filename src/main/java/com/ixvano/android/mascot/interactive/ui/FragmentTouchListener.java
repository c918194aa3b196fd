/*
 * Routes a View touch to one of several static handlers on a fragment, chosen by an integer fixed
 * at construction, so one listener class serves many views. Kinds 0 to 6 go to
 * NormalVoiceAgentFragment handlers, and any other kind goes to the web view handler of
 * ContentsWebViewDialogFragment. The stored Fragment is cast to match, so it must be of that class
 * or the touch fails with ClassCastException.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvano.android.mascot.interactive.ui.dialog.ContentsWebViewDialogFragment;

/**
 * 処理タイプに応じてフラグメントのタッチ処理を振り分けるリスナー
 */
public final class FragmentTouchListener
implements View.OnTouchListener {
    /** 処理対象のフレグメントリファレンス */
    public final Fragment fragment;
    /** 処理の振り分けを行う宣言 */
    public final int kind;

    /**
     * コンストラクタ
     * @param _refer フレグメントへの参照
     * @param _kind 処理対象を示す宣言
     */
    public FragmentTouchListener(final Fragment _refer, final int _kind) {
        super();
        this.kind = _kind;
        this.fragment = _refer;
    }

    /**
     * @param v タッチされたビュー
     * @param m タッチイベント
     * @return タッチ処理の結果
     */
    @Override
    public final boolean onTouch(final View v, final MotionEvent m) {
        // Kinds do not follow the handler name order: 2 maps to Second, 3 to Fifth, 4 to Fourth, 5
        // to Third and 6 to First, so check this table when adding a kind.
        switch (this.kind) {
            // 処理内容に対応する場合分け
            case 0: {
                return NormalVoiceAgentFragment.onAllButtonTouch(
                        (NormalVoiceAgentFragment) this.fragment, v, m);
            }
            case 1: {
                return NormalVoiceAgentFragment.onViewTouch(
                        (NormalVoiceAgentFragment) this.fragment, v, m);
            }
            case 2: {
                return NormalVoiceAgentFragment.onInitViewTouchSecond(
                        (NormalVoiceAgentFragment) this.fragment, v, m);
            }
            case 3: {
                return NormalVoiceAgentFragment.onInitViewTouchFifth(
                        (NormalVoiceAgentFragment) this.fragment, v, m);
            }
            case 4: {
                return NormalVoiceAgentFragment.onInitViewTouchFourth(
                        (NormalVoiceAgentFragment) this.fragment, v, m);
            }
            case 5: {
                return NormalVoiceAgentFragment.onInitViewTouchThird(
                        (NormalVoiceAgentFragment) this.fragment, v, m);
            }
            case 6: {
                return NormalVoiceAgentFragment.onInitViewTouchFirst(
                        (NormalVoiceAgentFragment) this.fragment, v, m);
            }
        }
        // Reached for every kind outside 0 to 6; the handler's boolean is returned to the View,
        // where true marks the touch as consumed.
        return ContentsWebViewDialogFragment.onWebViewTouch(
                (ContentsWebViewDialogFragment) this.fragment, v, m);
    }
}
