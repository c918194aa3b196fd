// Stand-in for a Google datatransport class (com.google.android.datatransport:transport-runtime), which no
// registry serves; only what the app's shared callbacks (a_2) name. No transport backend exists here.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public class DefaultScheduler {
    /** The critical section that stores an event for later upload; with no event store nothing is stored. */
    public static Object a(DefaultScheduler scheduler, TransportContext context, EventInternal event) {
        return null;
    }
}
