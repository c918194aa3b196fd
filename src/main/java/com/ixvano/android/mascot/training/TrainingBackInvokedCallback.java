/*
 * Back-gesture callback that hands each back invocation to
 * SoundModelTrainingActivity.dispatchBackEvent, passing the activity given at construction.
 */
package com.ixvano.android.mascot.training;

import android.window.OnBackInvokedCallback;

public final class TrainingBackInvokedCallback implements OnBackInvokedCallback {
    public final SoundModelTrainingActivity activity;

    public TrainingBackInvokedCallback(SoundModelTrainingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onBackInvoked() {
        SoundModelTrainingActivity.dispatchBackEvent(activity);
    }
}
