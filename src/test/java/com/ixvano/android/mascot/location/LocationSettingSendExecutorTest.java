package com.ixvano.android.mascot.location;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.firebase.crashlytics.internal.concurrency.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The location-setting send: its io step asks for the sign-in's authentication first and stops there, at the
 * sign-in's hidden server port (NetworkConfig.java:125). When the first commit's callback (a_2, holding executor, URL
 * and emitter) hands the authentication back, the send reads the setting status to post, and that stops at a hidden
 * number (LocationUtils.getNwPerformanceSettingStatus, Integer.parseInt("")) before anything reaches the URL.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationSettingSendExecutorTest {

    private final LocationSettingSendExecutor executor =
            new LocationSettingSendExecutor(RuntimeEnvironment.getApplication(), null);

    @Test
    public void theSendAsksForTheAuthenticationFirstAndStopsInTheSignIn() {
        LinkageError stop = assertThrows(LinkageError.class,
                () -> Observable.create(new DelegatingSubscriber(executor, 1)).blockingFirst());
        assertTrue(hasFrame(stop, LocationSettingSendExecutor.class.getName(), "subscribeSettingSend"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.auth.AuthenticationManager", "getAuthentication"));
    }

    @Test
    public void theHandedBackAuthenticationStopsAtTheHiddenSettingStatus() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        try {
            ArrayList<String> authList = new ArrayList<>(Arrays.asList("session1", null, null, null));
            NumberFormatException stop = assertThrows(NumberFormatException.class, () -> Observable.create(emitter ->
                    new a_2(executor, 4, server.url("/setting").toString(), emitter)
                            .onCompleteGetAuthentication(0, authList, false)).blockingFirst());
            assertTrue(hasFrame(stop, LocationSettingSendExecutor.class.getName(), "handleAuthenticationResult"));
            assertTrue(hasFrame(stop, LocationUtils.class.getName(), "getNwPerformanceSettingStatus"));
            assertEquals(0, server.getRequestCount());
        } finally {
            server.shutdown();
        }
    }
}
