/*
 * Adapts the Java VoiceExtractor to one native controller. It exposes the recorded audio as an
 * AudioReadStream and lets the extractor write results through a VADResultStream. A listener
 * reports completion back to the middleware. Every call goes to ControlExtractorJni with the
 * controller handle. The listener fields are shared between the stream objects and the getters and
 * setters, so whichever sets a listener last wins.
 */
package jp.co.brimeto.vgate.asr.controller.handle;

import jp.co.brimeto.vgate.asr.StopCause;
import jp.co.brimeto.vgate.asr.common.AudioReadStream;
import jp.co.brimeto.vgate.asr.common.StreamListener;
import jp.co.brimeto.vgate.asr.common.VADResultStream;
import jp.co.brimeto.vgate.asr.common.VoiceExtractorResultListener;
import jp.co.brimeto.vgate.asr.common.util.NativeResultConverter;
import jp.co.brimeto.vgate.asr.controller.jni.ControlExtractorJni;
import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.InvalidStateException;
import jp.co.brimeto.vgate.asr.exception.StreamException;
import jp.co.brimeto.vgate.asr.voiceextractor.VoiceExtractor;
import jp.co.garrebex.vrg.local.ext.Ret;

/**
 * The voice-extractor side of a controller: the Java VoiceExtractor plus the recorded-audio stream it reads,
 * the VAD result stream it writes and its result listener, all backed by ControlExtractorJni.
 */
public class ExtractorHandle {
    /**
     * Native controller handle passed to every ControlExtractorJni call.
     */
    private final long controller;
    private final VoiceExtractor extractor;
    private StreamListener audioReadStreamListener;
    private StreamListener vadResultStreamListener;

    private final AudioReadStream audioReadStream = new AudioReadStream() {
        @Override
        public int read(short[] samples) throws InvalidParameterException, StreamException {
            // An empty buffer is refused as well as null, since reading zero samples cannot tell
            // data from end of stream.
            if (samples == null || samples.length == 0) {
                throw new InvalidParameterException(null);
            }
            short[] data = ControlExtractorJni.audioRead(controller, samples.length);
            // A null array means no data; the native read result -1 is passed on as end of stream,
            // and any other result throws StreamException.
            if (data == null) {
                int ret = ControlExtractorJni.getAudioReadRet(controller);
                if (ret == -1) {
                    return -1;
                }
                throw new StreamException(null);
            }
            // Copies at most the caller's buffer length, e.g. 100 of 160 requested samples returns
            // 100.
            System.arraycopy(data, 0, samples, 0, Math.min(data.length, samples.length));
            return Math.min(data.length, samples.length);
        }

        @Override
        public void setListener(StreamListener listener) throws InvalidStateException, StreamException {
            // The field is set before the native call, so it holds the new listener even when the
            // call fails; a null listener asks the native side to stop notifying.
            audioReadStreamListener = listener;
            if (!ControlExtractorJni.audioSetListener(controller, listener != null)) {
                throw new InvalidStateException(null);
            }
        }

        @Override
        public int getReadableSampleCount() throws StreamException {
            // -1 is passed through as a valid result, and only values below -1 count as errors.
            int n = ControlExtractorJni.audioGetReadableSampleCount(controller);
            if (n < -1) {
                throw new StreamException(null);
            }
            return n;
        }
    };

    private final VADResultStream vadResultStream = new VADResultStream() {
        @Override
        public int write(short[] samples) throws InvalidParameterException, StreamException {
            if (samples == null) {
                throw new InvalidParameterException(null);
            }
            // Returns how many samples the native side accepted; a negative count throws.
            int n = ControlExtractorJni.vadResultWrite(controller, samples);
            if (n < 0) {
                throw new StreamException(null);
            }
            return n;
        }

        @Override
        public void setListener(StreamListener listener) throws InvalidStateException, StreamException {
            vadResultStreamListener = listener;
            if (!ControlExtractorJni.vadResultSetListener(controller, listener != null)) {
                throw new InvalidStateException(null);
            }
        }

        @Override
        public void setDetectInfo(DetectType type, byte[] data) throws InvalidParameterException, StreamException {
            if (type == null) {
                throw new InvalidParameterException(null);
            }
            // The detect type crosses as its ordinal, so the native numbering must follow
            // DetectType's declaration order; any nonzero result throws.
            if (ControlExtractorJni.vadResultSetDetectInfo(controller, type.ordinal(), data) != 0) {
                throw new StreamException(null);
            }
        }

        @Override
        public int getWritableSampleCount() throws StreamException {
            int n = ControlExtractorJni.vadResultGetWritableSampleCount(controller);
            // As with the read side, -1 is returned as it is, and values below -1 throw.
            if (n < -1) {
                throw new StreamException(null);
            }
            return n;
        }
    };

    private final VoiceExtractorResultListener resultListener = new VoiceExtractorResultListener() {
        @Override
        public void completed(Ret ret, StopCause cause, int error) {
            // Passes the result code through ConvertCode and the stop cause as its ordinal, the
            // reverse of NativeResultConverter.toStopCause.
            ControlExtractorJni.eventCompleted(controller, NativeResultConverter.toNative(ret), cause.ordinal(), error);
        }
    };

    public ExtractorHandle(long controller, VoiceExtractor extractor) {
        this.controller = controller;
        this.extractor = extractor;
    }

    public VoiceExtractor getVoiceExtractor() {
        return extractor;
    }

    public AudioReadStream getAudioReadStream() {
        return audioReadStream;
    }

    public VADResultStream getVadResultStream() {
        return vadResultStream;
    }

    public VoiceExtractorResultListener getResultListener() {
        return resultListener;
    }

    public StreamListener getAudioReadStreamListener() {
        return audioReadStreamListener;
    }

    public void setAudioReadStreamListener(StreamListener listener) {
        audioReadStreamListener = listener;
    }

    public StreamListener getVadResultStreamListener() {
        return vadResultStreamListener;
    }

    public void setVadResultStreamListener(StreamListener listener) {
        vadResultStreamListener = listener;
    }
}
