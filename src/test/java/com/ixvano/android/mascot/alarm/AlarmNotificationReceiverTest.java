package com.ixvano.android.mascot.alarm;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The alarm notification's actions (tap, stop, snooze, dismiss) come back as broadcasts to the manifest's
 * AlarmNotificationReceiver (AlarmNotificationManager and AlarmExecutedService address it by class). Its
 * onReceive parses a hidden number (Integer.parseInt("")) first, before it reads the action.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmNotificationReceiverTest {

    @Test
    public void aNotificationActionReachesTheReceiverWhichStopsFirst() {
        Context context = RuntimeEnvironment.getApplication();
        Intent dismissed = new Intent(context, AlarmNotificationReceiver.class);
        assertEquals(AlarmNotificationReceiver.class.getName(), context.getPackageManager()
                .queryBroadcastReceivers(dismissed, 0).get(0).activityInfo.name);

        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> new AlarmNotificationReceiver().onReceive(context, dismissed));
        assertTrue(hasFrame(stop, AlarmNotificationReceiver.class.getName(), "onReceive"));
    }
}
