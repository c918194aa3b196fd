/*
 * Wraps one native server-recognizer engine. The constructor creates and initializes it with
 * optional terminal details. The setters turn connection and recognition settings into one native
 * key/value call each, and start hands over the stream and listener before running. Status codes
 * become exceptions through RecognizerATSRConfig.check. After dispose the handle is 0, and later
 * calls pass 0 to native code.
 */
package jp.co.brimeto.vgate.asr.recognizer.internal;

import java.nio.charset.StandardCharsets;

import jp.co.brimeto.vgate.asr.common.PropertyKey;
import jp.co.brimeto.vgate.asr.common.RecognizerResultListener;
import jp.co.brimeto.vgate.asr.common.UtteranceStream;
import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.InvalidStateException;
import jp.co.brimeto.vgate.asr.exception.NoResourceException;
import jp.co.brimeto.vgate.asr.exception.OutOfMemoryException;
import jp.co.brimeto.vgate.asr.logger.Logger;
import jp.co.brimeto.vgate.asr.recognizer.RecognizerFSSP;
import jp.co.brimeto.vgate.asr.recognizer.RecognizerFSSPEventListener;
import jp.co.brimeto.vgate.asr.recognizer.jni.RecognizerFSSPJni;
import jp.co.garrebex.vrg.local.ext.ConvertCode;

/**
 * RecognizerFSSP's engine: the server recognizer of the middleware (RecognizerFSSPJni), which talks to the
 * recognition server through HttpCommunicator.
 */
public class RecognizerFSSPConfig {
    /** Value types of setConnectParameter. */
    static final int TYPE_STRING = 0, TYPE_INT = 1;
    /** Key types of setRecognizeParameter, in RecognizeParameter's field order. */
    static final int KEY_CODEC = 0, KEY_CHARSET = 1, KEY_SERVICE_ID = 2, KEY_TIMEOUT = 3, KEY_PROGRESS = 4,
            KEY_CONTINUOUS = 5, KEY_OPTION = 6;

    private final RecognizerFSSPSession session;
    private long handle;

    public RecognizerFSSPConfig(RecognizerFSSPEventListener listener, RecognizerFSSP.IndividualParameter individual, Logger logger)
            throws OutOfMemoryException, NoResourceException, InvalidParameterException {
        session = new RecognizerFSSPSession(listener);
        handle = RecognizerFSSPJni.create(this);
        // Zero means the native side could not allocate, so there is nothing to free.
        if (handle == 0) {
            throw new OutOfMemoryException(null);
        }
        session.setNativeHandle(handle);
        // A null individual sends three nulls for terminal type, terminal id and application.
        int ret = RecognizerFSSPJni.init(handle, session, logger, individual == null ? null : individual.getTerminalType(),
                individual == null ? null : individual.getTerminalId(), individual == null ? null : individual.getApplication());
        if (ret != ConvertCode.ERET_OK) {
            // A failed init frees the native object and zeroes the handle. Out-of-memory and
            // no-resource map to their own exceptions, and any other code maps to
            // InvalidParameterException.
            RecognizerFSSPJni.destroy(handle);
            handle = 0;
            if (ret == ConvertCode.ERET_ERROR_OUT_OF_MEMORY) throw new OutOfMemoryException(null);
            if (ret == ConvertCode.ERET_ERROR_NO_RESOURCE) throw new NoResourceException(null);
            throw new InvalidParameterException(null);
        }
    }

    public void cancel() throws InvalidStateException {
        // Only ERET_OK passes here; ERET_OKASYNC also throws.
        if (RecognizerFSSPJni.cancel(handle) != ConvertCode.ERET_OK) {
            throw new InvalidStateException(null);
        }
    }

    public void dispose() {
        if (handle != 0) {
            RecognizerFSSPJni.destroy(handle);
            handle = 0;
        }
    }

    public String getProperty(PropertyKey key) {
        // The key crosses as its ordinal, so native code depends on PropertyKey's declaration
        // order.
        return RecognizerFSSPJni.getProperty(handle, key.ordinal());
    }

    public void reset() {
        // The native status is ignored.
        RecognizerFSSPJni.reset(handle);
    }

    private void connect(String key, String value, int type) throws InvalidParameterException, InvalidStateException {
        // Null values are skipped, so an unset URL is not sent. The key's length goes along with
        // it.
        if (value != null) {
            RecognizerATSRConfig.check(RecognizerFSSPJni.setConnectParameter(handle, key, key.length(), value, value.length(), type));
        }
    }

    public void setConnectParameter(RecognizerFSSP.ConnectParameter p) throws InvalidParameterException, InvalidStateException {
        connect("backendUrl", p.getBackendUrl(), TYPE_STRING);
        // String.valueOf on an int never yields null, so ports and timeout are always sent, even
        // as "0". HttpCommunicator.url ignores a backendPort of "0", and these names match the
        // ones it reads. Each call is separate, so a failure part way leaves the earlier keys
        // applied.
        connect("backendPort", String.valueOf(p.getBackendPort()), TYPE_INT);
        connect("proxyUrl", p.getProxyUrl(), TYPE_STRING);
        connect("proxyPort", String.valueOf(p.getProxyPort()), TYPE_INT);
        connect("networkTimeout", String.valueOf(p.getNetworkTimeout()), TYPE_INT);
    }

    private void recognize(int key, String text, byte[] hint) throws InvalidParameterException, InvalidStateException {
        // A null text is still sent, with length 0, rather than skipped.
        RecognizerATSRConfig.check(RecognizerFSSPJni.setRecognizeParameter(handle, key, 0, text, text == null ? 0 : text.length(),
                true, false, hint));
    }

    public void setRecognizeParameter(RecognizerFSSP.RecognizeParameter p) throws InvalidParameterException, InvalidStateException {
        // Codec and charset cross as enum constant names, unlike the ordinals RecognizerATSRConfig
        // sends, and booleans cross as "true" or "false". A null service id is sent with length 0.
        // A failure part way leaves the earlier keys applied.
        recognize(KEY_CODEC, p.getCodecType().name(), null);
        recognize(KEY_CHARSET, p.getCharSet().name(), null);
        recognize(KEY_SERVICE_ID, p.getServiceId(), null);
        recognize(KEY_TIMEOUT, String.valueOf(p.getRecognizeTimeout()), null);
        recognize(KEY_PROGRESS, String.valueOf(p.isEnableProgress()), null);
        recognize(KEY_CONTINUOUS, String.valueOf(p.isEnableContinuous()), null);
        if (p.getOptionData() != null) {
            // ISO-8859-1 maps each byte to exactly one character, so the text length equals the
            // byte count: 3 bytes give length 3. The raw bytes are passed as well.
            recognize(KEY_OPTION, new String(p.getOptionData(), StandardCharsets.ISO_8859_1), p.getOptionData());
        }
    }

    public void start(int sampleRate, UtteranceStream stream, RecognizerResultListener listener)
            throws InvalidParameterException, InvalidStateException {
        // Stream and listener are stored before the native start so that callbacks it triggers
        // find them. They stay set even if start fails.
        session.setStream(stream);
        session.setCompletionListener(listener);
        RecognizerATSRConfig.check(RecognizerFSSPJni.start(handle, sampleRate));
    }
}
