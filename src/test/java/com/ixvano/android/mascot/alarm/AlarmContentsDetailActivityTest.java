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
 * Editing an alarm: the edit screen is what the system's next-alarm display opens (the show intent of the
 * alarm clock AlarmStateManager sets; the list and the alarm card open it the same way). Its onCreate parses
 * a hidden number (Integer.parseInt("")) before anything else, so AlarmContentsDetailFragment is never built.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmContentsDetailActivityTest {

    @Test
    public void theNextAlarmOpensTheEditScreenWhichStopsOnCreate() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        new AlarmStateManager(context).setEarlyAlarm(2, System.currentTimeMillis() + 60_000L, null);
        AlarmManager.AlarmClockInfo next = ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextAlarmClock();
        Intent show = Shadows.shadowOf(next.getShowIntent()).getSavedIntent();
        assertEquals(AlarmContentsDetailActivity.class.getName(), show.getComponent().getClassName());

        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> Robolectric.buildActivity(AlarmContentsDetailActivity.class, show).create());
        assertTrue(hasFrame(stop, AlarmContentsDetailActivity.class.getName(), "onCreate"));
    }
}
