/*
 * An unchecked exception type with a no-argument constructor and no message.
 */
package com.ixvano.android.mascot.billing;

public class PlayBillingCommonIdIfAccessUtil$IOException extends RuntimeException {
    public PlayBillingCommonIdIfAccessUtil$IOException() {
    }
}
