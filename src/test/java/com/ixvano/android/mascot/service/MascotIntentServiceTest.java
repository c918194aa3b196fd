package com.ixvano.android.mascot.service;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * MascotIntentService as the widget joins it: MascotWidgetControl calls MascotService.start with its
 * IMascotIntentServiceCallback, which would start and bind MascotIntentService. start stops at its first
 * MascotLog.trace (hidden), before the service is started; the service, created on its own, stops in onCreate at
 * Integer.parseInt("").
 */
@RunWith(RobolectricTestRunner.class)
public class MascotIntentServiceTest {

    @Test
    public void startingTheMascotServiceStopsBeforeStartingIt() {
        Application app = RuntimeEnvironment.getApplication();
        IMascotIntentServiceCallback callback = IMascotIntentServiceCallback.Stub.asInterface(new Binder());

        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> new MascotService().start(app, callback));
        assertTrue(hasFrame(stop, MascotService.class.getName(), "start"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.MascotLog", "trace"));
        assertNull(shadowOf(app).getNextStartedService());

        NumberFormatException created = assertThrows(NumberFormatException.class,
                () -> Robolectric.buildService(MascotIntentService.class).create());
        assertTrue(hasFrame(created, MascotIntentService.class.getName(), "onCreate"));
    }
}
