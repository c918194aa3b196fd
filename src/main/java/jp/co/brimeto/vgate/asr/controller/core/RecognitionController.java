/*
 * Wraps one native controller handle: the constructor creates and initializes it, and dispose
 * destroys it. In between, recognizers are attached on pipe numbers, and start, stop and cancel
 * drive recognition. The middleware's integer results become this package's checked exceptions.
 * The recognizers list tracks which pipe numbers are taken, so it must stay in step with what the
 * native side holds.
 */
package jp.co.brimeto.vgate.asr.controller.core;

import java.util.ArrayList;
import java.util.List;

import jp.co.brimeto.vgate.asr.SpeechRecognizer;
import jp.co.brimeto.vgate.asr.SpeechRecognizerEventListener;
import jp.co.brimeto.vgate.asr.StructureInfo;
import jp.co.brimeto.vgate.asr.audiorecorder.AudioRecorder;
import jp.co.brimeto.vgate.asr.common.util.NativeResultConverter;
import jp.co.brimeto.vgate.asr.controller.handle.ControllerHandle;
import jp.co.brimeto.vgate.asr.controller.handle.ExtractorHandle;
import jp.co.brimeto.vgate.asr.controller.handle.RecognizerHandle;
import jp.co.brimeto.vgate.asr.controller.handle.RecorderHandle;
import jp.co.brimeto.vgate.asr.controller.jni.ControllerJni;
import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.InvalidStateException;
import jp.co.brimeto.vgate.asr.exception.NoResourceException;
import jp.co.brimeto.vgate.asr.exception.OutOfMemoryException;
import jp.co.brimeto.vgate.asr.logger.Logger;
import jp.co.brimeto.vgate.asr.recognizer.Recognizer;
import jp.co.brimeto.vgate.asr.voiceextractor.VoiceExtractor;
import jp.co.garrebex.vrg.local.ext.ConvertCode;

/**
 * SpeechRecognizer's engine side: creates the middleware controller (ControllerJni) with the recorder and
 * voice-extractor handles, adds recognizers on pipes and maps the middleware's result codes to exceptions.
 */
public class RecognitionController {
    /**
     * The native controller handle, passed to every ControllerJni call; 0 means creation failed.
     */
    private final long handle;
    private final int audioRecordSize;
    private final List<RecognizerHandle> recognizers = new ArrayList<>();

    public RecognitionController(int audioRecordSize, SpeechRecognizerEventListener listener, AudioRecorder recorder,
            VoiceExtractor extractor, Logger logger) throws OutOfMemoryException, NoResourceException, InvalidParameterException {
        this.audioRecordSize = audioRecordSize;
        // The recorder and extractor handles are built only after this call, since each needs the
        // native handle.
        handle = ControllerJni.create(new ControllerHandle(listener));
        if (handle == 0) {
            throw new OutOfMemoryException(null);
        }
        int ret = ControllerJni.init(handle, audioRecordSize, new RecorderHandle(handle, recorder),
                new ExtractorHandle(handle, extractor), logger);
        // A failed init destroys the native controller before throwing, so the half-built object
        // holds nothing native; codes other than out-of-memory and no-resource are reported as
        // InvalidParameterException.
        if (ret != ConvertCode.ERET_OK) {
            ControllerJni.destroy(handle);
            if (ret == ConvertCode.ERET_ERROR_OUT_OF_MEMORY) {
                throw new OutOfMemoryException(null);
            } else if (ret == ConvertCode.ERET_ERROR_NO_RESOURCE) {
                throw new NoResourceException(null);
            }
            throw new InvalidParameterException(null);
        }
    }

    /**
     * Synchronized with removeRecognizer because both read and change the recognizers list through
     * the pipe number search.
     */
    public synchronized void addRecognizer(Recognizer recognizer)
            throws InvalidStateException, InvalidParameterException, OutOfMemoryException {
        RecognizerHandle h = new RecognizerHandle(handle, recognizer);
        // The pipe is chosen before the native call, which receives it through the handle.
        h.setPipeNo(freePipeNo());
        int ret = ControllerJni.addRecognizer(handle, audioRecordSize, h);
        if (ret == ConvertCode.ERET_ERROR_OUT_OF_MEMORY) {
            throw new OutOfMemoryException(null);
        } else if (ret == ConvertCode.ERET_ERROR_INVALID_PARAMETER) {
            throw new InvalidParameterException(null);
        } else if (ret != ConvertCode.ERET_OK) {
            throw new InvalidStateException(null);
        }
        // The handle is recorded only after the native side accepts it, so a failed add leaves its
        // pipe number free.
        recognizers.add(h);
    }

    /**
     * Returns the lowest pipe number no recorded handle uses, e.g. 1 when pipes 0 and 2 are taken;
     * the search always ends because the list is finite.
     */
    private int freePipeNo() {
        for (int no = 0; ; no++) {
            boolean used = false;
            for (RecognizerHandle r : recognizers) {
                used |= r.getPipeNo() == no;
            }
            if (!used) {
                return no;
            }
        }
    }

    /**
     * Matches by object identity, so an equal but different Recognizer is not found and gives
     * InvalidParameterException.
     */
    public synchronized void removeRecognizer(Recognizer recognizer) throws InvalidStateException, InvalidParameterException {
        for (RecognizerHandle h : recognizers) {
            if (h.getRecognizer() == recognizer) {
                int ret = ControllerJni.removeRecognizer(handle, h.getPipeNo(), h);
                // On a native failure the handle stays in the list and its pipe stays taken.
                if (ret != ConvertCode.ERET_OK) {
                    throw new InvalidStateException(null);
                }
                recognizers.remove(h);
                return;
            }
        }
        throw new InvalidParameterException(null);
    }

    /**
     * ERET_OKASYNC counts as success, because the middleware may finish the start asynchronously;
     * start, stop and cancel are not synchronized.
     */
    public void start(int samplingRate) throws InvalidParameterException, InvalidStateException {
        int ret = ControllerJni.start(handle, samplingRate);
        if (ret == ConvertCode.ERET_ERROR_INVALID_PARAMETER) {
            throw new InvalidParameterException(null);
        } else if (ret != ConvertCode.ERET_OK && ret != ConvertCode.ERET_OKASYNC) {
            throw new InvalidStateException(null);
        }
    }

    public void stop() throws InvalidStateException {
        int ret = ControllerJni.stop(handle);
        if (ret != ConvertCode.ERET_OK && ret != ConvertCode.ERET_OKASYNC) {
            throw new InvalidStateException(null);
        }
    }

    public void cancel() throws InvalidStateException {
        int ret = ControllerJni.cancel(handle);
        if (ret != ConvertCode.ERET_OK && ret != ConvertCode.ERET_OKASYNC) {
            throw new InvalidStateException(null);
        }
    }

    public void reset() {
        ControllerJni.reset(handle);
    }

    /**
     * Clearing the list frees every pipe number; the native handle is not usable after this.
     */
    public void dispose() {
        ControllerJni.destroy(handle);
        recognizers.clear();
    }

    public SpeechRecognizer.State getState() {
        SpeechRecognizer.State[] states = SpeechRecognizer.State.values();
        int state = ControllerJni.getState(handle);
        // The native state is an ordinal of SpeechRecognizer.State, and any value out of range
        // reads as NONE.
        return state >= 0 && state < states.length ? states[state] : SpeechRecognizer.State.NONE;
    }

    public StructureInfo[] getStructureInfo() {
        int count = ControllerJni.getStructureCount(handle);
        // A negative module count gives an empty array; each rank is read by position in the
        // middleware's structure list.
        StructureInfo[] infos = new StructureInfo[Math.max(0, count)];
        for (int rank = 0; rank < infos.length; rank++) {
            StructureInfo info = new StructureInfo();
            info.setName(ControllerJni.getStructureModuleName(handle, rank));
            info.setType(NativeResultConverter.toModuleType(ControllerJni.getStructureModuleType(handle, rank)));
            info.setVersion(ControllerJni.getStructureModuleVersion(handle, rank));
            infos[rank] = info;
        }
        return infos;
    }
}
