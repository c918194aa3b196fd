package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

import com.ixvano.android.voicecontrollibrary.localsdkwrap.Recognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerATSR;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.SimpleRecognizerInitCommandEntity;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import jp.co.brimeto.vgate.asr.StopCause;
import jp.co.brimeto.vgate.asr.common.RecognizerResultListener;
import jp.co.garrebex.vrg.local.SimpleRecognizer;
import jp.co.garrebex.vrg.local.common.AudioWriteStream;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;
import jp.co.garrebex.vrg.local.exception.OutOfMemoryException;
import jp.co.garrebex.vrg.local.ext.Ret;

/**
 * State machine of the local engine behind SpeechRecognizer: the current State (localsdkwrap/impl/states),
 * the recognizers, the voice extractor settings and the buffer the recorder writes into. Its original was
 * not in the sources; written from the states, SpeechRecognizer's callers and AudioRecorderAdapter.
 */
public class EngineStateManager {

    /** Takes a CompletedManager result together with the engine's Ret (the shared callback a_2 hands both on). */
    public interface CompletionHandler {
        void onCompleted(Ret ret, Boolean allCompleted, CompletedManager.CompletedResult completedResult);
    }

    /** What the states tell the owning SpeechRecognizer. */
    public interface EngineCommandCallback {
        void notifyOnlyRecognizedCompleted(Ret ret);
    }

    private final SpeechRecognizer owner;
    private final int audioRecordSize;
    private final VoiceExtractorDefault voiceExtractor;
    private final EngineCommandCallback commandCallback;
    private final CompletedManager completedManager;
    private final List<Recognizer> recognizers = new ArrayList<>();
    private State state;
    private boolean firstUtteranceData = true;
    private int sampleRate;
    private AudioWriteStream temporaryBuffer;

    public EngineStateManager(SpeechRecognizer owner, int audioRecordSize, VoiceExtractorDefault voiceExtractor,
            EngineCommandCallback commandCallback, CompletedManager completedManager, State initial) {
        this.owner = owner;
        this.audioRecordSize = audioRecordSize;
        this.voiceExtractor = voiceExtractor;
        this.commandCallback = commandCallback;
        this.completedManager = completedManager;
        this.state = initial;
    }

    public synchronized void setState(State state) {
        if (state != null) {
            this.state = state;
        }
    }

    public synchronized State getState() {
        return state;
    }

    /** Lets the current state handle the event (it sends the engine its commands and picks the next state). */
    public void handleEvent(Event event, SimpleRecognizer recognizer)
            throws InvalidParameterException, InvalidStateException, OutOfMemoryException {
        getState().handleEvent(event, recognizer, this);
    }

    public boolean isIsFirstUtteranceData() {
        return firstUtteranceData;
    }

    /** The first utterance data has been taken; later data is not the first any more. */
    public void changeIsFirstUtteranceData() {
        firstUtteranceData = !firstUtteranceData;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public List<Recognizer> getRecognizers() {
        return recognizers;
    }

    public void addRecognizer(Recognizer recognizer) {
        recognizers.add(recognizer);
    }

    public void removeRecognizer(Recognizer recognizer) {
        recognizers.remove(recognizer);
    }

    /** The engine is initialised by the start command when the keyword recognizer asks for it. */
    public boolean isEngineInitDivideWithStartCommand() {
        for (Recognizer r : recognizers) {
            if (r instanceof RecognizerATSR && ((RecognizerATSR) r).getIsEngineInitDivideWithStartCommand()) {
                return true;
            }
        }
        return false;
    }

    /** Only the voice activity detection runs when no recognizer is added. */
    public boolean isStartVRVADOnly() {
        return recognizers.isEmpty();
    }

    public boolean canStartRecognizer() {
        return !recognizers.isEmpty() && sampleRate > 0;
    }

    /** Starts a recognizer; its completion is recorded for the engine's "completed" notice. */
    public void startRecognizer(Recognizer recognizer) throws InvalidParameterException, InvalidStateException {
        completedManager.addNeedCheckCompletedKind(CompletedKind.KIND_RECOGNIZER_ATSR);
        recognizer.start(0, null, new RecognizerResultListener() {
            @Override
            public void completed(Ret ret, StopCause cause, int error) {
                completedManager.setResult(CompletedKind.KIND_RECOGNIZER_ATSR, ret, cause, error, null);
            }
        });
    }

    public EngineCommandCallback getEngineCommandCallback() {
        return commandCallback;
    }

    /** The init command for the engine: recognition mode and sampling rate. */
    public SimpleRecognizerInitCommandEntity createInitParameter(String recognizeMode) {
        SimpleRecognizerInitCommandEntity entity = new SimpleRecognizerInitCommandEntity();
        entity.mRecognizeMode = recognizeMode;
        if (sampleRate > 0) {
            entity.mSamplingRate = sampleRate;
        }
        return entity;
    }

    /** Hands the keyword recognizer's model files to the engine. */
    public void setModelData(SimpleRecognizer recognizer, SimpleRecognizerInitCommandEntity entity)
            throws InvalidParameterException, InvalidStateException, OutOfMemoryException {
        for (Recognizer r : recognizers) {
            if (!(r instanceof RecognizerATSR)) {
                continue;
            }
            RecognizerATSR atsr = (RecognizerATSR) r;
            if (atsr.getKeywordModelDataPath() != null) {
                recognizer.setKeywordModel(read(atsr.getKeywordModelDataPath()));
            }
            if (atsr.getRecognizerModelDataPath() != null) {
                recognizer.setRecognizeModel(read(atsr.getRecognizerModelDataPath()));
            }
        }
    }

    private static byte[] read(String path) throws InvalidParameterException {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            throw new InvalidParameterException(e);
        }
    }

    /** Longest utterance in ms (the extractor's detection setting), bounded by the record buffer. */
    public int getUtteranceMaxTime() {
        int max = voiceExtractor.getDetectParameter().getUtteranceMaxTime();
        return max > 0 ? max : audioRecordSize;
    }

    /** The buffer the recorder writes into; it passes the samples on to the engine's stream. */
    public AudioWriteStream getAudioRecorderWriteStream(int utteranceMaxTime, int sampleRate, AudioWriteStream output) {
        setSampleRate(sampleRate);
        temporaryBuffer = new AudioWriteStreamHookBuffer(Math.max(1, utteranceMaxTime) * (sampleRate / 1000), output);
        return temporaryBuffer;
    }

    public AudioWriteStream getTemporaryBuffer() {
        return temporaryBuffer;
    }

    public SpeechRecognizer getOwner() {
        return owner;
    }

    /** pdcalog.ListenerDispatcher's stream kind: the recorder's buffer tells how many samples it took. */
    public static void onStreamNotify(EngineStateManager manager, int changeValue) {
        DcmLog.debug(EngineStateManager.class.getSimpleName(), "onStreamNotify",
                manager.getState() + " " + changeValue);
    }
}
