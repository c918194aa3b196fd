/*
 * Unchecked exception with no message, swallowed by TrustedHomesActiveStatus.onHandleEvent.
 */
package com.ixvano.android.mascot.aom.sm.homemanager;

public class TrustedHomesActiveStatusException extends RuntimeException {

    public TrustedHomesActiveStatusException() {
        super();
    }
}
