/*
 * Runs one logout through the app's authentication requester under Robolectric and checks that a
 * single LOGOUT_SUCCESS result reaches the callback when the test has set no RP cookie.
 */
package com.ixvano.android.mascot.auth.sdk;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ixvano.android.openidconnectsdk.auth.EventSender;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's RP-cookie sign-in sequence, driven as the app drives it (AuthenticationRequester ->
 * SequenceStatemachine -> AuthenticationSdkOperator -> the sign-in SDK).
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationRequesterTest {

    @Test
    public void logoutWithoutRpCookieEndsWithLogoutSuccess() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Measurement sending is switched off for this context before any call of the sequence
        // could send events.
        EventSender.disableMeasurementProtocol(context);
        // The list is synchronized because the callback may add to it from another thread while
        // the loop below reads it.
        List<AuthenticationResult> results = Collections.synchronizedList(new ArrayList<>());

        AuthenticationRequester.getInstance().logout(context, results::add);
        // Polls up to 100 times, draining the main looper and sleeping 10 ms each round, which
        // gives the sequence about one second; the loop stops at the first result.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }

        // Comparing with a one-element list fails if the callback fired more than once before the
        // check, or reported any other result.
        assertEquals(Collections.singletonList(AuthenticationResult.LOGOUT_SUCCESS), results);
    }
}
