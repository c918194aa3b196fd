package com.ixvano.android.mascot.interactive.ui.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.model.manager.VoiceAgentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Setting a timer on screen: the timer panel's start goes through the voice agent's TimerDelegate, which starts
 * TimerService in the foreground with its start action. The action is hidden (blank, TimerTextHelper.decode);
 * the service's creation itself stops in TimerManager (see TimerJobTest).
 */
@RunWith(RobolectricTestRunner.class)
public class TimerDelegateTest {

    @Test
    public void startOnScreenStartsTheTimerService() {
        Context context = RuntimeEnvironment.getApplication();
        VoiceAgentManager manager = new VoiceAgentManager(context, null, false,
                VoiceAgentConfig.getInstance(context), VoiceAgentManager.USER_KIND_SIMPLE);

        manager.getTimerDelegate().startTimer();

        Intent started = shadowOf((Application) context).getNextStartedService();
        assertNotNull(started);
        assertEquals(TimerService.class.getName(), started.getComponent().getClassName());
        assertEquals("", started.getAction());
    }
}
