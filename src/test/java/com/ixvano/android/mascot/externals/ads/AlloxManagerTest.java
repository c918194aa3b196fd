package com.ixvano.android.mascot.externals.ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The ads glue: AlloxManager loads a placement through the ad SDK, whose delivery server is a local stand-in
 * (the SDK's own overwrite-URL setting). The server has no ad: the load ends, the card's callback is told and
 * the placement has no ad view to show.
 */
@RunWith(RobolectricTestRunner.class)
public class AlloxManagerTest {

    private MockWebServer server;

    @Before
    public void startServer() throws Exception {
        resetSingletons();
        server = new MockWebServer();
        server.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("allox_sdk", Context.MODE_PRIVATE).edit()
                .putString("alx_overwrite_url", server.url("/2.0/s/sdk.json").toString()).commit();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        resetSingletons();
    }

    /** The manager and the SDK's object graph (which keeps the delivery URL of its first setup) are per test. */
    private static void resetSingletons() throws Exception {
        ReflectionHelpers.setStaticField(AlloxManager.class, "sInstance", null);
        ReflectionHelpers.setStaticField(Class.forName("jp.ne.d2c.allox.interactor.Interactor"), "instance", null);
    }

    @Test
    public void aPlacementWithoutAnAdEndsTheLoadWithNoAdView() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"error\":\"no ads\",\"traces\":[]}"));
        AlloxManager manager = AlloxManager.getInstance();
        AtomicBoolean told = new AtomicBoolean();
        manager.setAdLoadedCallback(() -> told.set(true));

        manager.loadAds(app, Collections.singletonList("minus-one-ad"));
        for (int i = 0; i < 200 && !manager.isAdLoadCompleted(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertTrue(manager.isAdLoadCompleted());
        assertTrue(told.get());
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertTrue(request.getBody().readUtf8().contains("minus-one-ad"));
        assertNull(manager.getAdsView(app, "minus-one-ad", new FrameLayout(app)));
    }
}
