package com.ixvano.android.mascot.auth;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Authentication at start-up as BaseNetworkTask asks for it (getAuthenticationStartup, cookie check on). With no
 * cookie stored and no ID-manager app, the manager signs in without a one-time token and asks for the cookie, whose
 * request needs NetworkConfig; NetworkConfig's class initialiser parses a hidden (blank) port with
 * Integer.parseInt("") (NetworkConfig.java:125), so the start-up sign-in stops there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthenticationManagerStartupTest {

    @Test
    public void startupSignInWithoutCookieStopsAtNetworkConfig() {
        Application app = RuntimeEnvironment.getApplication();
        AuthenticationManager manager = new AuthenticationManager(app);

        // ExceptionInInitializerError the first time NetworkConfig is loaded, NoClassDefFoundError afterwards.
        LinkageError stop = assertThrows(LinkageError.class,
                () -> manager.getAuthenticationStartup(app, 0, false, (c, r, i) -> { }, "startup"));
        assertTrue(hasFrame(stop, AuthenticationManager.class.getName(), "getAuthenticationStartup"));
        assertTrue(hasFrame(stop, AuthenticationManager.class.getName(), "requestGetToken"));
        assertTrue(hasFrame(stop, AuthenticationManager.class.getName(), "requestGetCookie"));
    }
}
