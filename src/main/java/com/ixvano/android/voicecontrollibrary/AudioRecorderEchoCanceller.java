package com.ixvano.android.voicecontrollibrary;

import android.content.Context;

import com.ixvano.android.voicecontrollibrary.localsdkwrap.AudioRecorderDefault;

import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;
import jp.co.garrebex.vrg.local.common.AudioRecorderResultListener;
import jp.co.garrebex.vrg.local.common.AudioWriteStream;
import jp.co.garrebex.vrg.local.common.PropertyKey;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;
import jp.co.garrebex.vrg.local.exception.NoResourceException;
import jp.co.garrebex.vrg.local.logger.Logger;

/**
 * Microphone recorder used while a melody or speech plays (echo canceller). Stand-in for the device's
 * echo-cancelling capture: it records through the local engine's default recorder with the given gain and keeps
 * the echo-canceller mode, privacy flag, debug recording path and noise-suppressor request for the controller;
 * no acoustic echo cancelling or noise suppression is done on this machine.
 */
public class AudioRecorderEchoCanceller implements AudioRecorder {

    private final AudioRecorderDefault recorder;
    private int mode;
    private boolean privacySensitive;
    private String recordFilePath;
    private boolean noiseSuppressorEnabled;

    /** @throws NoResourceException when the recorder can't be made (no logger) */
    public AudioRecorderEchoCanceller(Context context, Logger logger) throws NoResourceException {
        try {
            this.recorder = new AudioRecorderDefault(context, logger);
        } catch (InvalidParameterException e) {
            throw new NoResourceException(e);
        }
    }

    /**
     * @param gain             mic gain (0.0 - 10.0)
     * @param mode             echo canceller mode (0: normal)
     * @param privacySensitive whether the capture is privacy sensitive
     */
    public void setParameter(float gain, int mode, boolean privacySensitive)
            throws InvalidParameterException, InvalidStateException {
        if (mode < 0) {
            throw new InvalidParameterException(null);
        }
        recorder.setParameter(gain, 0);
        this.mode = mode;
        this.privacySensitive = privacySensitive;
    }

    /** Where the debug mode keeps a copy of the recording. */
    public void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }

    public void setEnableNoiseSuppressor() {
        noiseSuppressorEnabled = true;
    }

    public void releaseNoiseSuppressor() {
        noiseSuppressorEnabled = false;
    }

    @Override
    public void start(int samplingRate, AudioWriteStream stream, AudioRecorderResultListener listener)
            throws InvalidParameterException, InvalidStateException {
        recorder.start(samplingRate, stream, listener);
    }

    @Override
    public void stop() throws InvalidStateException {
        recorder.stop();
    }

    @Override
    public void cancel() throws InvalidStateException {
        recorder.cancel();
    }

    @Override
    public void reset() {
        recorder.reset();
    }

    @Override
    public String getProperty(PropertyKey key) {
        return recorder.getProperty(key);
    }
}
