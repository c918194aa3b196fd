/*
 * Serves a single 403 answer from a local MockWebServer and sends a GET through HttpRequestTask.
 * The client must then receive 403, either as the status code in onHttpRequestEnd or as the error
 * code in onReceivedError.
 */
package com.ixvano.android.mascot.auth;

import static org.junit.Assert.assertEquals;

import java.net.HttpURLConnection;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sign-in HTTP request: how it ends on the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTaskTest {

    /** A request answered 403 without a redirect ends with that answer (no NullPointerException). */
    @Test
    public void anAnswerForbiddenWithoutRedirectEndsWithTheAnswer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(403));
        server.start();
        try {
            // A one-element array lets the anonymous client store the result. It starts at 0, so a
            // callback that never comes fails the assertion.
            int[] answered = {0};
            HttpRequestTaskClient client = new HttpRequestTaskClient() {
                @Override
                public void onHttpRequestEnd(HttpRequestTask httpRequestTask, HttpURLConnection connection,
                        int statusCode) {
                    answered[0] = statusCode;
                }

                @Override
                public void onReceivedError(HttpRequestTask httpRequestTask, int errorCode, String description) {
                    answered[0] = errorCode;
                }
            };
            // The assertion follows at once, so the check depends on requestGet calling the client
            // before it returns.
            new HttpRequestTask(client).requestGet(server.url("/").toString(), null);
            assertEquals(403, answered[0]);
        } finally {
            // Shutting down in finally frees the server's port even when the assertion fails.
            server.shutdown();
        }
    }
}
