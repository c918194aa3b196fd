/*
 * Sends one GET or POST request over an HttpURLConnection and reports the outcome through an
 * HttpRequestTaskClient callback object. A call to requestGet or requestPost runs request, which
 * creates the connection through HttpConnectionFactory and merges extra headers into the instance
 * header map. It then calls ready, execute and finish in that order. ready lets the client start
 * and adjust the connection, then applies the SSL socket factory and headers; execute writes the
 * form body, reads the status, retries after I/O errors and may follow one redirect. finish turns
 * the recorded timeout and SSL flags and the status into either onHttpRequestEnd or
 * onReceivedError; the connection, header map and flags are instance state shared by all of these
 * steps.
 */
package com.ixvano.android.mascot.startup.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.network.HttpConnectionFactory;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * If you need to send a HTTP request, create this class in memory
 */
public class HttpRequestTask {

    private static final String CLASS_NAME = "";
    private static final String SCHEME_HTTP;
    private static final String SCHEME_HTTPS;

    private static final String CONTENT_TYPE;
    private static final String DEFAULT_CONTENT_TYPE;

    private static final String SHIFT_JIS;

    /**
     * Request kinds accepted by request; any other value makes it return without creating a
     * connection or calling the client.
     */
    private static final int GET_TYPE = 2;
    private static final int POST_TYPE = 1;

    /**
     * Values of mTimeoutFlg, which finish maps to error codes -104 and -105; with TIMEOUT_NONE
     * finish goes on to the status check.
     */
    private static final int TIMEOUT_NONE = 0;
    private static final int TIMEOUT_CONNECT = 1;
    private static final int TIMEOUT_SOCKET = 2;

    /**
     * HTTP redirect limit count
     */
    private static final int DEFAULT_REDIRECT_COUNT = 1;

    /**
     * Maximum number of reconnections after a connection error
     */
    private static final int MAX_RETRY_COUNT = 10;

    // Encoded strings are decoded once at class initialization
    static {
        // Each constant is computed once, when the class is loaded, from helper calls on a freshly
        // read seed, and is then shared by every instance; the code below uses them only as a
        // charset name, a header name and value, and the two prefixes a redirect target must start
        // with.
        int seed;
        SCHEME_HTTP = new String(TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 2 % seed == 0
                ? "" : XorStringDecoder.lastIndexOf(53, ""),
                168));
        SCHEME_HTTPS = new String(TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 5 % seed == 0
                ? "" : TimerTextHelper.insert("", 84), 71));
        SHIFT_JIS = new String(TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 2 % seed != 0
                ? TimerTextHelper.insert("",
                39) : "", 1071));
        CONTENT_TYPE = new String(TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 2 % seed == 0
                ? "" : XorStringDecoder.lastIndexOf(69, ""), 2145));
        DEFAULT_CONTENT_TYPE = new String(TimerTextHelper.insert((seed = TimerTextHelper.insert()) * 4 % seed
                == 0 ? ""
                : XorStringDecoder.lastIndexOf(73, ""), 39));
    }

    /**
     * The status of the result for SSL authentication, if true it is the revocation of the certificate
     */
    private boolean mIsSSLRevoked = false;
    /**
     * Connect object used in HTTP connection
     */
    private HttpURLConnection mHttpURLConnection;
    /**
     * Header Map
     */
    private Map<String, String> mSendHeaders = new HashMap<>();
    /**
     * Type of timeout flag
     */
    private int mTimeoutFlg = TIMEOUT_NONE;
    /**
     * Context
     */
    private Context mContext = null;
    /**
     * Information
     */
    private final Information mInformation;
    /**
     * HttpRequestTaskClient
     */
    private HttpRequestTaskClient mHttpRequestTaskClient;

    /**
     * Constructor
     *
     * @param context  Arg ...... Android
     * @param info     Arg ...... Information
     * @param listener Arg ...... HttpRequestTaskClient
     */
    public HttpRequestTask(@NonNull Context context, @Nullable HttpRequestTaskClient listener, Information info) {
        // Only the application context is kept, so the task never holds the caller's own context,
        // whose lifetime may be shorter.
        mContext = context.getApplicationContext();
        mInformation = info;
        if (null != listener) {
            mHttpRequestTaskClient = listener;
        }
    }

    /**
     * Applies the SSL socket factory and the stored headers to the connection.
     *
     * @param connection connection to set up
     */
    private void processExecution(@NonNull HttpURLConnection connection) {
        // Only HTTPS connections get the client's socket factory; plain HTTP connections skip this
        // step.
        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(mHttpRequestTaskClient.getSslSocketFactory());
        }
        // Header setting
        for (Map.Entry<String, String> item : mSendHeaders.entrySet()) {
            // setRequestProperty replaces any value already set for that key, so a stored header
            // named like CONTENT_TYPE overrides the POST default set in request.
            connection.setRequestProperty(item.getKey(), item.getValue());
        }
        // The interceptor runs after the headers, so it sees and may change the final request
        // settings before execute connects.
        mHttpRequestTaskClient.onHttpRequestInterceptor(connection);
    }

    /**
     * Class Name: HttpRequestTask Method Name: request Overview: method for doing a call to API
     *
     * @param method  Arg ...... int
     * @param urlPath Arg ...... String
     * @param params  Arg ...... Map
     * @param headers Arg ...... Map
     */
    private void request(int method, String urlPath, Map<String, String> params, Map<String, String> headers) {
        switch (method) {
            case POST_TYPE:
                mHttpURLConnection = HttpConnectionFactory.createConnection(mContext, urlPath);
                mHttpURLConnection.setDoInput(true);
                mHttpURLConnection.setDoOutput(true);
                // POST sends the params as a form body, so output is enabled and the content type
                // set here; a header added later with the same key replaces it in
                // processExecution.
                mHttpURLConnection.setRequestProperty(
                        CONTENT_TYPE, DEFAULT_CONTENT_TYPE);
                break;
            case GET_TYPE:
                mHttpURLConnection = HttpConnectionFactory.createConnection(mContext, urlPath);
                mHttpURLConnection.setDoInput(true);
                break;
            default:
                return;
        }
        if (null != headers && !headers.isEmpty()) {
            addHeaders(headers);
        }
        // Order matters: ready must configure the connection before execute connects it, and
        // finish reads the flags and the status that execute leaves behind.
        ready();
        execute(params);
        finish();
    }

    /**
     * Class Name: HttpRequestTask Method Name: addHeaders Overview: Additional headers
     *
     * @param headers map with headers
     */
    public void addHeaders(@NonNull Map<String, String> headers) {
        try {
            // putAll adds to the headers of earlier calls on this task, and a repeated key keeps
            // the newest value; the map only reaches a connection in processExecution.
            mSendHeaders.putAll(headers);
        } catch (HttpRequestTaskNullPointerException e) {
            // null exception occurrence case
        }
    }

    /**
     * Executing connection
     */
    public void execute(Map<String, String> params) {
        // The flags are reset so that a previous run on this task does not turn this run's result
        // into an error in finish.
        mTimeoutFlg = TIMEOUT_NONE;
        mIsSSLRevoked = false;
        List<String> tokenList;
        String location;
        // retryCount starts at -1 and the body is written only while it is -1; the loop condition
        // pre-increments it, so with DEFAULT_REDIRECT_COUNT 1 a first pass ending in a redirect
        // gives 0 and runs one more pass, and a second redirect gives 1 and ends the loop.
        int retryCount = -1;
        int errorRetryCount = 0;
        // backUp holds the request properties before anything is sent, and a redirect copies
        // these; HttpURLConnection stops reporting request properties once connected, so they are
        // read here and at the start of each pass.
        Map<String, List<String>> backUp = mHttpURLConnection.getRequestProperties();
        do {
            Map<String, List<String>> requestProperties = mHttpURLConnection.getRequestProperties();
            OutputStreamWriter out = null;
            StringBuilder body = null;
            try {
                // On the first pass the params are written as SHIFT_JIS-encoded key and value
                // pairs in the map's iteration order; a pair whose encoding fails stops being
                // written at that point.
                if (null != params && retryCount == -1) {
                    out = new OutputStreamWriter(
                            mHttpURLConnection.getOutputStream(), SHIFT_JIS);
                    body = new StringBuilder();
                    for (final Map.Entry<String, String> entry : params.entrySet()) {
                        try {
                            if (0 < body.length()) {
                                body.append("");
                            }
                            body.append(URLEncoder.encode(entry.getKey(), SHIFT_JIS));
                            body.append("");
                            body.append(URLEncoder.encode(entry.getValue(), SHIFT_JIS));
                        } catch (UnsupportedEncodingException e) {
                        }
                    }
                    out.write(body.toString());
                    out.flush();
                }
                // Reading the status code sends the request and waits for the response; the value
                // is not kept here and is read again through getStatusCode.
                mHttpURLConnection.getResponseCode();
            } catch (SocketTimeoutException e) {
                // SocketTimeoutException is itself an InterruptedIOException, so it must be caught
                // first to be recorded as a socket timeout.
                mTimeoutFlg = TIMEOUT_SOCKET;
                return;
            } catch (InterruptedIOException i) {
                // Other interrupted I/O ends the run with no flag set, so finish goes on to the
                // status check.
                return;
            } catch (SSLPeerUnverifiedException i) {
                // Both SSL failures are IOException subclasses caught before the general handler,
                // so they end the run instead of being retried, and finish reports -101.
                mIsSSLRevoked = true;
                return;
            } catch (SSLHandshakeException i) {
                mIsSSLRevoked = true;
                return;
            } catch (IOException e) {
                // Recreate the connection with the same settings and try again
                if (errorRetryCount >= MAX_RETRY_COUNT) {
                    // After MAX_RETRY_COUNT failed attempts, 10, execute gives up and finish
                    // decides using the connection that failed.
                    return;
                }
                try {
                    // The retry keeps the current URL, which after a redirect is the redirect
                    // target, and copies this pass's header snapshot and the doInput and doOutput
                    // flags onto a new factory connection.
                    URL url = new URL(mHttpURLConnection.getURL().toExternalForm());
                    HttpURLConnection retryConnection = HttpConnectionFactory.createConnection(mContext,
                            url.toString());
                    retryConnection.setDoInput(mHttpURLConnection.getDoInput());
                    retryConnection.setDoOutput(mHttpURLConnection.getDoOutput());
                    if (requestProperties != null && !requestProperties.isEmpty()) {
                        for (Map.Entry<String, List<String>> entry : requestProperties.entrySet()) {
                            for (String value : entry.getValue()) {
                                retryConnection.addRequestProperty(entry.getKey(), value);
                            }
                        }
                    }
                    if (retryConnection instanceof HttpsURLConnection) {
                        ((HttpsURLConnection) retryConnection)
                                .setSSLSocketFactory(mHttpRequestTaskClient.getSslSocketFactory());
                    }
                    mHttpURLConnection.disconnect();
                    mHttpURLConnection = retryConnection;
                } catch (IOException retryError) {
                    return;
                }
                // Example: a first-pass failure moves retryCount from -1 to -2, the loop condition
                // brings it back to -1 and the next pass writes the body again; after a redirect
                // it goes 0, -1, 0, so no body is written.
                errorRetryCount++;
                // Same request again: keep the redirect count, so the body is written again
                retryCount--;
                continue;
            } finally {
                try {
                    if (null != out) {
                        // This finally block also runs on every return and continue above, so no
                        // pass leaves its writer open.
                        out.close();
                    }
                } catch (IOException e) {
                }
            }

            // A redirect is followed only if a location header is present and the client agrees
            // for the given status code; otherwise the run ends here with the current response.
            location = getRedirectLocation(mHttpURLConnection);
            if (null != location && mHttpRequestTaskClient.shouldOverrideHttpRedirect(this,
                    getStatusCode(mHttpURLConnection), location)) {
                // A location that starts with neither stored prefix ends the run, so finish
                // handles the redirect response itself.
                if (!location
                        .startsWith(SCHEME_HTTP) && !location
                        .startsWith(SCHEME_HTTPS)) {
                    return;
                }
                try {
                    URL url = new URL(location);
                    // Unlike the retry path, the target is opened straight from the URL and
                    // wrapped for Firebase Performance monitoring; timeouts are copied explicitly
                    // and automatic redirects are turned off so this loop keeps control of them.
                    HttpURLConnection newConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url
                            .openConnection());
                    newConnection.setDoInput(mHttpURLConnection.getDoInput());
                    newConnection
                            .setDoOutput(mHttpURLConnection.getDoOutput());
                    newConnection.setConnectTimeout(mHttpURLConnection
                            .getConnectTimeout());
                    newConnection.setReadTimeout(mHttpURLConnection.getReadTimeout());
                    newConnection.setInstanceFollowRedirects(false);

                    if (newConnection instanceof HttpsURLConnection) {
                        ((HttpsURLConnection) newConnection)
                                .setSSLSocketFactory(mHttpRequestTaskClient.getSslSocketFactory());
                    }
                    // Headers come from backUp, the properties of the first connection after
                    // ready, and the interceptor then runs again so the client can adjust the new
                    // connection as it did in processExecution.
                    if (backUp != null && !backUp.isEmpty()) {
                        for (Map.Entry<String, List<String>> entry : backUp.entrySet()) {
                            tokenList = entry.getValue();
                            for (String t : tokenList) {
                                newConnection.addRequestProperty(entry.getKey(), t);
                            }
                        }
                    }
                    mHttpRequestTaskClient.onHttpRequestInterceptor(newConnection);
                    mHttpURLConnection.disconnect();
                    mHttpURLConnection = newConnection;
                } catch (IOException e) {
                    return;
                }
            } else {
                return;
            }
        } while (++retryCount < DEFAULT_REDIRECT_COUNT);
    }

    /**
     * Returns the first value of the given header field of the HTTP response
     *
     * @param connection Arg ...... HttpURLConnection
     * @return the first value of the header field, or null
     */
    @Nullable
    public String getHeader(@Nullable HttpURLConnection connection, @Nullable String strHeader) {
        // A null connection or header name returns null without touching the response.
        if (null == connection || null == strHeader) {

            return null;
        }

        String strLocation = null;

        StringBuilder sb = new StringBuilder();

        Map<String, List<String>> headers = connection.getHeaderFields();
        List<String> listLocation = headers.get(strHeader);
        // Only the first value of a repeated header is returned; an absent header or an empty list
        // gives null.
        if (null != listLocation && !listLocation.isEmpty()) {

            Iterator<String> iterator = listLocation.iterator();
            if (iterator.hasNext()) {
                sb.append(iterator.next());
            }

            strLocation = sb.toString();
        }
        return strLocation;
    }

    public String getRedirectLocation(HttpURLConnection connection) {
        try {
            // The header name is computed by a helper on each call; a
            // HttpRequestTaskNullPointerException during the lookup yields null, which execute
            // treats as no redirect.
            int seed = XorStringDecoder.lastIndexOf();
            return getHeader(connection,
                    XorStringDecoder.lastIndexOf(4,
                    seed * 5 % seed != 0
                    ? XorStringDecoder.lastIndexOf(89, "") : ""));
        } catch (HttpRequestTaskNullPointerException e) {
            return null;
        }
    }

    public int getStatusCode(@Nullable HttpURLConnection connection) {
        if (null != connection) {
            try {
                // Once the response has been read, HttpURLConnection returns the stored status
                // rather than sending the request again.
                return connection.getResponseCode();
            } catch (IOException e) {
                // An I/O failure is logged as a warning and the method falls through to -1.
                int seed = TimerTextHelper.insert();
                MascotLog.warning(TimerTextHelper.insert(seed * 3 % seed != 0
                        ? TimerTextHelper.insert("", 39)
                        : "", 13), e);
            }
        }

        return -1;
    }

    /**
     * Processing to be performed after execute execution
     */
    public void finish() {
        // The first matching case wins: -104 and -105 for the two timeout flags, -101 after an SSL
        // failure or when shouldOverrideHttpResponseCheck returns true for the status and MIME
        // type; only the remaining case calls onHttpRequestEnd.
        if (TIMEOUT_CONNECT == mTimeoutFlg) {
            mHttpRequestTaskClient.onReceivedError(this, -104, null);
        } else if (TIMEOUT_SOCKET == mTimeoutFlg) {
            mHttpRequestTaskClient.onReceivedError(this, -105, null);
        } else if (!mIsSSLRevoked && !mHttpRequestTaskClient.shouldOverrideHttpResponseCheck(this,
                getStatusCode(mHttpURLConnection),
                HttpUtils.getMimeType(mHttpURLConnection))) {
            mHttpRequestTaskClient.onHttpRequestEnd(this, mHttpURLConnection);
            // After the success callback the connection is disconnected and cleared, so the client
            // must read the response inside onHttpRequestEnd, and getUrl returns null afterwards.
            mHttpURLConnection.disconnect();
            mHttpURLConnection = null;
        } else {
            mHttpRequestTaskClient.onReceivedError(this, -101, null);
        }
    }

    @Nullable
    public String getUrl() {
        // Gives the current connection's URL, which after a followed redirect is the redirect
        // target.
        return (mHttpURLConnection != null ? mHttpURLConnection.getURL().toString() : null);
    }

    /**
     * Notifies the client and prepares the connection before execution
     */
    public void ready() {
        // The client's own settings come first, so the socket factory and stored headers applied
        // by processExecution land on top of them and the interceptor sees the result.
        mHttpRequestTaskClient.onHttpRequestStart(this);

        mHttpRequestTaskClient.onSettingHttpParams(this, mHttpURLConnection);

        processExecution(mHttpURLConnection);
    }

    /**
     * Class Name: HttpRequestTask Method Name: requestGet Summary: GET communication method
     *
     * @param urlPath Arg ...... String
     */
    public void requestGet(@NonNull String urlPath, Map<String, String> headers) {
        try {
            // GET passes null params, so execute writes no body; a
            // HttpRequestTaskNullPointerException thrown before finish is swallowed here and the
            // client gets no final callback.
            request(GET_TYPE, urlPath, null, headers);
        } catch (HttpRequestTaskNullPointerException e) {
            // null exception occurrence case
        }
    }

    /**
     * Class Name: HttpRequestTask Method Name: requestPost Summary: POST communication method
     *
     * @param urlPath  Arg ...... String
     * @param params   Arg ...... Map
     * @param headers  Arg ...... Map
     */
    public void requestPost(@NonNull String urlPath, Map<String, String> params, Map<String, String> headers) {
        try {
            // Same flow as requestGet, except that params are written as the body on the first
            // pass.
            request(POST_TYPE, urlPath, params, headers);
        } catch (HttpRequestTaskNullPointerException e) {
            // null exception occurrence case
        }
    }

}
