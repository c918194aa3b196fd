package com.ixvano.android.mascot.home;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ixvano.android.mascot.home.manager.MinusOneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Widget customize list of the -1 screen. The list lives in MinusOneManager, whose construction
 * builds the card supporter; the supporter reads the front server URL from NetworkConfig, whose
 * class initializer parses a hidden port (Integer.parseInt("") at NetworkConfig.java:125). Getting
 * the manager stops there: ExceptionInInitializerError the first time in a process,
 * NoClassDefFoundError after that.
 */
@RunWith(RobolectricTestRunner.class)
public class MinusOneWidgetListTest {

    @Test
    public void gettingTheManagerStopsAtTheHiddenFrontServerPort() {
        LinkageError stop = assertThrows(LinkageError.class,
                () -> MinusOneManager.getInstance(RuntimeEnvironment.getApplication()));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.home.manager.MinusOneManager", "<init>"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.top.network.ContentsCreateSupporter", "<init>"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.top.network.core.FrontServerCommunication",
                "getFrontServerUrl"));
        if (stop instanceof ExceptionInInitializerError) {
            assertTrue(stop.getCause() instanceof NumberFormatException);
            assertTrue(hasFrame(stop.getCause(), "com.ixvano.android.mascot.NetworkConfig", "<clinit>"));
        } else {
            assertTrue(stop instanceof NoClassDefFoundError);
            assertTrue(stop.getMessage().contains("com.ixvano.android.mascot.NetworkConfig"));
        }
    }
}
