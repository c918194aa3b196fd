package com.ixvano.android.mascot.aom.weather;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvano.android.mascot.DataLifecycleManager;
import com.ixvano.android.mascot.aom.services.AomLockScreenReceiverTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The weather refresh: DataLifecycleManager sends its receivers (data_lifecycle_receivers.xml names this one for the
 * AGREEMENT category) an intent built by DataLifecycleIntentFactory; an agreement trigger forces a refresh, which
 * starts WeatherService through ApplicationContext.startLocalService, where ServiceEngine.startService stops at a
 * blank Integer.parseInt (ServiceEngine.java:386).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AomLockScreenReceiverTest.App.class)
public class WeatherBroadcastReceiverTest {

    @Test
    public void anAgreementTriggerForcesARefreshThatStopsStartingWeatherService() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the intent as DataLifecycleManager.sendLocalBroadcast builds it (the factory is package-private)
        Intent trigger = ReflectionHelpers.callStaticMethod(
                Class.forName("com.ixvano.android.mascot.DataLifecycleIntentFactory"), "createDataLifecycleIntent",
                ClassParameter.from(String.class, DataLifecycleManager.ACTION),
                ClassParameter.from(int.class, DataLifecycleManager.TYPE_TRIG_AGREEMENT_APP), ClassParameter.from(Bundle.class, null));

        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> new WeatherBroadcastReceiver().onReceive(context, trigger));
        assertTrue(hasFrame(stop, WeatherBroadcastReceiver.class.getName(), "startWeatherServiceIfNeeded"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.frameworks.service.ServiceEngine", "startService"));
    }
}
