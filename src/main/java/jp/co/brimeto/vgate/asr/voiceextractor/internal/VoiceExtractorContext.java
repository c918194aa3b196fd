/*
 * Holds the state that native voice-extractor callbacks read back. The event listener is fixed at
 * construction, the input and output streams and the result listener are set for each run, and the
 * engine handle is kept too. Two stream listeners, one for audio input and one for VAD results,
 * forward updates to the engine, each only while its own listener handle is nonzero.
 * VoiceExtractorCore sets the engine handle and the run data through package-private setters.
 */
package jp.co.brimeto.vgate.asr.voiceextractor.internal;

import jp.co.brimeto.vgate.asr.common.AudioReadStream;
import jp.co.brimeto.vgate.asr.common.StreamListener;
import jp.co.brimeto.vgate.asr.common.VADResultStream;
import jp.co.brimeto.vgate.asr.common.VoiceExtractorResultListener;
import jp.co.brimeto.vgate.asr.voiceextractor.VoiceExtractorDefaultEventListener;
import jp.co.brimeto.vgate.asr.voiceextractor.jni.VoiceExtractorDefaultJni;

/**
 * What the voice-extractor engine hands back to VoiceExtractorDefaultCallback: the streams of the running
 * extraction, its listeners and the stream listeners that wake the engine up.
 */
public class VoiceExtractorContext {
    private final VoiceExtractorDefaultEventListener eventListener;
    private AudioReadStream audioReadStream;
    private VADResultStream vadResultStream;
    private VoiceExtractorResultListener resultListener;
    private long nativeHandle;
    private long audioReadListenerHandle;
    private long vadResultListenerHandle;

    private final StreamListener audioReadListener = new StreamListener() {
        @Override
        public void notifyStreamUpdated(int interval) {
            // Dropped while the audio handle is 0. The forwarded call carries the engine handle.
            if (audioReadListenerHandle != 0) {
                VoiceExtractorDefaultJni.audioReadStreamUpdated(nativeHandle, interval);
            }
        }
    };

    private final StreamListener vadResultListener = new StreamListener() {
        @Override
        public void notifyStreamUpdated(int interval) {
            // Gated by the VAD handle alone, independent of the audio handle.
            if (vadResultListenerHandle != 0) {
                VoiceExtractorDefaultJni.vadResultStreamUpdated(nativeHandle, interval);
            }
        }
    };

    public VoiceExtractorContext(VoiceExtractorDefaultEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public VoiceExtractorDefaultEventListener getEventListener() {
        return eventListener;
    }

    /**
     * All three are replaced together on each start; earlier values are not kept.
     */
    void setRun(AudioReadStream in, VADResultStream out, VoiceExtractorResultListener listener) {
        audioReadStream = in;
        vadResultStream = out;
        resultListener = listener;
    }

    /**
     * Set by VoiceExtractorCore before native init.
     */
    void setNativeHandle(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    public AudioReadStream getAudioReadStream() {
        return audioReadStream;
    }

    public VADResultStream getVadResultStream() {
        return vadResultStream;
    }

    public VoiceExtractorResultListener getResultListener() {
        return resultListener;
    }

    public StreamListener getAudioReadListener() {
        return audioReadListener;
    }

    public StreamListener getVadResultListener() {
        return vadResultListener;
    }

    public void setAudioReadListenerHandle(long handle) {
        audioReadListenerHandle = handle;
    }

    public void setVadResultListenerHandle(long handle) {
        vadResultListenerHandle = handle;
    }
}
