/*
 * Base class for one HTTP exchange's outcome: connection flag, response code, error text and a
 * typed payload. Subclasses supply map to turn the body stream into T. setResultData runs that
 * mapping and records success, or the MappingException message on failure. isResult then tells
 * callers whether getResultData holds a mapped value.
 */
package com.ixvano.android.mascot.info.net.response;

import android.content.Context;

import java.io.InputStream;

/**
 * HTTP応答
 *
 */
public abstract class HttpResponse<T> {
    /** 通信結果 */
    private boolean mResult;
    /** 通信成否 */
    private boolean mConnected;
    /** 応答コード */
    private int mResponseCode;
    /** エラーメッセージ */
    private String mErrorString;
    /** 応答データ */
    private T mResultData;

    /**
     * 応答データのマッピング
     * @param context コンテキスト
     * @param inputStream InputStream
     * @return T
     * @throws MappingException
     */
    public abstract T map(final Context context, final InputStream inputStream) throws MappingException;

    public String getErrorString() {
        return mErrorString;
    }

    public int getResponseCode() {
        return mResponseCode;
    }

    public T getResultData() {
        return mResultData;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public boolean isResult() {
        return mResult;
    }

    public void setConnected(final boolean connected) {

        mConnected = connected;
    }

    public void setErrorString(final String errorString) {
        // Any recorded error also marks the exchange failed, so calling this after a successful
        // setResultData turns isResult back to false.
        mResult = false;
        mErrorString = errorString;
    }

    public void setResponseCode(final int responseCode) {

        mResponseCode = responseCode;
    }

    public void setResultData(final Context context, final InputStream inputStream) {
        try {
            // Success is set before mapping. If map throws MappingException, the flag is reset and
            // the previous mResultData is kept rather than cleared.
            mResult = true;
            mResultData = map(context, inputStream);
        } catch (MappingException e) {
            mResult = false;
            setErrorString(e.getMessage());
        }
    }


}
