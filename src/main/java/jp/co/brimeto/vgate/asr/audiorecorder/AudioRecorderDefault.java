/*
 * Captures mono 16-bit PCM from the microphone on a worker thread, scales each sample by a gain,
 * drops an initial offset of samples and writes the rest to the caller's AudioWriteStream,
 * reporting start and end through an AudioRecorderResultListener. The public calls and the worker
 * share a state value guarded by this object's monitor. start moves READY to START, and the worker
 * moves START to LISTENING once recording runs. stop and cancel move to STOP or CANCEL and raise
 * volatile flags, and the worker sets READY on each of its return paths. setParameter is accepted
 * only in READY, and start copies its values into the worker it creates.
 */
package jp.co.brimeto.vgate.asr.audiorecorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import jp.co.garrebex.vrg.local.ext.Ret;
import jp.co.brimeto.vgate.asr.StopCause;
import jp.co.brimeto.vgate.asr.logging.LogLevel;
import jp.co.brimeto.vgate.asr.logging.LogWrapper;
import jp.co.brimeto.vgate.asr.common.AudioRecorderResultListener;
import jp.co.brimeto.vgate.asr.common.AudioWriteStream;
import jp.co.brimeto.vgate.asr.common.PropertyKey;
import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.InvalidStateException;
import jp.co.brimeto.vgate.asr.exception.NoResourceException;
import jp.co.brimeto.vgate.asr.exception.OutOfMemoryException;
import jp.co.brimeto.vgate.asr.exception.StreamException;
import jp.co.brimeto.vgate.asr.logger.Logger;

/**
 * 標準録音モジュール
 */
public class AudioRecorderDefault implements AudioRecorder{

    /** ログ管理クラス */
    private LogWrapper logger = null;

    /** 録音処理スレッド */
    private RecordingThread recordThread = null;
    /** サンプル値に乗算する倍率 */
    private float gain = 1.0f;
    /** サンプリング開始オフセット(msec) */
    private int offset = 0;

    /**
     * Builds a recorder that logs without a callback logger; a failure to build the LogWrapper is
     * reported as NoResourceException, and the instance begins in READY.
     */
    public AudioRecorderDefault() throws OutOfMemoryException, NoResourceException {
        try {
            logger = new LogWrapper(null, "AudioRecorderDefault");
        } catch (InvalidParameterException e) {
            throw new NoResourceException(null);
        }
        state = State.READY;
    }

    /**
     * Same as the no-argument constructor, but log output goes through the given Logger; a null
     * logger is rejected before anything is built.
     */
    public AudioRecorderDefault(Logger callbackLogger) throws InvalidParameterException, OutOfMemoryException, NoResourceException {
        if ( callbackLogger == null ) {
            throw new InvalidParameterException(null);
        }
        try {
            logger = new LogWrapper(callbackLogger, "AudioRecorderDefault");
        } catch (InvalidParameterException e) {
            throw new NoResourceException(null);
        }
        state = State.READY;
    }

    /* -------------------------------------------------------------------- */
    /* 各API実装メソッド
    /* -------------------------------------------------------------------- */
    @Override
    public void cancel() throws InvalidStateException {
        logger.log(LogLevel.FUNC_IN, "cancel Start");

        synchronized(this){
            // Only START, STOP and LISTENING can be cancelled; the check and the move to CANCEL
            // share the monitor, so they cannot interleave with start, stop or the worker's
            // START-to-LISTENING step.
            if ( state != State.START && state != State.STOP && state != State.LISTENING ) {
                throw new InvalidStateException(null);
            }
            setState(State.CANCEL);
        }

        // Raising the flag and joining make cancel wait until the worker has released the recorder
        // and set READY; because the flag is set, the worker skips recordStopped. An interrupted
        // join is only logged, so the worker may still be running when cancel returns.
        recordThread.requestCancel();
        try {
            recordThread.join();
        } catch (InterruptedException e) {
            logger.log(LogLevel.ERROR, "error occurred during cancel" + e.getMessage());
        }

        logger.log(LogLevel.FUNC_OUT, "cancel End");
    }

    @Override
    public String getProperty(PropertyKey key){
        if ( key == null )
            return null;

        // Only NAME and VERSION are answered; a null key or any other key yields null.
        switch (key) {
            case NAME:
                return "Default";
            case VERSION:
                return "1.0.0";
            default:
                return null;
        }
    }

    @Override
    public void reset(){
        logger.log(LogLevel.FUNC_IN, "reset Start");

        // In READY there is no thread to end, but gain and offset still return to their defaults.
        if ( state == State.READY ) {
            setDefaultParams();
            return;
        }

        // Outside READY, start has created a worker, so reset cancels it and waits like cancel
        // does, but without checking or changing the state, leaving the worker to set READY.
        recordThread.requestCancel();
        try {
            recordThread.join();
        } catch (InterruptedException e) {
            logger.log(LogLevel.ERROR, "error occurred during reset" + e.getMessage());
        }

        setDefaultParams();

        logger.log(LogLevel.FUNC_OUT, "reset End");
    }

    /**
     * Sets the gain and offset for the next start; the worker holds its own copies, so a recording
     * already running is not affected. Both ranges are inclusive, and an out-of-range value leaves
     * both fields unchanged.
     */
    public void setParameter(float gain, int offset) throws InvalidParameterException, InvalidStateException {
        logger.log(LogLevel.FUNC_IN, "setParameter Start");
        logger.log(LogLevel.COMMENT, "setParameter: gain=%f (default=%f)",gain, GAIN_DEFAULT);
        logger.log(LogLevel.COMMENT, "setParameter: offset=%d (default=%d)", offset, OFFSET_DEFAULT);

        // The state is checked first, so a call during recording is rejected even when its values
        // are valid.
        if ( state != State.READY ) {
            throw new InvalidStateException(null);
        }
        if ( gain < GAIN_MIN || gain > GAIN_MAX ) {
            logger.log(LogLevel.ERROR, "setParameter: gain must be between %f and %f inclusive.", GAIN_MIN, GAIN_MAX);
            throw new InvalidParameterException(null);
        }
        if ( offset < OFFSET_MIN || offset > OFFSET_MAX ) {
            logger.log(LogLevel.ERROR, "setParameter: offset must be between %d and %d inclusive.", OFFSET_MIN, OFFSET_MAX);
            throw new InvalidParameterException(null);
        }

        this.gain = gain;
        this.offset = offset; // msec

        logger.log(LogLevel.FUNC_OUT, "setParameter End");
    }

    @Override
    public void start(int sampleRate, AudioWriteStream aout, AudioRecorderResultListener result) throws InvalidParameterException, InvalidStateException{
        logger.log(LogLevel.FUNC_IN, "start Start");

        if ( aout == null || result == null) {
            throw new InvalidParameterException(null);
        }

        // Only 8000 and 16000 Hz are accepted, and any other rate is rejected before the state is
        // touched.
        if ( sampleRate == 8000 || sampleRate == 16000 ) {
            // OK
        } else {
            throw new InvalidParameterException(null);
        }

        // Creating the worker and moving to START under the monitor stops two concurrent starts
        // from both passing the READY check.
        synchronized(this){
            if ( state != State.READY ) {
                throw new InvalidStateException(null);
            }
            try {
                recordThread = new RecordingThread(sampleRate, gain, offset, aout, result);
            } catch (SecurityException e) {
                throw new InvalidStateException(null);
            }
            setState(State.START);
        }

        // The thread starts outside the monitor; the worker then synchronizes on this object
        // itself to move from START to LISTENING.
        try {
            recordThread.start();
        } catch (IllegalThreadStateException e) {
            throw new InvalidStateException(null);
        }
        // A throwable that escapes the worker is only logged as a stack trace, and no listener
        // callback is made for it.
        recordThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                logger.log(LogLevel.ERROR, Log.getStackTraceString(ex));
            }
        });

        logger.log(LogLevel.FUNC_OUT, "start End");
    }

    @Override
    public void stop() throws InvalidStateException{
        logger.log(LogLevel.FUNC_IN, "stop Start");

        synchronized(this){
            // A stop after cancel, or a second stop, finds neither START nor LISTENING and throws.
            if ( state != State.START && state != State.LISTENING) {
                throw new InvalidStateException(null);
            }
            setState(State.STOP);
        }

        // stop does not join. The worker drains data still buffered in the recorder, releases it,
        // sets READY and calls recordStopped on its own thread.
        recordThread.requestStop();

        logger.log(LogLevel.FUNC_OUT, "stop End");
    }


    /* -------------------------------------------------------------------- */
    /* ローカル実装メソッド
    /* -------------------------------------------------------------------- */

    /**
     * パラメータ初期値の設定
     */
    private void setDefaultParams() {
        gain = GAIN_DEFAULT; // MAX:10 / MIN:0 / Default:1
        offset = OFFSET_DEFAULT;
    }

    /**
     * 状態設定
     * @param _state
     */
    private void setState(State _state) {
        // The transition is traced before the assignment, which takes the same monitor as the
        // other state checks.
        logger.trace(state.name() + " -> " + _state.name());
        synchronized(this) {
            state = _state;
        }
    }
    /**
     * READY, then START when start creates the worker, LISTENING once recording has begun, STOP or
     * CANCEL on request, and READY again when the worker finishes.
     */
    public enum State{
        READY,      // アイドル
        START,      // 録音開始
        LISTENING,  // 録音中
        STOP,       // 録音停止
        CANCEL      // キャンセル
    }

    /** 録音状態 */
    private State state;

    /**
     * Inclusive limits checked by setParameter; setDefaultParams restores the default values.
     */
    private final static float GAIN_MIN = 0;    // サンプル値乗算倍率の最小値
    private final static float GAIN_DEFAULT = 1;// サンプル値乗算倍率の標準値
    private final static float GAIN_MAX = 10;   // サンプル値乗算倍率の最大値
    private final static int OFFSET_MIN = 0;        // サンプリング開始オフセットの最小値(msec)
    private final static int OFFSET_DEFAULT = 0;    // サンプリング開始オフセットのデフォルト値(msec)
    private final static int OFFSET_MAX = 10000;    // サンプリング開始オフセットの最大値(msec)


    /**
     * サンプリングレコード処理
     */
    private class RecordingThread extends Thread {

        /**
         * Set by stop, cancel and reset on caller threads and polled by the worker before each
         * read; volatile makes the change visible without locking.
         */
        private volatile boolean stopRequested = false;
        private volatile boolean cancelRequested = false;
        private int sampleRate;
        private AudioRecorderResultListener listener;
        private AudioRecord recorder;
        private SampleProcessor sampleProcessor;
        /** 1回の読み込みサンプル数 */
        private int bufferSeconds;

        RecordingThread(int sampleRate, float gain, int offset, AudioWriteStream stream, AudioRecorderResultListener listener) {
            this.sampleRate = sampleRate;
            this.listener = listener;
            // At 16000 Hz, 16000 * 50 = 800000, which toSeconds divides by 1000 to give 800
            // samples per read, or 50 msec of audio; 8000 Hz gives 400.
            this.bufferSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(this.sampleRate * DEFAULT_BUFFER_MS);
            // The offset is converted the same way and truncates. 500 msec at 16000 Hz becomes
            // 8000000 / 1000 = 8000 samples to skip, and the largest product, 10000 * 16000, still
            // fits in an int.
            int offsetSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(offset * sampleRate);
            this.sampleProcessor = new SampleProcessor(gain, offsetSeconds, stream);
        }

        /**
         * AudioRecord 生成
         * @return Ret型
         */
        private Ret createRecorder() {

            int audioSource = MediaRecorder.AudioSource.VOICE_RECOGNITION;
            final int samplingRate = sampleRate;
            final int channelConfig = CHANNEL_CONFIG;
            final int audioEncoding = AUDIO_FORMAT;
            // getMinBufferSize gives a size in bytes, or ERROR_BAD_VALUE or ERROR when the rate
            // and format cannot be used; both errors map to ERROR_NO_RESOURCE.
            final int minBufSize = AudioRecord.getMinBufferSize(samplingRate, channelConfig, audioEncoding);
            if ( minBufSize == AudioRecord.ERROR_BAD_VALUE || minBufSize == AudioRecord.ERROR ) {
                return Ret.ERROR_NO_RESOURCE;
            }

            int buffSize = minBufSize;
            // Three reads of 2-byte samples, 800 * 2 * 3 = 4800 bytes at 16000 Hz, are used unless
            // the platform minimum is larger.
            if ( minBufSize <= bufferSeconds * 6 ) {
                buffSize = bufferSeconds * 6; // 読み込み3回分(16bit)
            }

            logger.log(LogLevel.VERBOSE,
                    "AudioRecord.getMinBufferSize()=%d / buffSize=%d", minBufSize, buffSize);

            // Any earlier recorder is released first, so only one AudioRecord is held at a time.
            if ( recorder != null ) {
                logger.log(LogLevel.VERBOSE, "createAudioRecorder : already exists mRecorder");
                recorder.release();
                recorder = null;
            }
            logger.log(LogLevel.VERBOSE,
                    "new AudioRecord : audioSource=%d, aSamplingRate=%d, buffSize=%d",
                    audioSource, samplingRate, buffSize);

            try {
                recorder = new AudioRecord(
                        audioSource, samplingRate, channelConfig, audioEncoding, buffSize);
            } catch (IllegalArgumentException e) {
                logger.log(LogLevel.ERROR, "new AudioRecord failed" + e);
                return Ret.ERROR_INVALID_PARAMETER;
            }
            if ( recorder.getState() == AudioRecord.STATE_UNINITIALIZED ) {
                logger.log(LogLevel.ERROR, "mRecorder.new() state=STATE_UNINITIALIZED");

                releaseRecorder();
                return Ret.ERROR_NO_RESOURCE;
            }
            logger.log(LogLevel.VERBOSE, "mRecorder.new() state="+recorder.getState());

            return Ret.OK;
        }

        /**
         * AudioRecord の release
         */
        private void releaseRecorder() {
            if ( recorder != null ) {
                recorder.release();
                recorder = null;
            }
        }

        /**
         * 録音停止リクエスト
         */
        public void requestStop() {
            stopRequested = true;
        }

        /**
         * 録音キャンセルリクエスト
         */
        public void requestCancel() {
            cancelRequested = true;
        }

        /**
         * 録音処理ループ
         */
        @Override
        public void run() {

            // mRecorderの生成
            Ret ret = createRecorder();
            // If no recorder could be made, the state returns to READY and only recordStarted
            // reports the failure code; recordStopped is not called on this path.
            if ( ret != Ret.OK ) {
                // State.START → State.READY
                setState(AudioRecorderDefault.State.READY);

                listener.recordStarted(ret, 0);
                return;
            }

            try{
                // If startRecording throws, the recorder is released and ERROR_NO_RESOURCE is
                // reported through recordStarted.
                recorder.startRecording();
            } catch (IllegalStateException e) {
                releaseRecorder();

                 // State.START → State.READY
                setState(AudioRecorderDefault.State.READY);

                listener.recordStarted(Ret.ERROR_NO_RESOURCE, 0);
                return;
            }

            short[] samples = new short[bufferSeconds];

            try {
                // Asks for the platform's urgent-audio priority; a failure is only logged and
                // recording goes on.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
            } catch (IllegalArgumentException e) {
                logger.log(LogLevel.ERROR,"setThreadPriority failed:" + e);
            } catch (SecurityException e) {
                logger.log(LogLevel.ERROR,"setThreadPriority failed:" + e);
            }

            // If stop or cancel arrived during setup, the worker releases the recorder, returns to
            // READY and ends with no listener callback at all.
            synchronized(AudioRecorderDefault.this) {
                if ( state == AudioRecorderDefault.State.START ) {
                    // State.START → State.LISTENING
                    setState(AudioRecorderDefault.State.LISTENING);
                } else {
                    releaseRecorder();

                    // State.START → State.READY
                    setState(AudioRecorderDefault.State.READY);
                    return;
                }
            }

            logger.log(LogLevel.VERBOSE, "notify recordStarted:OK");

            // recordStarted(OK) comes only after LISTENING is set, so stop or cancel called from
            // this callback is accepted.
            listener.recordStarted(Ret.OK, 0);

            sampleProcessor.resetOffset();

            // 読み込み結果が0件の連続回数
            int zeroCount = 0;
            // The flags are checked before each read, so a request takes effect once the read in
            // progress returns.
            while ( !stopRequested && !cancelRequested ) {
                int sampleCount = recorder.read(samples, 0, samples.length);
                if (sampleCount == 0) {
                    // Up to two zero-sample reads in a row are retried after 50 msec sleeps; the
                    // third in a row is logged as an audio conflict and ends the loop with
                    // ERROR_NO_RESOURCE.
                    if (++zeroCount <= 2) {
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            logger.log(LogLevel.ERROR, "run() exception." + e);
                        }
                        continue;
                    }
                    logger.log(LogLevel.ERROR, "detected audio conflict");
                    ret = Ret.ERROR_NO_RESOURCE;
                    break;
                }
                // Negative values are AudioRecord error codes, and each ends the loop with
                // ERROR_NO_RESOURCE.
                if (sampleCount < 0) {
                    ret = Ret.ERROR_NO_RESOURCE;
                    break;
                }

                // A failed write ends the loop, and its code is later reported with
                // StopCause.ERROR.
                ret = sampleProcessor.writeSamples(samples, sampleCount);

                if ( ret != Ret.OK ) {
                    break;
                }
                // Only a successful write clears the counter, so the limit counts consecutive
                // empty reads.
                zeroCount = 0;
            }

            try {
                // A failing stop is only logged; the recorder is still released below.
                recorder.stop();
            } catch (IllegalStateException e) {
                logger.log(LogLevel.ERROR, "mRecorder.stop() failed" + e);
            }

            // 録音停止要求(requestStop())の場合のみ残りの録音データを処理
            if (ret == Ret.OK && stopRequested == true && cancelRequested != true) {
                // Reads go on until the recorder returns zero or less, and each batch gets the
                // same offset and gain handling. A write error here changes ret and turns the
                // final report into StopCause.ERROR.
                for (int sampleCount;;) {
                    sampleCount = recorder.read(samples, 0, samples.length);
                    if (sampleCount <= 0) break;
                    logger.log(LogLevel.VERBOSE, "read remaining data:%d", sampleCount);
                    ret = sampleProcessor.writeSamples(samples, sampleCount);
                    if (ret != Ret.OK) break;
                }
            }

            // The recorder is released and READY is set before the listener hears of it, so the
            // recordStopped callback may call start again.
            releaseRecorder();

            // → State.READY
            setState(AudioRecorderDefault.State.READY);

            // A cancelled recording ends silently, even when stop came first. Otherwise an error
            // code is reported with StopCause.ERROR and a normal end with StopCause.API.
            if ( ! cancelRequested ) {
                if ( ret != Ret.OK ) {
                    listener.recordStopped(ret, StopCause.ERROR, 0);
                } else {
                    listener.recordStopped(Ret.OK, StopCause.API, 0);
                }
            }

            logger.log(LogLevel.VERBOSE, "end of audio worker thread");
        }

        /**
         * サンプル値出力クラス
         */
        private class SampleProcessor {
            private float gain;
            private int offsetSamples;
            /**
             * The part of offsetSamples still to be dropped in this recording.
             */
            private int remainingOffset;
            private AudioWriteStream stream;

            SampleProcessor(float gain, int offsetSamples, AudioWriteStream stream) {
                this.gain = gain;
                this.offsetSamples = offsetSamples;
                this.remainingOffset = this.offsetSamples;
                this.stream = stream;
            }

            Ret writeSamples(short[] samples, int sampleCount) {
                logger.log(LogLevel.VERBOSE, "record sample count=%d", sampleCount);

                // オフセット調整
                int skipSamples = 0;
                if ( remainingOffset > 0 ) {
                    // With 8000 samples to skip and 800-sample reads, the first ten batches are
                    // dropped whole and return OK unwritten. With 300 left and a batch of 800, the
                    // first 300 are skipped and 500 are written.
                    if ( remainingOffset >= sampleCount ) {
                        remainingOffset -= sampleCount;
                        logger.log(LogLevel.VERBOSE, "skip notification by offset. rest=%d", remainingOffset);
                        return Ret.OK;
                    } else {
                        skipSamples = remainingOffset;
                        remainingOffset = 0;
                    }
                }
                sampleCount -= skipSamples;

                short[] writeSamples;
                try {
                    // Each batch gets a fresh array for the stream; allocation failure is returned
                    // as ERROR_OUT_OF_MEMORY instead of being thrown.
                    writeSamples = new short[sampleCount];
                } catch (OutOfMemoryError e) {
                    return Ret.ERROR_OUT_OF_MEMORY;
                }

                // サンプル値にゲインを掛け合わせる
                for ( int i = 0; i < sampleCount; i++ ) {
                    // The cast truncates toward zero, and the result is clamped to the 16-bit
                    // range: 20000 at gain 2.0 gives 40000, stored as 32767, and gain 0 writes
                    // silence.
                    int newVal = (int)(samples[i+skipSamples] * gain);
                    // 上限チェック
                    if ( newVal > 32767 ) {
                        newVal = 32767;
                    }
                    // 下限チェック
                    else if ( newVal < -32768 ) {
                        newVal = -32768;
                    }
                    writeSamples[i] = (short)newVal;
                }

                logger.log(LogLevel.VERBOSE, "notify sample count=%d", writeSamples.length);
                try {
                    // Both stream exceptions become ERROR_ABNORMAL, which ends the recording loop.
                    stream.write(writeSamples);
                } catch (InvalidParameterException e) {
                    return Ret.ERROR_ABNORMAL;
                } catch (StreamException e) {
                    return Ret.ERROR_ABNORMAL;
                }
                return Ret.OK;
            }

            void resetOffset() {
                // Restores the full offset, so skipping starts again with the first read of a
                // recording.
                this.remainingOffset = this.offsetSamples;
            }
        }
    }


    /* -------------------------------------------------------------------- */
    /* 定数
    /* -------------------------------------------------------------------- */
    // 録音パラメータ
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;  // モノラル
    /**
     * Samples are signed 16-bit shorts, so buffer sizes in bytes are sample counts times two.
     */
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT; // 16bit PCM
    /**
     * Length of one read in milliseconds; the RecordingThread constructor turns it into a sample
     * count for the chosen rate.
     */
    static final int DEFAULT_BUFFER_MS = 50;

}
