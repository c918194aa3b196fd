// Stand-in for Google datatransport's WorkInitializer (transport-runtime, not served). The app's shared callback
// (LibraryCallbackAdapter) runs its critical section, which schedules upload work for every transport context that
// still has stored events; no transport backend or event store exists here, so there is nothing to schedule.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class WorkInitializer {
    /** Schedules the active transport contexts; with no event store there are none. */
    public static Object a(WorkInitializer initializer) {
        return null;
    }
}
