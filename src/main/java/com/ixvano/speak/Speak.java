package com.ixvano.speak;

import android.content.Context;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.ixvano.flow.AudioEventHandler;
import com.ixvano.flow.Block;
import com.ixvano.flow.DoubleEventHandler;
import com.ixvano.flow.ErrorEventHandler;
import com.ixvano.flow.EventHandler;
import com.ixvano.flow.Session;
import com.ixvano.flow.StringEventHandler;
import com.ixvano.speak.util.NluMetaData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The Speak client: one flow {@link Session} (the websocket speech/dialogue graph) with the blocks that carry the
 * microphone PCM in and the server's meta data, text, sound, play start/end, gain and cache failure out.
 * SebastienWrapper drives the one instance. The internal state follows the flow session's states:
 * 0 idle, 1 starting, 2 running, 3 stopping. A start asked for while the session is stopping is kept and carried
 * out by the poller (PollRunnable) once the session has ended.
 */
public class Speak {

    public static final int STATE_IDLE = 0;
    public static final int STATE_STARTING = 1;
    public static final int STATE_RUNNING = 2;
    public static final int STATE_STOPPING = 3;

    /** Told when the Bluetooth headset's HFP link is up. */
    public interface OnConnectedWithHFP {
        void onConnected();
    }

    /** Told just before the HFP (SCO) audio is started. */
    public interface OnPreStartHFP {
        void onPreStart();
    }

    /** Runs the session's poll on its own thread each time the session asks for it (its on_poll event). */
    public static class SpeakPoller extends EventHandler {
        public final Speak speak;

        public SpeakPoller(Speak speak) {
            this.speak = speak;
        }

        @Override
        public void run() {
            speak.pendingPoll.set(speak.pollExecutor.submit(new PollRunnable(this)));
        }
    }

    private final Session session;
    private final Block pcmInput;
    private final Block metaInput;
    private final Block metaOut;
    private final Block textOut;
    private final Block soundOut;
    private final Block playStart;
    private final Block playEnd;
    private final Block gainValue;
    private final Block cacheFailed;

    private final ExecutorService pollExecutor = Executors.newSingleThreadExecutor();
    private final AtomicReference<Future<?>> pendingPoll = new AtomicReference<>();
    /** stop() was called and the session is winding down. */
    private final AtomicBoolean waiting = new AtomicBoolean(false);
    /** The session has reported itself started. */
    private final AtomicBoolean running = new AtomicBoolean(false);
    /** start() was called and the session has not ended since. */
    private final AtomicBoolean active = new AtomicBoolean(false);
    private final AtomicBoolean restartRequested = new AtomicBoolean(false);
    private final AtomicReference<EventHandler> pendingEventHandler = new AtomicReference<>();
    private final AtomicReference<ErrorEventHandler> pendingErrorHandler = new AtomicReference<>();

    public Speak() {
        session = new Session();
        session.set("on_poll", new SpeakPoller(this));
        pcmInput = new Block("pcm_in");
        metaInput = new Block("meta_in");
        metaOut = new Block("meta_out");
        textOut = new Block("text_out");
        soundOut = new Block("sound_out");
        playStart = new Block("play_start");
        playEnd = new Block("play_end");
        gainValue = new Block("gain_value");
        cacheFailed = new Block("cache_failed");
    }

    public static Session getPollSource(Speak speak) {
        return speak.session;
    }

    public static AtomicReference<Future<?>> getPendingReference(Speak speak) {
        return speak.pendingPoll;
    }

    public static AtomicBoolean getWaitingFlag(Speak speak) {
        return speak.waiting;
    }

    public static AtomicBoolean getRunningFlag(Speak speak) {
        return speak.running;
    }

    public static AtomicBoolean getActiveFlag(Speak speak) {
        return speak.active;
    }

    public static AtomicBoolean getRestartRequested(Speak speak) {
        return speak.restartRequested;
    }

    public static AtomicReference<EventHandler> getPendingEventHandler(Speak speak) {
        return speak.pendingEventHandler;
    }

    public static AtomicReference<ErrorEventHandler> getPendingErrorHandler(Speak speak) {
        return speak.pendingErrorHandler;
    }

    public int getInternalState() {
        if (!active.get()) {
            return STATE_IDLE;
        }
        if (waiting.get()) {
            return STATE_STOPPING;
        }
        return running.get() ? STATE_RUNNING : STATE_STARTING;
    }

    /**
     * Starts the session; onSuccess runs once it is up, onFailure with the status and message if it fails. While the
     * previous session is still stopping, the start is kept and made by the poller when that session has ended.
     */
    public synchronized void start(final EventHandler onSuccess, final ErrorEventHandler onFailure) {
        if (active.get() && waiting.get()) {
            pendingEventHandler.set(onSuccess);
            pendingErrorHandler.set(onFailure);
            restartRequested.set(true);
            return;
        }
        active.set(true);
        running.set(false);
        waiting.set(false);
        session.start(new EventHandler() {
            @Override
            public void run() {
                running.set(true);
                if (onSuccess != null) {
                    onSuccess.run();
                }
            }
        }, new ErrorEventHandler() {
            @Override
            public void run(int status, String message) {
                running.set(false);
                active.set(false);
                if (onFailure != null) {
                    onFailure.run(status, message);
                }
            }
        });
    }

    /** Stops the session; onStopped runs when it has ended (at once when no session runs). */
    public synchronized void stop(final EventHandler onStopped) {
        restartRequested.set(false);
        if (!active.get()) {
            if (onStopped != null) {
                onStopped.run();
            }
            return;
        }
        waiting.set(true);
        session.stop(new EventHandler() {
            @Override
            public void run() {
                waiting.set(false);
                running.set(false);
                active.set(false);
                if (onStopped != null) {
                    onStopped.run();
                }
            }
        });
    }

    public void set(String key, String value) {
        session.set(key, value);
    }

    public void set(String key, int value) {
        session.set(key, value);
    }

    public void set(String key, boolean value) {
        session.set(key, value);
    }

    public void set(String key, double value) {
        session.set(key, value);
    }

    public void unset(String key) {
        session.unset(key);
    }

    public void setURL(String url) {
        session.set("url", url);
    }

    public void setAccessToken(String accessToken) {
        session.set("access_token", accessToken);
    }

    public void setContext(Context context) {
        session.setContext(context);
    }

    /** Sends the microphone samples into the session, tagged with the utterance's id. */
    public void pushPCMData(short[] pcm, String uuid) {
        pushPCMData(pcm, pcm.length, uuid);
    }

    public void pushPCMData(short[] pcm, int length, String uuid) {
        pcmInput.notify(length, pcm, 0, uuid);
    }

    /** Sends the request's meta data (JSON) to the dialogue server. */
    public void putMeta(String json) {
        metaInput.notify(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public void putMeta(NluMetaData meta) {
        try {
            putMeta(meta.toJson());
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setOnMetaOut(StringEventHandler handler) {
        metaOut.setSlot(handler);
    }

    public void setOnTextOut(StringEventHandler handler) {
        textOut.setSlot(handler);
    }

    public void setOnSoundOut(AudioEventHandler handler) {
        soundOut.setSlot(handler);
    }

    public void setOnPlayStart(StringEventHandler handler) {
        playStart.setSlot(handler);
    }

    public void setOnPlayEnd(StringEventHandler handler) {
        playEnd.setSlot(handler);
    }

    public void setOnGainValue(DoubleEventHandler handler) {
        gainValue.setSlot(handler);
    }

    public void setOnCacheFailed(EventHandler handler) {
        cacheFailed.setSlot(handler);
    }
}
