/*
 * Runs one deferred callback, chosen by an integer selector, on one of three classes. The stored
 * target is cast to the class that the selector picks.
 */
package com.ixvano.android.mascot.location;

public final class ServiceCallbackRunnable implements Runnable {
    /**
     * A selector of 0 runs the positioning state check and 1 runs positioning. Any other value
     * restarts the notification. The target must match that class, or the cast in run throws.
     */
    public final int selector;
    public final Object target;

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                PositioningStateChecker.runStateCheck((PositioningStateChecker) this.target);
                return;
            case 1:
                LocationPositioningService.runPositioning((LocationPositioningService) this.target);
                return;
            default:
                SuspendNotifyService.restartNotification((SuspendNotifyService) this.target);
                return;
        }
    }

    public ServiceCallbackRunnable(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }
}
