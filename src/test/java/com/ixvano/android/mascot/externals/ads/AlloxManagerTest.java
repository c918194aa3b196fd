/*
 * Each test points the ad SDK at a MockWebServer by writing its URL under "alx_overwrite_url" in
 * the SDK's "allox_sdk" preferences, then queues that test's responses, which the server hands out
 * in the order they were enqueued. Setup and teardown both clear the static singletons, so no test
 * sees an object built against another test's server. load() is shared by both tests: it starts
 * loadAds for one placement and polls until the manager reports completion. The second test then
 * hands the loaded placement to an AdvertisementCardView and checks the rendered views and the
 * image request.
 */
package com.ixvano.android.mascot.externals.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.util.Base64;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardUtil;
import com.ixvano.android.mascot.top.ui.card.view.AdvertisementCardView;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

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
 * (the SDK's own overwrite-URL setting). Without an ad the load ends, the card's callback is told and the
 * placement has no ad view to show; a native ad is rendered into the advertisement card with its title, text
 * and image (fetched from the same server).
 */
@RunWith(RobolectricTestRunner.class)
public class AlloxManagerTest {

    private MockWebServer server;

    @Before
    public void startServer() throws Exception {
        // The reset comes before the URL is written, so nothing held over from an earlier test can
        // already carry an old server address.
        resetSingletons();
        server = new MockWebServer();
        server.start();
        // commit() writes synchronously, unlike apply(), so the URL is stored before any test
        // calls loadAds.
        RuntimeEnvironment.getApplication().getSharedPreferences("allox_sdk", Context.MODE_PRIVATE).edit()
                .putString("alx_overwrite_url", server.url("/2.0/s/sdk.json").toString()).commit();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        // Resetting again after shutdown keeps objects bound to this server's now-closed port from
        // reaching the next test class.
        resetSingletons();
    }

    /** The manager, the SDK's object graph (which keeps the delivery URL of its first setup) and the image loader are per test. */
    private static void resetSingletons() throws Exception {
        Glide.tearDown();
        ReflectionHelpers.setStaticField(AlloxManager.class, "sInstance", null);
        // Class.forName finds the SDK class by its name, so if that class is missing or renamed,
        // setup fails with ClassNotFoundException rather than failing later in the test.
        ReflectionHelpers.setStaticField(Class.forName("jp.ne.d2c.allox.interactor.Interactor"), "instance", null);
    }

    @Test
    public void aPlacementWithoutAnAdEndsTheLoadWithNoAdView() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only one response is queued, for the single ad request; its body has an error field and
        // no ads array.
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"error\":\"no ads\",\"traces\":[]}"));
        AlloxManager manager = AlloxManager.getInstance();
        AtomicBoolean told = new AtomicBoolean();
        // The callback is registered before load so the flag records the end of this load only.
        manager.setAdLoadedCallback(() -> told.set(true));

        load(manager, app);

        assertTrue(manager.isAdLoadCompleted());
        assertTrue(told.get());
        // takeRequest returns null after 5 seconds with no request, so the null check tells a
        // request that was never sent apart from one with the wrong content.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertTrue(request.getBody().readUtf8().contains("minus-one-ad"));
        // With no ad delivered, asking for the placement's view gives null even though a parent
        // layout is supplied.
        assertNull(manager.getAdsView(app, "minus-one-ad", new FrameLayout(app)));
    }

    private static void load(AlloxManager manager, Application app) throws InterruptedException {
        manager.loadAds(app, Collections.singletonList("minus-one-ad"));
        // At most 200 rounds of 25 ms (about 5 seconds); each round idles the main looper, which
        // Robolectric runs only when idled, so any work the load posts there can finish. The loop
        // leaves early once loading is complete; a timeout is caught by the assertions that
        // follow.
        for (int i = 0; i < 200 && !manager.isAdLoadCompleted(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void aLoadedNativeAdIsShownInTheCardWithItsTitleTextAndImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The native ad carries a title asset (id 2), a data asset of type 2 holding the
        // advertiser text (id 4) and an image asset (id 5) whose URL is on the same server, so the
        // image fetch also shows up there.
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"transaction_id\":\"t1\",\"request_id\":\"r1\","
                + "\"status\":0,\"placement_info\":{\"delivery_set_id\":3,\"lp_open_method\":1},\"traces\":[],"
                + "\"ads\":[{\"ad\":[{\"display\":{\"w\":300,\"h\":250,\"event\":[],\"native\":{"
                + "\"link\":{\"id\":1,\"req\":1,\"link\":{\"url\":\"" + server.url("/click") + "\"}},\"asset\":["
                + "{\"id\":2,\"req\":1,\"title\":{\"text\":\"Ad title\"}},"
                + "{\"id\":4,\"req\":1,\"data\":{\"type\":2,\"value\":\"Advertiser text\"}},"
                + "{\"id\":5,\"req\":1,\"image\":{\"url\":\"" + server.url("/ad.png") + "\",\"type\":3}}]}}}]}]}"));
        // This second response answers the image request the card makes later; it must be queued
        // after the ad body because responses are served in queue order.
        server.enqueue(new MockResponse().setResponseCode(200).setBody(new Buffer().write(Base64.decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0))));
        AlloxManager manager = AlloxManager.getInstance();
        load(manager, app);

        CardInfo info = new CardInfo("tab", CardUtil.CardType.ADVERTISEMENT, null, null, null, "ad", "k", "t", null, 0,
                null, null, null, null, null, null, null, null, null, null, null, 0, null, null);
        // The placement id must match the one loaded, or the card has no ad to apply.
        info.setPlacementId("minus-one-ad");
        AdvertisementCardView card = new AdvertisementCardView(app);
        // The -1 layout is inflated before applyInfo so the allox_ad_* views looked up below
        // exist.
        card.loadLayoutMinusOne();
        assertTrue(card.applyInfo(info, 0));

        TextView title = card.findViewById(R.id.allox_ad_title);
        assertEquals("Ad title", title.getText().toString());
        assertEquals("Advertiser text", ((TextView) card.findViewById(R.id.allox_ad_advertiser)).getText().toString());
        ImageView image = card.findViewById(R.id.allox_ad_image);
        // The image arrives asynchronously, so the same 200 × 25 ms idle-and-wait loop runs until
        // a drawable is set.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertNotNull(image.getDrawable());
        // The first recorded request is the ad request; taking it first leaves the image request
        // next in line.
        server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/ad.png", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertNull(manager.getLastError());
    }
}
