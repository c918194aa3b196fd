/*
 * Drives VoiceAssistDataLifecycleReceiver with the intent DataLifecycleIntentFactory builds for
 * the hardware-voice agreement trigger, and expects a NumberFormatException to come back out of
 * onReceive. It then checks through StackFrames.hasFrame that the exception passed through two
 * methods, createAlwaysRecognition and ServiceEngine.startService. These show that the trigger
 * went all the way to the engine rather than failing earlier. The test application comes from
 * AomLockScreenReceiverTest.App through @Config.
 */
package com.ixvano.android.mascot.voiceassist.service;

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
 * The voice-assist data lifecycle: on the hardware-voice agreement trigger (TYPE_TRIG_AGREEMENT_HW_VOICE) DataLifecycleManager's intent makes the
 * receiver start always-on recognition (AlwaysVoiceRecognitionService.createAlwaysRecognition), whose request goes
 * through ApplicationContext.startLocalService and stops at ServiceEngine.startService's blank Integer.parseInt
 * (ServiceEngine.java:386).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AomLockScreenReceiverTest.App.class)
public class VoiceAssistDataLifecycleReceiverTest {

    @Test
    public void theAgreementTriggerStartsAlwaysOnRecognitionUpToTheEngine() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The factory class is loaded by name and its static method is called by reflection, with
        // the lifecycle action, the trigger type and a null Bundle, so the intent carries no
        // extras.
        Intent trigger = ReflectionHelpers.callStaticMethod(
                Class.forName("com.ixvano.android.mascot.DataLifecycleIntentFactory"), "createDataLifecycleIntent",
                ClassParameter.from(String.class, DataLifecycleManager.ACTION),
                ClassParameter.from(int.class, DataLifecycleManager.TYPE_TRIG_AGREEMENT_HW_VOICE), ClassParameter.from(Bundle.class, null));

        // onReceive is called directly on a new receiver, not through a broadcast, so the
        // exception reaches assertThrows on the test thread.
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> new VoiceAssistDataLifecycleReceiver().onReceive(context, trigger));
        // One frame alone would not prove the path: this check places the failure inside the
        // recognition request, and the next one places it inside the engine.
        assertTrue(hasFrame(stop, AlwaysVoiceRecognitionService.class.getName(), "createAlwaysRecognition"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.frameworks.service.ServiceEngine", "startService"));
    }
}
