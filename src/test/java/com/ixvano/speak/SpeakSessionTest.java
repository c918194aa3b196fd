package com.ixvano.speak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvano.android.voicecontrollibrary.SebastienInternalState;
import com.ixvano.flow.ErrorEventHandler;
import com.ixvano.flow.EventHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The websocket (Sebastien) client's session, as SebastienWrapper and RecognizerSebastien drive it: start, stop,
 * a start asked for while the session stops, and the poller that carries it out once the session has ended.
 * The native flow library is the stand-in (no session ever connects).
 */
@RunWith(RobolectricTestRunner.class)
public class SpeakSessionTest {

    @Test
    public void wrapperStartsTheSessionOfItsClient() {
        SebastienWrapper.init();
        assertEquals(Speak.STATE_IDLE, SebastienWrapper.getInternalState());
        SebastienWrapper.getSpeak().start(new EventHandler(), new ErrorEventHandler());
        assertEquals(SebastienInternalState.STARTING, SebastienWrapper.getSebastienInternalState());
        SebastienWrapper.getSpeak().stop(null);
        assertEquals(SebastienInternalState.STOPPING, SebastienWrapper.getSebastienInternalState());
    }

    @Test
    public void startWhileStoppingWaitsForThePoller() {
        Speak speak = new Speak();
        speak.start(new EventHandler(), new ErrorEventHandler());
        speak.stop(null);
        EventHandler pendingStart = new EventHandler();
        speak.start(pendingStart, new ErrorEventHandler());
        assertEquals(Speak.STATE_STOPPING, speak.getInternalState());
        assertTrue(Speak.getRestartRequested(speak).get());

        // the session has ended (poll answers false): the kept start is made
        new PollRunnable(new Speak.SpeakPoller(speak)).run();
        assertFalse(Speak.getRestartRequested(speak).get());
        assertEquals(Speak.STATE_STARTING, speak.getInternalState());
    }

    @Test
    public void stopWithoutSessionReportsAtOnce() {
        Speak speak = new Speak();
        final boolean[] stopped = {false};
        speak.stop(new EventHandler() {
            @Override
            public void run() {
                stopped[0] = true;
            }
        });
        assertTrue(stopped[0]);
        assertEquals(Speak.STATE_IDLE, speak.getInternalState());
    }
}
