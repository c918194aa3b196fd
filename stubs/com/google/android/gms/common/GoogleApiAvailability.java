// Stand-in for Play services' GoogleApiAvailability (play-services-base, not served). The stand-ins under stubs/
// serve the Play services APIs the app uses (location through Android's LocationManager), so they count as available.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return context == null ? ConnectionResult.SERVICE_MISSING : ConnectionResult.SUCCESS;
    }

    /** Missing, outdated or disabled Play services can be fixed by the user. */
    public boolean isUserResolvableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED;
    }

    /** A dialog telling that Google Play services can't be used (no Play services here). */
    public android.app.Dialog getErrorDialog(android.app.Activity activity, int errorCode, int requestCode) {
        return new android.app.AlertDialog.Builder(activity)
                .setMessage("Google Play services unavailable (" + errorCode + ")")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
