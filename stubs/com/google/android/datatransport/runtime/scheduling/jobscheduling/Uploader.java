// Stand-in for Google datatransport's Uploader (transport-runtime, not served). The app's shared callback (a_2,
// kinds 1 and 2) calls the two critical sections that the real Uploader runs under the store's lock; no transport
// backend exists here, so there are no pending events to record and both sections have nothing to do.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Map;

public class Uploader {
    /** Records failed upload attempts for the given events; with no event store nothing is recorded. */
    public static Object e(Uploader uploader, Iterable<?> events) {
        return null;
    }

    /** Records dropped-event counts per log source; with no event store nothing is recorded. */
    public static Object h(Uploader uploader, Map<?, ?> counts) {
        return null;
    }

    /** Resets the client health metrics after they were sent (kind 7 of LibraryCallbackAdapter); none are kept here. */
    public static Object c(Uploader uploader) {
        return null;
    }
}
