package com.ixvano.android.voicecontrollibrary;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.speak.SebastienWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Sending typed text: the facade's SEND_TEXT_MODE init builds SendTextModeController (the facade's own queue stops
 * first, see VoiceRecognitionControllerTest, so the controller is built here as initMode builds it). The constructor
 * sets up the websocket client (SebastienWrapper: URL, token, meta/TTS handlers), then makes the INIT_COMPLETE notice
 * thread, whose createNotifyEventThread reads a hidden (blank) flag with Integer.parseInt("")
 * (BaseRecognitionModeController.java:1341): the mode is set up but INIT_COMPLETE is never sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SendTextModeControllerTest {

    @Test
    public void sendTextModeSetsUpTheClientAndStopsBeforeInitComplete() {
        ReflectionHelpers.setStaticField(SebastienWrapper.class, "speakEngine", null);
        CommunicationParameterEntity server = new CommunicationParameterEntity();
        server.setAccessPoint(CommunicationParameterEntity.AccessPointType.SEBASTIEN);
        server.setAccessToken("token");
        final List<EventType> events = new ArrayList<>();
        EventNotifier notifier = new EventNotifier() {
            @Override public void notifyEvent(EventType event, Object result) { events.add(event); }
            @Override public void notifyEvent(EventType event, Object result, SoundModel model) { events.add(event); }
            @Override public void notifyAbort(ErrorInfoEntity error, BaseRecognitionModeController model) { }
            @Override public void notifyAbort(ErrorInfoEntity error, SoundModel model) { }
        };

        NumberFormatException stop = assertThrows(NumberFormatException.class, () -> new SendTextModeController(
                RuntimeEnvironment.getApplication(), notifier, server, null, (self, e) -> { }));
        assertTrue(hasFrame(stop, SendTextModeController.class.getName(), "<init>"));
        assertTrue(hasFrame(stop, BaseRecognitionModeController.class.getName(), "createNotifyEventThread"));
        // the websocket client was made and left idle, ready for the text's start
        assertEquals(SebastienInternalState.IDLE, SebastienWrapper.getSebastienInternalState());
        assertTrue(events.isEmpty());
    }
}
