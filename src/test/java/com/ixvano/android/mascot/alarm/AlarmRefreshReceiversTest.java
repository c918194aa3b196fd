package com.ixvano.android.mascot.alarm;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.DataLifecycleManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The in-app refresh receivers. AlarmLocalBroadcastReceiver is listed in data_lifecycle_receivers.xml for the
 * auth trigger (switch all alarms off on an auth reset); AlarmStatusReceiver is what the alarm list registers
 * to redraw when a notification action changed an alarm. Both parse a hidden number (Integer.parseInt("")) as
 * the first step of onReceive. The list's broadcasts have a hidden (blank) action, as AlarmNotificationReceiver
 * sends them.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmRefreshReceiversTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** LocalBroadcastManager is a process singleton: drop it so the list's receiver doesn't outlive this test. */
    @After
    public void dropLocalBroadcasts() {
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    @Test
    public void theAuthResetTriggerReachesTheReceiverWhichStopsFirst() throws Exception {
        Intent trigger = ReflectionHelpers.callStaticMethod(
                Class.forName("com.ixvano.android.mascot.DataLifecycleIntentFactory"), "createDataLifecycleIntent",
                ClassParameter.from(String.class, DataLifecycleManager.ACTION),
                ClassParameter.from(int.class, DataLifecycleManager.TYPE_TRIG_AUTH_RESET), ClassParameter.from(Bundle.class, null));

        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> new AlarmLocalBroadcastReceiver().onReceive(context, trigger));
        assertTrue(hasFrame(stop, AlarmLocalBroadcastReceiver.class.getName(), "onReceive"));
    }

    @Test
    public void theListRegistersItsStatusReceiverWhichStopsOnABroadcast() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The list registers its receiver, then stops at the alarm DB (AlarmFragmentTest).
        assertThrows(NumberFormatException.class, () -> host.getSupportFragmentManager()
                .beginTransaction().replace(android.R.id.content, new AlarmFragment()).commitNow());

        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> LocalBroadcastManager.getInstance(context).sendBroadcastSync(new Intent("")));
        assertTrue(hasFrame(stop, AlarmStatusReceiver.class.getName(), "onReceive"));
    }
}
