/*
 * Static entry points that each take an untyped context, cast it to VoiceExtractorContext, and act
 * through that context's streams or listeners. Event methods forward to the context's event
 * listener and skip the call when that listener is null. Stream methods catch the stream
 * exceptions and report failure through return values. read, write and getWritableSampleCount
 * return -2, getReadableSampleCount returns 0, and the listener setters return false. A null
 * context gives the same default result and nothing happens.
 */
package jp.co.brimeto.vgate.asr.voiceextractor.jni;

import jp.co.garrebex.vrg.local.ext.Ret;
import jp.co.brimeto.vgate.asr.StopCause;
import jp.co.brimeto.vgate.asr.common.StreamListener;
import jp.co.brimeto.vgate.asr.common.VADResultStream;
import jp.co.brimeto.vgate.asr.common.util.NativeResultConverter;
import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.InvalidStateException;
import jp.co.brimeto.vgate.asr.exception.StreamException;
import jp.co.brimeto.vgate.asr.voiceextractor.VoiceExtractorDefaultEventListener;
import jp.co.brimeto.vgate.asr.voiceextractor.internal.VoiceExtractorContext;

/**
 * Holds no state; every method works only through its context argument.
 */
public class VoiceExtractorDefaultCallback
{
    /**
     * The initial OK and API values are not used: a null context returns before the listener is
     * called, and otherwise both values are replaced by converted values.
     */
    public static void completed(Object context, int ret, int stopCause, int sampleCount)
    {
        Ret r = Ret.OK;
        StopCause sc = StopCause.API;

        if (context != null) {
            VoiceExtractorContext recog = (VoiceExtractorContext) context;

            r = NativeResultConverter.toRet(ret);
            sc = NativeResultConverter.toStopCause(stopCause);

            recog.getResultListener().completed(r, sc, sampleCount);
        }
    }

    public static void endOfSpeechDetected(Object context, long vadTimestamp)
    {
        if (context != null) {
            VoiceExtractorContext recog = (VoiceExtractorContext) context;
            VoiceExtractorDefaultEventListener listener = recog.getEventListener();

            if (listener != null) {
                listener.endOfSpeechDetected(vadTimestamp);
            }
        }
    }

    /**
     * A StreamException yields 0, so the caller gets the same result for a stream failure as for
     * nothing being readable.
     */
    public static int getReadableSampleCount(Object context)
    {
        int result = 0;

        if (context != null) {
            VoiceExtractorContext recog = (VoiceExtractorContext) context;

            try {
                result = recog.getAudioReadStream().getReadableSampleCount();
            } catch (StreamException e) {
            }
        }

        return result;
    }

    public static int getWritableSampleCount(Object context)
    {
        // -2 is returned both for a null context and for a StreamException.
        int result = -2;

        if (context != null) {
            VoiceExtractorContext recog = (VoiceExtractorContext) context;

            try {
                result = recog.getVadResultStream().getWritableSampleCount();
            } catch (StreamException e) {
            }
        }

        return result;
    }

    public static void levelUpdated(Object context, float level)
    {
        if (context != null) {
            VoiceExtractorContext recog = (VoiceExtractorContext) context;
            VoiceExtractorDefaultEventListener listener = recog.getEventListener();

            if (listener != null) {
                listener.levelUpdated(level);
            }
        }
    }

    /**
     * The caller's buffer is passed to the stream as is; -2 marks a null context or either
     * exception.
     */
    public static int read(Object context, short[] buffer)
    {
        int result = -2;

        if (context != null) {
            VoiceExtractorContext recog = (VoiceExtractorContext) context;

            try {
                result = recog.getAudioReadStream().read(buffer);
            } catch (InvalidParameterException | StreamException e) {
            }
        }

        return result;
    }

    public static void recognitionAutoStarted(Object context)
    {
        if (context != null) {
            VoiceExtractorContext recog = (VoiceExtractorContext) context;
            VoiceExtractorDefaultEventListener listener = recog.getEventListener();

            if (listener != null) {
                listener.recognitionAutoStarted();
            }
        }
    }

    public static void recognitionAutoStopped(Object context)
    {
        if (context != null) {
            VoiceExtractorContext recog = (VoiceExtractorContext) context;
            VoiceExtractorDefaultEventListener listener = recog.getEventListener();

            if (listener != null) {
                listener.recognitionAutoStopped();
            }
        }
    }

    /**
     * A handle of 0L detaches the stream listener by passing null. Any other handle attaches the
     * context's audio read listener.
     */
    public static boolean setAudioReadListener(Object context, long nativeListener)
    {
        boolean result = false;

        if (context != null) {
            VoiceExtractorContext recog = (VoiceExtractorContext) context;
            StreamListener listener = null;

            // The handle is stored before the stream is updated, so it stays recorded even when
            // setListener throws and the method returns false.
            recog.setAudioReadListenerHandle(nativeListener);

            if (nativeListener != 0L) {
                listener = recog.getAudioReadListener();
            }

            try {
                recog.getAudioReadStream().setListener(listener);

                // true only when setListener returned without an exception.
                result = true;
            } catch (InvalidStateException | StreamException e) {
            }
        }

        return result;
    }

    /**
     * With a null context the method returns 0 without converting; otherwise it returns the
     * converted Ret.
     */
    public static int  setDetectInfo(Object context, int nativeDetectType, byte[] detectInfo)
    {
        Ret ret = Ret.OK;
        // This default is only used when the context is null, and then detectType is not used at
        // all.
        VADResultStream.DetectType detectType = VADResultStream.DetectType.START_OF_UTTERANCE;
        int result = 0;

        if (context != null) {
            VoiceExtractorContext recog = (VoiceExtractorContext) context;
            detectType = NativeResultConverter.toDetectType(nativeDetectType);

            try {
                recog.getVadResultStream().setDetectInfo(detectType, detectInfo);
            } catch (InvalidParameterException | StreamException e) {
                // Both exception types map to the same ERROR_INVALID_PARAMETER result.
                ret = Ret.ERROR_INVALID_PARAMETER;
            }

            result = NativeResultConverter.toNativeRet(ret);
        }

        return result;
    }

    /**
     * Same steps as setAudioReadListener, applied to the VAD result stream: the handle is stored
     * first, and 0L detaches the listener.
     */
    public static boolean setVadResultListener(Object context, long nativeListener)
    {
        boolean result = false;

        if (context != null) {
            VoiceExtractorContext recog = (VoiceExtractorContext) context;
            StreamListener listener = null;

            recog.setVadResultListenerHandle(nativeListener);

            if (nativeListener != 0L) {
                listener = recog.getVadResultListener();
            }

            try {
                recog.getVadResultStream().setListener(listener);

                result = true;
            } catch (InvalidStateException | StreamException e) {
            }
        }

        return result;
    }

    public static void startOfSpeechDetected(Object context, long vadTimestamp)
    {
        if (context != null) {
            VoiceExtractorContext recog = (VoiceExtractorContext) context;
            VoiceExtractorDefaultEventListener listener = recog.getEventListener();

            if (listener != null) {
                listener.startOfSpeechDetected(vadTimestamp);
            }
        }
    }

    public static int write(Object context, short[] buffer)
    {
        // -2 marks a null context or either exception from the stream write.
        int result = -2;

        if (context != null) {
            VoiceExtractorContext recog = (VoiceExtractorContext) context;

            try {
                result = recog.getVadResultStream().write(buffer);
            } catch (InvalidParameterException | StreamException e) {
            }
        }

        return result;
    }
}
