/*
 * Runs one minute tick. It builds a new one-shot CustomAnimationDrawable of three 33 ms frames,
 * shows it as the minute image background and starts it. The views and formats passed to the
 * constructor are kept in fields, so the DreamAnimationController$5$1 listener can update the hour
 * and minute displays as frames change. That listener also reschedules the controller's mRunnable
 * when the animation ends.
 */
package com.ixvano.android.mascot.dream.animation;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.mascot.R;

import java.text.SimpleDateFormat;

class DreamAnimationController$5 implements Runnable {

    public DreamAnimationController$5(final DreamAnimationController outer, final ImageView minuteImageView
            , final TextView minuteTextView, final ImageView hourImageView, final TextView hourTextView
            , final SimpleDateFormat hourFormat, final SimpleDateFormat minuteFormat) {
        this.controller = outer;
        this.minuteImageView = minuteImageView;
        this.minuteTextView = minuteTextView;
        this.hourImageView = hourImageView;
        this.hourTextView = hourTextView;
        this.hourFormat = hourFormat;
        this.minuteFormat = minuteFormat;
    }

    @Override
    public void run() {
        // A new drawable on each run starts with its finished flag cleared, so the end callback
        // can fire again on every tick.
        CustomAnimationDrawable frameAnimation = new CustomAnimationDrawable();
        if (0 == Integer.parseInt("0")) {
            // One-shot: the animation stops on its third frame instead of looping, so the listener
            // sees the last frame only once.
            frameAnimation.setOneShot(true);
        }
        if (0 == Integer.parseInt("0")) {
            frameAnimation.addFrame(this.controller.mContext.getResources()
                    .getDrawable(R.drawable.patapata_1, null), 33);
        }
        if (0 == Integer.parseInt("0")) {
            frameAnimation.addFrame(this.controller.mContext.getResources()
                    .getDrawable(R.drawable.patapata_2, null), 33);
        }
        if (0 == Integer.parseInt("0")) {
            frameAnimation.addFrame(this.controller.mContext.getResources()
                    .getDrawable(R.drawable.patapata_0, null), 33);
        }
        if (0 == Integer.parseInt("0")) {
            this.minuteImageView.setBackground(frameAnimation);
        }
        // The listener is attached before start() so that frame selections made by the running
        // animation are reported.
        frameAnimation.setListener(new DreamAnimationController$5$1(this));
        frameAnimation.start();
    }

    final DreamAnimationController controller;
    final TextView minuteTextView;
    final ImageView minuteImageView;
    final ImageView hourImageView;
    final TextView hourTextView;
    final SimpleDateFormat hourFormat;
    final SimpleDateFormat minuteFormat;
}
