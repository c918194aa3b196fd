// Stand-in for a Google datatransport class (com.google.android.datatransport:transport-runtime), which no
// registry serves; only what the app's shared callbacks (a_2) name. No transport backend exists here.
package com.google.android.datatransport.runtime;

/** One event waiting to be sent. */
public abstract class EventInternal {
}
