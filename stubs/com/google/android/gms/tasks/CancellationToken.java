// Stand-in for Play services' CancellationToken: tells a running request that its caller gave up.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class CancellationToken {
    private final List<OnTokenCanceledListener> listeners = new ArrayList<>();
    private boolean canceled;

    public synchronized boolean isCancellationRequested() {
        return canceled;
    }

    public CancellationToken onCanceledRequested(OnTokenCanceledListener listener) {
        boolean now;
        synchronized (this) {
            now = canceled;
            if (!now) listeners.add(listener);
        }
        if (now) listener.onCanceled();
        return this;
    }

    void cancel() {
        List<OnTokenCanceledListener> run;
        synchronized (this) {
            if (canceled) return;
            canceled = true;
            run = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnTokenCanceledListener l : run) l.onCanceled();
    }
}
