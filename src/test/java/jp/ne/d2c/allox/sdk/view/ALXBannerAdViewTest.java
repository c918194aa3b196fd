/*
 * Loads a banner through ALXBannerAdView inside an Activity built by Robolectric. The requests go
 * to a MockWebServer whose address is written into the SDK's preferences before setup runs. The
 * test waits for setup, queues a 200 delivery whose body carries an error and no ad, then waits
 * for the view's listener. It then checks the sent request, the exception and the empty view.
 * stopServer shuts the server down and also clears Interactor's static instance, so no later setup
 * reuses this server's address.
 */
package jp.ne.d2c.allox.sdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import jp.ne.d2c.allox.interactor.Interactor;
import jp.ne.d2c.allox.sdk.ALXAdManager;
import jp.ne.d2c.allox.sdk.ALXBannerAdRequestParam;
import jp.ne.d2c.allox.sdk.exception.ALXSdkException;
import kotlin.Unit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * A banner ad as an app screen loads it: ALXBannerAdView.loadAd asks the delivery server (a local stand-in, reached
 * through the SDK's overwrite-URL setting) for the placement; a delivery without an ad reaches the view's listener
 * as an ALXSdkException naming the placement, and nothing is rendered into the view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ALXBannerAdViewTest {

    /**
     * Created with the test instance but started only inside the test.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        ReflectionHelpers.setStaticField(Interactor.class, "instance", null);
    }

    /**
     * Waits for at most 200 rounds of 50 ms and runs the main looper's queue at the start of each
     * round. It returns without failing on timeout, so the assertions that follow decide the
     * result.
     */
    private static void await(CountDownLatch latch) throws InterruptedException {
        for (int i = 0; i < 200 && latch.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            latch.await(50, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void aBannerDeliveryWithoutAnAdReachesTheListenerAsAnError() throws Exception {
        server.start();
        // the SDK keeps the first setup's delivery repository (and server address) for the process
        ReflectionHelpers.setStaticField(Interactor.class, "instance", null);
        Application app = RuntimeEnvironment.getApplication();
        // The URL is written after start, because it carries the port chosen there, and before
        // setup, which reads it; commit makes the write synchronous.
        app.getSharedPreferences("allox_sdk", Context.MODE_PRIVATE).edit()
                .putString("alx_overwrite_url", server.url("/2.0/s/sdk.json").toString()).commit();
        CountDownLatch setupDone = new CountDownLatch(1);
        ALXAdManager.INSTANCE.setup(app, () -> { setupDone.countDown(); return Unit.INSTANCE; }, null);
        await(setupDone);

        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"error\":\"no ads\",\"traces\":[]}"));
        // An Activity built by Robolectric gives the banner view and loadAd an activity context.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ALXBannerAdView banner = new ALXBannerAdView(screen);
        CountDownLatch failed = new CountDownLatch(1);
        AtomicReference<Throwable> error = new AtomicReference<>();
        banner.setOnLoadedListener(new ALXBannerAdView.ALXBannerAdListener() {
            @Override public void onSuccess() { }
            @Override public void onFailure(Throwable t) { error.set(t); failed.countDown(); }
        });
        banner.loadAd(screen, "banner-1", ALXBannerAdRequestParam.BANNER, null);
        await(failed);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertTrue(request.getBody().readUtf8().contains("banner-1"));
        // The failure is expected as an ALXSdkException whose text names the placement.
        assertTrue(error.get() instanceof ALXSdkException);
        assertTrue(error.get().toString().contains("banner-1"));
        // Nothing is added to the view when the delivery fails.
        assertEquals(0, banner.getChildCount());
    }
}
