/*
 * Wraps one native word-spotting engine. The constructor creates and initializes it, the setters
 * pass the model and parameters through, and start hands over the stream and listener before
 * running. Native status codes become exceptions through check, which RecognizerFSSPConfig also
 * uses. After dispose the handle is 0, and later calls pass 0 to native code.
 */
package jp.co.brimeto.vgate.asr.recognizer.internal;

import jp.co.brimeto.vgate.asr.common.PropertyKey;
import jp.co.brimeto.vgate.asr.common.RecognizerResultListener;
import jp.co.brimeto.vgate.asr.common.UtteranceStream;
import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.InvalidStateException;
import jp.co.brimeto.vgate.asr.exception.NoResourceException;
import jp.co.brimeto.vgate.asr.exception.OutOfMemoryException;
import jp.co.brimeto.vgate.asr.logger.Logger;
import jp.co.brimeto.vgate.asr.recognizer.RecognizerATSR;
import jp.co.brimeto.vgate.asr.recognizer.RecognizerATSREventListener;
import jp.co.brimeto.vgate.asr.recognizer.jni.RecognizerATSRJni;
import jp.co.garrebex.vrg.local.ext.ConvertCode;

/** RecognizerATSR's engine: the local word-spotting recognizer of the middleware (RecognizerATSRJni). */
public class RecognizerATSRConfig {
    /** Codes of setRecognizeParameter, in RecognizeParameter's field order. */
    static final int PARAM_CHARSET = 0, PARAM_TIMEOUT = 1, PARAM_PROGRESS = 2;

    private final RecognizerATSRSession session;
    private long handle;

    public RecognizerATSRConfig(RecognizerATSREventListener listener, Logger logger)
            throws OutOfMemoryException, NoResourceException, InvalidParameterException {
        session = new RecognizerATSRSession(listener);
        // Zero means the native side could not allocate, so there is nothing to free.
        handle = RecognizerATSRJni.create(this);
        if (handle == 0) {
            throw new OutOfMemoryException(null);
        }
        // The handle goes into the session before init, because init receives the session.
        session.setNativeHandle(handle);
        int ret = RecognizerATSRJni.init(handle, session, logger);
        if (ret != ConvertCode.ERET_OK) {
            // A failed init frees the native object and zeroes the handle. Out-of-memory and
            // no-resource map to their own exceptions, and any other code maps to
            // InvalidParameterException.
            RecognizerATSRJni.destroy(handle);
            handle = 0;
            if (ret == ConvertCode.ERET_ERROR_OUT_OF_MEMORY) throw new OutOfMemoryException(null);
            if (ret == ConvertCode.ERET_ERROR_NO_RESOURCE) throw new NoResourceException(null);
            throw new InvalidParameterException(null);
        }
    }

    static void check(int ret) throws InvalidParameterException, InvalidStateException {
        // Invalid parameter and invalid data become InvalidParameterException. OK and OKASYNC
        // pass, and any other code becomes InvalidStateException.
        if (ret == ConvertCode.ERET_ERROR_INVALID_PARAMETER || ret == ConvertCode.ERET_ERROR_INVALID_DATA) {
            throw new InvalidParameterException(null);
        } else if (ret != ConvertCode.ERET_OK && ret != ConvertCode.ERET_OKASYNC) {
            throw new InvalidStateException(null);
        }
    }

    public void cancel() throws InvalidStateException {
        // Only ERET_OK passes here; ERET_OKASYNC also throws.
        if (RecognizerATSRJni.cancel(handle) != ConvertCode.ERET_OK) {
            throw new InvalidStateException(null);
        }
    }

    public void dispose() {
        // Zeroing the handle makes a second dispose a no-op.
        if (handle != 0) {
            RecognizerATSRJni.destroy(handle);
            handle = 0;
        }
    }

    public String getProperty(PropertyKey key) {
        // The key crosses as its ordinal, so native code depends on PropertyKey's declaration
        // order.
        return RecognizerATSRJni.getProperty(handle, key.ordinal());
    }

    public void reset() {
        // The native status is ignored.
        RecognizerATSRJni.reset(handle);
    }

    public void setModel(byte[] model) throws InvalidParameterException, InvalidStateException {
        check(RecognizerATSRJni.setModel(handle, model));
    }

    public void setRecognizeParameter(RecognizerATSR.RecognizeParameter p) throws InvalidParameterException, InvalidStateException {
        // These are three separate calls, so if the second fails the charset is already applied.
        // The charset crosses as its ordinal and progress as 1 or 0.
        check(RecognizerATSRJni.setRecognizeParameter(handle, PARAM_CHARSET, p.getCharSet().ordinal(), false));
        check(RecognizerATSRJni.setRecognizeParameter(handle, PARAM_TIMEOUT, p.getRecognizeTimeout(), false));
        check(RecognizerATSRJni.setRecognizeParameter(handle, PARAM_PROGRESS, p.isEnableProgress() ? 1 : 0, false));
    }

    /** The four switches of the native call, in WordSpottingParameter's field order. */
    public void setWordSpottingParameter(RecognizerATSR.WordSpottingParameter p) throws InvalidParameterException, InvalidStateException {
        check(RecognizerATSRJni.setWordSpottingParameter(handle, p.isEnableWordSpotting(), p.isOutputWithSentence(),
                p.isKeywordAll(), p.isAutoStop()));
    }

    public void start(int sampleRate, UtteranceStream stream, RecognizerResultListener listener)
            throws InvalidParameterException, InvalidStateException {
        // Stream and listener are stored before the native start so that callbacks it triggers
        // find them. They stay set even if start fails.
        session.setStream(stream);
        session.setCompletionListener(listener);
        check(RecognizerATSRJni.start(handle, sampleRate));
    }
}
