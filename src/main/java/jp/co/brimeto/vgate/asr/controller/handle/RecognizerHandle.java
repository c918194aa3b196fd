/*
 * Adapts one Recognizer to one pipe of a native controller. It exposes the pipe's utterance as an
 * UtteranceStream that is read frame by frame, and a listener reports completion to the
 * middleware. pipeNo and readFrames are the shared state: pipeNo selects the pipe in every
 * ControlRecognizerJni call, and readFrames is the index of the next frame to read. setPipeNo must
 * be called before the stream is used, and it restarts reading at frame 0.
 */
package jp.co.brimeto.vgate.asr.controller.handle;

import jp.co.brimeto.vgate.asr.StopCause;
import jp.co.brimeto.vgate.asr.common.RecognizerResultListener;
import jp.co.brimeto.vgate.asr.common.StreamListener;
import jp.co.brimeto.vgate.asr.common.UtteranceInfo;
import jp.co.brimeto.vgate.asr.common.UtteranceStream;
import jp.co.brimeto.vgate.asr.common.util.NativeResultConverter;
import jp.co.brimeto.vgate.asr.controller.jni.ControlRecognizerJni;
import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.InvalidStateException;
import jp.co.brimeto.vgate.asr.exception.StreamException;
import jp.co.brimeto.vgate.asr.recognizer.Recognizer;
import jp.co.garrebex.vrg.local.ext.Ret;

/**
 * One recognizer added to a controller, on pipe number pipeNo: the Java Recognizer plus the utterance
 * stream it reads from the middleware and its result listener (ControlRecognizerJni).
 */
public class RecognizerHandle {
    private final long controller;
    private final Recognizer recognizer;
    /**
     * Assigned by RecognitionController before the handle is registered natively; every native
     * call below uses it.
     */
    private int pipeNo;
    /**
     * The index of the next frame to read, kept across getFrame calls and reset to 0 by setPipeNo.
     */
    private int readFrames;
    private StreamListener utteranceStreamListener;

    private final UtteranceStream utteranceStream = new UtteranceStream() {
        @Override
        public int getFrame(short[] samples, byte[] vadList, int frameCount) throws InvalidParameterException, StreamException {
            if (samples == null || frameCount <= 0) {
                throw new InvalidParameterException(null);
            }
            int copied = 0;
            int frames = 0;
            // Stops at the first frame that returns no data, e.g. with frameCount 3 and two frames
            // available it returns 2 and leaves readFrames pointing at the third.
            for (; frames < frameCount; frames++) {
                short[] pcm = ControlRecognizerJni.utteranceReadPcmData(controller, pipeNo, readFrames);
                if (pcm == null) {
                    break;
                }
                byte[] vad = ControlRecognizerJni.utteranceReadVadList(controller, pipeNo, readFrames);
                // Copies only what still fits in samples, so a short buffer never overflows.
                int n = Math.min(pcm.length, samples.length - copied);
                System.arraycopy(pcm, 0, samples, copied, n);
                copied += n;
                // Only the first byte of each frame's VAD list is kept, and only while vadList has
                // room for that frame.
                if (vadList != null && vad != null && frames < vadList.length && vad.length > 0) {
                    vadList[frames] = vad[0];
                }
                // The index advances for every frame that returned PCM data, whether or not its
                // samples fit.
                readFrames++;
            }
            // When no frame is read, the native read result decides: -1 is returned as end of
            // stream, values below -1 throw, and any other value gives 0 frames.
            if (frames == 0) {
                int ret = ControlRecognizerJni.getUutteranceReadRet(controller, pipeNo);
                if (ret == -1) {
                    return -1;
                }
                if (ret < -1) {
                    throw new StreamException(null);
                }
            }
            return frames;
        }

        @Override
        public void setListener(StreamListener listener) throws InvalidStateException, StreamException {
            // The field is set before the native call, so it holds the new listener even when the
            // call fails.
            utteranceStreamListener = listener;
            if (!ControlRecognizerJni.utteranceSetListener(controller, pipeNo, listener != null)) {
                throw new InvalidStateException(null);
            }
        }

        @Override
        public void setRequirePcmType(PcmType type) throws InvalidParameterException, StreamException {
            if (type == null) {
                throw new InvalidParameterException(null);
            }
            // The PCM type crosses as its ordinal, matching NativeResultConverter.toPcmType; any
            // nonzero result throws.
            if (ControlRecognizerJni.utteranceSetRequirePcmType(controller, pipeNo, type.ordinal()) != 0) {
                throw new StreamException(null);
            }
        }

        @Override
        public UtteranceInfo getUtteranceInfo() throws StreamException {
            // Each value is a separate native query for this pipe.
            UtteranceInfo info = new UtteranceInfo();
            info.setUtteranceNumber(ControlRecognizerJni.utteranceGetUtteranceNumber(controller, pipeNo));
            info.setSamplePerFrame(ControlRecognizerJni.utteranceGetSamplePerFrame(controller, pipeNo));
            info.setStartOfSpeechFrame(ControlRecognizerJni.utteranceGetStartOfSpeechFrame(controller, pipeNo));
            info.setSpeechFrame(ControlRecognizerJni.utteranceGetSpeechFrame(controller, pipeNo));
            return info;
        }

        @Override
        public int getReadableFrameCount() throws StreamException {
            // -1 is a valid result and is passed through; only values below -1 count as errors.
            int n = ControlRecognizerJni.utteranceGetReadableFrameCount(controller, pipeNo);
            if (n < -1) {
                throw new StreamException(null);
            }
            return n;
        }
    };

    private final RecognizerResultListener resultListener = new RecognizerResultListener() {
        @Override
        public void completed(Ret ret, StopCause cause, int error) {
            // The pipe number tells the middleware which recognizer finished.
            ControlRecognizerJni.eventCompleted(controller, NativeResultConverter.toNative(ret), cause.ordinal(), error, pipeNo);
        }
    };

    public RecognizerHandle(long controller, Recognizer recognizer) {
        this.controller = controller;
        this.recognizer = recognizer;
    }

    public Recognizer getRecognizer() {
        return recognizer;
    }

    public int getPipeNo() {
        return pipeNo;
    }

    public void setPipeNo(int pipeNo) {
        // Reading restarts at frame 0 on every new pipe.
        this.pipeNo = pipeNo;
        this.readFrames = 0;
    }

    public UtteranceStream getUtteranceStream() {
        return utteranceStream;
    }

    public RecognizerResultListener getResultListener() {
        return resultListener;
    }

    public StreamListener getUtteranceStreamListener() {
        return utteranceStreamListener;
    }

    public void setUtteranceStreamListener(StreamListener listener) {
        utteranceStreamListener = listener;
    }
}
