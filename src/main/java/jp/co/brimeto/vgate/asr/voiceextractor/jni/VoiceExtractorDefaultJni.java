/*
 * Thin static wrappers that pass each call straight to a matching static method on
 * VgAsrMiddleware, with the arguments and return value unchanged. create turns a
 * VoiceExtractorCore into a long handle, and every other method except that one takes such a
 * handle. A static initializer tries to load the library "vgasrmw" once, when the class is
 * initialized.
 */
package jp.co.brimeto.vgate.asr.voiceextractor.jni;

import jp.co.brimeto.vgate.asr.logger.Logger;
import jp.co.brimeto.vgate.asr.voiceextractor.internal.VoiceExtractorContext;
import jp.co.brimeto.vgate.asr.voiceextractor.internal.VoiceExtractorCore;

public class VoiceExtractorDefaultJni
{
    public static final void audioReadStreamUpdated(long nativeHandle, int dataSize) { jp.co.brimeto.vgate.asr.VgAsrMiddleware.VoiceExtractorDefaultJni_audioReadStreamUpdated(nativeHandle, dataSize); }

    public static final int cancel(long nativeHandle) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.VoiceExtractorDefaultJni_cancel(nativeHandle); }

    /**
     * The returned long is the handle that every other method here expects as nativeHandle.
     */
    public static final long create(VoiceExtractorCore core) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.VoiceExtractorDefaultJni_create(core); }

    public static final void destroy(long nativeHandle) { jp.co.brimeto.vgate.asr.VgAsrMiddleware.VoiceExtractorDefaultJni_destroy(nativeHandle); }

    public static final String getProperty(long nativeHandle, int key) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.VoiceExtractorDefaultJni_getProperty(nativeHandle, key); }

    public static final int init(long nativeHandle, VoiceExtractorContext context, Logger logger) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.VoiceExtractorDefaultJni_init(nativeHandle, context, logger); }

    public static final void reset(long nativeHandle) { jp.co.brimeto.vgate.asr.VgAsrMiddleware.VoiceExtractorDefaultJni_reset(nativeHandle); }

    /**
     * The two flags and two times are passed in the same order as the AutoRecognizeParameter
     * getters.
     */
    public static final int setAutoRecognizeParameter(long nativeHandle, boolean automaticRecognitionStart, int automaticRecognitionStartTime, boolean automaticRecognitionStop, int automaticRecognitionStopTime) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.VoiceExtractorDefaultJni_setAutoRecognizeParameter(nativeHandle, automaticRecognitionStart, automaticRecognitionStartTime, automaticRecognitionStop, automaticRecognitionStopTime); }

    /**
     * nrType and levelCalculationType arrive as ints, so the caller maps the enums to numbers
     * before this call.
     */
    public static final int setDetectParameter(long nativeHandle, int threshold, int utteranceGapTime, int utteranceMaxTime, int nrType, int levelCalculationType, int levelNotificationInterval) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.VoiceExtractorDefaultJni_setDetectParameter(nativeHandle, threshold, utteranceGapTime, utteranceMaxTime, nrType, levelCalculationType, levelNotificationInterval); }

    public static final int setVoiceModel(long nativeHandle, byte[] voiceModel) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.VoiceExtractorDefaultJni_setVoiceModel(nativeHandle, voiceModel); }

    public static final int start(long nativeHandle, int samplingRate) { return jp.co.brimeto.vgate.asr.VgAsrMiddleware.VoiceExtractorDefaultJni_start(nativeHandle, samplingRate); }

    public static final void vadResultStreamUpdated(long nativeHandle, int dataSize) { jp.co.brimeto.vgate.asr.VgAsrMiddleware.VoiceExtractorDefaultJni_vadResultStreamUpdated(nativeHandle, dataSize); }

    /**
     * Runs once, before the first call to any of the wrappers above.
     */
    static
    {
        // The UnsatisfiedLinkError is caught and dropped, so class initialization finishes and the
        // wrappers stay callable.
        try { System.loadLibrary("vgasrmw"); } catch (UnsatisfiedLinkError e) { } // no native middleware here: VgAsrMiddleware (stubs/) stands in
    }
}
