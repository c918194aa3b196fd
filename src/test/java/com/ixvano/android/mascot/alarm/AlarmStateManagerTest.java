/*
 * Checks AlarmStateManager's fail-safe alarm against Robolectric's shadow AlarmManager, and calls
 * several AlarmUtils helpers directly: the id range, minute splitting and time text, code-point
 * cutting, early-alarm registration, alarm scheme checks and an alarm link. Each test builds its
 * own manager over the shared application context and reads scheduled alarms back through
 * alarms(). Tests whose path reaches AlarmPreference or the alarm DB expect NumberFormatException
 * and check stack frames to show which path was taken.
 */
package com.ixvano.android.mascot.alarm;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixvano.android.mascot.utils.scheme.UrlConstant;
import com.ixvano.android.mascot.utils.scheme.UrlSchemeParseUtils;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AlarmStateManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The shadow records what setFailSafeAlarm and cancelFailSafeAlarm ask of the system
     * AlarmManager; getNextScheduledAlarm returns null once nothing is left.
     */
    private ShadowAlarmManager alarms() {
        return Shadows.shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void failSafeAlarmIsScheduledForAlarmReceiverAndTheReceiverTakesIt() {
        long before = System.currentTimeMillis();
        new AlarmStateManager(context).setFailSafeAlarm();

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertNotNull(alarm);
        // The clock is read before the call, so the trigger must lie at least FAIL_SAFE_INTERVAL
        // after that moment whatever time the call itself took.
        assertTrue(alarm.getTriggerAtMs() >= before + AlarmStateManager.FAIL_SAFE_INTERVAL);
        ShadowPendingIntent pending = Shadows.shadowOf(alarm.operation);
        assertTrue(pending.isBroadcastIntent());
        Intent intent = pending.getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());

        // The alarm fires: the receiver handles it without an alarm to ring.
        new AlarmReceiver().onReceive(context, intent);
        // The receiver returns without throwing and leaves the start flag unset.
        assertFalse(AlarmUtils.isStartFlag());
    }

    @Test
    public void cancelFailSafeAlarmRemovesIt() {
        AlarmStateManager manager = new AlarmStateManager(context);
        manager.setFailSafeAlarm();
        manager.cancelFailSafeAlarm();
        // No scheduled alarm remains at all, so the cancel removed the very alarm just set.
        assertNull(alarms().getNextScheduledAlarm());
    }

    @Test
    public void alarmIdsStartAtOne() {
        assertFalse(AlarmUtils.checkIsAlarmId(0));
        assertFalse(AlarmUtils.checkIsAlarmId(-1));
        assertTrue(AlarmUtils.checkIsAlarmId(1));
    }

    @Test
    public void snoozeIntervalsSplitIntoHoursAndMinutes() {
        // 75 minutes splits as 75 / 60 = 1 hour and 75 % 60 = 15 minutes.
        long[] time = AlarmUtils.changeMinutesToHoursAndMinutes(75);
        assertEquals(1L, time[0]);
        assertEquals(15L, time[1]);
        // The minutes are padded to two digits, while the hour is not.
        assertEquals("7:05", AlarmUtils.changeStringAlarmSettingsTime(7, 5));
    }

    /** AlarmPushEvent.execute stops at a hidden number before it calls registerEarlyAlarm: called as it calls it. */
    @Test
    public void anEarlyAlarmPushKeepsItsPushInfoForTheRingingsLogs() {
        // 30 * 60 * 1000 is 1,800,000 ms, thirty minutes; the frame in
        // AlarmPreference.setAlarmPushInfo shows the push info was being stored when the call
        // stopped.
        NumberFormatException stop = assertThrows(NumberFormatException.class, () -> AlarmUtils.registerEarlyAlarm(
                context, "01", 30 * 60 * 1000, "123456789", "12345678901234567", "weather", "dmlink"));
        assertTrue(hasFrame(stop, AlarmPreference.class.getName(), "setAlarmPushInfo"));
    }

    /** UrlSchemeParseUtils.checkAlarmDataState's call: a type the scheme doesn't know fails with the scheme's message;
     * a known one looks the alarm up, and the alarm DB stops at a hidden number. */
    @Test
    public void anAlarmSchemeIsCheckedAgainstItsAlarm() {
        // Type -1 is refused at once: the result is false and the toast shows the given text
        // "Gone".
        assertFalse(AlarmUtils.checkAlarmDataState(context, 1, -1, "Gone", "Gone", "07:00"));
        assertEquals("Gone", ShadowToast.getTextOfLatestToast());
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> AlarmUtils.checkAlarmDataState(context, 1, 5, "Gone", "Gone", "07:00"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.alarm.database.AlarmInfoConnection", "getInstance"));
    }

    /** An alarm link without its alarm number opens no screen, as its startup check refuses it. */
    @Test
    public void anAlarmLinkWithoutItsNumberOpensNoScreen() {
        String alarmHost = null;
        // Keeps the first value of the scheme table's entry whose second value is 9; the last
        // match wins, and with no match the host stays null.
        for (Object[] entry : (Object[][]) ReflectionHelpers.getStaticField(UrlConstant.class, "SCHEME_TYPE_OBJECT")) {
            alarmHost = Integer.valueOf(9).equals(entry[1]) ? (String) entry[0] : alarmHost;
        }
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(com.ixvano.android.mascot.R.string.scheme_app)
                + "://" + alarmHost));
        // The link has only the scheme and host, with no path or query that could carry an alarm
        // number.
        assertNull(UrlSchemeParseUtils.getStartIntent(context, link, null, true));
    }

    @Test
    public void alarmNamesAreCutByCodePoints() {
        // The surrogate pair is one code point, so a cut to 2 keeps the emoji and "a" (three
        // chars); a limit beyond the length returns the string whole.
        String name = "\uD83D\uDE00abc";
        assertEquals("\uD83D\uDE00a", AlarmUtils.cutString(name, 2));
        assertEquals("ab", AlarmUtils.cutString("ab", 20));
    }
}
