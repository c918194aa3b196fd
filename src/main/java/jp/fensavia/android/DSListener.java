package jp.fensavia.android;

import jp.co.d2c.sdk.DSError;

/**
 * Receives the outcome of a request, either as a result object or as a DSError.
 */
public interface DSListener {

    /**
     * Invoked when a request was successful
     *
     * @param object result of the request
     */
    void onSuccess(Object object);

    /**
     * Invoked when a request failed
     *
     * @param error the error that occurred
     */
    void onError(DSError error);
}
