/*
 * Runs an endless background-color ping-pong on a view: one ARGB animator goes from the first
 * color to the second, and another goes back again. An AnimatorSet plays the two in sequence.
 * Every update writes the interpolated color to the view through a weak reference. When the set
 * ends without being canceled, its listener posts a restart to the main-thread handler, so the
 * cycle repeats until stop() cancels the set and drops any queued restart.
 */
package com.ixvano.android.mascot.frameworks.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * AnimatorSetを使えば一発で可能
 * 時間は同じ長さで同じinterpolatorを使うべし
 * 2種類の色の値が必要な点だけ注意安
 */
public class ColorSwitchAnimation {
    private static final String CLASS = "ColorSwitchAnimation";
    private static final boolean DEBUG = false;

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Context mContext = null;
    private WeakReference<View> mTarget = null;
    private AnimatorSet mAnimator = null;
    private ValueAnimator mToFirstColorAnimation = null;
    private ValueAnimator mToSecondColorAnimation = null;

    /**
     * Both colors are resolved only once, here, so a later change to the resources does not affect
     * a built instance.
     */
    public ColorSwitchAnimation(View target, @ColorRes int first, @ColorRes int second) {
        mTarget = new WeakReference<>(target);
        // The view is held only weakly, and colors are read through the application context.
        mContext = target.getContext().getApplicationContext();

        int firstColor = this.getColor(first);
        int secondColor = this.getColor(second);
        // This is the return leg, which plays second and ends on the first color, so each full
        // cycle starts and ends on the same color.
        mToFirstColorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), secondColor, firstColor);
        mToFirstColorAnimation.addUpdateListener(createAnimatorUpdateListener());
        mToSecondColorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), firstColor, secondColor);
        mToSecondColorAnimation.addUpdateListener(createAnimatorUpdateListener());
        mAnimator = new AnimatorSet();
        mAnimator.addListener(createAnimatorListener());
        // The order is first color to second, then second back to first.
        mAnimator.playSequentially(mToSecondColorAnimation, mToFirstColorAnimation);
    }

    private Animator.AnimatorListener createAnimatorListener() {
        try {
            return new Animator.AnimatorListener() {
                // Each start resets the flag and each cancel sets it. AnimatorSet.cancel() also
                // calls onAnimationEnd, and without this flag that end call would trigger a
                // restart after stop().
                private boolean mIsCanceled = false;

                @Override
                public void onAnimationStart(@NonNull Animator animation) {
                    try {
                        mIsCanceled = false;
                    } catch (ColorSwitchException cse) {
                    }
                }

                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    if (!mIsCanceled) {
                        // The restart is posted rather than called inline, so it runs after this
                        // end callback returns. Because it waits in mHandler's queue, stop() can
                        // still remove it.
                        mHandler.post(() -> {
                            try {
                                mAnimator.start();
                            } catch (ColorSwitchException cse) {
                            }
                        });
                    }
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animation) {
                    try {
                        mIsCanceled = true;
                    } catch (ColorSwitchException cse) {
                    }
                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animation) {
                    //Do nothing
                }
            };
        } catch (ColorSwitchException cse) {
            return null;
        }
    }

    @SuppressLint("NewApi")
    private ValueAnimator.AnimatorUpdateListener createAnimatorUpdateListener() {
        try {
            return (animator) -> {
                try {
                    // A null reference or a collected view just skips the frame, and the animators
                    // keep running.
                    if (mTarget == null) {
                        return;
                    }
                    View target = mTarget.get();
                    if (target == null) {
                        return;
                    }
                    // ArgbEvaluator produces the packed ARGB int that setBackgroundColor expects.
                    target.setBackgroundColor((int) animator.getAnimatedValue());
                } catch (ColorSwitchException cse) {
                }
            };
        } catch (ColorSwitchException cse) {
            return null;
        }
    }


    @SuppressLint("NewApi")
    private int getColor(@ColorRes int colorId) {
        // The two-argument getColor with a null theme needs API 23. The lint suppression covers
        // that call.
        return mContext.getResources().getColor(colorId, null);
    }

    /**
     * Each leg gets the full duration, so one full cycle lasts twice this: for example, 500 gives
     * 1000 ms.
     */
    public void setDuration(int millis) {
        mToFirstColorAnimation.setDuration(millis);
        mToSecondColorAnimation.setDuration(millis);
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        mToFirstColorAnimation.setInterpolator(interpolator);
        mToSecondColorAnimation.setInterpolator(interpolator);
    }

    public void start() {
        try {
            mAnimator.start();
        } catch (ColorSwitchException cse) {
        }
    }

    public void stop() {
        try {
            mAnimator.cancel();
            // A null token removes every callback posted to this handler, including a restart
            // queued by onAnimationEnd.
            mHandler.removeCallbacksAndMessages(null);
        } catch (ColorSwitchException cse) {
        }
    }
}
