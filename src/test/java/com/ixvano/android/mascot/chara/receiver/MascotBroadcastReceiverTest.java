package com.ixvano.android.mascot.chara.receiver;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.aom.services.AomLockScreenReceiverTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The character receiver, as the usage-access notification's tap sends it: its actions are all hidden
 * (blank), so the tap's action matches the first one, the service start, and the receiver starts AomService
 * through the app's ServiceEngine, which stops at its hidden value (ServiceEngine.java:386).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AomLockScreenReceiverTest.App.class)
public class MascotBroadcastReceiverTest {

    @Test
    public void theUsageSettingTapStartsAomServiceAndStopsInTheEngine() {
        Context context = RuntimeEnvironment.getApplication();
        Intent tap = new Intent(context, MascotBroadcastReceiver.class)
                .setAction(MascotBroadcastReceiver.ACTION_START_USAGE_SETTING);

        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> new MascotBroadcastReceiver().onReceive(context, tap));
        assertTrue(hasFrame(stop, MascotBroadcastReceiver.class.getName(), "onReceive"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.ApplicationContext", "startLocalService"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.frameworks.service.ServiceEngine", "startService"));
    }
}
