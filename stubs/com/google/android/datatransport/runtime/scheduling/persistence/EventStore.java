// Stand-in for Google datatransport's EventStore (transport-runtime, not served): the store of events waiting
// for upload. Only what the app's shared callback (LibraryCallbackAdapter) calls.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
    /** Removes expired events; returns how many were removed. */
    int cleanUp();
}
