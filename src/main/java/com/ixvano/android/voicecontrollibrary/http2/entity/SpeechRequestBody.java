/*
 * Streams recorded voice to the server as the body of the SPEECH request. writeTo repeatedly takes
 * the next queued SPEECH voice message from the frame facade and writes it to the sink's output
 * stream. Each chunk is flushed so it goes out at once. Streaming ends, with the stream closed, on
 * the final message, on an empty queue, or when the SPEECH cancel flag is set. Errors from the
 * facade go to the listener instead of being thrown.
 */
package com.ixvano.android.voicecontrollibrary.http2.entity;

import com.ixvano.android.voicecontrollibrary.exception.OtherAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.http2.Http2APIEventListener;
import com.ixvano.android.voicecontrollibrary.http2.Http2FrameFacade;
import com.ixvano.android.voicecontrollibrary.http2.enums.MessageType;

import java.io.IOException;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Body of the SPEECH request: streams the queued voice messages (Http2FrameFacade.getVoiceData) to the
 * server until the final one, or until the request is cancelled. Same scheme as CancelRequestBody.
 */
public class SpeechRequestBody extends RequestBody {
    private final Http2FrameFacade frameFacade;
    private final Http2APIEventListener listener;

    public SpeechRequestBody(final Http2FrameFacade frameFacade, final Http2APIEventListener listener) {
        this.frameFacade = frameFacade;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public long contentLength() {
        // streamed: the length is not known in advance
        return -1;
    }

    @Override
    public void writeTo(final BufferedSink sink) throws IOException {
        OutputStream stream = sink.outputStream();
        try {
            boolean isFinal;
            do {
                // The flag is checked before every chunk, so a cancel takes effect between
                // messages. A null flag counts as not cancelled.
                Boolean cancelled = frameFacade.getOkHttpClientCancelFlag(MessageType.SPEECH);
                if (cancelled != null && cancelled) {
                    stream.close();
                    break;
                }
                QueueVoiceMessage voiceData = frameFacade.getVoiceData(MessageType.SPEECH);
                // A null message from the queue ends the body even though no final message was
                // sent.
                if (voiceData == null) {
                    stream.close();
                    break;
                }
                stream.write(voiceData.getVoiceMessage());
                isFinal = voiceData.getIsFinal();
                if (isFinal) {
                    stream.close();
                } else {
                    // Flushing rather than closing keeps the request open for the next chunk.
                    stream.flush();
                }
            } while (!isFinal);
        } catch (OtherAbnormalityException | com.ixvano.android.voicecontrollibrary.exception.ResourceAbnormalityException e) {
            // These facade errors are reported to the listener and not rethrown, so writeTo
            // returns normally to OkHttp.
            listener.notifyFailure(e);
        }
    }
}
