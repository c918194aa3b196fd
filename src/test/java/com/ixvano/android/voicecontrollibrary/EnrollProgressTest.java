/*
 * Drives the enroll listener that ConnectionHolder builds by calling its callbacks directly, as
 * the enroll service would, and checks what reaches the result listener. The enroll service sits
 * in a static slot on ConnectionHolder, so a test sets it first when it needs one and the @After
 * step clears it. Events arrive on other threads, so each test waits on a latch before reading the
 * recorded lists.
 */
package com.ixvano.android.voicecontrollibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.enroll.service.IEnroll;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.exception.VCLException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Huawei enroll service's progress while a user keyword is trained (HVA): the service calls the progress
 * listener the controller's ConnectionHolder handed it, and the result listener gets the sound model events
 * (on their own threads).
 */
@RunWith(RobolectricTestRunner.class)
public class EnrollProgressTest {

    /**
     * Filled in arrival order by onSuccess; events and data share indexes, so data.get(i) belongs
     * to events.get(i).
     */
    private final List<EventType> events = new ArrayList<>();
    private final List<Object> data = new ArrayList<>();
    /**
     * Must be assigned before the listener callback fires, since onSuccess counts it down.
     */
    private CountDownLatch received;

    private final HVARecognitionModeController.ResultListener results = new HVARecognitionModeController.ResultListener() {
        @Override
        public synchronized void onSuccess(HVARecognitionModeController controller, EventType type, Object resultData) {
            events.add(type);
            data.add(resultData);
            received.countDown();
        }

        @Override
        public void onFailed(HVARecognitionModeController controller, VCLException reason) {
        }
    };

    @After
    public void unbind() {
        // Clearing the static service keeps one test's stub from answering in the next.
        HVARecognitionModeController.ConnectionHolder.setEnrollService(null);
    }

    private HVARecognitionModeController.ConnectionHolder.EnrollListener listener() {
        return new HVARecognitionModeController.ConnectionHolder.EnrollListener(
                RuntimeEnvironment.getApplication(), results);
    }

    @Test
    public void readyServiceAsksForFiveUtterancesAndTheModelIsCreated() throws Exception {
        final int[] times = {0};
        // IEnroll.Default has no-op methods, so only the enroll-count call is captured; the
        // one-element array lets the anonymous class write the value out.
        HVARecognitionModeController.ConnectionHolder.setEnrollService(new IEnroll.Default() {
            @Override
            public void setEnrollTimes(int count) {
                times[0] = count;
            }
        });
        received = new CountDownLatch(1);
        listener().onReady();
        // Five seconds bounds the wait for the event thread; a false return means no event
        // arrived.
        assertTrue(received.await(5, TimeUnit.SECONDS));
        assertEquals(5, times[0]);
        assertEquals(EventType.NOTIFY_SOUNDMODEL_CREATE, events.get(0));
        assertEquals(Boolean.TRUE, data.get(0));
    }

    @Test
    public void failedUtteranceStopsTheVoiceInput() throws Exception {
        received = new CountDownLatch(1);
        // The service slot is null here, since it is cleared after each test and this test sets
        // none.
        listener().onFailed(3);
        assertTrue(received.await(5, TimeUnit.SECONDS));
        assertEquals(EventType.NOTIFY_SOUNDMODEL_STOP_VOICEINPUT, events.get(0));
        assertEquals(Boolean.FALSE, data.get(0));
    }
}
