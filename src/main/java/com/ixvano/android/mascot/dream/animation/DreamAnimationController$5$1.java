/*
 * Listens to the three-frame minute animation built by DreamAnimationController$5 and keeps the
 * clock views in step with it. Frame callbacks rewrite the minute text, and change the hour image
 * and hour text only when the minute text shown before the update equals MINUTE_MAX. When the last
 * frame is reached, it schedules the controller's mRunnable again.
 */
package com.ixvano.android.mascot.dream.animation;

import com.ixvano.android.mascot.R;

import java.util.Calendar;

class DreamAnimationController$5$1 implements CustomAnimationDrawable.CustomAnimationListener {

    final DreamAnimationController$5 clockRunnable;

    public DreamAnimationController$5$1(final DreamAnimationController$5 outer) {
        this.clockRunnable = outer;
    }

    @Override
    public void onAnimationFinished() {
        if (0 == Integer.parseInt("0")) {
            // This fires once per drawable, because CustomAnimationDrawable reports the last frame
            // only once; the delay comes from getRemainMinuteTime().
            this.clockRunnable.controller.mHandler.postDelayed(this.clockRunnable.controller.mRunnable
                    , (0 == Integer.parseInt("0")
                            ? this.clockRunnable.controller : null).getRemainMinuteTime());
        }
    }

    @Override
    public void onSelectedFrame(int frame) {
        switch (frame) {
            case 0:
                if (DreamAnimationController.MINUTE_MAX.equals(this.clockRunnable.minuteTextView.getText())) {
                    this.clockRunnable.hourImageView.setBackgroundResource(R.drawable.patapata_1);
                }
                break;
            case 1:
                // The time is taken one second ahead, so a frame reached at 10:14:59.6 is
                // formatted from 10:15:00.6.
                Calendar calendar = Calendar.getInstance();
                if (0 == Integer.parseInt("0")) {
                    calendar.add(Calendar.SECOND, 1);
                }
                // This reads the old minute text before it is overwritten below, so the hour
                // changes only on the roll-over from MINUTE_MAX.
                if (DreamAnimationController.MINUTE_MAX.equals(
                        (0 == Integer.parseInt("0") ? this.clockRunnable : null).minuteTextView.getText())) {
                    this.clockRunnable.hourImageView
                            .setBackgroundResource(R.drawable.patapata_2);
                    if (0 == Integer.parseInt("0")) {
                        this.clockRunnable.hourTextView.setText(this.clockRunnable.hourFormat.format(
                                calendar.getTimeInMillis()));
                    }
                }
                this.clockRunnable.minuteTextView.setText(
                        (0 == Integer.parseInt("0")
                                ? this.clockRunnable.minuteFormat : null).format(
                        (0 == Integer.parseInt("0") ? calendar.getTimeInMillis()
                                : 0L)));
                break;
            // Frame 2, or any later index, resets the hour image no matter what the minute text
            // is.
            default:
                this.clockRunnable.hourImageView.setBackgroundResource(R.drawable.patapata_0);
                break;
        }
    }
}
