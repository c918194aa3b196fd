/*
 * Connects a Java AudioRecorder to a native controller. Audio written to the stream and the
 * recorder's start and stop events go to ControlRecorderJni under the controller handle. The write
 * stream and the result listener are single instances created with the handle, so every caller
 * gets the same objects. Setting the stream listener through the stream also tells the native side
 * whether one is present. setAudioWriteStreamListener only changes the Java field.
 */
package jp.co.brimeto.vgate.asr.controller.handle;

import jp.co.brimeto.vgate.asr.StopCause;
import jp.co.brimeto.vgate.asr.audiorecorder.AudioRecorder;
import jp.co.brimeto.vgate.asr.common.AudioRecorderResultListener;
import jp.co.brimeto.vgate.asr.common.AudioWriteStream;
import jp.co.brimeto.vgate.asr.common.StreamListener;
import jp.co.brimeto.vgate.asr.common.util.NativeResultConverter;
import jp.co.brimeto.vgate.asr.controller.jni.ControlRecorderJni;
import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.InvalidStateException;
import jp.co.brimeto.vgate.asr.exception.StreamException;
import jp.co.garrebex.vrg.local.ext.Ret;

/**
 * The recorder side of a controller: the Java AudioRecorder plus the stream and result listener through
 * which it hands its samples and events to the middleware (ControlRecorderJni).
 */
public class RecorderHandle {
    /**
     * Native controller handle that is passed to every ControlRecorderJni call as is, with no
     * check here.
     */
    private final long controller;
    private final AudioRecorder recorder;
    private StreamListener writeStreamListener;

    private final AudioWriteStream writeStream = new AudioWriteStream() {
        @Override
        public int write(short[] samples) throws InvalidParameterException, StreamException {
            if (samples == null || samples.length == 0) {
                throw new InvalidParameterException(null);
            }
            // A negative count from the native side means the write failed. Zero or more is the
            // number of samples taken, returned unchanged.
            int n = ControlRecorderJni.audioWrite(controller, samples);
            if (n < 0) {
                throw new StreamException(null);
            }
            return n;
        }

        @Override
        public void setListener(StreamListener listener) throws InvalidStateException, StreamException {
            // The field changes before the native call, so it keeps the new listener even when the
            // native side refuses it and this throws. Only whether the listener is null crosses to
            // native code.
            writeStreamListener = listener;
            if (!ControlRecorderJni.audioSetListener(controller, listener != null)) {
                throw new InvalidStateException(null);
            }
        }

        @Override
        public int getWritableSampleCount() throws StreamException {
            int n = ControlRecorderJni.audioGetWritableSampleCount(controller);
            // -1 is passed back unchanged as an ordinary answer. Only values below it, such as -2,
            // raise StreamException.
            if (n < -1) {
                throw new StreamException(null);
            }
            return n;
        }
    };

    private final AudioRecorderResultListener resultListener = new AudioRecorderResultListener() {
        @Override
        public void recordStarted(Ret ret, int tag) {
            ControlRecorderJni.eventRecordStarted(controller, NativeResultConverter.toNative(ret), tag);
        }

        @Override
        public void recordStopped(Ret ret, StopCause cause, int error) {
            // The stop cause crosses as its ordinal, so native code depends on StopCause's
            // declaration order. A null cause throws NullPointerException here.
            ControlRecorderJni.eventRecordStopped(controller, NativeResultConverter.toNative(ret), cause.ordinal(), error);
        }
    };

    public RecorderHandle(long controller, AudioRecorder recorder) {
        this.controller = controller;
        this.recorder = recorder;
    }

    public AudioRecorder getAudioRecorder() {
        return recorder;
    }

    public AudioWriteStream getAudioWriteStream() {
        return writeStream;
    }

    public AudioRecorderResultListener getResultListener() {
        return resultListener;
    }

    public StreamListener getAudioWriteStreamListener() {
        return writeStreamListener;
    }

    /**
     * Replaces the Java-side listener only, with no native call.
     */
    public void setAudioWriteStreamListener(StreamListener listener) {
        writeStreamListener = listener;
    }
}
