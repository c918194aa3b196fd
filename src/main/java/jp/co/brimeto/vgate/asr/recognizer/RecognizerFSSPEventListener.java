/*
 * Callbacks that deliver a recognition result or an error, each tagged with its request id.
 */
package jp.co.brimeto.vgate.asr.recognizer;

import jp.co.garrebex.vrg.local.ext.Ret;

public interface RecognizerFSSPEventListener {
    void recognized(final int requestId, final RecognizerResultDefault resultObj);

    void recognizeError(final int requestId, final Ret ret, final int errorCode);
}
