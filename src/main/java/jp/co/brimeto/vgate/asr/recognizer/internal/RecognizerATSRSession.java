/*
 * Holds the per-engine state that native callbacks read back. The event listener is fixed at
 * construction, the stream and completion listener are set for each start, and the class also
 * keeps the last utterance info and two native handles. Its stream listener forwards stream
 * updates to the engine only once a nonzero listener handle has been set.
 */
package jp.co.brimeto.vgate.asr.recognizer.internal;

import jp.co.brimeto.vgate.asr.common.RecognizerResultListener;
import jp.co.brimeto.vgate.asr.common.StreamListener;
import jp.co.brimeto.vgate.asr.common.UtteranceInfo;
import jp.co.brimeto.vgate.asr.common.UtteranceStream;
import jp.co.brimeto.vgate.asr.recognizer.RecognizerATSREventListener;
import jp.co.brimeto.vgate.asr.recognizer.jni.RecognizerATSRJni;

/**
 * What the ATSR engine hands back to RecognizerATSRCallback: the listeners, the utterance stream being
 * recognized and the engine's native handle.
 */
public class RecognizerATSRSession {
    private final RecognizerATSREventListener eventListener;
    private RecognizerResultListener completionListener;
    private UtteranceStream stream;
    private UtteranceInfo utteranceInfo;
    /**
     * Set by RecognizerATSRConfig before native init.
     */
    private long nativeHandle;
    private long listenerHandle;

    private final StreamListener streamListener = new StreamListener() {
        @Override
        public void notifyStreamUpdated(int notificationInterval) {
            // Updates are dropped while the listener handle is 0. The forwarded call carries the
            // engine handle, not the listener handle.
            if (listenerHandle != 0) {
                RecognizerATSRJni.utteranceStreamUpdated(nativeHandle, notificationInterval);
            }
        }
    };

    public RecognizerATSRSession(RecognizerATSREventListener eventListener) {
        this.eventListener = eventListener;
    }

    public RecognizerATSREventListener getEventListener() {
        return eventListener;
    }

    public RecognizerResultListener getCompletionListener() {
        return completionListener;
    }

    public void setCompletionListener(RecognizerResultListener completionListener) {
        this.completionListener = completionListener;
    }

    public UtteranceStream getStream() {
        return stream;
    }

    public void setStream(UtteranceStream stream) {
        this.stream = stream;
    }

    public StreamListener getStreamListener() {
        return streamListener;
    }

    /**
     * Nonzero here is what lets the stream listener forward updates.
     */
    public void setListenerHandle(long listenerHandle) {
        this.listenerHandle = listenerHandle;
    }

    public UtteranceInfo getUtteranceInfo() {
        return utteranceInfo;
    }

    public void setUtteranceInfo(UtteranceInfo utteranceInfo) {
        this.utteranceInfo = utteranceInfo;
    }

    public long getNativeHandle() {
        return nativeHandle;
    }

    public void setNativeHandle(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }
}
