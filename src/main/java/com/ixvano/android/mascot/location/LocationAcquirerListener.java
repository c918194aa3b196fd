/*
 * Forwards a Play services task outcome to LocationAcquirer's static handlers, casting a success
 * result to Location before passing it on.
 */
package com.ixvano.android.mascot.location;

import android.location.Location;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

// Listener for LocationAcquirer async task results
public final class LocationAcquirerListener implements OnSuccessListener, OnFailureListener {

    public final LocationAcquirer acquirer;

    public LocationAcquirerListener(final LocationAcquirer acquirer) {
        this.acquirer = acquirer;
    }

    @Override
    public void onSuccess(final Object o) {
        // A task that succeeds with no result reaches handleLastLocation as null, because casting
        // null never throws.
        LocationAcquirer.handleLastLocation(acquirer, (Location) o);
    }

    @Override
    public void onFailure(final Exception e) {
        LocationAcquirer.handleUpdateFailure(acquirer, e);
    }
}
