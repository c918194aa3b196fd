/*
 * Listens to the scaling animation and acts only when it ends. It recenters the scaling image's
 * pivot, and if the animator is still set, shows the main view and posts window removal 10 ms
 * later on the current thread's looper.
 */
package com.ixvano.android.mascot.aom.view;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

class AomWindow$1$2 implements Animator.AnimatorListener {
    final AomWindow$1 this$1;

    public AomWindow$1$2(AomWindow$1 this$1) {
        this.this$1 = this$1;
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        // Integer division before the cast, so a 201x100 image gets pivot (100, 50).
        this.this$1.this$0.mScalingImageView.setPivotX((float) (this.this$1.this$0.mScalingImageView.getWidth() / 2));
        this.this$1.this$0.mScalingImageView.setPivotY((float) (this.this$1.this$0.mScalingImageView.getHeight() / 2));
        if (this.this$1.this$0.mScalingAnimator != null) {
            this.this$1.this$0.mAomView.setVisibility(View.VISIBLE);
            // The posted Runnable clears mScalingAnimator before removing the window.
            new Handler(Looper.myLooper()).postDelayed(new AomWindow$1$2$1(this), 10L);
        }
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }
}
