/*
 * Unchecked exception with no message, swallowed by InitialStatus.onHandleEvent.
 */
package com.ixvano.android.mascot.aom.sm.playmanager;

public class InitialStatusException extends RuntimeException {

    public InitialStatusException() {
        super();
    }
}
