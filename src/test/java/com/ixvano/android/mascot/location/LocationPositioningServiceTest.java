package com.ixvano.android.mascot.location;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.frameworks.service.LocalService;
import com.ixvano.android.mascot.frameworks.service.ServiceEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The positioning service is a LocalService that LocationInterfaceManager (one-shot) and the location alarms
 * start through ApplicationContext.startLocalService, i.e. ServiceEngine.startService. The engine stops at a
 * hidden number of its own (Integer.parseInt("") in ServiceEngine.startService) before it creates the service;
 * the service, made and started as the engine does it (attach, onCreate, onStartCommand), stops at the hidden
 * number at the top of its onStartCommand, before it reads the action.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationPositioningServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private Intent oneshot() {
        return new Intent(context, LocationPositioningService.class)
                .setAction(LocationPositioningService.ACTION_START_ONESHOT_POSITIONING);
    }

    @Test
    public void theEngineStopsBeforeCreatingTheService() {
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> new ServiceEngine(context).startService(oneshot()));
        assertTrue(hasFrame(stop, ServiceEngine.class.getName(), "startService"));
    }

    @Test
    public void aOneshotStartStopsInOnStartCommand() {
        LocationPositioningService service = new LocationPositioningService();
        ((LocalService) service).attach(new ServiceEngine(context), context, LocationPositioningService.class.getName());
        service.onCreate();
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> service.onStartCommand(oneshot(), 0, 0));
        assertTrue(hasFrame(stop, LocationPositioningService.class.getName(), "onStartCommand"));
    }
}
