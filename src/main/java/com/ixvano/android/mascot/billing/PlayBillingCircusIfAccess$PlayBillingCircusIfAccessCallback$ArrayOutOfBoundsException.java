/*
 * An unchecked exception type whose only constructor takes no arguments and sets no message.
 */
package com.ixvano.android.mascot.billing;

public class PlayBillingCircusIfAccess$PlayBillingCircusIfAccessCallback$ArrayOutOfBoundsException extends RuntimeException {

    public PlayBillingCircusIfAccess$PlayBillingCircusIfAccessCallback$ArrayOutOfBoundsException() {
    }
}
