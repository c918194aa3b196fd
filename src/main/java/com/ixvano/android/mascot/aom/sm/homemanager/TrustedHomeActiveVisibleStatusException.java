/*
 * Unchecked exception with no message, swallowed by TrustedHomeActiveVisibleStatus.onHandleEvent.
 */
package com.ixvano.android.mascot.aom.sm.homemanager;

 public class TrustedHomeActiveVisibleStatusException extends RuntimeException {

    public TrustedHomeActiveVisibleStatusException() {
        super();
    }
}
