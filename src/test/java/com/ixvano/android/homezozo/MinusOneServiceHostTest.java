package com.ixvano.android.homezozo;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/**
 * The -1 screen as the home launcher uses it: the launcher binds MinusOneService, which builds the -1 screen's
 * controller when it is created. The controller's manager makes the card-list supporter, whose front-server URL
 * comes from NetworkConfig; NetworkConfig's class initialiser parses a hidden (blank) server port with
 * Integer.parseInt(""), so the service's creation stops there, before the launcher can bind and be told of moves.
 */
@RunWith(RobolectricTestRunner.class)
public class MinusOneServiceHostTest {

    private static final String NETWORK_CONFIG = "com.ixvano.android.mascot.NetworkConfig";

    @Test
    public void creatingTheServiceStopsAtTheBlankServerPort() {
        ServiceController<MinusOneService> service = Robolectric.buildService(MinusOneService.class);

        // ExceptionInInitializerError the first time NetworkConfig is loaded in this sandbox,
        // NoClassDefFoundError if an earlier test of the same run loaded it first.
        LinkageError stop = assertThrows(LinkageError.class, service::create);
        assertTrue(hasFrame(stop, MinusOneService.class.getName(), "onCreate"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.home.controller.MinusOneController", "<init>"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.top.network.ContentsCreateSupporter", "<init>"));
        assertTrue(hasFrame(stop.getCause(), NETWORK_CONFIG, "<clinit>"));
    }
}
