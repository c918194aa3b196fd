/*
 * Starts the hint button animation only if the fragment is not paused, its voice agent state is 6
 * or 1, it shows the voice menu, the hint frame is hidden and no hint animation is running. If all
 * of these hold, it marks the fragment as waiting, zeroes the wait count, inflates a fresh
 * animator targeting the hint button and attaches a HintAnimatorListener built from this runnable.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.View;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;

/**
 * ヒントボタンのアニメーションを開始する
 */
class NormalVoiceAgentHintRunnable implements Runnable{

    final NormalVoiceAgentFragment fragment;

    public NormalVoiceAgentHintRunnable(NormalVoiceAgentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isPause()) {
            return;
        }
        int voiceAgentState = fragment.getVoiceAgentState();
        if ((voiceAgentState != 6)
                && (voiceAgentState != 1)) {
            return;
        }
        if (fragment.getShowingMode() != InteractiveInterface.ShowingMode.VOICE_MENU) {
            return;
        }
        if (fragment.mHintFrame != null
                && fragment.mHintFrame.getVisibility() == View.VISIBLE) {
            //ヒント表示中
            return;
        }
        if (fragment.mHintButtonAnimator != null
                && fragment.mHintButtonAnimator.isRunning()) {
            //アニメーションが開始済みの場合は処理しない
            return;
        }

        // The count restarts at zero here, and HintAnimationStartRunnable increments it on each
        // later restart.
        fragment.mHintWaiting = true;
        fragment.mHintWaitCount = 0;
        if (fragment.mHintButtonAnimator != null) {
            // Cancels the previous animator so that it does not keep running once the field points
            // at the new one.
            fragment.mHintButtonAnimator.cancel();
        }
        fragment.mHintButtonAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(
                fragment.getActivity(),
                R.animator.hint_button_anim);

        fragment.mHintButtonAnimator.setTarget(fragment.mHintButton);
        fragment.mHintButtonAnimator.addListener(new HintAnimatorListener(this));
        fragment.mHintButtonAnimator.start();
    }

}
