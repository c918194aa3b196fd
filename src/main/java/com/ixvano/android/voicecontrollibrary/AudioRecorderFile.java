/*
 * Replays a raw PCM file to the engine on its own thread in place of live capture. start checks
 * state and arguments, sets RECORDING and starts run, which reads 10 ms frames, turns bytes into
 * gained samples, writes them to the stream and sleeps 10 ms per frame, reopening the file when
 * looping. stop and cancel only set a flag that run checks between frames, while reset also
 * interrupts the thread and returns to READY at once. run reports recordStarted first and
 * recordStopped last, with a Ret and StopCause chosen by how its loop ended.
 */
package com.ixvano.android.voicecontrollibrary;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import jp.co.garrebex.vrg.local.Ret;
import jp.co.garrebex.vrg.local.StopCause;
import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;
import jp.co.garrebex.vrg.local.common.AudioRecorderResultListener;
import jp.co.garrebex.vrg.local.common.AudioWriteStream;
import jp.co.garrebex.vrg.local.common.PropertyKey;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;
import jp.co.garrebex.vrg.local.exception.StreamException;
import jp.co.garrebex.vrg.local.logger.Logger;

/**
 * Recorder of the debug mode "record from file": instead of the microphone it feeds the recognizer the
 * 16-bit little-endian mono PCM of a file (DebugParameterEntity.getPcmFilePath), at the recording pace,
 * with the mic gain applied; it ends with END_OF_DATA at the end of the file (or starts over when looping).
 */
public class AudioRecorderFile implements AudioRecorder {

    private static final String NAME = "AudioRecorderFile";
    private static final String VERSION = "1.0";
    /** 10 ms of audio per write. */
    private static final int FRAME_MS = 10;

    /**
     * READY until start, RECORDING until run ends or reset is called.
     */
    private enum State { READY, RECORDING }

    private final Context context;
    private final Logger logger;
    private volatile State state = State.READY;
    private String filePath;
    private boolean loop;
    private float gain = 1.0f;
    private boolean waitEchoCanceller;
    /**
     * Read by run between frames; volatile because stop and reset set it from other threads.
     */
    private volatile boolean stopRequested;
    /**
     * Starts each run as API; run replaces it with END_OF_DATA or ERROR, and stop sets API again.
     */
    private volatile StopCause stopCause = StopCause.API;
    /**
     * The thread of the latest start; run compares itself with it, so a thread left behind by
     * reset can't change a newer session's state.
     */
    private Thread worker;

    public AudioRecorderFile(Context context, Logger logger) {
        this.context = context;
        this.logger = logger;
    }

    /** The PCM file to play in; {@code loop} starts it over at its end instead of stopping. */
    public void setFilePath(String filePath, boolean loop) {
        this.filePath = filePath;
        this.loop = loop;
    }

    /**
     * Refused while RECORDING, so the gain can't change under a running frame loop.
     */
    public void setParameter(float gain, boolean waitEchoCanceller) throws InvalidStateException {
        if (state != State.READY) {
            throw new InvalidStateException(null);
        }
        this.gain = gain;
        this.waitEchoCanceller = waitEchoCanceller;
    }

    @Override
    public synchronized void start(int samplingRate, AudioWriteStream stream, AudioRecorderResultListener listener)
            throws InvalidParameterException, InvalidStateException {
        if (state != State.READY) {
            throw new InvalidStateException(null);
        }
        // State is checked before arguments; filePath must have been set through setFilePath.
        if (samplingRate <= 0 || stream == null || listener == null || filePath == null) {
            throw new InvalidParameterException(null);
        }
        stopRequested = false;
        stopCause = StopCause.API;
        state = State.RECORDING;
        // Samples per 10 ms frame: 16000 Hz * 10 / 1000 = 160 samples, read as 320 bytes.
        final int frameSamples = samplingRate * FRAME_MS / 1000;
        worker = new Thread(() -> run(frameSamples, stream, listener), NAME);
        worker.start();
    }

    private void run(int frameSamples, AudioWriteStream stream, AudioRecorderResultListener listener) {
        Ret ret = Ret.OK;
        // Sent from the worker thread before any audio and always OK; file errors show only in
        // recordStopped.
        listener.recordStarted(Ret.OK, 0);
        int elapsedMs = 0;
        byte[] bytes = new byte[frameSamples * 2];
        try {
            // Each pass opens the file anew, so looping restarts at its first byte; a stop ends
            // both loops.
            do {
                try (InputStream in = new BufferedInputStream(new FileInputStream(filePath))) {
                    int read;
                    // A read of 0 ends the pass; a short last frame is still sent with fewer
                    // samples.
                    while (!stopRequested && (read = readFully(in, bytes)) > 0) {
                        short[] samples = new short[read / 2];
                        for (int i = 0; i < samples.length; i++) {
                            // Little-endian: low byte masked, high byte sign-extended by the
                            // shift; bytes 0x18, 0xFC give -1024 | 24 = -1000.
                            int s = (short) ((bytes[2 * i] & 0xff) | (bytes[2 * i + 1] << 8));
                            // Gain, then clamp: -1000 with gain 40 gives -40000, clamped to -32768
                            // below.
                            s = Math.round(s * gain);
                            samples[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, s));
                        }
                        stream.write(samples);
                        // Counts frames written rather than wall time; a short last frame still
                        // adds 10 ms.
                        elapsedMs += FRAME_MS;
                        // Paces output near real time; an interrupt from reset ends the sleep with
                        // InterruptedException.
                        Thread.sleep(FRAME_MS);
                    }
                }
            } while (loop && !stopRequested);
            // Reaching the end with no stop means the data ran out; after a stop the cause set by
            // stop stays.
            if (!stopRequested) {
                stopCause = StopCause.END_OF_DATA;
            }
        } catch (IOException e) {
            ret = Ret.ERROR_INVALID_DATA;
            stopCause = StopCause.ERROR;
        } catch (InvalidParameterException | StreamException e) {
            ret = Ret.ERROR_ABNORMAL;
            stopCause = StopCause.ERROR;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Only the current worker returns state to READY; after reset has cleared or replaced
        // worker this thread leaves state alone.
        synchronized (this) {
            if (worker == Thread.currentThread()) {
                state = State.READY;
            }
        }
        // Sent outside the lock, and even after reset has interrupted the thread.
        listener.recordStopped(ret, stopCause, elapsedMs);
    }

    /**
     * Fills the buffer unless the stream ends first, and drops a trailing odd byte so only whole
     * samples return: 321 bytes give 320, a lone last byte gives 0.
     */
    private static int readFully(InputStream in, byte[] buffer) throws IOException {
        int total = 0;
        while (total < buffer.length) {
            int n = in.read(buffer, total, buffer.length - total);
            if (n < 0) {
                break;
            }
            total += n;
        }
        return total & ~1;
    }

    @Override
    public void stop() throws InvalidStateException {
        // Only asks run to end at its next frame check; state stays RECORDING until run finishes,
        // so a quick second stop is accepted.
        if (state != State.RECORDING) {
            throw new InvalidStateException(null);
        }
        stopCause = StopCause.API;
        stopRequested = true;
    }

    @Override
    public void cancel() throws InvalidStateException {
        stop();
    }

    @Override
    public synchronized void reset() {
        stopRequested = true;
        Thread running = worker;
        if (running != null) {
            running.interrupt();
        }
        worker = null;
        state = State.READY;
    }

    @Override
    public String getProperty(PropertyKey key) {
        // A null key returns here, before the switch, which would throw on null.
        if (key == null) {
            return null;
        }
        switch (key) {
            case NAME:
                return NAME;
            case VERSION:
                return VERSION;
            default:
                return null;
        }
    }
}
