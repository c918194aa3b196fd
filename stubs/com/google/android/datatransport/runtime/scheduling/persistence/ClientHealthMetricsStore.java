// Stand-in for Google datatransport's ClientHealthMetricsStore (transport-runtime, not served): the transport's
// record of dropped events and storage use. Only what the app's shared callback (LibraryCallbackAdapter) calls.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
    /** The metrics recorded since the last reset. */
    Object loadClientMetrics();
}
