/*
 * Runs ALXAdManager's setup and loadNativeAd against a MockWebServer whose address is written into
 * the SDK's "allox_sdk" preferences before each test. Both tests wait for setup's callback, queue
 * a 200 response whose body carries an error and no ad, and call loadNativeAd with a
 * three-argument handler. One test checks the request, the null response and the non-null error;
 * the other checks which thread the handler runs on. The await helper runs the main looper's queue
 * while waiting, since callbacks posted there do not run otherwise under Robolectric.
 */
package jp.ne.d2c.allox.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import jp.ne.d2c.allox.interactor.Interactor;
import kotlin.Unit;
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
import org.robolectric.util.ReflectionHelpers;

/**
 * The ad SDK as the app's AlloxManager uses it: setup, then a native ad request to the delivery
 * server (a local stand-in, reached through the SDK's own overwrite-URL setting).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ALXAdManagerTest {

    private MockWebServer server;

    @Before
    public void startServer() throws Exception {
        // A new server for each test gives each test its own address and queued responses.
        server = new MockWebServer();
        server.start();
        // commit writes synchronously, so the address is in place before setup reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("allox_sdk", Context.MODE_PRIVATE).edit()
                .putString("alx_overwrite_url", server.url("/2.0/s/sdk.json").toString()).commit();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Waits for at most 200 rounds of 50 ms, about 10 s in all, and runs what is queued on the
     * main looper at the start of each round. It returns quietly on timeout and leaves the check
     * to the caller's assertions.
     */
    private static void await(CountDownLatch latch) throws InterruptedException {
        for (int i = 0; i < 200 && latch.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            latch.await(50, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void aDeliveryWithoutAnAdEndsInTheErrorHandler() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CountDownLatch setupDone = new CountDownLatch(1);
        // The setup callback returns Unit.INSTANCE because it is a Kotlin function type; the third
        // argument is null.
        ALXAdManager.INSTANCE.setup(app, () -> { setupDone.countDown(); return Unit.INSTANCE; }, null);
        await(setupDone);
        assertTrue("setup finished", setupDone.getCount() == 0);

        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"error\":\"no ads\",\"traces\":[]}"));
        CountDownLatch loaded = new CountDownLatch(1);
        AtomicReference<Object> response = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        ALXNativeAdRequestParam param = new ALXNativeAdRequestParam(new AlloxNativeAdLayout(1, 2, 3, 4, 5, 6));
        // The handler receives the context, the response and the error. A delivery with no ad is
        // expected to give a null response and a non-null error.
        ALXAdManager.INSTANCE.loadNativeAd(app, "placement-1", param, (ctx, r, t) -> {
            response.set(r);
            error.set(t);
            loaded.countDown();
            return Unit.INSTANCE;
        });
        await(loaded);

        // Waits up to 5 s for the request the SDK sent; the placement id must appear in its body.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertTrue(request.getBody().readUtf8().contains("placement-1"));
        assertNull(response.get());
        assertNotNull(error.get());
    }

    @Test
    public void theErrorHandlerRunsOnTheMainThread() throws Exception {
        // the SDK keeps the first setup's delivery repository (and server address) for the process
        ReflectionHelpers.setStaticField(Interactor.class, "instance", null);
        try {
            Application app = RuntimeEnvironment.getApplication();
            CountDownLatch setupDone = new CountDownLatch(1);
            ALXAdManager.INSTANCE.setup(app, () -> { setupDone.countDown(); return Unit.INSTANCE; }, null);
            await(setupDone);

            server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"error\":\"no ads\",\"traces\":[]}"));
            CountDownLatch loaded = new CountDownLatch(1);
            AtomicReference<Thread> handlerThread = new AtomicReference<>();
            ALXNativeAdRequestParam param = new ALXNativeAdRequestParam(new AlloxNativeAdLayout(1, 2, 3, 4, 5, 6));
            ALXAdManager.INSTANCE.loadNativeAd(app, "placement-2", param, (ctx, r, t) -> {
                handlerThread.set(Thread.currentThread());
                loaded.countDown();
                return Unit.INSTANCE;
            });
            await(loaded);

            // The handler must run on the main looper's thread.
            assertEquals(Looper.getMainLooper().getThread(), handlerThread.get());
        } finally {
            // Cleared again afterwards so that a later setup builds a fresh repository instead of
            // keeping this test's server.
            ReflectionHelpers.setStaticField(Interactor.class, "instance", null);
        }
    }
}
