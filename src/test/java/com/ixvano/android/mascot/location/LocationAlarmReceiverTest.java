package com.ixvano.android.mascot.location;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The keep-alive positioning alarm: LocationPositioningService schedules an intent for LocationAlarmReceiver
 * (action a blank hidden string); when it fires, onReceive begins with a hidden number (Integer.parseInt(""))
 * and stops there, before it restarts the positioning service.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationAlarmReceiverTest {

    @Test
    public void theKeepAliveAlarmStopsInTheReceiver() {
        Context context = RuntimeEnvironment.getApplication();
        Intent fired = new Intent(context, LocationAlarmReceiver.class).setAction("");
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> new LocationAlarmReceiver().onReceive(context, fired));
        boolean inReceiver = false;
        for (StackTraceElement e : stop.getStackTrace()) {
            inReceiver |= e.getClassName().equals(LocationAlarmReceiver.class.getName()) && e.getMethodName().equals("onReceive");
        }
        assertTrue(inReceiver);
    }
}
