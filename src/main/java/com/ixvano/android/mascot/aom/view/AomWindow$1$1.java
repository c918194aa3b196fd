package com.ixvano.android.mascot.aom.view;

import android.view.View;

/** 50 ms after a pinch began: the scaling copy is shown, so the mascot itself is hidden. */
class AomWindow$1$1 implements Runnable {
    final AomWindow$1 this$1;

    public AomWindow$1$1(AomWindow$1 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        if (this.this$1.this$0.mScaling) {
            this.this$1.this$0.mAomView.setVisibility(View.INVISIBLE);
        }
    }
}
