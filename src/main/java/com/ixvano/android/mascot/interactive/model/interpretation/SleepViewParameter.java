/*
 * View command with id SLEEP (115) carrying an int sleep time fixed at construction.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public final class SleepViewParameter extends ViewParameter {
    private int mSleepTime;

    public SleepViewParameter(final int sleepTime) {
        super(SLEEP);
        mSleepTime = sleepTime;
    }

    public int getSleepTime() {
        return mSleepTime;
    }
}
