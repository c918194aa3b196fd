/*
 * Runs the sign-in SDK's authorization-code flow against a MockWebServer. signIn feeds the manager
 * a request and a matching redirect without a browser. Two tests then store an expired token with
 * a refresh token and answer token requests from queued JSON. Because the manager is a singleton,
 * each test starts from signIn, which replaces the state with the current config.
 * FakeAndroidKeyStore is installed first so the SDK's key-store calls resolve.
 */
package com.ixvano.android.openidconnectsdk.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The sign-in SDK's authorization-code flow: the request the browser opens, the redirect it comes
 * back with, the state kept by the manager, and a token refresh against a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationFlowTest {

    /**
     * Used both as the request's redirect_uri and as the base of the redirect URIs built by hand.
     */
    private static final String REDIRECT = "com.ixvano.android.mascot.auth://callback";

    private MockWebServer mServer;
    private Context mContext;
    private AuthorizationServiceConfiguration mConfig;

    @Before
    public void setUp() throws Exception {
        // Installed before any SDK code runs so the AndroidKeyStore and AES lookups succeed.
        FakeAndroidKeyStore.install();
        mContext = RuntimeEnvironment.getApplication();
        EventSender.disableMeasurementProtocol(mContext);
        mServer = new MockWebServer();
        mServer.start();
        // The authorize, token and userinfo endpoints all point at the local server.
        mConfig = new AuthorizationServiceConfiguration(
                Uri.parse(mServer.url("/authorize").toString()),
                Uri.parse(mServer.url("/token").toString()),
                Uri.parse(mServer.url("/userinfo").toString()),
                mServer.url("/").toString(), "", 2, null);
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    /**
     * Builds the response from a redirect carrying code auth-code-1 and the request's own state,
     * so the state matches, then stores it in the manager.
     */
    private AuthorizationRequest signIn(AuthorizationManager manager) {
        manager.replaceBeforeAuthorization(mConfig);
        AuthorizationRequest request = new AuthorizationRequest.Builder(mConfig, "client-1", "code",
                Uri.parse(REDIRECT)).setScope("openid").build();
        AuthorizationResponse response = new AuthorizationResponse.Builder(request)
                .fromUri(Uri.parse(REDIRECT + "?code=auth-code-1&state=" + request.state)).build();
        manager.updateAfterAuthorization(response, null);
        return request;
    }

    @Test
    public void requestIsBuiltAndRedirectIsKeptForTheTokenRequest() {
        AuthorizationManager manager = AuthorizationManager.getInstance(mContext);
        AuthorizationRequest request = signIn(manager);

        Uri uri = request.toUri();
        assertEquals("/authorize", uri.getPath());
        assertEquals("client-1", uri.getQueryParameter("client_id"));
        assertEquals(REDIRECT, uri.getQueryParameter("redirect_uri"));
        // S256 means the PKCE code challenge is a SHA-256 of the code verifier.
        assertEquals("S256", uri.getQueryParameter("code_challenge_method"));
        assertEquals(request.state, uri.getQueryParameter("state"));

        // These elements join the code from the redirect with the verifier of the same request.
        Map<String, String> elements = manager.getTokenReqElements();
        assertEquals("auth-code-1", elements.get("authCode"));
        assertEquals(request.codeVerifier, elements.get("codeVerifier"));
    }

    @Test
    public void errorRedirectGivesTheOAuthCode() {
        AuthorizationException ex = AuthorizationException.fromOAuthRedirect(
                Uri.parse(REDIRECT + "?error=access_denied&error_description=no"));
        // access_denied maps to -1001, while the unlisted value odd maps to -1012.
        assertEquals(-1001, ex.code);
        assertEquals("no", ex.errorDescription);
        assertEquals(-1012, AuthorizationException.fromOAuthRedirect(Uri.parse(REDIRECT + "?error=odd")).code);
    }

    @Test
    public void refreshTokenPostsTheRefreshGrantAndStoresTheNewTokens() throws Exception {
        AuthorizationManager manager = AuthorizationManager.getInstance(mContext);
        AuthorizationRequest request = signIn(manager);
        // Expired one second ago and holding refresh-1, so the refresh has a refresh token to
        // post.
        AuthorizationManager.AuthStateManager.getInstance(mContext).updateAfterTokenResponse(
                new TokenResponse(null, "Bearer", "old-access", System.currentTimeMillis() - 1000L, null,
                        "refresh-1", "openid"), null);

        mServer.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"token_type\":\"Bearer\",\"access_token\":\"new-access\",\"expires_in\":3600,"
                        + "\"refresh_token\":\"refresh-2\"}"));
        // MIN_VALUE marks that the callback has not run yet.
        AtomicInteger result = new AtomicInteger(Integer.MIN_VALUE);
        CountDownLatch done = new CountDownLatch(1);
        manager.refreshToken(code -> {
            result.set(code);
            done.countDown();
        });
        // Waits up to 10 s on the server side; the body is read before idling, since the request
        // goes out off the main thread.
        RecordedRequest recorded = mServer.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(recorded);
        String body = recorded.getBody().readUtf8();
        assertTrue(body, body.contains("grant_type=refresh_token"));
        assertTrue(body, body.contains("refresh_token=refresh-1"));
        // Up to 100 rounds of 20 ms, running main-looper work until the callback counts the latch
        // down.
        for (int i = 0; i < 100 && done.getCount() > 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Code 0 together with the replaced access and refresh tokens shows the answer was stored.
        assertEquals(0, result.get());
        assertEquals("new-access", manager.getAccessToken());
        assertEquals("refresh-2", manager.getRefreshToken());
        assertNull(request.prompt);
    }

    @Test
    public void getTokenAndRefreshTokenStartedTogetherEachAnswerTheirOwnCaller() throws Exception {
        AuthorizationManager manager = AuthorizationManager.getInstance(mContext);
        signIn(manager);
        AuthorizationManager.AuthStateManager.getInstance(mContext).updateAfterTokenResponse(
                new TokenResponse(null, "Bearer", "old-access", System.currentTimeMillis() - 1000L, null,
                        "refresh-1", "openid"), null);
        // Two replies, one for each of the calls that may reach the token endpoint.
        for (int i = 0; i < 2; i++) {
            mServer.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
                    .setBody("{\"token_type\":\"Bearer\",\"access_token\":\"new-access\",\"expires_in\":3600}"));
        }
        AtomicInteger getResult = new AtomicInteger(Integer.MIN_VALUE);
        AtomicInteger refreshCalls = new AtomicInteger();
        manager.getToken(getResult::set);
        manager.refreshToken(code -> refreshCalls.incrementAndGet());
        // Stops once both callbacks have run, or after about 2 s.
        for (int i = 0; i < 100 && (getResult.get() == Integer.MIN_VALUE || refreshCalls.get() == 0); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One more idle flushes any later callback, so refreshCalls of 1 also shows no second
        // call.
        ShadowLooper.idleMainLooper();
        assertEquals(0, getResult.get());
        assertEquals(1, refreshCalls.get());
    }
}
