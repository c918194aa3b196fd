package com.ixvano.android.mascot.interactive.model.manager;

import android.content.Context;

import com.ixvano.android.voicecontrollibrary.RecognitionMode;
import com.ixvano.android.voicecontrollibrary.VoiceRecognitionController;
import com.ixvano.android.voicecontrollibrary.VoiceRecognitionControllerEventListener;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ResultRecognitionInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.RoamingParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.SpeechRecognitionResultEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;

import java.util.List;

/**
 * The voice agent's use of the voice control library as a state machine: init, start (listen),
 * stop and release of a {@link VoiceRecognitionController} in voice recognition mode. The
 * library's events move the state; a recognized text (with the server's interpretation answer)
 * goes to the listener.
 */
public class VoiceControlLibFSM implements VoiceRecognitionControllerEventListener {
    /** States of the recognition. */
    public enum State {
        IDLE,
        INITIALIZING,
        READY,
        STARTING,
        LISTENING,
        STOPPING,
        RELEASING
    }

    /** What the voice agent hears from the library. */
    public interface Listener {
        /** The first result of the recognition: text and the server's answer to it (may be null). */
        void onRecognized(String text, String response);

        /** A library event (speech start/end, sound level, ...). */
        void onRecognitionEvent(EventType eventType, Object parameter);

        /** A library error. */
        void onRecognitionError(int errorCode, String detail);
    }

    private final VoiceRecognitionController mController;
    private final Listener mListener;
    private State mState = State.IDLE;

    public VoiceControlLibFSM(Context context, Listener listener) {
        mListener = listener;
        mController = new VoiceRecognitionController(context.getApplicationContext(), this);
    }

    /** Initializes the library (Rx map step); gives the state. */
    public static State initBlocking(VoiceControlLibFSM fsm) {
        fsm.init();
        return fsm.getState();
    }

    /** Starts listening (Rx map step); gives the state. */
    public static State startBlocking(VoiceControlLibFSM fsm) {
        fsm.start();
        return fsm.getState();
    }

    /** Stops listening (Rx map step); gives the state. */
    public static State stopBlocking(VoiceControlLibFSM fsm) {
        fsm.stop();
        return fsm.getState();
    }

    /** Releases the library (Rx map step); gives the state. */
    public static State releaseBlocking(VoiceControlLibFSM fsm) {
        fsm.release();
        return fsm.getState();
    }

    public synchronized State getState() {
        return mState;
    }

    public synchronized void init() {
        if (mState != State.IDLE) {
            return;
        }
        mState = State.INITIALIZING;
        mController.init(RecognitionMode.VOICE_RECOGNITION_MODE, new RecognitionParameterEntity());
    }

    public synchronized void start() {
        if (mState == State.IDLE) {
            init();
        }
        if (mState == State.LISTENING || mState == State.STARTING) {
            return;
        }
        mState = State.STARTING;
        mController.start(new RoamingParameterEntity());
    }

    public synchronized void stop() {
        if (mState != State.LISTENING && mState != State.STARTING) {
            return;
        }
        mState = State.STOPPING;
        mController.stop();
    }

    public synchronized void release() {
        if (mState == State.IDLE) {
            return;
        }
        mState = State.RELEASING;
        mController.destroy();
    }

    public synchronized boolean isListening() {
        return mState == State.LISTENING;
    }

    @Override
    public void notifyEvent(EventType eventType, Object parameterObject) {
        synchronized (this) {
            switch (eventType) {
                case INIT_COMPLETE:
                    if (mState == State.INITIALIZING) {
                        mState = State.READY;
                    }
                    break;
                case START_COMPLETE:
                    mState = State.LISTENING;
                    break;
                case STOP_COMPLETE:
                    mState = State.READY;
                    break;
                case DESTROY_COMPLETE:
                    mState = State.IDLE;
                    break;
                default:
                    break;
            }
        }
        if (eventType == EventType.NOTIFY_RECOGNIZED_DATA && parameterObject instanceof ResultRecognitionInfoEntity) {
            List<SpeechRecognitionResultEntity> results = ((ResultRecognitionInfoEntity) parameterObject).getResultInfoEntity();
            if (results != null && !results.isEmpty()) {
                SpeechRecognitionResultEntity first = results.get(0);
                mListener.onRecognized(first.getText(), first.getData());
                return;
            }
        }
        mListener.onRecognitionEvent(eventType, parameterObject);
    }

    @Override
    public void notifyError(ErrorInfoEntity errorInfo) {
        synchronized (this) {
            if (mState == State.STARTING || mState == State.LISTENING || mState == State.STOPPING) {
                mState = State.READY;
            }
        }
        mListener.onRecognitionError(errorInfo.getErrorCode(), errorInfo.getErrorDetail());
    }
}
