/*
 * Wraps a single shared Speak engine behind static methods. init creates the engine and one
 * delegating wrapper per event kind, and registers the output wrappers (meta, text, sound, play
 * start and end, gain, cache failure) on the engine once, so later setOn calls only swap the
 * callback each wrapper forwards to. start and stop store the caller's callbacks in their own
 * wrappers, then hand those wrappers to the engine on every call. clear detaches all callbacks but
 * leaves the wrappers registered. Configuration calls go straight to the engine, creating it on
 * first use.
 */
package com.ixvano.speak;

import android.content.Context;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.ixvano.android.voicecontrollibrary.RecognitionMode;
import com.ixvano.android.voicecontrollibrary.SebastienInternalState;
import com.ixvano.android.voicecontrollibrary.VoiceRecognitionController;
import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.flow.AudioEventHandler;
import com.ixvano.flow.DoubleEventHandler;
import com.ixvano.flow.ErrorEventHandler;
import com.ixvano.flow.EventHandler;
import com.ixvano.flow.StringEventHandler;
import com.ixvano.speak.util.NluMetaData;

/**
 * All state is static, so every caller in the process shares one engine and one set of wrappers.
 */
public class SebastienWrapper {
    private static String logTag = null;
    /**
     * Created lazily by obtainSpeak or init. Until init has run, no output wrappers are registered
     * on it.
     */
    private static Speak speakEngine = null;
    /**
     * Unlike the output wrappers, the start, error and stop wrappers are never registered in init;
     * start and stop pass them to the engine on each call.
     */
    private static EventHandlerInner startHandler = null;
    private static ErrorEventHandlerInner errorHandler = null;
    private static StringEventHandlerInner metaOutHandler = null;
    private static StringEventHandlerInner textOutHandler = null;
    private static EventHandlerInner stopHandler = null;
    private static AudioEventHandlerInner soundOutHandler = null;
    private static StringEventHandlerInner playStartHandler = null;
    private static StringEventHandlerInner playEndHandler = null;
    private static DoubleEventHandlerInner gainValueHandler = null;
    private static EventHandlerInner cacheFailedHandler = null;

    /**
     * These keys are public but not read anywhere in this class.
     */
    public static final String KEY_STARTUP_MODE = "";
    public static final String KEY_INPUT_DEVICE = "";

    static {
        // Computed once when the class loads, so every log call below, including those from the
        // nested wrappers, uses the same tag.
        logTag = StringSlicer.substring(4, "");
    }

    /**
     * Get log tag.
     *
     * @return log tag.
     */
    public static String getLogTag() {
        return logTag;
    }

    /**
     * Public entry to the lazily created engine; the nested wrappers also call it to read the
     * internal state they log.
     */
    public static Speak getSpeak() {
        return obtainSpeak();
    }

    /**
     * Creates the engine without registering any handlers, so an engine first made here gets its
     * output wrappers only when init runs later.
     */
    private static Speak obtainSpeak() {
        if (speakEngine == null) {
            speakEngine = new Speak();
        }
        return speakEngine;
    }

    /**
     * Sets each wrapper's delegate to null without unregistering it, so the engine can still fire
     * events but they stop at the wrapper. Wrappers that init never created are skipped rather
     * than dereferenced.
     */
    public static void clear() {
        DcmLog.enter(logTag, StringDecoder.toString("", 77));
        DcmLog.debug(logTag, StringDecoder.toString("", 105), StringDecoder.toString("", 118));
        if (startHandler != null) {
            DcmLog.debug(logTag, StringDecoder.toString("", 3),
                    StringDecoder.toString("", 583) + obtainSpeak().getInternalState());
            startHandler.setEventHandler(null);
        }
        if (errorHandler != null) {
            errorHandler.setErrorEventHandler(null);
        }
        if (stopHandler != null) {
            stopHandler.setEventHandler(null);
        }
        if (textOutHandler != null) {
            textOutHandler.setStringEventHandler(null);
        }
        if (metaOutHandler != null) {
            metaOutHandler.setStringEventHandler(null);
        }
        if (playStartHandler != null) {
            playStartHandler.setStringEventHandler(null);
        }
        if (playEndHandler != null) {
            playEndHandler.setStringEventHandler(null);
        }
        // The audio wrapper ignores setAudioEventHandler while the full speak event flag is off,
        // so this null may not remove a delegate stored earlier.
        if (soundOutHandler != null) {
            soundOutHandler.setAudioEventHandler(null);
        }
        if (gainValueHandler != null) {
            gainValueHandler.setDoubleEventHandler(null);
        }
        if (cacheFailedHandler != null) {
            cacheFailedHandler.setEventHandler(null);
        }
        DcmLog.exit(logTag, StringDecoder.toString("", 5));
    }

    /**
     * Goes through obtainSpeak, so calling it before init creates a bare engine as a side effect.
     */
    public static int getInternalState() {
        return obtainSpeak().getInternalState();
    }

    /**
     * Unlike getInternalState, this never creates the engine; with no engine it reports
     * UNINITIALIZED instead.
     */
    public static SebastienInternalState getSebastienInternalState() {
        if (speakEngine == null) {
            return SebastienInternalState.UNINITIALIZED;
        } else {
            return SebastienInternalState.fromValue(speakEngine.getInternalState());
        }
    }

    /**
     * Idempotent: each object is built only if its field is still null. An output wrapper is
     * registered on the engine only when that wrapper is first created, so repeated calls never
     * register twice.
     */
    public static void init() {
        DcmLog.enter(logTag, StringSlicer.substring(6, ""));
        if (speakEngine == null) {
            speakEngine = new Speak();
        }
        if (startHandler == null) {
            startHandler = new EventHandlerInner();
        }
        if (errorHandler == null) {
            errorHandler = new ErrorEventHandlerInner();
        }
        if (stopHandler == null) {
            stopHandler = new EventHandlerInner();
        }
        // Registration happens inside this branch, so if clear left this wrapper in place, a later
        // init does not register it again.
        if (metaOutHandler == null) {
            metaOutHandler = new StringEventHandlerInner();
            speakEngine.setOnMetaOut(metaOutHandler);
        }
        if (textOutHandler == null) {
            textOutHandler = new StringEventHandlerInner();
            speakEngine.setOnTextOut(textOutHandler);
        }
        if (soundOutHandler == null) {
            soundOutHandler = new AudioEventHandlerInner();
            speakEngine.setOnSoundOut(soundOutHandler);
        }
        if (playStartHandler == null) {
            playStartHandler = new StringEventHandlerInner();
            speakEngine.setOnPlayStart(playStartHandler);
        }
        if (playEndHandler == null) {
            playEndHandler = new StringEventHandlerInner();
            speakEngine.setOnPlayEnd(playEndHandler);
        }
        if (gainValueHandler == null) {
            gainValueHandler = new DoubleEventHandlerInner();
            speakEngine.setOnGainValue(gainValueHandler);
        }
        if (cacheFailedHandler == null) {
            cacheFailedHandler = new EventHandlerInner();
            speakEngine.setOnCacheFailed(cacheFailedHandler);
        }
        DcmLog.exit(logTag, StringSlicer.substring(2709, ""));
    }

    public static void pushPCMData(short[] pcmBuffer, String uuid) {
        obtainSpeak().pushPCMData(pcmBuffer, uuid);
    }

    /**
     * Serializes the meta only to log it; the NluMetaData object itself is what goes to the
     * engine.
     */
    public static void putMeta(NluMetaData meta) {
        DcmLog.enter(logTag, StringSlicer.substring(-57, ""));
        String jsonMeta = "";
        // If serialization throws, the exception is swallowed, the debug line carries the initial
        // value instead of JSON, and the meta is still passed on.
        try {
            jsonMeta = meta.toJson();
        } catch (JsonProcessingException e) {
            // Ignore Exception.
        }
        DcmLog.debug(logTag, StringSlicer.substring(108, ""), StringSlicer.substring(391, "") + jsonMeta);
        obtainSpeak().putMeta(meta);
        DcmLog.exit(logTag, StringSlicer.substring(-55, ""));
    }

    public static void set(String s, String s1) {
        obtainSpeak().set(s, s1);
    }

    public static void setAccessToken(String accessToken) {
        obtainSpeak().setAccessToken(accessToken);
    }

    public static void setContext(Context context) {
        obtainSpeak().setContext(context);
    }

    /**
     * Needs init first: the wrapper fields start null, so calling any of these setOn methods
     * earlier throws NullPointerException.
     */
    public static void setOnCacheFailed(EventHandler eventHandler) {
        cacheFailedHandler.setEventHandler(eventHandler);
    }

    public static void setOnGainValue(DoubleEventHandler doubleEventHandler) {
        // Unlike its neighbours, this one logs entry but not exit.
        DcmLog.enter(logTag, StringSlicer.substring(115, ""));
        gainValueHandler.setDoubleEventHandler(doubleEventHandler);
    }

    public static void setOnMetaOut(StringEventHandler stringEventHandler) {
        DcmLog.enter(logTag, StringDecoder.toString("", 85));
        DcmLog.debug(logTag, StringDecoder.toString("", 40), StringDecoder.toString("", 50)
                + (stringEventHandler != null ? StringDecoder.toString("", 54) : StringDecoder.toString("", 45)));
        metaOutHandler.setStringEventHandler(stringEventHandler);
        DcmLog.exit(logTag, StringDecoder.toString("", 234));
    }

    public static void setOnPlayEnd(StringEventHandler stringEventHandler) {
        playEndHandler.setStringEventHandler(stringEventHandler);
    }

    public static void setOnPlayStart(StringEventHandler stringEventHandler) {
        playStartHandler.setStringEventHandler(stringEventHandler);
    }

    public static void setOnSoundOut(AudioEventHandler audioEventHandler) {
        soundOutHandler.setAudioEventHandler(audioEventHandler);
    }

    public static void setOnTextOut(StringEventHandler stringEventHandler) {
        textOutHandler.setStringEventHandler(stringEventHandler);
    }

    /**
     * Copies only the fields that are non-null, so an entity with just one value set changes one
     * engine setting and leaves the rest as they were. Each value goes through the set overload
     * that matches the type returned by its getter.
     */
    public static void setParamToSebastien(CommunicationParameterEntity commParam) {
        if (commParam.getNumThreadPools() != null) {
            obtainSpeak().set(StringDecoder.toString("", 76), commParam.getNumThreadPools());
        }
        if (commParam.isEnableTcpNoDelay() != null) {
            obtainSpeak().set(StringDecoder.toString("", 42), commParam.isEnableTcpNoDelay());
        }
        if (commParam.getTimeoutTimeDNSResolve() != null) {
            obtainSpeak().set(StringDecoder.toString("", 6), commParam.getTimeoutTimeDNSResolve());
        }
        if (commParam.getTimeoutTimeSocketPreInit() != null) {
            obtainSpeak().set(StringDecoder.toString("", -52), commParam.getTimeoutTimeSocketPreInit());
        }
        if (commParam.getTimeoutTimeSocketPostInit() != null) {
            obtainSpeak().set(StringDecoder.toString("", 91), commParam.getTimeoutTimeSocketPostInit());
        }
        if (commParam.getTimeoutTimeConnect() != null) {
            obtainSpeak().set(StringDecoder.toString("", 33), commParam.getTimeoutTimeConnect());
        }
        if (commParam.getTimeoutTimeOpenHandshake() != null) {
            obtainSpeak().set(StringDecoder.toString("", 6), commParam.getTimeoutTimeOpenHandshake());
        }
        if (commParam.getTimeoutTimeAuthentication() != null) {
            obtainSpeak().set(StringDecoder.toString("", 4), commParam.getTimeoutTimeAuthentication());
        }
        if (commParam.getIntervalTimeHeartbeat() != null) {
            obtainSpeak().set(StringDecoder.toString("", -13), commParam.getIntervalTimeHeartbeat());
        }
        if (commParam.getTimeoutTimeHeartbeat() != null) {
            obtainSpeak().set(StringDecoder.toString("", 102), commParam.getTimeoutTimeHeartbeat());
        }
        if (commParam.getTimeoutTimeCloseHandshake() != null) {
            obtainSpeak().set(StringDecoder.toString("", 6), commParam.getTimeoutTimeCloseHandshake());
        }
        if (commParam.getTimeoutTimeSocketShutdown() != null) {
            obtainSpeak().set(StringDecoder.toString("", 142), commParam.getTimeoutTimeSocketShutdown());
        }
        if (commParam.getOggBufferSizeSamples() != null) {
            obtainSpeak().set(StringDecoder.toString("", 74), commParam.getOggBufferSizeSamples());
        }
    }

    public static void setURL(String url) {
        obtainSpeak().setURL(url);
    }

    /**
     * Requires init, since it writes into the start and error wrappers. The callbacks are stored
     * before the engine starts, so events fired during start already reach the caller.
     */
    public static void start(EventHandler eventHandler, ErrorEventHandler errorEventHandler,
                             RecognitionMode mode) {
        DcmLog.enter(logTag, StringDecoder.toString("", 6));
        startHandler.setEventHandler(eventHandler);
        errorHandler.setErrorEventHandler(errorEventHandler);
        // Each mode writes one key/value pair to the engine before starting. A null mode throws
        // NullPointerException here, and a mode with no case leaves the engine's earlier setting
        // in place.
        switch (mode) {
            case VOICE_RECOGNITION_MODE:
                obtainSpeak().set(StringDecoder.toString("", -81), StringDecoder.toString("", 95));
                break;
            case SEND_TEXT_MODE:
                obtainSpeak().set(StringDecoder.toString("", 80), StringDecoder.toString("", 59));
                break;
            case SW_ALWAYS_RECOGNITION_MODE:
                obtainSpeak().set(StringDecoder.toString("", 68), StringDecoder.toString("", 3));
                break;
            case HW_ALWAYS_RECOGNITION_MODE:
                obtainSpeak().set(StringDecoder.toString("", 3111), StringDecoder.toString("", 663));
                break;
            default:
                break;
        }

        DcmLog.debug(logTag, StringDecoder.toString("", 85), StringDecoder.toString("", 112));

        // Removes one engine setting on every start, after the mode has been written.
        unset(StringDecoder.toString("", 66));

        // Picks one of three log texts: wrapper missing (init not run), wrapper present without a
        // caller callback, or callback attached.
        String metaOutState;
        if (metaOutHandler != null) {
            if (metaOutHandler.delegate != null) {
                metaOutState = StringDecoder.toString("", 891);
            } else {
                metaOutState = StringDecoder.toString("", 559);
            }
        } else {
            metaOutState = StringDecoder.toString("", 5);
        }
        DcmLog.debug(logTag, StringDecoder.toString("", 3),
                StringDecoder.toString("", 31) + metaOutState
        );
        // Passes the wrappers, not the caller's handlers, so clear can later detach the callbacks
        // without touching the engine.
        obtainSpeak().start(startHandler, errorHandler);
        DcmLog.exit(logTag, StringDecoder.toString("", 5));
    }

    /**
     * Requires init for the same reason as start; the caller's callback is stored in the stop
     * wrapper before the engine is told to stop.
     */
    public static void stop(EventHandler eventHandler) {
        DcmLog.enter(logTag, StringSlicer.substring(90, ""));
        stopHandler.setEventHandler(eventHandler);
        obtainSpeak().stop(stopHandler);
        DcmLog.exit(logTag, StringSlicer.substring(110, ""));
    }

    /**
     * Thin pass-through like the other setters below; each creates the engine if needed but
     * registers no handlers.
     */
    public static void unset(String s) {
        obtainSpeak().unset(s);
    }

    public static void pushPCMData(short[] pcmBuffer, int length, String uuid) {
        obtainSpeak().pushPCMData(pcmBuffer, length, uuid);
    }

    public static void set(String s, boolean b) {
        obtainSpeak().set(s, b);
    }

    public static void set(String s, double v) {
        obtainSpeak().set(s, v);
    }

    public static void set(String s, int i) {
        obtainSpeak().set(s, i);
    }

    public static void putMeta(String s) {
        obtainSpeak().putMeta(s);
    }

    /**
     * Used for start, stop and cache-failure events. A single class serves all three, so the logs
     * cannot tell which role fired.
     */
    public static class EventHandlerInner extends EventHandler {
        EventHandler delegate = null;

        public void setEventHandler(EventHandler h) {
            delegate = h;
        }

        /**
         * Logs the engine's current internal state on every event, then forwards only if a
         * delegate is set; with none, the event is dropped silently.
         */
        @Override
        public void run() {
            DcmLog.enter(logTag, StringDecoder.toString("", -14));
            DcmLog.debug(logTag, StringDecoder.toString("", -104),
                    StringDecoder.toString("", 3599) + getSpeak().getInternalState());
            if (delegate != null) {
                delegate.run();
            }
        }
    }

    /**
     * Passes the error code and text through unchanged.
     */
    public static class ErrorEventHandlerInner extends ErrorEventHandler {
        ErrorEventHandler delegate = null;

        public void setErrorEventHandler(ErrorEventHandler h) {
            delegate = h;
        }

        @Override
        public void run(int errcode, String errstr) {
            DcmLog.enter(logTag, StringDecoder.toString("", 5));
            DcmLog.debug(logTag, StringDecoder.toString("", 4),
                    StringDecoder.toString("", 1419) + getSpeak().getInternalState());
            if (delegate != null) {
                delegate.run(errcode, errstr);
            }
        }
    }

    /**
     * One class serves the meta, text, play start and play end events; each is a separate instance
     * with its own delegate.
     */
    public static class StringEventHandlerInner extends StringEventHandler {
        StringEventHandler delegate = null;

        public void setStringEventHandler(StringEventHandler h) {
            delegate = h;
        }

        @Override
        public void run(String s) {
            DcmLog.enter(logTag, StringDecoder.toString("", -20));
            DcmLog.debug(logTag, StringDecoder.toString("", 391),
                    StringDecoder.toString("", 2501) + getSpeak().getInternalState());
            if (delegate != null) {
                delegate.run(s);
            }
        }
    }

    /**
     * The only wrapper whose delegate can be refused, depending on a flag read from
     * VoiceRecognitionController.
     */
    public static class AudioEventHandlerInner extends AudioEventHandler {
        AudioEventHandler delegate = null;

        /**
         * The flag is read each time a handler is set, not when events arrive, so turning it off
         * later does not detach a delegate that is already stored.
         */
        public void setAudioEventHandler(AudioEventHandler h) {
            if (VoiceRecognitionController.isEnableSpeakFullEvent()) {
                delegate = h;
            }
        }

        /**
         * Forwards the sample rate, buffer, size and uuid as received.
         */
        @Override
        public void run(int samplerate, short[] buffer, int size, String uuid) {
            DcmLog.enter(logTag, StringDecoder.toString("", 84));
            DcmLog.debug(logTag, StringDecoder.toString("", 47),
                    StringDecoder.toString("", 675) + getSpeak().getInternalState());
            if (delegate != null) {
                delegate.run(samplerate, buffer, size, uuid);
            }
        }
    }

    /**
     * Carries the value from the engine's gain events to the caller's handler.
     */
    public static class DoubleEventHandlerInner extends DoubleEventHandler {
        DoubleEventHandler delegate = null;

        public void setDoubleEventHandler(DoubleEventHandler h) {
            delegate = h;
        }

        @Override
        public void run(double v) {
            DcmLog.enter(logTag, StringSlicer.substring(5, ""));
            DcmLog.debug(logTag, StringSlicer.substring(80, ""),
                    StringSlicer.substring(-83, "") + getSpeak().getInternalState());
            if (delegate != null) {
                delegate.run(v);
            }
        }
    }
}
