package com.ixvano.android.mascot.alarm;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The alarm list as the top screen puts it in (NonTabContentsFragment.setAlarmList: a new AlarmFragment of
 * contents type 2 replaces the main content). Its view inflates the list and registers the refresh receiver,
 * then cancels the alarms it must unregister (AlarmUtils.unregisterAlarm); opening the alarm DB stops at a
 * hidden number (Integer.parseInt("") in AlarmInfoConnection.getInstance). The host here is a plain
 * FragmentActivity, because NonTabContentsActivity.onCreate stops at a hidden number first.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmFragmentTest {

    /** LocalBroadcastManager is a process singleton: drop it so the list's receiver doesn't outlive this test. */
    @After
    public void dropLocalBroadcasts() {
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    @Test
    public void theListViewStopsAtTheAlarmDbWhenItIsCreated() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AlarmFragment list = new AlarmFragment();
        list.setContentsType(2);

        NumberFormatException stop = assertThrows(NumberFormatException.class, () -> host.getSupportFragmentManager()
                .beginTransaction().replace(android.R.id.content, list).commitNow());
        assertTrue(hasFrame(stop, AlarmFragment.class.getName(), "onCreateView"));
        assertTrue(hasFrame(stop, AlarmFragment.class.getName(), "createAlarmListView"));
        assertTrue(hasFrame(stop, AlarmUtils.class.getName(), "unregisterAlarm"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.alarm.database.AlarmInfoConnection", "getInstance"));
    }
}
