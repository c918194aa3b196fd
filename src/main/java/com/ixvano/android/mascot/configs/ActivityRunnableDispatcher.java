/*
 * A Runnable that calls one of two static tasks with the activity captured at construction; the
 * selector decides which one, so a single class serves both posted tasks.
 */
package com.ixvano.android.mascot.configs;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public final class ActivityRunnableDispatcher implements Runnable {
    public final int selector;
    public final Activity activity;

    public ActivityRunnableDispatcher(final FragmentActivity activity, final int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only 0 selects recreateAlwaysRecognition; any other selector runs the account-info task.
        switch (selector) {
            case 0:
                AlwaysVoiceConfigFragment.recreateAlwaysRecognition(activity);
                break;
            default:
                DocomoAccountInfoFragment.runActivityTask(activity);
        }
    }
}
