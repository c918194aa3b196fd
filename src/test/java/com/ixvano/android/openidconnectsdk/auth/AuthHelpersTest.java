/*
 * Exercises three sign-in SDK helpers under Robolectric: Utils.getAuthenticateHeaderError on a
 * fake connection, two concurrent UserInfoRequestTasks, and CheckRevokedSslTasksEx. The
 * asynchronous cases aim at a loopback port and only count how often each callback runs. waitFor
 * idles the main looper until every counter is positive.
 */
package com.ixvano.android.openidconnectsdk.auth;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The sign-in SDK's helpers: the bearer error read from an authenticate header, the user-info
 * request reporting to its own caller, and the SSL check reporting to a plain callback.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthHelpersTest {

    private Context mContext;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        // Runs before any SDK call in each test, so EventSender's measurement protocol is off for
        // this context.
        EventSender.disableMeasurementProtocol(mContext);
    }

    /**
     * Up to 250 rounds of 20 ms, about 5 s; each round runs pending main-looper work before
     * reading the counters. On timeout it returns quietly and the assertions report the failure.
     */
    private static void waitFor(AtomicInteger... counters) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            boolean done = true;
            for (AtomicInteger c : counters) {
                done &= c.get() > 0;
            }
            if (done) {
                return;
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void authenticateHeaderErrorStopsAtItsClosingQuote() throws Exception {
        // Only getHeaderField is answered; the remaining abstract methods are empty, so no
        // connection is made.
        HttpURLConnection conn = new HttpURLConnection(new URL("https://example.com/userinfo")) {
            @Override
            public String getHeaderField(String name) {
                return "WWW-Authenticate".equals(name)
                        ? "Bearer error=\"invalid_token\", error_description=\"The token expired\""
                        : null;
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }

            @Override
            public void connect() {
            }
        };
        // Only the value between the quotes after error= comes back; error_description is not
        // included.
        assertEquals("invalid_token", Utils.getAuthenticateHeaderError(conn));
    }

    @Test
    public void twoUserInfoRequestsEachReportToTheirOwnCallback() throws Exception {
        AtomicInteger first = new AtomicInteger();
        AtomicInteger second = new AtomicInteger();
        // Port 1 on loopback; each callback is counted whatever the request's outcome.
        Uri endpoint = Uri.parse("http://127.0.0.1:1/userinfo");
        new UserInfoRequestTasks(mContext, endpoint, "token-1", (userInfo, code) -> first.incrementAndGet());
        // Same endpoint, different token: each request must call only its own lambda, so both
        // counters end at 1.
        new UserInfoRequestTasks(mContext, endpoint, "token-2", (userInfo, code) -> second.incrementAndGet());
        waitFor(first, second);
        assertEquals(1, first.get());
        assertEquals(1, second.get());
    }

    @Test
    public void sslCheckWithTimeoutReportsToAPlainCallback() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // The trailing 5 is the timeout the test name refers to; the count of 1 shows the plain
        // callback runs exactly once.
        new CheckRevokedSslTasksEx(mContext, "http://127.0.0.1:1/", isSuccess -> calls.incrementAndGet(), 5);
        waitFor(calls);
        assertEquals(1, calls.get());
    }
}
