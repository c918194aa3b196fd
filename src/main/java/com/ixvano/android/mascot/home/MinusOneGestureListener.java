/*
 * Turns a mostly horizontal fling into an open or close animation, reaching directly into the
 * activity's package-private state: move mode, animation and fling flags, direction, and the
 * scroll runnable.
 */
package com.ixvano.android.mascot.home;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ixvano.android.mascot.home.constants.MinusOneDirectionType;

class MinusOneGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MinusOneActivity minusOneActivity;

    public MinusOneGestureListener(MinusOneActivity instance) {
        super();
        this.minusOneActivity = instance;
    }

    /**
     * Declines when there is no attached activity, it is finishing, the fling is mostly vertical,
     * or vertical mode is set. Otherwise it sets mFling so ACTION_UP skips up() and starts the
     * scroll loop. For LEFT, a leftward fling closes; a rightward one opens only in past-model
     * mode or during a 2020-mode horizontal drag, and otherwise clears mIsAnimate. For RIGHT, a
     * rightward fling closes and any other opens.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
                           float velocityX, float velocityY) {
        Activity activity = minusOneActivity.mMinusOneController.getAttachedActivity();
        // 2: 縦移動モード
        if (activity == null || activity.isFinishing() || Math.abs(velocityX) <= Math.abs(velocityY)
                || minusOneActivity.mEnableMoveMode == 2) {
            return false;
        }

        minusOneActivity.mIsAnimate = true;
        minusOneActivity.mFling = true;
        if (!minusOneActivity.mHScrollRunnable.isRunning()) {
            minusOneActivity.mRunChoreographer = true;
            minusOneActivity.mHScrollPaceMaker.post(minusOneActivity.mHScrollRunnable);
        }
        if (minusOneActivity.mDirectionType == MinusOneDirectionType.LEFT) {
            if (velocityX < 0) {
                minusOneActivity.close();
            } else if (minusOneActivity.mIsDocomoHomePastModel
                    || minusOneActivity.mIsValidHome2020
                    && minusOneActivity.mEnableMoveMode == MinusOneActivity.MOVE_HORIZONTAL) {
                minusOneActivity.open();
            } else {
                minusOneActivity.mIsAnimate = false;
            }
        } else {
            if (velocityX > 0) {
                minusOneActivity.close();
            } else {
                minusOneActivity.open();
            }
        }
        return true;
    }
}
