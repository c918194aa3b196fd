/*
 * Unchecked exception with no message, swallowed by InvisiblePauseStatus.onHandleEvent.
 */
package com.ixvano.android.mascot.aom.sm.playmanager;

public class InvisiblePauseStatusException extends RuntimeException {

    public InvisiblePauseStatusException() {
        super();
    }
}
