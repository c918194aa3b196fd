/*
 * Runs after the scaling animation ends: it clears the owner's scaling animator reference, then
 * removes the scaling window.
 */
package com.ixvano.android.mascot.aom.view;

class AomWindow$1$2$1 implements Runnable {
    final AomWindow$1$2 this$1;

    public AomWindow$1$2$1(AomWindow$1$2 this$1) {
        this.this$1 = this$1;
    }

    public void run() {
        this.this$1.this$1.this$0.mScalingAnimator = null;
        this.this$1.this$1.this$0.removeScalingWindow();
    }
}
