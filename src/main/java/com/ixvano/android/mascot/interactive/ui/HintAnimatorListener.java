package com.ixvano.android.mascot.interactive.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

/**
 * Replays the hint button animation a few times, with a pause between, while the hint is
 * waiting for the user.
 */
class HintAnimatorListener extends AnimatorListenerAdapter {
    /** How many times the animation replays. */
    static final int HINT_WAIT_COUNT_MAX = 3;
    /** Pause before each replay (ms). */
    static final long HINT_WAIT_INTERVAL = 2000L;

    final NormalVoiceAgentHintRunnable hintRunnable;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mCanceled;

    HintAnimatorListener(NormalVoiceAgentHintRunnable hintRunnable) {
        this.hintRunnable = hintRunnable;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        mCanceled = true;
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        NormalVoiceAgentFragment fragment = hintRunnable.fragment;
        if (mCanceled || !fragment.mHintWaiting || fragment.mHintWaitCount >= HINT_WAIT_COUNT_MAX) {
            fragment.mHintWaiting = false;
            return;
        }
        mHandler.postDelayed(new HintAnimationStartRunnable(this), HINT_WAIT_INTERVAL);
    }
}
