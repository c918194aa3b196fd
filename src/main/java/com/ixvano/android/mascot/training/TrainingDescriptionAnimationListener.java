/*
 * Acts only when an animation ends: it hides the description view given at construction, then
 * finds the training view through the fragment's current root view instead of keeping a reference
 * to it.
 */
package com.ixvano.android.mascot.training;

import android.view.View;
import android.view.animation.Animation;

import com.ixvano.android.mascot.R;

/** End of the description screen's fade-out: the description goes, the training screen shows. */
final class TrainingDescriptionAnimationListener implements Animation.AnimationListener {
    private final SoundModelTrainingFragment mFragment;
    private final View mDescriptionView;

    TrainingDescriptionAnimationListener(SoundModelTrainingFragment fragment, View descriptionView) {
        mFragment = fragment;
        mDescriptionView = descriptionView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        mDescriptionView.setVisibility(View.GONE);
        // getView returns null once the fragment's view is gone; the description is still hidden
        // then, and nothing is shown.
        View root = mFragment.getView();
        View training = root == null ? null : root.findViewById(R.id.training);
        if (training != null) {
            training.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
