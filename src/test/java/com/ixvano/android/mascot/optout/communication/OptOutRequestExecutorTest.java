package com.ixvano.android.mascot.optout.communication;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.crashlytics.internal.concurrency.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The opt-out check asks for the sign-in's authentication first: the request stops there, at the sign-in's hidden
 * server port (NetworkConfig.java:125), and the listener is not told. The authentication is handed back through the
 * first commit's callback (a_2, holding executor, URL and emitter); the executor then asks that URL with the
 * authentication list as its cookies and maps the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class OptOutRequestExecutorTest {

    @Test
    public void theRequestAsksForTheAuthenticationFirstAndStopsInTheSignIn() throws Exception {
        AtomicReference<Throwable> stop = new AtomicReference<>();
        AtomicReference<Object> told = new AtomicReference<>();
        RxJavaPlugins.setErrorHandler(e -> stop.compareAndSet(null, e.getCause()));
        try {
            new OptOutRequestExecutor(RuntimeEnvironment.getApplication(), told::set).request(false);
            for (int i = 0; i < 100 && stop.get() == null; i++) {
                Thread.sleep(20);
            }
        } finally {
            RxJavaPlugins.reset();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stop.get() instanceof LinkageError);
        assertTrue(hasFrame(stop.get(), OptOutRequestExecutor.class.getName(), "requestAuthentication"));
        assertTrue(hasFrame(stop.get(), "com.ixvano.android.mascot.auth.AuthenticationManager", "getAuthentication"));
        assertNull(told.get());
    }

    @Test
    public void theHandedBackAuthenticationIsSentToTheUrlAsCookies() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"isDagPermitted\":true,\"responseCode\":0}"));
        server.start();
        try {
            OptOutRequestExecutor executor = new OptOutRequestExecutor(RuntimeEnvironment.getApplication(), null);
            ArrayList<String> authList = new ArrayList<>(Arrays.asList("session1", "sp1", null, "sp3"));
            Object result = Observable.create(emitter -> new a_2(executor, 3, server.url("/optout").toString(), emitter)
                    .onCompleteGetAuthentication(0, authList, false))
                    .map(new OptOutResultMapper(executor, 0)).blockingFirst();

            assertEquals(OptOutRequestExecutor.OptOutResultCode.SUCCESS_OPT_IN, result);
            RecordedRequest request = server.takeRequest();
            assertEquals("/optout", request.getPath());
            // the cookie names are the sign-in's hidden (blank) names
            assertEquals("=session1; =sp1; =sp3", request.getHeader("Cookie"));
        } finally {
            server.shutdown();
        }
    }
}
