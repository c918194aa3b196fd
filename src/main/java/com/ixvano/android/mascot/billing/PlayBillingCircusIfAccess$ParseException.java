/*
 * An unchecked exception type with a no-argument constructor and no message.
 */
package com.ixvano.android.mascot.billing;

public class PlayBillingCircusIfAccess$ParseException extends RuntimeException {
    public PlayBillingCircusIfAccess$ParseException() {
    }

}
