package com.ixvano.android.mascot.interactive.model.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixvano.android.mascot.configs.VoiceAgentConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The interpretation request after recognition: the recognized (or typed) text goes to the dialogue server
 * (interactive_dialogue_server_url) on a worker thread through HttpsPostClient2. That class's static
 * initialiser parses hidden (blank) values with Integer.parseInt("") (HttpsPostClient2.java:311), so the
 * thread stops creating the client, before it connects: nothing is sent, the manager stays interpreting.
 */
@RunWith(RobolectricTestRunner.class)
public class InterpretationRequestTest {

    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    @Test
    public void requestStopsCreatingTheHttpClient() throws Exception {
        AtomicReference<Throwable> stop = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            stop.set(e);
            done.countDown();
        });
        Context context = RuntimeEnvironment.getApplication();
        VoiceAgentManager manager = new VoiceAgentManager(context, null, false,
                VoiceAgentConfig.getInstance(context), VoiceAgentManager.USER_KIND_SIMPLE);

        manager.inputText("what time is it");

        assertEquals(VoiceAgentManager.STATE_INTERPRETING, manager.getState());
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // ExceptionInInitializerError the first time HttpsPostClient2 loads, NoClassDefFoundError after
        assertTrue(stop.get() instanceof LinkageError);
        boolean fromRequest = false;
        for (StackTraceElement e : stop.get().getStackTrace()) {
            fromRequest |= e.getClassName().equals(VoiceAgentManager.class.getName())
                    && e.getMethodName().startsWith("lambda$requestInterpretation");
        }
        assertTrue(fromRequest);
        assertEquals(VoiceAgentManager.STATE_INTERPRETING, manager.getState());
    }
}
