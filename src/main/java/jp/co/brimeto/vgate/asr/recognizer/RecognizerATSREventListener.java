/*
 * Callbacks for the outcome of loading a model and for per-request recognition results or errors,
 * keyed by request id.
 */
package jp.co.brimeto.vgate.asr.recognizer;

import jp.co.garrebex.vrg.local.ext.Ret;

public interface RecognizerATSREventListener {
    void modelLoaded(final Ret ret);

    void recognized(final int requestId, final RecognizerResultDefault resultObj);

    void recognizeError(final int requestId, final Ret ret, final int errorCode);
}
