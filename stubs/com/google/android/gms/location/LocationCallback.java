// Stand-in for Play services location's LocationCallback (play-services-location, not served).
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }

    public void onLocationAvailability(boolean available) {
    }
}
