/*
 * Captures 16-bit mono microphone audio for the engine through the AudioRecorder interface. start
 * checks its arguments and state, opens an AudioRecord, clears the kept recording, moves to
 * LISTENING and starts a thread running a task over a new RecordingSession. deliverBuffer scales
 * each buffer by the gain, keeps a capped little-endian copy and writes the samples to the
 * engine's stream. stop, cancel, reset and dispose all end in finish, which flags the session,
 * stops and releases the AudioRecord and drops the stream. The kept bytes outlive the session, so
 * createPCMFile can write them after recording ends, until the next successful start clears them.
 */
package com.ixvano.android.voicecontrollibrary;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.garrebex.vrg.local.Ret;
import jp.co.garrebex.vrg.local.StopCause;
import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;
import jp.co.garrebex.vrg.local.common.AudioRecorderResultListener;
import jp.co.garrebex.vrg.local.common.AudioWriteStream;
import jp.co.garrebex.vrg.local.common.PropertyKey;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

/**
 * The microphone recorder of the record-then-recognize mode (VoiceRecordingModeController): reads the
 * microphone on a worker thread (AudioRecorderData$RecordingSession$AudioRecordingTask), applies the record
 * volume, keeps up to bufferBytes of the recording for createPCMFile and hands each buffer to the engine's
 * stream. Its original was not in the sources; written from the task and the controller.
 */
public class AudioRecorderData implements AudioRecorder {

    /**
     * Lifecycle: READY until start, LISTENING while a session runs, STOPPED after finish, DISPOSED
     * after dispose; start refuses LISTENING and DISPOSED, so a STOPPED recorder can record again.
     */
    public enum State {
        READY,
        LISTENING,
        STOPPED,
        DISPOSED
    }

    /** One recording: the AudioRecord the task reads and the flag that ends it. */
    public class RecordingSession {
        /**
         * The enclosing recorder, made a field so code holding only the session can reach it.
         */
        public final AudioRecorderData recorder = AudioRecorderData.this;
        public final AudioRecord audioRecord;
        /**
         * The size computed in start: the larger of the platform minimum and 100 ms of 16-bit mono
         * audio.
         */
        public final int bufferSize;
        /**
         * Volatile so the value finish sets on one thread is visible to the thread running the
         * session's task.
         */
        public volatile boolean stopped;

        RecordingSession(AudioRecord audioRecord, int bufferSize) {
            this.audioRecord = audioRecord;
            this.bufferSize = bufferSize;
        }

        /** Name of an AudioRecord recording state, for the session's log lines. */
        static String recordingStateToString(RecordingSession session, int recordingState) {
            // A stopped AudioRecord whose session was never flagged gets its own label, so an
            // unexpected stop stands out in the log; unknown codes print as numbers.
            switch (recordingState) {
                case AudioRecord.RECORDSTATE_RECORDING:
                    return "RECORDING";
                case AudioRecord.RECORDSTATE_STOPPED:
                    return session.stopped ? "STOPPED" : "STOPPED (session running)";
                default:
                    return String.valueOf(recordingState);
            }
        }
    }

    /**
     * Cap, in bytes, on the audio kept for createPCMFile; audio beyond it is still written to the
     * stream but not kept.
     */
    private final int bufferBytes;
    private final EventNotifier listener;
    private final BaseRecognitionModeController owner;
    private final RecognitionParameterEntity parameter;
    /**
     * Guarded by synchronizing on itself, because deliverBuffer, start and createPCMFile may run
     * on different threads.
     */
    private final ByteArrayOutputStream recorded = new ByteArrayOutputStream();
    /**
     * Multiplier applied to every sample in deliverBuffer; 1.0 leaves the audio as recorded.
     */
    private float gain = 1.0f;
    private boolean privacySensitive;
    /**
     * Volatile so getState on another thread sees the changes made by start and finish.
     */
    private volatile State state = State.READY;
    /**
     * Null when no recording is open; finish returns at once on null, so a repeated finish does
     * nothing.
     */
    private RecordingSession session;
    /**
     * Set in start and cleared in finish; while null, deliverBuffer still keeps audio but writes
     * it nowhere.
     */
    private AudioWriteStream stream;
    private AudioRecorderResultListener resultListener;

    public AudioRecorderData(int bufferBytes, EventNotifier listener, BaseRecognitionModeController owner,
            RecognitionParameterEntity parameter) {
        this.bufferBytes = bufferBytes;
        this.listener = listener;
        this.owner = owner;
        this.parameter = parameter;
    }

    /**
     * No state check, so the gain may change mid-recording; deliverBuffer reads it again on each
     * call.
     */
    public void setParameter(float gain, boolean privacySensitive) {
        this.gain = gain;
        this.privacySensitive = privacySensitive;
    }

    public State getState() {
        return state;
    }

    public static EventNotifier getListener(AudioRecorderData recorder) {
        return recorder.listener;
    }

    /** The mode controller that records: the one an abort is reported for. */
    public static BaseRecognitionModeController getRecordingInfo(AudioRecorderData recorder) {
        return recorder.owner;
    }

    /** A full buffer from the task: volume applied, kept, and written to the engine's stream. */
    public static void deliverBuffer(AudioRecorderData recorder, short[] buffer) {
        // A new array, so the caller's buffer stays unscaled.
        short[] out = new short[buffer.length];
        for (int i = 0; i < buffer.length; i++) {
            // Scale, round and clamp to 16 bits: 20000 with gain 2.0 gives 40000, clamped to
            // 32767; -20000 gives -32768.
            out[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(buffer[i] * recorder.gain)));
        }
        synchronized (recorder.recorded) {
            for (short s : out) {
                // Keeping stops once another 2-byte sample would pass bufferBytes: with
                // bufferBytes 5 only two samples (4 bytes) are kept.
                if (recorder.recorded.size() + 2 > recorder.bufferBytes) {
                    break;
                }
                // Low byte first, then high, so -2 (0xFFFE) is kept as 0xFE, 0xFF; createPCMFile
                // writes these bytes unchanged.
                recorder.recorded.write(s & 0xff);
                recorder.recorded.write((s >> 8) & 0xff);
            }
        }
        // Read once into a local, so a concurrent finish that nulls the field can't strike between
        // the check and the write.
        AudioWriteStream target = recorder.stream;
        if (target != null) {
            try {
                target.write(out);
            } catch (Exception e) {
                // the engine no longer takes audio; the recording goes on until stop
            }
        }
    }

    @Override
    public void start(int samplingRate, AudioWriteStream stream, AudioRecorderResultListener resultListener)
            throws InvalidParameterException, InvalidStateException {
        // Arguments are checked before state, so a bad argument gives InvalidParameterException
        // even while listening.
        if (stream == null || resultListener == null || samplingRate <= 0) {
            throw new InvalidParameterException(null);
        }
        if (state == State.LISTENING || state == State.DISPOSED) {
            throw new InvalidStateException(null);
        }
        // The platform minimum in bytes; a negative error code from it loses to the 100 ms size in
        // the max below.
        int min = AudioRecord.getMinBufferSize(samplingRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // At 16000 Hz: 16000 / 10 * 2 = 3200 bytes, 100 ms of 16-bit mono; the AudioRecord below
        // gets twice the chosen size.
        int size = Math.max(min, samplingRate / 10 * 2);
        AudioRecord record = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, samplingRate,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size * 2);
            record.setPositionNotificationPeriod(samplingRate / 10);
            record.startRecording();
        } catch (IllegalArgumentException | IllegalStateException | SecurityException e) {
            // The constructor may throw before record is assigned, so only an object that was made
            // is released; the listener hears ERROR_NO_RESOURCE before the exception propagates.
            if (record != null) {
                record.release();
            }
            resultListener.recordStarted(Ret.ERROR_NO_RESOURCE, 0);
            throw new InvalidStateException(e);
        }
        // Cleared only after recording has started, so a failed start leaves the previous
        // recording for createPCMFile.
        synchronized (recorded) {
            recorded.reset();
        }
        this.stream = stream;
        this.resultListener = resultListener;
        session = new RecordingSession(record, size);
        // Fields and state are set before recordStarted and before the thread starts, so both see
        // a complete session.
        state = State.LISTENING;
        resultListener.recordStarted(Ret.OK, 0);
        new Thread(new AudioRecorderData$RecordingSession$AudioRecordingTask(session), "AudioRecorderData").start();
    }

    /**
     * Shared end of stop, cancel, reset and dispose; a null cause (reset, dispose) reports nothing
     * to the listener, and with no open session nothing changes, not even state.
     */
    private void finish(StopCause cause) {
        RecordingSession current = session;
        if (current == null) {
            return;
        }
        // Flagged before the AudioRecord is stopped, so recordingStateToString labels this stop as
        // requested.
        current.stopped = true;
        try {
            // Only an AudioRecord still recording is stopped; an IllegalStateException from stop
            // is caught and release still runs.
            if (current.audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                current.audioRecord.stop();
            }
        } catch (IllegalStateException e) {
            // already stopped
        }
        current.audioRecord.release();
        session = null;
        stream = null;
        state = State.STOPPED;
        if (resultListener != null && cause != null) {
            resultListener.recordStopped(Ret.OK, cause, 0);
        }
    }

    @Override
    public void stop() throws InvalidStateException {
        // Only LISTENING may stop; a second stop throws instead of running finish again.
        if (state != State.LISTENING) {
            throw new InvalidStateException(null);
        }
        finish(StopCause.API);
    }

    @Override
    public void cancel() throws InvalidStateException {
        if (state != State.LISTENING) {
            throw new InvalidStateException(null);
        }
        // Ends exactly like stop and reports StopCause.API; the kept recording is not discarded.
        finish(StopCause.API);
    }

    @Override
    public void reset() {
        // No state check: with no session finish does nothing, and READY then lets start run
        // again, even after dispose.
        finish(null);
        state = State.READY;
    }

    @Override
    public String getProperty(PropertyKey key) {
        // Only NAME is answered, with the class's simple name; every other key gives null.
        return key == PropertyKey.NAME ? getClass().getSimpleName() : null;
    }

    /** Writes what was recorded (16-bit little-endian PCM) to the file. */
    public boolean createPCMFile(String path) {
        // Copied under the lock, so deliverBuffer can't change the data mid-copy; the file write
        // itself runs unlocked.
        byte[] data;
        synchronized (recorded) {
            data = recorded.toByteArray();
        }
        // Overwrites any existing file; an empty recording gives an empty file, and an IOException
        // on open or write returns false.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void dispose() {
        finish(null);
        // start refuses DISPOSED, though a later reset sets READY again.
        state = State.DISPOSED;
    }
}
