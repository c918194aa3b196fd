/*
 * Unchecked exception with no message; DataEventQueue.isExitEvent catches it and returns false.
 */
package com.ixvano.android.mascot.chara.data.sm.datamanager;

@SuppressWarnings("serial")
public class DataEventQueueGuardException extends RuntimeException {
    public DataEventQueueGuardException() {
        super();
    }
}
