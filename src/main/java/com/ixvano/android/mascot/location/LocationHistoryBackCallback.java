/*
 * Bridges the platform back-gesture callback to LocationHistoryActivity.invokeOnBackEvent, so the
 * held activity handles back through its own static entry.
 */
package com.ixvano.android.mascot.location;

import android.window.OnBackInvokedCallback;

public final class LocationHistoryBackCallback implements OnBackInvokedCallback {

    public final LocationHistoryActivity activity;

    public LocationHistoryBackCallback(LocationHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackInvoked() {
        LocationHistoryActivity.invokeOnBackEvent(this.activity);
    }
}
