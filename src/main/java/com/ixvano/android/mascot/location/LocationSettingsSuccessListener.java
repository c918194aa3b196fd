/*
 * Captures the arguments of a location-settings check. When the Play services settings task
 * succeeds, they are passed together with the response to
 * LocationUtils.handleLocationSettingsResponse. The listener only covers success, and nothing here
 * reacts to a failed task.
 */
package com.ixvano.android.mascot.location;

import android.content.Context;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationSettingsSuccessListener implements OnSuccessListener {

    public final Context context;
    /**
     * resolveEnabled and forceDialog are passed through untouched, so their effect is decided
     * entirely inside handleLocationSettingsResponse.
     */
    public final boolean resolveEnabled;
    public final boolean forceDialog;
    public final PositioningStateChecker.StateChangedCallback stateCallback;
    public final LocationUtils.LocationSettingsListener settingsListener;

    public LocationSettingsSuccessListener(
            final Context context,
            final PositioningStateChecker.StateChangedCallback stateCallback,
            final LocationUtils.LocationSettingsListener settingsListener,
            final boolean resolveEnabled,
            final boolean forceDialog) {
        this.context = context;
        this.resolveEnabled = resolveEnabled;
        this.forceDialog = forceDialog;
        this.stateCallback = stateCallback;
        this.settingsListener = settingsListener;
    }

    @Override
    public final void onSuccess(final Object result) {
        // The result is cast to LocationSettingsResponse, so this listener must only be registered
        // on a task that produces that type, or the cast throws.
        LocationUtils.handleLocationSettingsResponse(
                LocationSettingsSuccessListener.this.context,
                LocationSettingsSuccessListener.this.resolveEnabled,
                LocationSettingsSuccessListener.this.forceDialog,
                LocationSettingsSuccessListener.this.stateCallback,
                LocationSettingsSuccessListener.this.settingsListener,
                (LocationSettingsResponse) result);
    }
}
