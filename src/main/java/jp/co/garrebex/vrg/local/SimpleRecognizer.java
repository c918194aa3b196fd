/*
 * Front end for a local recognizer that hands each call to one ControllerImpl, built in the
 * constructor from this object, the listener, the audio recorder and the logger. Model and VAD
 * setters and dispose are synchronized on this object, while command and getState are not. After
 * dispose the controller reference is null, so any later call other than dispose fails with a
 * NullPointerException.
 */
package jp.co.garrebex.vrg.local;

import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;
import jp.co.garrebex.vrg.local.common.VADResultStream;
import jp.co.garrebex.vrg.local.controller.impl.ControllerImpl;
import jp.co.garrebex.vrg.local.exception.InvalidDataException;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;
import jp.co.garrebex.vrg.local.exception.NoResourceException;
import jp.co.garrebex.vrg.local.exception.OutOfMemoryException;
import jp.co.garrebex.vrg.local.logger.Logger;

public class SimpleRecognizer {
    private ControllerImpl controller;

    public SimpleRecognizer(SimpleRecognizerEventListener listener, AudioRecorder audioRecorder, Logger logger) throws InvalidParameterException, NoResourceException, OutOfMemoryException {
        // Cleared first so that if the constructor throws, the field is null and dispose,
        // including from finalize, has nothing to release.
        this.controller = null;
        // Only the listener is checked here; audioRecorder and logger are passed on as given.
        if (listener == null) {
            throw new InvalidParameterException(null);
        }
        this.controller = new ControllerImpl(this, listener, audioRecorder, logger);
    }

    /**
     * Static, so keyword models can be built without an instance or controller.
     */
    public static final void createKeywordModel(String keyword) throws InvalidDataException, InvalidParameterException, NoResourceException, OutOfMemoryException {
        ControllerImpl.createKeywordModel(keyword);
    }

    public final void command(String pcm_file) {
        this.controller.command(pcm_file);
    }

    /**
     * Safe to call more than once, because the null check skips the controller after the first
     * call.
     */
    public final synchronized void dispose() {
        if (this.controller != null) {
            this.controller.dispose();
        }
        this.controller = null;
    }

    @Override
    public final void finalize() {
        dispose();
    }

    public final State getState() {
        State state;
        // Integer codes 0 to 6 map to State in declaration order, so 4 gives STATE_LISTENING; any
        // other code falls back to STATE_IDLE.
        switch (this.controller.getState()) {
            case 0:
                state = State.STATE_NONE;
                break;
            case 1:
                state = State.STATE_IDLE;
                break;
            case 2:
                state = State.STATE_READY;
                break;
            case 3:
                state = State.STATE_START;
                break;
            case 4:
                state = State.STATE_LISTENING;
                break;
            case 5:
                state = State.STATE_STOP;
                break;
            case 6:
                state = State.STATE_CANCEL;
                break;
            default:
                return State.STATE_IDLE;
        }
        return state;
    }

    public final synchronized void setKeywordModel(byte[] keyword_model) throws InvalidParameterException, InvalidStateException, OutOfMemoryException {
        this.controller.setKeywordModel(keyword_model);
    }

    public final synchronized void setRecognizeModel(byte[] recognize_model) throws InvalidParameterException, InvalidStateException, OutOfMemoryException {
        this.controller.setRecognizeModel(recognize_model);
    }

    public final synchronized void setVADResultStream(VADResultStream vadResultStream) throws InvalidParameterException, InvalidStateException {
        // A null stream is rejected here before reaching the controller, unlike the byte-array
        // model setters, which pass their argument straight through.
        if (vadResultStream == null) {
            throw new InvalidParameterException();
        }
        this.controller.setVADResultStream(vadResultStream);
    }

    public final synchronized void setVoiceModel(byte[] voice_model) throws InvalidParameterException, InvalidStateException, OutOfMemoryException {
        this.controller.setVoiceModel(voice_model);
    }
}
