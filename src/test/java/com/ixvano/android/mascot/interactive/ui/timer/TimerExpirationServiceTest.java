package com.ixvano.android.mascot.interactive.ui.timer;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.frameworks.service.ServiceEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Timer expiry. TimerService.onTimeUp starts TimerExpirationService, a LocalService, through the app's
 * ServiceEngine; the engine creates it, attaches it and calls onCreate. The engine's startService reads
 * the class name through Integer.parseInt("") (hidden) and stops there; the service's own onCreate stops
 * at its own Integer.parseInt(""), before it makes the ringing manager.
 * The time-up notification's buttons send TimerBroadcastReceiver the action they name, which is hidden
 * (blank): the receiver matches none of its actions and does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerExpirationServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void expiryServiceStopsAtTheHiddenValueInOnCreate() {
        ServiceEngine engine = new ServiceEngine(context);
        Intent start = new Intent(context, TimerExpirationService.class);
        assertTrue(hasFrame(assertThrows(NumberFormatException.class, () -> engine.startService(start)),
                ServiceEngine.class.getName(), "startService"));

        TimerExpirationService service = new TimerExpirationService();
        service.attach(engine, context, TimerExpirationService.class.getName());
        NumberFormatException stop = assertThrows(NumberFormatException.class, service::onCreate);
        assertTrue(hasFrame(stop, TimerExpirationService.class.getName(), "onCreate"));
    }

    @Test
    public void notificationButtonWithTheHiddenActionDoesNothing() {
        Intent button = new Intent(context, TimerBroadcastReceiver.class).setAction("");
        new TimerBroadcastReceiver().onReceive(context, button);
        assertNull(shadowOf((Application) context).getNextStartedActivity());
    }
}
