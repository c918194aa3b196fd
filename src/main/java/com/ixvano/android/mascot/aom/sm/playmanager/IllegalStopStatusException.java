/*
 * Unchecked exception with no message or cause, built without arguments.
 */
package com.ixvano.android.mascot.aom.sm.playmanager;

public class IllegalStopStatusException extends RuntimeException {

    public IllegalStopStatusException() {
        super();
    }
}
