/*
 * Common contract of the recognizer wrappers: start feeds an utterance stream at a given sample
 * rate and reports through a result listener. cancel can fail with a state error, getProperty
 * reads a keyed value, and reset declares no checked exception.
 */
package jp.co.brimeto.vgate.asr.recognizer;

import jp.co.brimeto.vgate.asr.common.PropertyKey;
import jp.co.brimeto.vgate.asr.common.RecognizerResultListener;
import jp.co.brimeto.vgate.asr.common.UtteranceStream;
import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.InvalidStateException;

public interface Recognizer {
    void cancel() throws InvalidStateException;

    String getProperty(final PropertyKey key);

    void reset();

    void start(final int sampleRate, final UtteranceStream stream, final RecognizerResultListener listener) throws InvalidParameterException, InvalidStateException;
}
