/*
 * End handler for the voice command layout's animation set: it either replays the set after a
 * pause or hides the layout.
 */
package com.ixvano.android.mascot.dream.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

class DreamAnimationController$8 implements Animation.AnimationListener {

    final DreamAnimationController controller;
    final boolean isLoop;
    final AnimationSet animationSet;

    public DreamAnimationController$8(DreamAnimationController outer, boolean loop, AnimationSet as) {
        this.controller = outer;
        this.isLoop = loop;
        this.animationSet = as;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        if (this.isLoop) {
            if (0 == Integer.parseInt("0")) {
                // Each repeat waits 500 ms before replaying the same set on mVoiceCommandLayout.
                this.animationSet.setStartOffset(500);
            }
            if (0 == Integer.parseInt("0")) {
                this.controller.mVoiceCommandLayout.startAnimation(this.animationSet);
            }
            // Returning here keeps a looping layout visible; only the non-loop path sets it to
            // GONE, which removes it from layout.
            return;
        }
        this.controller.mVoiceCommandLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }
}
