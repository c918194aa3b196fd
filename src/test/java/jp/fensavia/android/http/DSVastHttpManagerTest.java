/*
 * Fetches a VAST document through DSVastHttpManager from a MockWebServer and checks the map the
 * listener receives. The response is queued before the server starts, and the latch waits up to 10
 * seconds for either callback. The finally block shuts the server down even when an assertion
 * fails.
 */
package jp.fensavia.android.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.d2c.sdk.DSError;
import jp.fensavia.android.DSListener;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The VAST loader: the ad server's XML (a local stand-in server here) becomes a map. */
@RunWith(RobolectricTestRunner.class)
public class DSVastHttpManagerTest {

    @Test
    public void xmlWithAttributesOnTheirOwnLinesIsParsed() throws Exception {
        MockWebServer server = new MockWebServer();
        // The Ad element's id attribute sits on the line after the tag name, and the parser must
        // still read it as an attribute.
        server.enqueue(new MockResponse().setBody("<VAST version=\"2.0\">\n<Ad\nid=\"a1\">\n</Ad>\n</VAST>\n"));
        server.start();
        try {
            AtomicReference<Object> result = new AtomicReference<>();
            CountDownLatch done = new CountDownLatch(1);
            new DSVastHttpManager(RuntimeEnvironment.getApplication(), new DSListener() {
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
            }).getVastData(server.url("/vast").toString());
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertTrue(String.valueOf(result.get()), result.get() instanceof Map);
            // The top-level map is expected to key child elements by name, with each child's map
            // holding its attributes, so Ad's id is found under "Ad" and then "id".
            assertEquals("a1", ((Map<?, ?>) ((Map<?, ?>) result.get()).get("Ad")).get("id"));
        } finally {
            server.shutdown();
        }
    }
}
