// Stand-in for Play services' FusedLocationProviderClient (play-services-location, not served): it hands every
// request on to Android's own LocationManager (network provider for balanced/low power, GPS for high accuracy).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.location.LocationListener;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Serves every request from Android's LocationManager through one chosen provider, with no fusing
 * of sources; update listeners are kept per callback, so a repeated request replaces the earlier
 * one.
 */
public class FusedLocationProviderClient {
    private final LocationManager locationManager;

    public FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Picks one provider: GPS for high accuracy when it is enabled, passive for passive, otherwise
     * network if enabled, else GPS even when disabled; for example, balanced priority with network
     * off gives GPS.
     */
    private String provider(int priority) {
        if (priority == Priority.PRIORITY_HIGH_ACCURACY && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        if (priority == Priority.PRIORITY_PASSIVE) {
            return LocationManager.PASSIVE_PROVIDER;
        }
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        return LocationManager.GPS_PROVIDER;
    }

    @SuppressWarnings("MissingPermission")
    public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) {
        TaskCompletionSource<Location> source = token != null ? new TaskCompletionSource<>(token) : new TaskCompletionSource<>();
        String provider = provider(request.getPriority());
        try {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null && (SystemClock.elapsedRealtimeNanos() - last.getElapsedRealtimeNanos()) / 1000000L <= request.getMaxUpdateAgeMillis()) {
                source.trySetResult(last);
                return source.getTask();
            }
            CancellationSignal signal = new CancellationSignal();
            if (token != null) token.onCanceledRequested(signal::cancel);
            Handler main = new Handler(Looper.getMainLooper());
            locationManager.getCurrentLocation(provider, signal, main::post, source::trySetResult);
            if (request.getDurationMillis() != Long.MAX_VALUE) {
                // No fix within the duration: the task succeeds with null, as Play services does.
                main.postDelayed(() -> { if (source.trySetResult(null)) signal.cancel(); }, request.getDurationMillis());
            }
        } catch (RuntimeException e) {
            source.trySetException(e);
        }
        return source.getTask();
    }

    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    @SuppressWarnings("MissingPermission")
    public Task<Location> getLastLocation() {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        try {
            Location best = null;
            // Unlike the fused cache, takes the newest last-known fix by wall-clock time across
            // the enabled providers, or null when none has one.
            for (String name : locationManager.getProviders(true)) {
                Location l = locationManager.getLastKnownLocation(name);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
            source.trySetResult(best);
        } catch (RuntimeException e) {
            source.trySetException(e);
        }
        return source.getTask();
    }

    @SuppressWarnings("MissingPermission")
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        try {
            removeListener(callback);
            final int[] left = {request.getNumUpdates()};
            LocationListener listener = location -> {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                if (--left[0] <= 0) removeListener(callback);
            };
            synchronized (listeners) {
                listeners.put(callback, listener);
            }
            locationManager.requestLocationUpdates(provider(request.getPriority()), request.getInterval(),
                    request.getSmallestDisplacement(), listener, looper != null ? looper : Looper.getMainLooper());
            source.trySetResult(null);
        } catch (RuntimeException e) {
            source.trySetException(e);
        }
        return source.getTask();
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        removeListener(callback);
        source.trySetResult(null);
        return source.getTask();
    }

    private void removeListener(LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) locationManager.removeUpdates(listener);
    }
}
