/*
 * Records mono 16-bit PCM from the Android microphone on a worker thread, scales each sample by a
 * gain, drops a leading offset of samples and pushes each frame to an AudioWriteStream while
 * reporting start and stop to a result listener. The caller may call setParameter while READY,
 * then start, then stop or cancel, and reset returns everything to defaults. start moves mState
 * from READY to START and launches AudioWorker, which moves it to LISTENING once recording runs;
 * stop and cancel set STOP or CANCEL and raise a volatile flag the worker's read loop polls. The
 * worker always finishes by releasing the AudioRecord and setting READY, and mState changes happen
 * under this object's lock.
 */
package jp.co.garrebex.vrg.local.audiorecorder.impl;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Process;

import java.util.concurrent.TimeUnit;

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
import jp.co.garrebex.vrg.local.util.LogType;
import jp.co.garrebex.vrg.local.util.UtilLogger;

/**
 * AudioRecorderのデフォルト動作クラス
 *
 */
public class AudioRecorderDefault implements AudioRecorder {

    /** version */
    private static final String PROPERTY_VALUE_VERSION = "5.1.1.0";

    /** property name */
    private static final String PROPERTY_VALUE_NAME = "Default";

    /** modulename */
    private static final String MODULE_NAME = "AudioRecorderDefault";

    /** bytecount per sample */
    private static final int BYTE_PER_SAMPLE = 2;

    /** reading zero count */
    private static final int NO_RESOURCE_READ_ZERO_COUNT = 2;

    /** max count of frame */
    private static final int MAX_FRAME = 3;

    /** frame size ms */
    private static final int FRAME_SIZE_MS = 50;

    /** default gain */
    private static final float DEFAULT_GAIN = 1.0f;

    /** default offset */
    private static final int DEFAULT_OFFSET = 0;

    /** max gain */
    private static final float MAX_GAIN = 10.0f;

    /** max offset */
    private static final int MAX_OFFSET = 10000;

    /** 8K sampling */
    private static final int SAMPLING_RATE_8KHZ = 8000;

    /** 16K sampling */
    private static final int SAMPLING_RATE_16KHZ = 16000;

    /**
     * audioworker
     *
     */
    public class AudioWorker extends Thread {

        /**
         * Turns raw frames into stream writes: the first mOffsetSampleCount samples of a recording
         * are dropped and every later sample is multiplied by mGain and clamped to the 16-bit
         * range.
         */
        public class StreamWriter {

            private final int mOffsetSampleCount;
            /**
             * Samples still to drop before output begins; counts down across calls and is restored
             * by reset().
             */
            private int         mOffsetSampleRest;
            private final AudioWriteStream mStream;
            private final float         mGain;
            public StreamWriter(final float aGain, final int aOffsetSampleCount, final AudioWriteStream aStream) {
                mGain = aGain;
                mOffsetSampleCount = aOffsetSampleCount;
                mOffsetSampleRest = aOffsetSampleCount;
                mStream = aStream;
            }
            public void reset() {
                mOffsetSampleRest = mOffsetSampleCount;
            }
            /**
             * Offset trace with 1000 samples left to drop and 800-sample frames: the first call
             * drops the whole frame, leaving 200, and returns OK without writing; the second skips
             * 200 and writes 600; later calls write all 800. Returns ERROR_OUT_OF_MEMORY if the
             * output array cannot be allocated and ERROR_ABNORMAL if the stream rejects the write.
             */
            public Ret write(final short[] aSamples, final int aSampleCount) {
                mLogger.trace(LogType.VERBOSE, "record sample count=%d", aSampleCount);

                int wOffset;
                if (mOffsetSampleRest > 0) {
                    if (mOffsetSampleRest >= aSampleCount) {
                        mOffsetSampleRest -= aSampleCount;
                        mLogger.trace(LogType.VERBOSE, "skip notification by offset. rest=%d", mOffsetSampleRest);
                        return Ret.OK;
                    } else {
                        wOffset = mOffsetSampleRest;
                        mOffsetSampleRest = 0;
                    }
                } else {
                    wOffset = 0;
                }

                short[] wNew;
                final int wNewSampleCount = aSampleCount - wOffset;
                try {
                    wNew = new short[wNewSampleCount];
                } catch (final OutOfMemoryError e) {
                    return Ret.ERROR_OUT_OF_MEMORY;
                }
                for (int idx = 0; idx < wNewSampleCount; idx++) {
                    // The cast truncates toward zero, and clamping keeps overflow from wrapping:
                    // 20000 at gain 2.0 gives 40000, stored as 32767. A gain of 0 writes silence.
                    int wSample = (int) (aSamples[idx + wOffset] * mGain);
                    wSample = Math.max(Short.MIN_VALUE, Math.min(wSample, Short.MAX_VALUE));
                    wNew[idx] = (short) wSample;
                }
                mLogger.trace(LogType.VERBOSE, "notify sample count=%d", wNewSampleCount);
                try {
                    // A fresh array is passed on each call, so the stream never sees the worker's
                    // reused read buffer.
                    mStream.write(wNew);
                } catch (final InvalidParameterException e) {
                    return Ret.ERROR_ABNORMAL;
                } catch (final StreamException e) {
                    return Ret.ERROR_ABNORMAL;
                }
                return Ret.OK;
            }
        }

        private final int             mSamplingRate;
        private final int             mRecordSamples;
        private final AudioRecorderResultListener        mListener;
        private final StreamWriter    mWriter;
        /**
         * Volatile because stop() and cancel() set these from the caller's thread while run()
         * polls them.
         */
        private volatile boolean      mRequestedStop = false;
        private volatile boolean      mRequestedCancel = false;
        /**
         * Created, used and released only inside run() on the worker thread.
         */
        private AudioRecord           mRecorder;
        public AudioWorker(final int aSamplingRate, final float aGain, final int aOffsetMs,
                final AudioWriteStream aStream, final AudioRecorderResultListener aListener) {
            mSamplingRate = aSamplingRate;
            mListener = aListener;
            // toSeconds divides by 1000 and truncates, so this is samples per 50 ms frame: 16000 *
            // 50 / 1000 = 800, or 400 at 8000 Hz.
            mRecordSamples = (int) TimeUnit.MILLISECONDS.toSeconds(aSamplingRate * FRAME_SIZE_MS);
            // Same conversion for the offset: 10000 ms at 16000 Hz gives 160000 samples to drop.
            final int wOffsetSample = (int)TimeUnit.MILLISECONDS.toSeconds(aOffsetMs * aSamplingRate);
            mWriter = new StreamWriter(aGain, wOffsetSample, aStream);
        }
        /**
         * Builds an AudioRecord for the VOICE_RECOGNITION source, mono 16-bit, and returns
         * ERROR_NO_RESOURCE or ERROR_INVALID_PARAMETER (with errorInfo set) instead of throwing.
         */
        private Ret createAudioRecorder() {
            final int audioSource = MediaRecorder.AudioSource.VOICE_RECOGNITION;

            final int nativeBufferSize = AudioRecord.getMinBufferSize(mSamplingRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

            if ((nativeBufferSize == AudioRecord.ERROR_BAD_VALUE) || (nativeBufferSize == AudioRecord.ERROR)) {
                final Ret wRet = Ret.ERROR_NO_RESOURCE;
                setErrorInfoWithLog(wRet, "AudioRecord.getMinBufferSize failure");
                return wRet;
            }

            int buffSize = 0;
            // The buffer holds at least three frames: 800 samples * 2 bytes * 3 = 4800 bytes at 16
            // kHz, or the platform minimum if that is larger.
            if ((mRecordSamples * BYTE_PER_SAMPLE * MAX_FRAME) > nativeBufferSize) {
                buffSize = (mRecordSamples * BYTE_PER_SAMPLE * MAX_FRAME);
            } else {
                buffSize = nativeBufferSize;
            }

            mLogger.trace(LogType.VERBOSE, "AudioRecord.getMinBufferSize()=%d / buffSize=%d", nativeBufferSize, buffSize);

            if (mRecorder != null) {
                mLogger.trace(LogType.VERBOSE, "createAudioRecorder : already exists mRecorder");
                mRecorder.release();
                mRecorder = null;
            }

            mLogger.trace(LogType.VERBOSE, "new AudioRecord : audioSource=%d, aSamplingRate=%d, buffSize=%d",
                    audioSource, mSamplingRate, buffSize);
            try {
                mRecorder = new AudioRecord(audioSource, mSamplingRate, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, buffSize);
            } catch (final IllegalArgumentException e) {
                final Ret wRet = Ret.ERROR_INVALID_PARAMETER;
                setErrorInfoWithLog(wRet, "create AudioRecord failure: " + e.getMessage());
                return wRet;
            }
            // A failed construction can still yield an object, so it is released before reporting
            // ERROR_NO_RESOURCE.
            if (mRecorder.getState() == AudioRecord.STATE_UNINITIALIZED) {
                final Ret wRet = Ret.ERROR_NO_RESOURCE;
                setErrorInfoWithLog(wRet, "AudioRecord STATE_UNINITIALIZED");
                destroyAudioRecorder();
                return wRet;
            }
            mLogger.trace(LogType.VERBOSE, "mRecorder.new() state=" + mRecorder.getState());
            return Ret.OK;
        }
        private void destroyAudioRecorder() {
            if (mRecorder != null) {
                mRecorder.release();
                mRecorder = null;
            }
        }
        public void requestCancel() {
            mRequestedCancel = true;
        }
        public void requestStop() {
            mRequestedStop = true;
        }
        /**
         * Setup failures report recordStarted with the error and set READY. On success it reports
         * recordStarted(OK), reads frames until stop, cancel or an error, drains buffered audio on
         * a clean stop, and reports recordStopped unless cancelled.
         */
        @Override
        public void run() {
            int wRecordReadSize;
            final short[] wSampleShort = new short[mRecordSamples];

            Ret wRet = createAudioRecorder();
            if (wRet != Ret.OK) {
                setState(AudioRecorderDefault.State.READY);
                mListener.recordStarted(wRet, 0);
                return;
            }

            try {
                mRecorder.startRecording();
            } catch (final IllegalStateException e) {
                destroyAudioRecorder();
                setState(AudioRecorderDefault.State.READY);
                final Ret wStartFailureRet = Ret.ERROR_NO_RESOURCE;
                setErrorInfoWithLog(wStartFailureRet, "AudioRecord startRecording failure: " + e.getMessage());
                mListener.recordStarted(wStartFailureRet, 0);
                return;
            }

            try {
                Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            } catch (final IllegalArgumentException e) {
                mLogger.trace(LogType.ERROR, "setThreadPriority failure: " + e.getMessage());
            } catch (final SecurityException e) {
                mLogger.trace(LogType.ERROR, "setThreadPriority failure: " + e.getMessage());
            }

            // Checked under the outer lock so a stop() or cancel() issued while the device was
            // opening wins: the worker releases the recorder, sets READY and returns without
            // notifying the listener.
            synchronized (AudioRecorderDefault.this) {
                if (mState != AudioRecorderDefault.State.START) {
                    destroyAudioRecorder();
                    setState(AudioRecorderDefault.State.READY);
                    return;
                } else {
                    setState(AudioRecorderDefault.State.LISTENING);
                }
            }
            mLogger.trace(LogType.VERBOSE, "notify recordStarted:OK");
            mListener.recordStarted(Ret.OK, 0);

            // Re-arms the offset so samples are dropped from the beginning of this recording.
            mWriter.reset();
            int wZeroReadCount = 0;
            while(!mRequestedStop && !mRequestedCancel) {
                wRecordReadSize = mRecorder.read(wSampleShort, 0, mRecordSamples);
                // Empty reads are retried with a 50 ms pause, and the third one in a row (count
                // above 2) ends recording with ERROR_NO_RESOURCE.
                if (wRecordReadSize == 0) {
                    wZeroReadCount++;
                    if (wZeroReadCount > NO_RESOURCE_READ_ZERO_COUNT) {
                        wRet = Ret.ERROR_NO_RESOURCE;
                        setErrorInfoWithLog(wRet, "detected audio conflict: read size zero");
                        break;
                    }
                    try {
                        Thread.sleep(FRAME_SIZE_MS);
                    } catch (final InterruptedException e) {
                        mLogger.trace(LogType.ERROR, "run() exception: " + e.getMessage());
                    }
                    continue;
                } else if (wRecordReadSize < 0) {
                    wRet = Ret.ERROR_NO_RESOURCE;
                    setErrorInfoWithLog(wRet, "detected audio conflict: read size minus");
                    break;
                }
                wRet = mWriter.write(wSampleShort, wRecordReadSize);
                if (wRet != Ret.OK) {
                    break;
                }
                // a successful read ends a run of empty reads
                wZeroReadCount = 0;
            }

            try {
                mRecorder.stop();
            } catch (final IllegalStateException e) {
                mLogger.trace(LogType.ERROR, "AudioRecord stop() failure: " + e.getMessage());
            }

            // Only a clean stop requested through the API drains the samples still buffered after
            // AudioRecord.stop(). Reading continues until a read returns nothing or a write fails.
            if (wRet == Ret.OK && mRequestedStop && !mRequestedCancel) {
                do {
                    wRecordReadSize = mRecorder.read(wSampleShort, 0, mRecordSamples);
                    if (wRecordReadSize <= 0) {
                        break;
                    }
                    mLogger.trace(LogType.VERBOSE, "read remaining data:%d", wRecordReadSize);
                    wRet = mWriter.write(wSampleShort, wRecordReadSize);
                } while (wRet == Ret.OK);
            }

            // Release and the READY state come before the listener call, so the listener may call
            // start() again from recordStopped.
            destroyAudioRecorder();
            setState(AudioRecorderDefault.State.READY);

            // A cancel ends silently; otherwise any error is reported with StopCause.ERROR and a
            // clean stop with StopCause.API.
            if (!mRequestedCancel) {
                if (wRet != Ret.OK) {
                    mListener.recordStopped(wRet, StopCause.ERROR, 0);
                } else {
                    mListener.recordStopped(Ret.OK, StopCause.API, 0);
                }
            }
            mLogger.trace(LogType.VERBOSE, "end of audio worker thread");
        }
    }

    public enum State {
        READY,
        START,
        LISTENING,
        STOP,
        CANCEL;
    }

    /**
     * Replaced on each start(); stop, cancel and a non-READY reset use the latest one.
     */
    private AudioWorker                          mRecordThread    = null;
    /**
     * Written under this object's lock by both the caller's thread and the worker.
     */
    private State                                mState;
    private UtilLogger                            mLogger;
    /**
     * Copied into each new worker at start(), so changes apply to the next recording only.
     */
    private float                                mGain           = DEFAULT_GAIN;
    private int                                  mOffset         = DEFAULT_OFFSET;
    /**
     * Text of the last error, cleared at the start of start() and reset(), exposed through
     * getErrorInfo().
     */
    private String                               errorInfo = null;

    public AudioRecorderDefault(Logger logger) throws InvalidParameterException {

        if(logger==null){
            throw new InvalidParameterException(null);
        }

        mLogger = new UtilLogger(logger, MODULE_NAME);
        mState = State.READY;
    }

    private void setErrorInfoWithLog(final Ret aStatus, final String aInfo) {
        errorInfo = aInfo;
        mLogger.trace(LogType.ERROR, aStatus + ": " + aInfo);
    }
    /**
     * Locks this object; the worker calls it from inside its own synchronized block, which works
     * because Java monitors are reentrant.
     */
    private void setState(final State newState) {
        mLogger.state(mState.name() + " -> " + newState.name());
        synchronized(this) {
            mState = newState;
        }
    }

    /**
     * Blocks until the worker thread ends, so on return the recorder is released, the state is
     * READY and no recordStopped notification is sent.
     */
    @Override
    public final void cancel() throws InvalidStateException {
        mLogger.trace(LogType.FUNC_IN, "cancel Start");

        synchronized (this) {
            if (mState == State.START || mState == State.STOP || mState == State.LISTENING) {
                setState(State.CANCEL);
            } else {
                setErrorInfoWithLog(Ret.ERROR_INVALID_STATE, "start: state not START/STOP/LISTENING");
                throw new InvalidStateException(null);
            }
        }

        mRecordThread.requestCancel();
        try {
            mRecordThread.join();
        } catch (final InterruptedException e) {
            mLogger.trace(LogType.ERROR, "error occurred during cancel" + e.getMessage());
        }

        mLogger.trace(LogType.FUNC_OUT, "cancel End");

        return;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
    /**
     * Gives the fixed version and name strings; a null key or any other key gives null.
     */
    @Override
    public final String getProperty(final PropertyKey key) {
        if(key==null){
            return null;
        }

        String wRet = null;
        switch (key) {
            case VERSION:
                wRet = PROPERTY_VALUE_VERSION;
                break;
            case NAME:
                wRet = PROPERTY_VALUE_NAME;
                break;
            default:
                break;
        }
        return wRet;
    }

    /**
     * While READY it only clears errorInfo and restores the default gain and offset. Otherwise it
     * cancels the worker and waits for it before restoring them, without setting CANCEL, so the
     * worker's own exit sets READY.
     */
    @Override
    public final void reset() {
        mLogger.trace(LogType.FUNC_IN, "reset Start");

        errorInfo = null;
        if (mState == State.READY) {
            mGain = DEFAULT_GAIN;
            mOffset = DEFAULT_OFFSET;
            return;
        }
        mRecordThread.requestCancel();
        try {
            mRecordThread.join();
        } catch (final InterruptedException e) {
            mLogger.trace(LogType.ERROR, "error occurred during reset" + e.getMessage());
        }

        mGain = DEFAULT_GAIN;
        mOffset = DEFAULT_OFFSET;

        mLogger.trace(LogType.FUNC_OUT, "reset End");

        return;
    }

    /**
     * Accepts a gain from 0.0 to 10.0 and an offset from 0 to 10000 ms, both inclusive, only while
     * READY; the values apply to the next start().
     */
    public final void setParameter(final float aGain, final int aOffsetMillSeconds)
            throws InvalidParameterException, InvalidStateException {

        mLogger.trace(LogType.FUNC_IN, "setParameter Start");
        mLogger.trace(LogType.COMMENT, "setParameter: gain=%f (default=%f)", aGain, DEFAULT_GAIN);
        mLogger.trace(LogType.COMMENT, "setParameter: offset=%d (default=%d)", aOffsetMillSeconds, DEFAULT_OFFSET);

        if (mState != State.READY) {
            mLogger.trace(LogType.ERROR, "setParameter: state not READY");
            throw new InvalidStateException(null);
        }

        if (aGain < 0 || aGain > MAX_GAIN) {
            mLogger.trace(LogType.ERROR, "setParameter: gain must be between 0.0 and 10.0 inclusive.");
            throw new InvalidParameterException(null);
        }

        if (aOffsetMillSeconds < 0 || aOffsetMillSeconds > MAX_OFFSET) {
            mLogger.trace(LogType.ERROR, "setParameter: offset must be between 0 and 10000 inclusive.");
            throw new InvalidParameterException(null);
        }

        mGain = aGain;
        mOffset = aOffsetMillSeconds;

        mLogger.trace(LogType.FUNC_OUT, "setParameter End");
        return;
    }



    /**
     * Checks arguments before state, so bad arguments throw InvalidParameterException in any
     * state. Creating the worker and setting START under the lock makes a concurrent second
     * start() fail the READY check. The listener then receives recordStarted from the worker
     * thread.
     */
    @Override
    public final void start(final int samplingRate, final AudioWriteStream aAudioWriteStream,
            final AudioRecorderResultListener aAudioRecorderResultListener) throws InvalidParameterException, InvalidStateException {

        mLogger.trace(LogType.FUNC_IN, "start Start");

        errorInfo = null;
        if (aAudioWriteStream == null || aAudioRecorderResultListener == null) {
            setErrorInfoWithLog(Ret.ERROR_INVALID_PARAMETER, "start: AudioWriteStream or AudioRecorderResultListener is null");
            throw new InvalidParameterException(null);
        }

        if (samplingRate != SAMPLING_RATE_8KHZ && samplingRate != SAMPLING_RATE_16KHZ) {
            setErrorInfoWithLog(Ret.ERROR_INVALID_PARAMETER, "start: sampling rate must be 8000 or 16000");
            throw new InvalidParameterException(null);
        }

        synchronized(this) {
            if (mState != State.READY) {
                setErrorInfoWithLog(Ret.ERROR_INVALID_STATE, "start: state not READY");
                throw new InvalidStateException(null);
            }

            try {
                mRecordThread = new AudioWorker(samplingRate, mGain, mOffset, aAudioWriteStream, aAudioRecorderResultListener);
            } catch(final SecurityException e) {
                setErrorInfoWithLog(Ret.ERROR_INVALID_STATE, "start: running worker thread");
                throw new InvalidStateException(null);
            }
            setState(State.START);
        }
        try {
            mRecordThread.start();
        } catch (final IllegalThreadStateException e) {
            setErrorInfoWithLog(Ret.ERROR_INVALID_STATE, "start: unable to start thread");
            throw new InvalidStateException(null);
        }

        // Exceptions that escape the worker's run() are only logged by message, and the listener
        // gets no stop notification for them.
        mRecordThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(final Thread aThread, final Throwable aEx) {
                mLogger.trace(LogType.ERROR, aEx.getMessage());
            }
        });

        mLogger.trace(LogType.FUNC_OUT, "start End");

        return;
    }

    /**
     * Returns without waiting: it only sets STOP and raises the flag. The worker then drains
     * buffered audio, sets READY and calls recordStopped with StopCause.API, or StopCause.ERROR if
     * a write failed.
     */
    @Override
    public final void stop() throws InvalidStateException
    {
        mLogger.trace(LogType.FUNC_IN, "stop Start");

        synchronized (this) {
            if (mState == State.START || mState == State.LISTENING) {
                setState(State.STOP);
            } else {
                setErrorInfoWithLog(Ret.ERROR_INVALID_STATE, "start: state not START/LISTENING");
                throw new InvalidStateException(null);
            }
        }
        mRecordThread.requestStop();

        mLogger.trace(LogType.FUNC_OUT, "stop End");

        return;
    }

}
