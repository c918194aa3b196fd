/*
 * Runnable that passes the held balloon view and anchor view to one of two static
 * VoiceInteractiveView methods: mode 0 starts the pending enter animation, and any other mode
 * shows the balloon on history.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.view.View;

/**
 * 音声対話バルーン遅延実行タスク.
 */
public final class VoiceInteractiveViewTask implements Runnable {
    public final int mode;
    public final VoiceInteractiveView view;
    public final View anchorView;

    /**
     * コンストラクタ.
     *
     * @param view View
     * @param anchorView アンカービュー
     * @param mode モード
     */
    public VoiceInteractiveViewTask(final VoiceInteractiveView view, final View anchorView, final int mode) {
        super();

        this.mode = mode;
        this.view = view;
        this.anchorView = anchorView;
    }

    @Override
    public void run() {
        // Both fields are handed on unchanged, so a null view or anchor reaches the target method
        // as it is.
        switch (mode) {
            case 0: {
                VoiceInteractiveView.onStartPendingEnterAnimation(view, anchorView);
                break;
            }
            default: {
                VoiceInteractiveView.onShowBalloonOnHistory(view, anchorView);
                break;
            }
        }
    }
}
