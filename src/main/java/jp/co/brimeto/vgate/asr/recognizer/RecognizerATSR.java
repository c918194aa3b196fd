/*
 * Wraps a RecognizerATSRConfig engine behind argument and state checks: each public method
 * validates its input and then delegates to the engine. The engine is created in a constructor and
 * released by dispose, or by finalize if the caller never disposes. After that, every checked
 * method throws InvalidStateException, while getProperty and reset quietly do nothing. The
 * parameter objects are plain mutable holders whose values are validated only when they are passed
 * to the matching setter here.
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
import jp.co.brimeto.vgate.asr.recognizer.internal.RecognizerATSRConfig;

public class RecognizerATSR implements Recognizer {
    /**
     * Null only after dispose; each method copies it to a local first, so a concurrent dispose
     * cannot null it between the check and the call.
     */
    private RecognizerATSRConfig engine = null;

    /**
     * Builds the engine without a logger by passing null; a null listener is rejected before any
     * engine is created.
     */
    public RecognizerATSR(final RecognizerATSREventListener listener) throws OutOfMemoryException, NoResourceException, InvalidParameterException {
        if(listener == null){
            throw new InvalidParameterException(null);
        }

        engine = new RecognizerATSRConfig(listener, null);
    }

    /**
     * Unlike the one-argument form, this rejects a null logger, so callers that want no logging
     * must use the other constructor.
     */
    public RecognizerATSR(final RecognizerATSREventListener listener, final Logger logger) throws OutOfMemoryException, NoResourceException, InvalidParameterException {
        if(listener == null || logger == null){
            throw new InvalidParameterException(null);
        }

        engine = new RecognizerATSRConfig(listener, logger);
    }

    @Override
    public void cancel() throws InvalidStateException {
        RecognizerATSRConfig tmpEngine = engine;

        if(tmpEngine == null){
            throw new InvalidStateException(null);
        }

        tmpEngine.cancel();
    }

    /**
     * Synchronized so that a second disposing thread sees the field already null and does not
     * release the engine again; repeated calls are harmless.
     */
    public synchronized void dispose() {
        if(engine != null) {
            engine.dispose();
        }

        engine = null;
    }

    /**
     * Releases the engine at collection time if dispose was never called; after an explicit
     * dispose this is a no-op.
     */
    @Override
    protected void finalize() {
        dispose();
    }

    @Override
    public String getProperty(final PropertyKey key) {
        // A null key and a disposed engine both yield null rather than an exception.
        if(key == null){
            return null;
        }

        String strProperty = null;
        RecognizerATSRConfig tmpEngine = engine;

        if(tmpEngine != null){
            strProperty = tmpEngine.getProperty(key);
        }

        return strProperty;
    }

    @Override
    public void reset() {
        // No InvalidStateException here: after dispose, reset silently does nothing.
        RecognizerATSRConfig tmpEngine = engine;

        if(tmpEngine != null){
            tmpEngine.reset();
        }
    }

    public void setModel(final byte[] byteModelData) throws InvalidParameterException, InvalidStateException {
        RecognizerATSRConfig tmpEngine = engine;

        // State is checked before the argument, so a disposed recognizer reports
        // InvalidStateException even when the model is null.
        if(tmpEngine == null){
            throw new InvalidStateException(null);
        }

        if(byteModelData == null){
            throw new InvalidParameterException(null);
        }else if(byteModelData.length == 0){
            throw new InvalidParameterException(null);
        }

        tmpEngine.setModel(byteModelData);
    }

    public void setRecognizeParameter(final RecognizeParameter parameter) throws InvalidParameterException, InvalidStateException {
        RecognizerATSRConfig tmpEngine = engine;

        if(tmpEngine == null){
            throw new InvalidStateException(null);
        }

        if(parameter == null){
            throw new InvalidParameterException(null);
        }

        // The char set must be non-null; the holder's setter accepts null, so this is where a null
        // is caught.
        if(parameter.getCharSet() == null){
            throw new InvalidParameterException(null);
        }

        // Zero passes and only negative values fail; enableProgress is not checked.
        if(parameter.getRecognizeTimeout() < 0){
            throw new InvalidParameterException(null);
        }

        tmpEngine.setRecognizeParameter(parameter);
    }

    public void setWordSpottingParameter(final WordSpottingParameter parameter) throws InvalidParameterException, InvalidStateException {
        RecognizerATSRConfig tmpEngine = engine;

        if(tmpEngine == null){
            throw new InvalidStateException(null);
        }

        // Only null is rejected; any combination of the four flags is accepted.
        if(parameter == null){
            throw new InvalidParameterException(null);
        }

        tmpEngine.setWordSpottingParameter(parameter);
    }

    @Override
    public void start(final int sampleRate, final UtteranceStream stream, final RecognizerResultListener listener) throws InvalidParameterException, InvalidStateException {
        RecognizerATSRConfig tmpEngine = engine;

        // Checks run in this order: state, then sample rate, then the stream and listener; the
        // engine is touched only if all of them pass.
        if(tmpEngine == null){
            throw new InvalidStateException(null);
        }

        // Only 16000 and 8000 are accepted; for example, 44100 or 0 throws
        // InvalidParameterException.
        if(sampleRate != 16000 && sampleRate != 8000){
            throw new InvalidParameterException(null);
        }

        if(stream == null || listener == null){
            throw new InvalidParameterException(null);
        }

        tmpEngine.start(sampleRate, stream, listener);
    }

    /**
     * Mutable holder with no checks of its own; setRecognizeParameter validates it. Defaults are
     * UTF8, a timeout of 10000 and progress off.
     */
    public static class RecognizeParameter {
        private CharSet charSet =  null;
        private int recognizeTimeout = 0;
        private boolean enableProgress = false;

        /**
         * Overwrites the field initializers, so charSet ends up as UTF8 rather than null.
         */
        public RecognizeParameter(){
            charSet = CharSet.UTF8;
            recognizeTimeout = 10000;
            enableProgress = false;
        }

        public CharSet getCharSet() {
            return charSet;
        }

        public int getRecognizeTimeout() {
            return recognizeTimeout;
        }

        public boolean isEnableProgress() {
            return enableProgress;
        }

        public void setCharSet(CharSet charSet) {
            this.charSet = charSet;
        }

        public void setEnableProgress(boolean enableProgress) {
            this.enableProgress = enableProgress;
        }

        public void setRecognizeTimeout(int recognizeTimeout) {
            this.recognizeTimeout = recognizeTimeout;
        }
    }

    /**
     * All four flags default to false; the setters store any value, and setWordSpottingParameter
     * checks only that the object is non-null.
     */
    public static class WordSpottingParameter {
        private boolean enableWordSpotting = false;
        private boolean outputWithSentence = false;
        private boolean keywordAll = false;
        private boolean autoStop = false;

        public WordSpottingParameter(){
            enableWordSpotting = false;
            outputWithSentence = false;
            keywordAll = false;
            autoStop = false;
        }

        public boolean isAutoStop() {
            return autoStop;
        }
        public boolean isEnableWordSpotting() {
            return enableWordSpotting;
        }
        public boolean isKeywordAll() {
            return keywordAll;
        }

        public boolean isOutputWithSentence() {
            return outputWithSentence;
        }

        public void setAutoStop(boolean autoStop) {
            this.autoStop = autoStop;
        }

        public void setEnableWordSpotting(boolean enableWordSpotting) {
            this.enableWordSpotting = enableWordSpotting;
        }

        public void setKeywordAll(boolean keywordAll) {
            this.keywordAll = keywordAll;
        }

        public void setOutputWithSentence(boolean outputWithSentence) {
            this.outputWithSentence = outputWithSentence;
        }
    }
}
