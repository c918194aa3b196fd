/*
 * An unchecked exception type whose only constructor takes no arguments and sets no message.
 */
package com.ixvano.android.mascot.billing;

public class PlayBillingCommonIdIfAccessUtil$PlayBillingCommonIdIfAccessUtilCallback$IOException extends RuntimeException {

    public PlayBillingCommonIdIfAccessUtil$PlayBillingCommonIdIfAccessUtilCallback$IOException() {
    }
}
