package com.ixvano.android.mascot.aom.services;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A tap on the lock-screen mascot: the lock-screen RemoteViews (MascotAppCooperation) send this receiver the
 * character-click action; it forwards the intent to AomService through ApplicationContext.startLocalService, and
 * ServiceEngine.startService stops at a blank Integer.parseInt (ServiceEngine.java:386).
 * The app's own Application runs here (its onCreate builds the ServiceEngine, then stops at its known hidden key).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AomLockScreenReceiverTest.App.class)
public class AomLockScreenReceiverTest {

    public static class App extends com.ixvano.android.mascot.DcmAnalyticsApplication {
        @Override
        public void onCreate() {
            try {
                super.onCreate();
            } catch (IllegalArgumentException hiddenStartupKey) {
                // AppStartTest: the start stops at StartupDataStore's blank key, after the ServiceEngine is made
            }
        }
    }

    @Test
    public void aLockScreenCharacterTapStopsStartingAomServiceInTheEngine() {
        Context context = RuntimeEnvironment.getApplication();
        Intent click = new Intent(context, AomLockScreenReceiver.class)
                .setAction(AomConstant.ACTION_LOCKSCREEN_CHARACTER_CLICK);

        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> new AomLockScreenReceiver().onReceive(context, click));
        assertTrue(hasFrame(stop, AomLockScreenReceiver.class.getName(), "onReceive"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.ApplicationContext", "startLocalService"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.frameworks.service.ServiceEngine", "startService"));
    }
}
