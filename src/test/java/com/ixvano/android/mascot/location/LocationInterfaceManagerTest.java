package com.ixvano.android.mascot.location;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The in-app location request API, as the weather, dream and read-aloud parts call it. requestLocation first
 * reads the device's location setting (LocationUtils.getLocationEnable), which begins with a hidden number
 * (Integer.parseInt("")): the request stops there, before any stored position is looked at or the callback told.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationInterfaceManagerTest {

    @Test
    public void aRequestStopsAtTheLocationSettingCheck() {
        ReflectionHelpers.setStaticField(LocationInterfaceManager.class, "sLocationInterfaceManager", null);
        Context context = RuntimeEnvironment.getApplication();
        final int[] calls = {0};

        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> LocationInterfaceManager.getInstance().requestLocation(context, locationData -> calls[0]++));

        assertTrue(hasFrame(stop, LocationInterfaceManager.class.getName(), "requestLocation"));
        assertTrue(hasFrame(stop, LocationUtils.class.getName(), "getLocationEnable"));
        assertEquals(0, calls[0]);
    }
}
