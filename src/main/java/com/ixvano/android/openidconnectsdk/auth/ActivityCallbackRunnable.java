/*
 * Wraps an activity, an int argument and a variant code into a Runnable, so that one class can
 * post either of two static callbacks on the activity.
 */
package com.ixvano.android.openidconnectsdk.auth;

public final class ActivityCallbackRunnable implements Runnable {
    public final int variant;

    public final RpCookieAuthenticationActivity activity;

    public final int argument;

    public ActivityCallbackRunnable(
            final RpCookieAuthenticationActivity activity, final int argument, final int variant) {
        this.variant = variant;
        this.activity = activity;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                RpCookieAuthenticationActivity.runFinishAsync(this.activity, this.argument);
                break;
            // Any variant other than 0 lands here, so 1, 2 or -1 all call
            // runPrepareSetHasIdInduction with the same activity and argument.
            default:
                RpCookieAuthenticationActivity.runPrepareSetHasIdInduction(
                        this.activity, this.argument);
                break;
        }
    }
}
