package com.ixvano.android.mascot.alarm;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * An alarm fires: AlarmStateManager's alarm reaches AlarmReceiver, which looks the alarm up to ring it
 * (AlarmExecutedService, or the ringing screen AlarmExecutedActivity). Opening the alarm DB stops at a
 * hidden number (Integer.parseInt("") in AlarmInfoConnection.getInstance), in the receiver and in the
 * screen's onCreate; the service's onCreate stops at a hidden number of its own first.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmFireTest {

    private static final String CONNECTION = "com.ixvano.android.mascot.alarm.database.AlarmInfoConnection";

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theFiredAlarmReachesTheReceiverWhichStopsAtTheAlarmLookUp() {
        new AlarmStateManager(context).setEarlyAlarm(1, System.currentTimeMillis() + 60_000L, null);
        ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf(
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        Intent fired = Shadows.shadowOf(alarm.operation).getSavedIntent();
        assertEquals("1", fired.getType());

        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> new AlarmReceiver().onReceive(context, fired));
        assertTrue(hasFrame(stop, AlarmReceiver.class.getName(), "transitionNextState"));
        assertTrue(hasFrame(stop, CONNECTION, "getInstance"));
    }

    @Test
    public void theRingingServiceStopsInOnCreate() {
        Intent start = new Intent(context, AlarmExecutedService.class).putExtra("", 1);
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> Robolectric.buildService(AlarmExecutedService.class, start).create());
        assertTrue(hasFrame(stop, AlarmExecutedService.class.getName(), "onCreate"));
    }

    @Test
    public void theRingingScreenStopsAtTheAlarmLookUp() {
        // The screen AlarmExecutedActivity.getLaunchAlarmExecutedIntent names.
        Intent start = AlarmExecutedActivity.getLaunchAlarmExecutedIntent(context);
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> Robolectric.buildActivity(AlarmExecutedNewActivity.class, start).setup());
        assertTrue(hasFrame(stop, AlarmExecutedActivity.class.getName(), "onCreate"));
        assertTrue(hasFrame(stop, AlarmExecutedManager.class.getName(), "<init>"));
        assertTrue(hasFrame(stop, CONNECTION, "getInstance"));
    }
}
