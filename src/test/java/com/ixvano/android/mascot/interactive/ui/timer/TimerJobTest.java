package com.ixvano.android.mascot.interactive.ui.timer;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.aom.services.AomLockScreenReceiverTest;
import com.ixvano.android.mascot.frameworks.service.ServiceEngine;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerExpirationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * Timers: the timer service as the program starts it, and the expiry (ringing, time-up screen).
 */
@RunWith(RobolectricTestRunner.class)
public class TimerJobTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Setting a timer starts TimerService, whose TimerManager registers its receiver under a hidden
     * (blank) value: Integer.parseInt("") in TimerManager.registerTimerBroadcastReceiver stops it.
     */
    @Test
    public void timerServiceStopsAtHiddenStringInTimerManager() {
        assertThrows(NumberFormatException.class, () -> Robolectric.buildService(TimerService.class).create());
    }

    /** At expiry the manager rings and vibrates; a call pauses it; the call's end resumes it. */
    @Test
    public void expiryRumblesAndPausesDuringACall() {
        shadowOf((android.app.Application) context).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        TimerExpirationManager manager = new TimerExpirationManager(context);

        manager.startRumbling();
        assertTrue(shadowOf(vibrator).isVibrating());

        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertFalse(shadowOf(vibrator).isVibrating());

        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(shadowOf(vibrator).isVibrating());

        manager.cancelRumbling();
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    /**
     * OK on the time-up screen stops the ringing service, a local service of the app's ServiceEngine (not an
     * Android service), through the engine: the engine finds it under its class name and stops at its blank
     * Integer.parseInt (ServiceEngine.finishService) before destroying it. The engine's startService stops before
     * it records a service (README), so the test records the running service as a start would.
     */
    @Test
    @Config(application = AomLockScreenReceiverTest.App.class)
    public void okOnTimeUpScreenStopsTheRingingLocalServiceInTheEngine() {
        Context app = RuntimeEnvironment.getApplication();
        Map<String, Object> running = ReflectionHelpers.getField(ReflectionHelpers.getField(app, "mServiceEngine"), "mServiceMap");
        running.put(TimerExpirationService.class.getName(), new TimerExpirationService());
        ActivityController<TimerExpirationActivity> controller = Robolectric.buildActivity(TimerExpirationActivity.class,
                TimerExpirationActivity.getLaunchTimerExpirationIntent(app)).setup();

        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> controller.get().findViewById(R.id.timerExpirationOkButton).performClick());
        assertTrue(hasFrame(stop, TimerExpirationActivity.class.getName(), "finishExpiration"));
        assertTrue(hasFrame(stop, ServiceEngine.class.getName(), "finishService"));
        assertNull(shadowOf((android.app.Application) app).getNextStoppedService());
    }
}
