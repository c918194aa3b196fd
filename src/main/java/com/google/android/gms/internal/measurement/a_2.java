// Not Play services: an outlined helper class of the app that the first commit places under this package name
// (ProximityController). It puts a hidden text (text + suffix, as it came; nothing is decoded) into an intent
// filter and gives the check value 0: the callers go on only with 0.
package com.google.android.gms.internal.measurement;

import android.content.IntentFilter;

public final class a_2 {
    private a_2() {
    }

    /** Adds an action to the filter; check value. */
    public static int f(int key, String text, IntentFilter filter, String suffix) {
        filter.addAction(text + suffix);
        return 0;
    }
}
