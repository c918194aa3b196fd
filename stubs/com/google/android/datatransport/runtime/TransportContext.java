// Stand-in for a Google datatransport class (com.google.android.datatransport:transport-runtime), which no
// registry serves; only what the app's shared callbacks (a_2) name. No transport backend exists here.
package com.google.android.datatransport.runtime;

/** The backend and priority an event is sent with. */
public abstract class TransportContext {
}
