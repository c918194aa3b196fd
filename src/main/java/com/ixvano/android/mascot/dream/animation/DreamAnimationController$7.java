/*
 * Handles the show-then-hide step of the voice command layout. When the watched animation starts,
 * the controller sets the voice command text. When it ends, the fadeOut animation starts on
 * mVoiceCommandLayout.
 */
package com.ixvano.android.mascot.dream.animation;

import android.view.animation.Animation;

class DreamAnimationController$7 implements Animation.AnimationListener {

    final DreamAnimationController controller;
    final Animation fadeOut;

    public DreamAnimationController$7(DreamAnimationController outer, Animation animation) {
        this.controller = outer;
        this.fadeOut = animation;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        try {
            if (0 == Integer.parseInt("0")) {
                // Keeps the text visible for 4000 ms after the watched animation ends, before the
                // fade-out begins.
                this.fadeOut.setStartOffset(4000);
            }
            if (0 == Integer.parseInt("0")) {
                this.controller.mVoiceCommandLayout.startAnimation(this.fadeOut);
            }
        } catch (DreamAnimationControllerException ignored) {
        }
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationStart(Animation arg0) {
        try {
            this.controller.setVoiceCommandText();
        } catch (DreamAnimationControllerException ignored) {
        }
    }
}
