package com.ixvano.android.openidsdk.auth;

import android.content.Context;

import org.jdeferred.android.DeferredAsyncTask;

import java.net.HttpURLConnection;

/**
 * Base of the sign-in tasks that run one after another through jdeferred (the token request to the
 * ID manager app, then the authenticated connection): it keeps the request's parameters, the
 * detail code and exception of a failure, and the connection a successful run ends with.
 */
abstract class AbstractAuthTask extends DeferredAsyncTask<Void, Integer, String> {

    protected final Context mContext;
    protected final HttpURLConnection mFirstConnection;
    protected final String mTokenHeaderKey;
    protected final String mServiceKey;
    protected final int mProtocolMajorVersion;
    protected final int mProtocolMinorVersion;

    private volatile int mDetailCode;
    private volatile Exception mException;
    private volatile HttpURLConnection mResultConnection;

    AbstractAuthTask(Context context, HttpURLConnection firstConnection, String tokenHeaderKey, String serviceKey,
                     int protocolMajorVersion, int protocolMinorVersion) {
        mContext = context;
        mFirstConnection = firstConnection;
        mTokenHeaderKey = tokenHeaderKey;
        mServiceKey = serviceKey;
        mProtocolMajorVersion = protocolMajorVersion;
        mProtocolMinorVersion = protocolMinorVersion;
    }

    AbstractAuthTask(Context context, String serviceKey, int protocolMajorVersion, int protocolMinorVersion) {
        this(context, null, null, serviceKey, protocolMajorVersion, protocolMinorVersion);
    }

    public int getDetailCode() {
        return mDetailCode;
    }

    public void setDetailCode(int detailCode) {
        mDetailCode = detailCode;
    }

    public Exception getException() {
        return mException;
    }

    public void setException(Exception exception) {
        mException = exception;
    }

    public HttpURLConnection getResultConnection() {
        return mResultConnection;
    }

    protected void setResultConnection(HttpURLConnection connection) {
        mResultConnection = connection;
    }
}
