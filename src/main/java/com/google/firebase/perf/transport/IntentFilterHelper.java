// Not Firebase: an outlined helper of the app kept under this package name, like a_2 beside it
// (ResidentNotificationReceiveService). It adds the (hidden) action to the filter as it came, and returns 0,
// the caller's normal branch.
package com.google.firebase.perf.transport;

import android.content.IntentFilter;

public final class IntentFilterHelper {
    private IntentFilterHelper() {
    }

    public static int addAction(int key, String action, IntentFilter filter, String extra) {
        if (filter != null && action != null) {
            filter.addAction(action);
        }
        return 0;
    }
}
