// Stand-in for Play services location's Granularity constants (values as in play-services-location).
package com.google.android.gms.location;

public final class Granularity {
    public static final int GRANULARITY_PERMISSION_LEVEL = 0;
    public static final int GRANULARITY_COARSE = 1;
    public static final int GRANULARITY_FINE = 2;

    private Granularity() {
    }
}
