/*
 * Unchecked exception with no message, caught around call-history button handling.
 */
package com.ixvano.android.mascot.interactive.ui;

public class CallHistoryContactsPreviewInfo$Exception extends RuntimeException {

    /**
     * Create errors
     */
    public CallHistoryContactsPreviewInfo$Exception() {
        super();
    }
}
