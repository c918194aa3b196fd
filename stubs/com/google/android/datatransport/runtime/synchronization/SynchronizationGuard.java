// Stand-in for Google datatransport's SynchronizationGuard (com.google.android.datatransport:transport-runtime),
// which no registry serves: runs a critical section under the event store's lock. Nothing is stored here, so a
// section runs directly.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }

    <T> T runCriticalSection(CriticalSection<T> section);
}
