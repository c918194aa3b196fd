/*
 * Checks the ad SDK's load path and its HTTP ad request under Robolectric. Each test gets a fresh
 * MockWebServer from setUp, queues the response it wants, and drives DSAdHttpManager through the
 * request helper. That helper blocks on a latch until either listener callback fires, then returns
 * what arrived, which is either an ad object or a DSError. The settings-file test needs no server
 * and reads its error straight after load returns.
 */
package jp.co.d2c.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Base64;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import jp.fensavia.android.DSListener;
import jp.fensavia.android.http.DSAdHttpManager;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The DS ad SDK: load refuses to run without the SDK's settings file, and the ad request turns the
 * ad server's answer (a local stand-in server here) into an ad or an error code.
 */
@RunWith(RobolectricTestRunner.class)
public class DSAdManagerTest {

    private Context context;
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // A new server for each test keeps queued responses from carrying over between tests;
        // tearDown shuts it down again.
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void loadWithoutTheSettingsFileReportsThePlistError() {
        // The app ships no daisysdk.plist asset, so set-up records the failure and load reports it.
        DSAdManager.setup(context);
        AtomicReference<DSError> error = new AtomicReference<>();
        DSAdManager.load(context, "slot", new AdListener() {
            @Override
            public void onReceiveAd(DSAd ad) {
            }

            @Override
            public void onReceiveErr(DSError e) {
                error.set(e);
            }
        });
        // This is asserted right after load returns, with no waiting, so the error must reach the
        // listener on the calling thread before load returns.
        assertNotNull(error.get());
        assertEquals(DSError.DSERROR_CODE.DAISY_ERR_DEFINE_PLIST, error.get().getCode());
    }

    @Test
    public void anHtmlAnswerBecomesAWebViewAd() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"HTML\":\"<p>ad</p>\"}"));
        Object result = request();
        assertTrue(String.valueOf(result), result instanceof DSWebViewAd);
        // The ad holds its HTML Base64-encoded, so it is decoded before being compared with the
        // markup in the response body.
        assertEquals("<p>ad</p>", new String(Base64.decode(((DSWebViewAd) result).getHtml(), Base64.DEFAULT)));
    }

    @Test
    public void anEmptyAnswerMeansNoAdsAndAServerErrorANetworkError() throws Exception {
        // Responses are served in queue order, so this empty array answers the first request and
        // the 503 below answers the second.
        server.enqueue(new MockResponse().setBody("[]"));
        assertEquals(DSError.DSERROR_CODE.DAISY_ERR_API_NOADS, ((DSError) request()).getCode());
        server.enqueue(new MockResponse().setResponseCode(503));
        // A 503 status is expected to come back as a network error, not as a no-ads error.
        assertEquals(DSError.DSERROR_CODE.DAISY_ERR_API_NETWORK, ((DSError) request()).getCode());
    }

    /** One ad request against the stand-in server; the ad or the error it ends with. */
    private Object request() throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        new DSAdHttpManager(context, new DSListener() {
            @Override
            public void onSuccess(Object data) {
                result.set(data);
                done.countDown();
            }

            @Override
            public void onError(DSError e) {
                result.set(e);
                done.countDown();
            }
        }).startRequest(server.url("/ad").toString());
        // The test fails if neither callback fires within 10 seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Runs any work still queued on the main looper before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        return result.get();
    }
}
