package com.ixvano.android.mascot.interactive.ui.timer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerExpirationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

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

    /** OK on the time-up screen stops the ringing service and closes the screen. */
    @Test
    public void okOnTimeUpScreenStopsRingingAndCloses() {
        ActivityController<TimerExpirationActivity> controller = Robolectric.buildActivity(TimerExpirationActivity.class,
                TimerExpirationActivity.getLaunchTimerExpirationIntent(context)).setup();
        TimerExpirationActivity activity = controller.get();

        activity.findViewById(R.id.timerExpirationOkButton).performClick();

        assertTrue(activity.isFinishing());
        ShadowApplication app = shadowOf((android.app.Application) context);
        Intent stopped = app.getNextStoppedService();
        assertTrue(stopped.getComponent().getClassName().equals(TimerExpirationService.class.getName()));
    }
}
