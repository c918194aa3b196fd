package com.ixvano.android.voicecontrollibrary;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.RoamingParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.queue.DestroyQueue;
import com.ixvano.android.voicecontrollibrary.queue.InitQueue;
import com.ixvano.android.voicecontrollibrary.queue.StartQueue;
import com.ixvano.android.voicecontrollibrary.queue.StopQueue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The facade as the voice agent calls it: init, start, stop and destroy each become a queue entry that QueueManager
 * runs at once (nothing else is queued). Each queue's executeImpl reads a hidden (blank) flag with
 * Integer.parseInt("") before it calls the facade's *Inner method (InitQueue.java:150, and the same in
 * StartQueue, StopQueue, DestroyQueue), so each call stops in its queue, with no event sent and the mode unchanged.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceRecognitionControllerTest {

    private final List<Object> told = new ArrayList<>();

    private VoiceRecognitionController newController() {
        return new VoiceRecognitionController(RuntimeEnvironment.getApplication(),
                new VoiceRecognitionControllerEventListener() {
                    @Override public void notifyEvent(EventType type, Object value) { told.add(type); }
                    @Override public void notifyError(ErrorInfoEntity error) { told.add(error); }
                });
    }

    private void assertStopsInQueue(Class<?> queue, ThrowingRunnable call) {
        NumberFormatException stop = assertThrows(NumberFormatException.class, call);
        assertTrue(queue.getSimpleName(), hasFrame(stop, queue.getName(), "executeImpl"));
        assertTrue(hasFrame(stop, VoiceRecognitionController.class.getName(), null));
    }

    @Test
    public void eachFacadeCallRunsItsQueueEntryToTheBlankFlag() {
        CommunicationParameterEntity sebastien = new CommunicationParameterEntity();
        sebastien.setAccessPoint(CommunicationParameterEntity.AccessPointType.SEBASTIEN);
        VoiceRecognitionController init = newController();
        assertStopsInQueue(InitQueue.class, () -> init.init(RecognitionMode.SEND_TEXT_MODE, sebastien));
        assertEquals(RecognitionMode.IDLE_MODE, init.getRecognitionMode());

        assertStopsInQueue(StartQueue.class, () -> newController().start(new RoamingParameterEntity()));
        assertStopsInQueue(StopQueue.class, () -> newController().stop());
        assertStopsInQueue(DestroyQueue.class, () -> newController().destroy());
        assertTrue(told.isEmpty());
    }
}
