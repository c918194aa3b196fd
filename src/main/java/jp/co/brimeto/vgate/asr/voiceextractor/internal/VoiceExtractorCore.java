/*
 * Wraps one native voice activity detector. The constructor creates and initializes it, the
 * setters pass the model and detection settings through, and start hands over the streams and
 * listener before running. Status codes become exceptions through a local check. After dispose the
 * handle is 0, and later calls pass 0 to native code.
 */
package jp.co.brimeto.vgate.asr.voiceextractor.internal;

import jp.co.brimeto.vgate.asr.common.AudioReadStream;
import jp.co.brimeto.vgate.asr.common.PropertyKey;
import jp.co.brimeto.vgate.asr.common.VADResultStream;
import jp.co.brimeto.vgate.asr.common.VoiceExtractorResultListener;
import jp.co.brimeto.vgate.asr.exception.InvalidDataException;
import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.InvalidStateException;
import jp.co.brimeto.vgate.asr.exception.NoResourceException;
import jp.co.brimeto.vgate.asr.exception.OutOfMemoryException;
import jp.co.brimeto.vgate.asr.logger.Logger;
import jp.co.brimeto.vgate.asr.voiceextractor.VoiceExtractorDefault;
import jp.co.brimeto.vgate.asr.voiceextractor.VoiceExtractorDefaultEventListener;
import jp.co.brimeto.vgate.asr.voiceextractor.jni.VoiceExtractorDefaultJni;
import jp.co.garrebex.vrg.local.ext.ConvertCode;

/** VoiceExtractorDefault's engine: the middleware's voice activity detector (VoiceExtractorDefaultJni). */
public class VoiceExtractorCore {
    private final VoiceExtractorContext context;
    private long handle;

    public VoiceExtractorCore(VoiceExtractorDefaultEventListener listener, Logger logger)
            throws OutOfMemoryException, NoResourceException, InvalidParameterException {
        context = new VoiceExtractorContext(listener);
        handle = VoiceExtractorDefaultJni.create(this);
        // Zero means the native side could not allocate, so there is nothing to free.
        if (handle == 0) {
            throw new OutOfMemoryException(null);
        }
        // The handle goes into the context before init, because init receives the context.
        context.setNativeHandle(handle);
        int ret = VoiceExtractorDefaultJni.init(handle, context, logger);
        if (ret != ConvertCode.ERET_OK) {
            // A failed init frees the native object and zeroes the handle. Out-of-memory and
            // no-resource map to their own exceptions, and any other code maps to
            // InvalidParameterException.
            VoiceExtractorDefaultJni.destroy(handle);
            handle = 0;
            if (ret == ConvertCode.ERET_ERROR_OUT_OF_MEMORY) throw new OutOfMemoryException(null);
            if (ret == ConvertCode.ERET_ERROR_NO_RESOURCE) throw new NoResourceException(null);
            throw new InvalidParameterException(null);
        }
    }

    private static void check(int ret) throws InvalidParameterException, InvalidStateException {
        // Unlike RecognizerATSRConfig.check, invalid data gets no special case here and becomes
        // InvalidStateException. Only invalid parameter gives InvalidParameterException, and OK or
        // OKASYNC pass.
        if (ret == ConvertCode.ERET_ERROR_INVALID_PARAMETER) {
            throw new InvalidParameterException(null);
        } else if (ret != ConvertCode.ERET_OK && ret != ConvertCode.ERET_OKASYNC) {
            throw new InvalidStateException(null);
        }
    }

    public void cancel() throws InvalidStateException {
        // Only ERET_OK passes here; ERET_OKASYNC also throws.
        if (VoiceExtractorDefaultJni.cancel(handle) != ConvertCode.ERET_OK) {
            throw new InvalidStateException(null);
        }
    }

    public void dispose() {
        // Zeroing the handle makes a second dispose a no-op.
        if (handle != 0) {
            VoiceExtractorDefaultJni.destroy(handle);
            handle = 0;
        }
    }

    public String getProperty(PropertyKey key) {
        // The key crosses as its ordinal, so native code depends on PropertyKey's declaration
        // order.
        return VoiceExtractorDefaultJni.getProperty(handle, key.ordinal());
    }

    public void reset() {
        // The native status is ignored.
        VoiceExtractorDefaultJni.reset(handle);
    }

    public void setAutoRecognizeParameter(VoiceExtractorDefault.AutoRecognizeParameter p)
            throws InvalidParameterException, InvalidStateException {
        // The auto-start and auto-stop switches and their times go in a single call, so they are
        // applied or refused together.
        check(VoiceExtractorDefaultJni.setAutoRecognizeParameter(handle, p.isRecognizeAutoStart(),
                p.getRecognizeAutoStartTimeout(), p.isRecognizeAutoStop(), p.getRecognizeAutoStopTime()));
    }

    public void setDetectParameter(VoiceExtractorDefault.DetectParameter p) throws InvalidParameterException, InvalidStateException {
        // Noise-reduction and level-calculation types cross as ordinals, so native code depends on
        // their declaration order.
        check(VoiceExtractorDefaultJni.setDetectParameter(handle, p.getThreshold(), p.getUtteranceGapTime(),
                p.getUtteranceMaxTime(), p.getNrType().ordinal(), p.getLevelCalculationType().ordinal(), p.getLevelNotifyInterval()));
    }

    public void setVoiceModel(byte[] model)
            throws InvalidParameterException, InvalidStateException, InvalidDataException, OutOfMemoryException {
        int ret = VoiceExtractorDefaultJni.setVoiceModel(handle, model);
        // Invalid data and out-of-memory are tested first to get their own exceptions; every other
        // code then goes through check.
        if (ret == ConvertCode.ERET_ERROR_INVALID_DATA) {
            throw new InvalidDataException(null);
        } else if (ret == ConvertCode.ERET_ERROR_OUT_OF_MEMORY) {
            throw new OutOfMemoryException(null);
        }
        check(ret);
    }

    public void start(int samplingRate, AudioReadStream in, VADResultStream out, VoiceExtractorResultListener listener)
            throws InvalidParameterException, InvalidStateException {
        // Streams and listener are stored before the native start so that callbacks it triggers
        // find them. They stay set even if start fails.
        context.setRun(in, out, listener);
        check(VoiceExtractorDefaultJni.start(handle, samplingRate));
    }
}
