package jp.co.garrebex.vrg.local.controller.impl;

import jp.co.garrebex.vrg.local.SimpleRecognizerEventListener;
import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;
import jp.co.garrebex.vrg.local.common.StreamListener;
import jp.co.garrebex.vrg.local.common.VADResultStream;

/**
 * Information class for callback from JNI.
 * This class hold Controller and listener.
 */
public class ControllerInfo {
    private final SimpleRecognizerEventListener eventListener;
    private final Object simpleRecognizer;
    private final AudioRecorder audioRecorder;
    /**
     * Native listener handle set through JNI. Zero means none is registered, and
     * ControllerCallback.setVadResultListener then detaches the Java listener from the stream.
     */
    private long vadResultListener = 0;
    /**
     * Must be set before native code calls the write, setDetectInfo, getWritableSampleCount or
     * setVadResultListener callbacks, which use it without a null check.
     */
    private VADResultStream vADResultStream;
    /**
     * Java listener handed to the VAD result stream only while the native handle is non-zero.
     */
    private StreamListener vad_result_listener_ = null;

    /**
     * Constructor.
     *
     * @param eventListener
     *            Event callback of SimpleRecognizer.
     * @param simpleRecognizer
     *            SimpleRecognizer object instance
     * @param audioRecorder
     *            AudioRecorder object instance
     */
    public ControllerInfo(final SimpleRecognizerEventListener eventListener, final Object simpleRecognizer,
            final AudioRecorder audioRecorder) {
        // All three constructor values are fixed for the life of this object. Only the VAD result
        // stream and the two listeners can be replaced later.
        this.eventListener = eventListener;
        this.simpleRecognizer = simpleRecognizer;
        this.audioRecorder = audioRecorder;
    }

    /**
     * Get Event listener.
     *
     * @return Event listener
     */
    public final SimpleRecognizerEventListener getEventListener() {
        return eventListener;
    }

    /**
     * Get native vadResultListener instance.
     *
     * @return Native vadResultListener instance
     */
    public long getNativeVadResultStreamListener() {
        return vadResultListener;
    }

    /**
     * Get vADResultStream.
     *
     * @return vADResultStream instance
     */
    public VADResultStream getVADResultStream() {
        return vADResultStream;
    }

    /**
     * Get vadResultStreamListener instance.
     *
     * @return vadResultStreamListener instance
     */
    public StreamListener getVadResultStreamListener() {
        return this.vad_result_listener_;
    }

    /**
     * Set Native vadResultStreamListener.
     *
     * @param vadResultStreamListener Listener extended jni
     */
    public void setNativeVadResultStreamListener(final long vadResultStreamListener) {
        this.vadResultListener = vadResultStreamListener;
    }

    /**
     * Set vad result listener.
     *
     * @param listener
     *            Vad result listener
     */
    public void setStreamListener(final StreamListener listener) {
        this.vad_result_listener_ = listener;
    }

    /**
     * Set VAD result stream.
     *
     * @param vadResultStream
     *            VadResultStream
     */
    public final void setVADResultStream(final VADResultStream vadResultStream) {
        this.vADResultStream = vadResultStream;
    }

}
