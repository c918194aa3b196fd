/*
 * Defers one adapter item refresh so it can be posted to a handler; mode and target pick the
 * callee, and argument is the item position passed through unchanged.
 */
package com.ixvano.android.mascot.home.ui;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final int argument;

    public DispatchRunnable(final Object target, final int argument, final int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Only mode 0 reaches the visible-switch listener, so any other mode value casts the
        // target to MinusOneAdapter.
        switch (mode) {
            case 0:
                MinusOneAdapterVisibleSwitchListener.dispatchNotifyItemChanged((MinusOneAdapterVisibleSwitchListener) target, argument);
                return;
            default:
                MinusOneAdapter.notifyItemChangedAt((MinusOneAdapter) target, argument);
                return;
        }
    }
}
