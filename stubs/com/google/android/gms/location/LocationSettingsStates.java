// Stand-in for Play services location's LocationSettingsStates (play-services-location, not served): the state of
// the device's location providers, as read from Android's LocationManager by SettingsClient.
package com.google.android.gms.location;

public final class LocationSettingsStates {
    private final boolean gpsUsable;
    private final boolean networkUsable;

    LocationSettingsStates(boolean gpsUsable, boolean networkUsable) {
        this.gpsUsable = gpsUsable;
        this.networkUsable = networkUsable;
    }

    public boolean isGpsUsable() {
        return gpsUsable;
    }

    public boolean isNetworkLocationUsable() {
        return networkUsable;
    }

    public boolean isLocationUsable() {
        return gpsUsable || networkUsable;
    }
}
