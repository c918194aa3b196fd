/*
 * Runs under Robolectric with CollectorApp as the application, so the tracker it hands out posts
 * to a MockWebServer started fresh for each test. Each test calls dcmAuth, drains the main looper,
 * then reads what the server received. One test checks the beacon's path and query and that a
 * repeat call sends nothing; the other checks that an empty user id sends nothing.
 */
package org.obrefen.analytics.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The analytics start-up job: the application base hands out its tracker, and dcmAuth sends the
 * user's authentication beacon to the collector, at most once per interval.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DcmTrackerTest.CollectorApp.class)
public class DcmTrackerTest {

    /**
     * Static because Robolectric builds CollectorApp itself; startServer sets it before each test,
     * and getTrackerUrl reads it on demand.
     */
    static String collectorUrl;

    /** An app on the analytics base whose collector is the local stand-in server. */
    public static class CollectorApp extends DcmAnalyticsApplication {
        @Override
        public String getTrackerUrl() {
            return collectorUrl;
        }

        @Override
        public String getAuthMethod() {
            return "auth";
        }
    }

    private MockWebServer server;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        // The test expects the beacon at /dcm/auth, which is this base joined with the "auth" from
        // getAuthMethod, so the trailing slash must stay.
        collectorUrl = server.url("/dcm/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void dcmAuthSendsTheBeaconOnceWithinTheInterval() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200));
        server.enqueue(new MockResponse().setResponseCode(200));
        CollectorApp app = (CollectorApp) RuntimeEnvironment.getApplication();
        DcmTracker tracker = app.getTracker();
        assertNotNull(tracker);

        tracker.dcmAuth(app, app.getSiteId(), app.getApplicationUrl(), "user-1");
        // Runs the work that dcmAuth posted to the main looper; without this step the beacon may
        // not be sent before takeRequest gives up.
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/dcm/auth", request.getRequestUrl().encodedPath());
        assertEquals("9", request.getRequestUrl().queryParameter("idsite"));
        assertEquals("user-1", request.getRequestUrl().queryParameter("dcmanUid"));

        tracker.dcmAuth(app, app.getSiteId(), app.getApplicationUrl(), "user-1");
        shadowOf(Looper.getMainLooper()).idle();
        // The repeat call falls within the interval, so no request may arrive during the
        // one-second wait.
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
    }

    @Test
    public void dcmAuthWithoutAUserSendsNothing() throws Exception {
        CollectorApp app = (CollectorApp) RuntimeEnvironment.getApplication();
        app.getTracker().dcmAuth(app, 9, "ref", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
    }
}
