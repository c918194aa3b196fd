// Stand-in for Play services location's SettingsClient (play-services-location, not served): it reads the state
// of the providers from Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class SettingsClient {
    private final LocationManager locationManager;

    SettingsClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        TaskCompletionSource<LocationSettingsResponse> source = new TaskCompletionSource<>();
        boolean enabled = locationManager != null && locationManager.isLocationEnabled();
        boolean gps = enabled && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = enabled && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Succeeds with location off, whatever the request; Play services fails the task with an
        // ApiException when settings fall short.
        source.setResult(new LocationSettingsResponse(new LocationSettingsStates(gps, network)));
        return source.getTask();
    }
}
