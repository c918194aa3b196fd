package jp.co.brimeto.vgate.asr.voiceextractor.jni;

import jp.co.brimeto.vgate.asr.logger.Logger;
import jp.co.brimeto.vgate.asr.voiceextractor.internal.VoiceExtractorContext;
import jp.co.brimeto.vgate.asr.voiceextractor.internal.VoiceExtractorCore;

/**
 * Native entry points. create returns a long handle, and every other method takes such a handle as
 * its first argument.
 */
public class VoiceExtractorDefaultJni
{
    public static final native void audioReadStreamUpdated(long nativeHandle, int dataSize);

    public static final native int cancel(long nativeHandle);

    public static final native long create(VoiceExtractorCore core);

    public static final native void destroy(long nativeHandle);

    public static final native String getProperty(long nativeHandle, int key);

    public static final native int init(long nativeHandle, VoiceExtractorContext context, Logger logger);

    public static final native void reset(long nativeHandle);

    /**
     * The arguments follow AutoRecognizeParameter: start flag, start timeout in msec, stop flag,
     * then stop time in msec.
     */
    public static final native int setAutoRecognizeParameter(long nativeHandle, boolean automaticRecognitionStart, int automaticRecognitionStartTime, boolean automaticRecognitionStop, int automaticRecognitionStopTime);

    /**
     * The enum values for nrType and levelCalculationType cross this boundary as ints.
     */
    public static final native int setDetectParameter(long nativeHandle, int threshold, int utteranceGapTime, int utteranceMaxTime, int nrType, int levelCalculationType, int levelNotificationInterval);

    public static final native int setVoiceModel(long nativeHandle, byte[] voiceModel);

    public static final native int start(long nativeHandle, int samplingRate);

    public static final native void vadResultStreamUpdated(long nativeHandle, int dataSize);

    static
    {
        // Loaded once when the class is initialized. If the library is missing, the first use of
        // the class throws UnsatisfiedLinkError, before any native call.
        System.loadLibrary("vgasrmw");
    }
}
