/*
 * Checks PositioningStateChecker's verdict for a one-shot request under Robolectric's shadowed
 * permissions and telephony. A missing location permission yields RESULT_NG_PERMISSION, and with
 * fine location granted a roaming network yields RESULT_NG_ROAMING. The checks are run by hand
 * through the static runStateCheck, so the callback count changes only when a check runs after a
 * grant.
 */
package com.ixvano.android.mascot.location;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PositioningStateCheckerTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void positioningNeedsTheLocationPermission() {
        PositioningStateChecker checker = new PositioningStateChecker(context, null);
        assertEquals(PositioningStateChecker.StateResult.RESULT_NG_PERMISSION,
                checker.checkLocationPositioningAvailable(LocationConstants.LocationType.ONESHOT));
    }

    @Test
    public void roamingStopsPositioning() {
        // Granting fine location first takes the permission failure out of the way, so the roaming
        // flag set next can decide the result.
        Shadows.shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Shadows.shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setIsNetworkRoaming(true);
        PositioningStateChecker checker = new PositioningStateChecker(context, null);
        assertEquals(PositioningStateChecker.StateResult.RESULT_NG_ROAMING,
                checker.checkLocationPositioningAvailable(LocationConstants.LocationType.ONESHOT));
    }

    @Test
    public void grantingThePermissionTellsTheCallback() {
        final int[] calls = {0};
        PositioningStateChecker checker = new PositioningStateChecker(context, () -> calls[0]++);
        checker.startMonitoring();
        // With no permission yet, the first check tells the callback nothing; after the coarse
        // grant the second check fires it once, so the count goes from 0 to 1.
        PositioningStateChecker.runStateCheck(checker);
        assertEquals(0, calls[0]);
        Shadows.shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        PositioningStateChecker.runStateCheck(checker);
        assertEquals(1, calls[0]);
        checker.stopMonitoring();
    }
}
