package com.ixvano.android.mascot.service;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The resident notification as the app asks for it: updateResidentNotification starts ResidentForegroundService
 * with the show-notification flag; the service takes the flag (the resident-notification setting is on by default)
 * and starts building the notification, where showResidentNotificationInner parses a hidden (blank) number with
 * Integer.parseInt(""), so the notification is not shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ResidentForegroundServiceTest {

    @Test
    public void showingTheResidentNotificationStartsTheServiceAndStopsWhileBuildingIt() {
        ReflectionHelpers.setStaticField(ResidentForegroundService.class, "sPendingFlags", 0);
        Application app = RuntimeEnvironment.getApplication();

        ResidentForegroundService.updateResidentNotification(app);

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ResidentForegroundService.class.getName(), started.getComponent().getClassName());
        assertEquals(0, (int) ReflectionHelpers.getStaticField(ResidentForegroundService.class, "sPendingFlags"));

        ServiceController<ResidentForegroundService> service =
                Robolectric.buildService(ResidentForegroundService.class, started).create();
        NumberFormatException stop = assertThrows(NumberFormatException.class, () -> service.startCommand(0, 1));
        assertTrue(hasFrame(stop, ResidentForegroundService.class.getName(), "onStartCommand"));
        assertTrue(hasFrame(stop, ResidentForegroundService.class.getName(), "showResidentNotificationInner"));
    }
}
