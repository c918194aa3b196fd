/*
 * Wraps a RecognizerFSSPConfig engine behind argument and state checks, with nested holders for
 * the recognize, connection and per-client settings that it hands to that engine. The client
 * settings are fixed at construction; the connection and recognize settings are validated in their
 * setters and then passed on. Once dispose or finalize has released the engine, the methods that
 * throw report InvalidStateException, while getProperty returns null and reset does nothing.
 */
package jp.co.brimeto.vgate.asr.recognizer;

import jp.co.brimeto.vgate.asr.common.PropertyKey;
import jp.co.brimeto.vgate.asr.common.RecognizerResultListener;
import jp.co.brimeto.vgate.asr.common.UtteranceStream;
import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.InvalidStateException;
import jp.co.brimeto.vgate.asr.exception.NoResourceException;
import jp.co.brimeto.vgate.asr.exception.OutOfMemoryException;
import jp.co.brimeto.vgate.asr.logger.Logger;
import jp.co.brimeto.vgate.asr.recognizer.internal.RecognizerFSSPConfig;

public class RecognizerFSSP implements Recognizer {
    /**
     * Null only after dispose; each method reads it once into a local, so a concurrent dispose
     * cannot null it between the check and the call.
     */
    private RecognizerFSSPConfig engine = null;
    public static final int PARAM_LENGTH_MAX = 256;
    /**
     * Upper bound for both ports in setConnectParameter: 65535 passes and 65536 fails.
     */
    public static final int PARAM_OPTION_MAX = 65535;
    public static final int PARAM_URL_MAX = 1024;

    /**
     * The codec is chosen in RecognizeParameter; PCM is the default, and setRecognizeParameter
     * rejects a null codec.
     */
    public enum EncodeCodec {
        /**
         * Pulse-code Modulation
         */
        PCM,

        /**
         * Speex
         */
        SPEEX,

        DCMWB,
    }

    /**
     * Defaults come from the field initializers: PCM, UTF8, a timeout of 10000, progress and
     * continuous off, and serviceId and optionData null. The setters store values as given; only
     * the codec, char set and timeout are checked later.
     */
    public static class RecognizeParameter {
        private EncodeCodec codecType = EncodeCodec.PCM;
        private CharSet charSet = CharSet.UTF8;
        private String serviceId = null;
        private int recognizeTimeout = 10000;
        private boolean enableProgress = false;
        private boolean enableContinuous = false;
        private byte[] optionData = null;

        public CharSet getCharSet() {
            return charSet;
        }

        public EncodeCodec getCodecType() {
            return codecType;
        }

        public byte[] getOptionData() {
            return optionData;
        }

        public int getRecognizeTimeout() {
            return recognizeTimeout;
        }

        public String getServiceId() {
            return serviceId;
        }

        public boolean isEnableContinuous() {
            return enableContinuous;
        }

        public boolean isEnableProgress() {
            return enableProgress;
        }

        public void setCharSet(CharSet charSet) {
            this.charSet = charSet;
        }

        public void setCodecType(EncodeCodec codecType) {
            this.codecType = codecType;
        }

        public void setEnableContinuous(boolean enableContinuous) {
            this.enableContinuous = enableContinuous;
        }

        public void setEnableProgress(boolean enableProgress) {
            this.enableProgress = enableProgress;
        }

        public void setOptionData(byte[] optionData) {
            // Keeps the caller's array reference, so changing that array afterwards changes what
            // this holder returns.
            this.optionData = optionData;
        }

        public void setRecognizeTimeout(int recognizeTimeout) {
            this.recognizeTimeout = recognizeTimeout;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }
    }

    /**
     * Defaults are no URLs, both ports 0 and a network timeout of 10000. The port and timeout
     * ranges in the setter docs are enforced only by setConnectParameter, and the URLs are never
     * checked there.
     */
    public static class ConnectParameter {
        private String backendUrl = null;
        private int backendPort = 0;
        private String proxyUrl = null;
        private int proxyPort = 0;
        private int networkTimeout = 10000;

        public int getBackendPort() {
            return backendPort;
        }

        public String getBackendUrl() {
            return backendUrl;
        }

        public int getNetworkTimeout() {
            return networkTimeout;
        }

        public int getProxyPort() {
            return proxyPort;
        }

        public String getProxyUrl() {
            return proxyUrl;
        }

        /**
         *
         * @param backendPort 0 or 1~65535
         */
        public void setBackendPort(int backendPort) {
            this.backendPort = backendPort;
        }

        public void setBackendUrl(String backendUrl) {
            this.backendUrl = backendUrl;
        }

        /**
         *
         * @param networkTimeout 0 or greater
         */
        public void setNetworkTimeout(int networkTimeout) {
            this.networkTimeout = networkTimeout;
        }

        /**
         *
         * @param proxyPort 0 or 1~65535
         */
        public void setProxyPort(int proxyPort) {
            this.proxyPort = proxyPort;
        }

        public void setProxyUrl(String proxyUrl) {
            this.proxyUrl = proxyUrl;
        }
    }

    /**
     * All three fields default to null; the constructors check only that this object is non-null,
     * not its fields.
     */
    public static class IndividualParameter {
        private String terminalType = null;
        private String terminalId = null;
        private String application = null;

        public String getApplication() {
            return application;
        }

        public String getTerminalId() {
            return terminalId;
        }

        public String getTerminalType() {
            return terminalType;
        }

        public void setApplication(String application) {
            this.application = application;
        }

        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }

        public void setTerminalType(String terminalType) {
            this.terminalType = terminalType;
        }
    }

    /**
     * The listener and client settings are required; the engine is built without a logger by
     * passing null.
     */
    public RecognizerFSSP(final RecognizerFSSPEventListener listener, final IndividualParameter individualPram) throws OutOfMemoryException, NoResourceException, InvalidParameterException {
        if(listener == null || individualPram == null){
            throw new InvalidParameterException(null);
        }

        engine = new RecognizerFSSPConfig(listener, individualPram, null);
    }

    /**
     * A null logger is rejected here, so use without logging needs the two-argument constructor.
     */
    public RecognizerFSSP(final RecognizerFSSPEventListener listener, final IndividualParameter individualPram, final Logger logger) throws OutOfMemoryException, NoResourceException, InvalidParameterException {
        if(listener == null || individualPram == null || logger == null){
            throw new InvalidParameterException(null);
        }

        engine = new RecognizerFSSPConfig(listener, individualPram, logger);
    }

    @Override
    public void cancel() throws InvalidStateException {
        // The local copy keeps the null check and the call on the same reference.
        RecognizerFSSPConfig tmpEngine = engine;

        if(tmpEngine == null){
            throw new InvalidStateException(null);
        }

        tmpEngine.cancel();
    }

    /**
     * Synchronized and repeatable: a second call finds the field already null and only writes null
     * again.
     */
    public synchronized void dispose() {
        if(engine != null) {
            engine.dispose();
        }

        engine = null;
    }

    /**
     * Releases the engine during collection if dispose was skipped; after dispose it does nothing.
     */
    @Override
    protected void finalize() {
        dispose();
    }

    @Override
    public String getProperty(final PropertyKey key) {
        // A null key or a disposed engine gives null, never an exception.
        if(key == null){
            return null;
        }

        String strProperty = null;
        RecognizerFSSPConfig tmpEngine = engine;

        if(tmpEngine != null){
            strProperty = tmpEngine.getProperty(key);
        }

        return strProperty;
    }

    @Override
    public void reset() {
        // Unlike cancel, reset after dispose is silently ignored.
        RecognizerFSSPConfig tmpEngine = engine;

        if(tmpEngine != null){
            tmpEngine.reset();
        }
    }

    public void setConnectParameter(final ConnectParameter parameter) throws InvalidParameterException, InvalidStateException {
        RecognizerFSSPConfig tmpEngine = engine;

        // State is checked before the argument, so a disposed recognizer reports
        // InvalidStateException even for a null parameter.
        if(tmpEngine == null){
            throw new InvalidStateException(null);
        }

        if(parameter == null){
            throw new InvalidParameterException(null);
        }

        // The accepted range is 0 to 65535 inclusive: -1 and 70000 fail, and 0 passes.
        if(parameter.getBackendPort() < 0 || parameter.getBackendPort() > PARAM_OPTION_MAX){
            throw new InvalidParameterException(null);
        }

        if(parameter.getProxyPort() < 0 || parameter.getProxyPort() > PARAM_OPTION_MAX){
            throw new InvalidParameterException(null);
        }

        // Zero is accepted; only a negative network timeout fails.
        if(parameter.getNetworkTimeout() < 0){
            throw new InvalidParameterException(null);
        }

        tmpEngine.setConnectParameter(parameter);
    }

    public void setRecognizeParameter(final RecognizeParameter parameter) throws InvalidParameterException, InvalidStateException {
        RecognizerFSSPConfig tmpEngine = engine;

        if(tmpEngine == null){
            throw new InvalidStateException(null);
        }

        if(parameter == null){
            throw new InvalidParameterException(null);
        }

        // The codec and char set must be non-null here, because their setters accept null.
        if(parameter.getCodecType() == null){
            throw new InvalidParameterException(null);
        }

        if(parameter.getCharSet() == null){
            throw new InvalidParameterException(null);
        }

        // Zero passes; serviceId, optionData and the two flags go to the engine unchecked.
        if(parameter.getRecognizeTimeout() < 0){
            throw new InvalidParameterException(null);
        }

        tmpEngine.setRecognizeParameter(parameter);
    }

    @Override
    public void start(final int sampleRate, final UtteranceStream stream, final RecognizerResultListener listener) throws InvalidParameterException, InvalidStateException {
        RecognizerFSSPConfig tmpEngine = engine;

        if(tmpEngine == null){
            throw new InvalidStateException(null);
        }

        // Only 16000 or 8000 is accepted: for example, 11025 throws InvalidParameterException
        // before the stream and listener are checked.
        if(sampleRate != 16000 && sampleRate != 8000){
            throw new InvalidParameterException(null);
        }

        if(stream == null || listener == null){
            throw new InvalidParameterException(null);
        }

        tmpEngine.start(sampleRate, stream, listener);
    }

}
