/*
 * Builds the data lifecycle intent by calling DataLifecycleIntentFactory reflectively, then runs
 * DreamReceiver.onReceive with it. The test checks that the resulting failure passes through both
 * DreamInfoPreference.clearAll and onReceive.
 */
package com.ixvano.android.mascot.dream;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvano.android.mascot.DataLifecycleManager;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The screen savers' data lifecycle receiver: on the sign-in reset trigger (TYPE_TRIG_AUTH_RESET) it clears the
 * screen savers' stored settings and weather (DreamInfoPreference.clearAll), which opens with
 * Integer.parseInt("") (hidden, DreamInfoPreference.java:86) and stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class DreamReceiverTest {

    @After
    public void tearDown() {
        // Both singletons are static fields; clearing them lets the next test build them again
        // over its own application.
        ReflectionHelpers.setStaticField(DreamInfoPreference.class, "sDreamInfoPreference", null);
        ReflectionHelpers.setStaticField(VoiceAgentConfig.class, "sVoiceAgentConfig", null);
    }

    @Test
    public void theAuthResetTriggerClearsTheDreamSettingsUpToTheHiddenValue() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The factory is reached by class name and its static createDataLifecycleIntent is called
        // with the action, the auth-reset type and null extras. ClassParameter gives exact
        // parameter types so the method is matched, including for the null Bundle.
        Intent trigger = ReflectionHelpers.callStaticMethod(
                Class.forName("com.ixvano.android.mascot.DataLifecycleIntentFactory"), "createDataLifecycleIntent",
                ClassParameter.from(String.class, DataLifecycleManager.ACTION),
                ClassParameter.from(int.class, DataLifecycleManager.TYPE_TRIG_AUTH_RESET),
                ClassParameter.from(Bundle.class, null));

        // assertThrows returns the exception, so its stack can be checked below.
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> new DreamReceiver().onReceive(context, trigger));
        // Both frames are required, which shows clearAll was reached from this onReceive call.
        assertTrue(hasFrame(stop, DreamInfoPreference.class.getName(), "clearAll"));
        assertTrue(hasFrame(stop, DreamReceiver.class.getName(), "onReceive"));
    }
}
