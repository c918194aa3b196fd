/*
 * Starts the fragment's hint button animator again through the listener's hintRunnable and
 * increments mHintWaitCount, which NormalVoiceAgentHintRunnable resets to zero.
 */
package com.ixvano.android.mascot.interactive.ui;

/**
 * ヒントボタンのアニメーションを再度開始し、待機回数を加算する
 */
class HintAnimationStartRunnable implements Runnable{


    final HintAnimatorListener listener;

    public HintAnimationStartRunnable(HintAnimatorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.hintRunnable.fragment.mHintButtonAnimator.start();
        listener.hintRunnable.fragment.mHintWaitCount++;
    }

}
