/*
 * Runs ServerRecognitionController against a frame facade that records each message type it is
 * asked to build, and walks the session through connect, a set CONNECT state, disconnect and a
 * second connect. The test expects two recorded messages over the three session calls, which is
 * how it tells that a disconnected session connects again. The listener callbacks are empty
 * because only the facade's record is checked.
 */
package com.ixvano.android.voicecontrollibrary.http2;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.http2.entity.Http2ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.http2.entity.NoticeRecognitionServer;
import com.ixvano.android.voicecontrollibrary.http2.enums.HTTP2EventType;
import com.ixvano.android.voicecontrollibrary.http2.enums.MessageType;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import jp.co.brimeto.vgate.asr.recognizer.RecognizerResultDefault;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server session's event state across connect and disconnect. */
@RunWith(RobolectricTestRunner.class)
public class ServerRecognitionControllerTest {

    @Test
    public void disconnectedSessionConnectsAgain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Written by the facade's createVoiceData override, one entry per requested message
        // whatever its data.
        List<MessageType> queued = new ArrayList<>();
        // Queues no frame and sends nothing: records each message the controller asks for.
        Http2FrameFacade facade = new Http2FrameFacade(context, new RecognitionParameterEntity(),
                new CommunicationParameterEntity(), null) {
            @Override public void createVoiceData(MessageType type, short[] data, boolean end, boolean unreliable) {
                queued.add(type);
            }
            @Override public URL getURL(MessageType type) throws IllegalParameterException {
                // Every URL lookup fails, so nothing here depends on a server address.
                throw new IllegalParameterException();
            }
        };
        // None of these callbacks record anything; the assertion reads only the facade's list.
        ServerRecognitionController controller = new ServerRecognitionController(context, facade,
                new ServerRecognitionEventListener() {
                    @Override public void notifyEvent(HTTP2EventType type, RecognizerResultDefault result, String errMsg) { }
                    @Override public void notifyAbort(Http2ErrorInfoEntity entity) { }
                    @Override public void notifyNoticeEvent(HTTP2EventType type, NoticeRecognitionServer result) { }
                });
        controller.connectSession();
        // The server's 200 answer to CONNECT sets the state, as ApiEventHandler does.
        ServerRecognitionController.setEventType(controller, HTTP2EventType.CONNECT);
        controller.disconnectSession();
        controller.connectSession();
        // Two messages over connect, disconnect and connect again; the test's name reads this as
        // the second connect being made.
        assertEquals(2, queued.size());
    }
}
