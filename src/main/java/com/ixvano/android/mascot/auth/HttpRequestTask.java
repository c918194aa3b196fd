/*
 * Sends one HTTP GET or POST through HttpURLConnection and reports the outcome to an
 * HttpRequestTaskClient, which also supplies the SSL socket factory and can adjust each
 * connection. request() opens the connection, merges the caller's headers into a stored header
 * map, then calls ready() so the client can configure the connection and the stored headers get
 * applied. Next, execute() sends any body, reads the status, and either follows redirects or
 * rebuilds the connection after I/O failures. request() then calls finish(), which reports a
 * timeout error code or the final connection and status, and disconnects.
 */
package com.ixvano.android.mascot.auth;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.network.NetworkUtils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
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
 * State lives in instance fields. mSendHeaders is only ever added to here, never cleared, so
 * headers from an earlier request on the same instance are sent again.
 */
public class HttpRequestTask  {
    private static final String CLASS_NAME = "";
    private final static boolean DEBUG = false;

    private static final String SCHEME_HTTP = new String(XorStringDecoder.lastIndexOf(6, ""));
    private static final String SCHEME_HTTPS = new String(XorStringDecoder.lastIndexOf(4, ""));
    private static final String SHIFT_JIS = new String(XorStringDecoder.lastIndexOf(3, ""));
    private static final String CONTENT_TYPE = new String(XorStringDecoder.lastIndexOf(-8, ""));
    private static final String DEFAULT_CONTENT_TYPE = new String(XorStringDecoder.lastIndexOf(697, ""));

    /**
     * request() accepts only these two type values; any other value returns before a connection is
     * opened and before finish() is called.
     */
    private static final int GET_TYPE = 2;
    private static final int POST_TYPE = 1;

    /**
     * Limits reconnect attempts after generic IOExceptions. Retries do not use up the redirect
     * budget.
     */
    private static final int MAX_RETRY_COUNT = 10;
    /**
     * execute() counts passes from -1 to max-1, so the default allows the first attempt plus ten
     * redirects, eleven passes in all, not counting retries.
     */
    private static final int DEFAULT_REDIRECT_COUNT = 10;
    /**
     * execute() sets TIMEOUT_SOCKET. finish() turns TIMEOUT_CONNECT into error code -104 and
     * TIMEOUT_SOCKET into -105; any other value leads to onHttpRequestEnd.
     */
    private static final int TIMEOUT_NONE = 0;
    private static final int TIMEOUT_CONNECT = 1;
    private static final int TIMEOUT_SOCKET = 2;

    /**
     * processExecution applies these with setRequestProperty, which replaces rather than adds, so
     * each key carries one value.
     */
    private Map<String, String> mSendHeaders = new HashMap<String, String>();

    private HttpRequestTaskClient mHttpRequestTaskClient = null;
    /** 接続 */
    private HttpURLConnection mHttpURLConnection = null;

    private int mMaxRedirect = DEFAULT_REDIRECT_COUNT;
    private int mTimeoutFlg = TIMEOUT_NONE;

    /**
     * A null client leaves the field null, and the first callback in ready() or finish() then
     * throws NullPointerException.
     */
    public HttpRequestTask(HttpRequestTaskClient httpRequestTaskClient) {
        if (httpRequestTaskClient != null) {
            this.mHttpRequestTaskClient = httpRequestTaskClient;
        }
    }

    /**
     * Passes null params, so execute() writes no request body.
     */
    public final void requestGet(String url, Map<String, String> headers) throws java.net.URISyntaxException, UnsupportedEncodingException {
        request(GET_TYPE, url, null, headers);
    }

    /**
     * 実行
     * @param connection 対象
     */
    private void processExecution(final HttpURLConnection connection) {
        // The socket factory is set first and the interceptor runs last, so the interceptor sees,
        // and can override, both the factory and the stored headers.
        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection)connection).setSSLSocketFactory(mHttpRequestTaskClient.getSslSocketFactory());
        }

        Iterator<Map.Entry<String, String>> iterator = mSendHeaders.entrySet().iterator();
        while(iterator.hasNext()){
            Map.Entry<String, String> dataEntry = iterator.next();
            connection.setRequestProperty(dataEntry.getKey(), dataEntry.getValue());
        }

        mHttpRequestTaskClient.onHttpRequestInterceptor(connection);
        NetworkUtils.dumpConnectionProperties(connection);
    }

    /**
     * Each connection is wrapped by FirebasePerfUrlConnection.instrument before use. POST sets its
     * content type directly on the connection rather than through mSendHeaders.
     */
    private void request(final int type, final String url, final Map<String, String> params, Map<String, String> headers) {
        try {

            switch (type) {
                case POST_TYPE: {
                    mHttpURLConnection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
                    mHttpURLConnection.setDoOutput(true);
                    mHttpURLConnection.setDoInput(true);
                    mHttpURLConnection.setRequestProperty(CONTENT_TYPE, DEFAULT_CONTENT_TYPE);
                    break;
                }
                case GET_TYPE: {
                    mHttpURLConnection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
                    mHttpURLConnection.setDoInput(true);
                    break;
                }
                default: {
                    return;
                }
            }
            // 設定されているヘッダーを追加する
            if (headers != null && headers.size() > 0) {
                addHeader(headers);
            }
            // 準備
            ready();
            // 実行する
            execute(params);

        } catch (IOException e) {
        }
        finish();
    }

    /**
     * Only effective before ready(), since processExecution copies the map onto the connection at
     * that point. A null map throws NullPointerException from putAll.
     */
    public final void addHeader(Map<String, String> headers) {
        mSendHeaders.putAll(headers);
    }

    /**
     * 実行
     * @param params パラメータ
     */
    public final void execute(final Map<String, String> params) {
        // Copied once, so changing mMaxRedirect during the loop has no effect on the current call.
        int max = mMaxRedirect;
        mTimeoutFlg = TIMEOUT_NONE;

        // リダイレクト時に引き継ぐ最初のリクエストプロパティ
        Map<String, List<String>> originalRequestProperties = mHttpURLConnection.getRequestProperties();

        // Counts reconnects across the whole call, separately from executeCount.
        int retryCount = 0;

        // executeCount -1 is the first send and each redirect moves it up by one. With max 10 the
        // loop runs from -1 through 9.
        for (int executeCount = -1; executeCount < max; ++executeCount) {

            // Snapshot of the current connection's properties, used to rebuild it if this pass
            // fails with an IOException.
            Map<String, List<String>> requestProperties = mHttpURLConnection.getRequestProperties();

            OutputStreamWriter writer = null;

            try {
                // The body is written only on the first pass, so redirected requests carry none. A
                // retry sets executeCount back to -1, so the body is sent again.
                if (params != null && executeCount == -1) {
                    // リクエストボディを設定
                    writer = new OutputStreamWriter(mHttpURLConnection.getOutputStream(), SHIFT_JIS);

                    StringBuilder postDataBuilder = new StringBuilder();
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        try {
                            // Separators are appended only between pairs, never before the first
                            // one.
                            if (postDataBuilder.length() > 0) {
                                postDataBuilder.append("");
                            }
                            postDataBuilder.append(URLEncoder.encode(param.getKey(), SHIFT_JIS));
                            postDataBuilder.append("");
                            postDataBuilder.append(URLEncoder.encode(param.getValue(), SHIFT_JIS));
                        } catch (UnsupportedEncodingException e) {
                        }
                    }

                    writer.write(postDataBuilder.toString());
                    writer.flush();

                }

                // Sends the request and waits for the response. The code is discarded here;
                // getStatusCode reads it again below.
                mHttpURLConnection.getResponseCode();

            } catch (SocketTimeoutException e) {
                // Setting the flag makes finish() report -105 instead of calling onHttpRequestEnd;
                // timeouts are not retried.
                mTimeoutFlg = TIMEOUT_SOCKET;
                MascotLog.warning(TimerTextHelper.insert("", 57) + e);
                return;
            } catch (InterruptedIOException e) {
                // These catches must come before the generic IOException one because the
                // exceptions are its subclasses (SocketTimeoutException is also an
                // InterruptedIOException). Each returns without retrying.
                MascotLog.warning(TimerTextHelper.insert("", 6) + e);
                return;
            } catch (SSLPeerUnverifiedException e) {
                MascotLog.warning(TimerTextHelper.insert("", 146) + e);
                return;
            } catch (SSLHandshakeException e) {
                MascotLog.warning(TimerTextHelper.insert("", 6) + e);
                return;
            } catch (IOException e) {
                MascotLog.warning(TimerTextHelper.insert("", 6) + e);

                // Only other IOExceptions are retried. Three failures followed by a success leave
                // retryCount at 3.
                if (retryCount < MAX_RETRY_COUNT) {
                    // restart
                    try {
                        // Uses the current URL, which after a redirect is the latest redirect
                        // target rather than the original URL.
                        HttpURLConnection newHttpURLConnection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(new URL(mHttpURLConnection.getURL().toExternalForm()).openConnection());

                        newHttpURLConnection.setDoInput(mHttpURLConnection.getDoInput());
                        newHttpURLConnection.setDoOutput(mHttpURLConnection.getDoOutput());
                        newHttpURLConnection.setConnectTimeout(mHttpURLConnection.getConnectTimeout());
                        newHttpURLConnection.setReadTimeout(mHttpURLConnection.getReadTimeout());
                        newHttpURLConnection.setInstanceFollowRedirects(mHttpURLConnection.getInstanceFollowRedirects());

                        // Copies the failed connection's properties, including those set by the
                        // interceptor, so the interceptor is not run again for a retry.
                        if (requestProperties != null && !requestProperties.isEmpty()) {
                            for (Map.Entry<String, List<String>> requestProperty : requestProperties.entrySet()) {
                                List<String> values = requestProperty.getValue();
                                for (String value : values) {
                                    newHttpURLConnection.addRequestProperty(requestProperty.getKey(), value);
                                }
                            }
                        }

                        if (newHttpURLConnection instanceof HttpsURLConnection) {
                            ((HttpsURLConnection)newHttpURLConnection).setSSLSocketFactory(mHttpRequestTaskClient.getSslSocketFactory());
                        }

                        // The old connection is disconnected before the field is replaced, so
                        // finish() only has the new one to close.
                        mHttpURLConnection.disconnect();
                        mHttpURLConnection = newHttpURLConnection;

                    } catch (MalformedURLException e2) {
                        MascotLog.warning(TimerTextHelper.insert("", -76) + e2);
                        return;
                    } catch (IOException e2) {
                        MascotLog.warning(TimerTextHelper.insert("", -5) + e2);
                        return;
                    }
                    // The decrement cancels the loop's increment, so the failed pass is repeated
                    // with the same count. For example, a failure at -1 goes to -2, then back to
                    // -1, and the body is resent.
                    retryCount++;
                    // 同じリクエストをやり直すので、リダイレクト回数は進めずにボディを再送する
                    executeCount--;
                    continue;
                }

                // With retries used up, the flag stays TIMEOUT_NONE, so finish() reports through
                // onHttpRequestEnd using the failed connection.
                return;
            } finally {
                // The writer is closed in every outcome, including early returns from the catches.
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                    }
                }
            }

            int statusCode = getStatusCode(mHttpURLConnection);

            String redirectUrl = getRedirectLocation(mHttpURLConnection);

            // The loop stops unless a redirect location exists or the status is 403. A 200
            // response with no location returns here; a 403 with no location still reaches the
            // client below and then ends in the else branch.
            if (redirectUrl == null && statusCode != 403) {
                return;
            }

            // Redirects are followed only when the client agrees and the location starts with one
            // of the two scheme prefixes; any other location ends the loop.
            if (mHttpRequestTaskClient.shouldOverrideHttpRedirect(this, getStatusCode(mHttpURLConnection), redirectUrl, mHttpURLConnection) &&
                    redirectUrl != null && (redirectUrl.startsWith(SCHEME_HTTP)
                            || redirectUrl.startsWith(SCHEME_HTTPS)
                    )) {

                try {
                    // リダイレクト処理
                    HttpURLConnection newHttpURLConnection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(new URL(redirectUrl).openConnection());

                    // Automatic following is disabled so that this loop handles every later hop
                    // itself and the count stays bounded by max.
                    newHttpURLConnection.setDoInput(mHttpURLConnection.getDoInput());
                    newHttpURLConnection.setDoOutput(mHttpURLConnection.getDoOutput());
                    newHttpURLConnection.setConnectTimeout(mHttpURLConnection.getConnectTimeout());
                    newHttpURLConnection.setReadTimeout(mHttpURLConnection.getReadTimeout());
                    newHttpURLConnection.setInstanceFollowRedirects(false);

                    if (newHttpURLConnection instanceof HttpsURLConnection) {
                        ((HttpsURLConnection)newHttpURLConnection).setSSLSocketFactory(mHttpRequestTaskClient.getSslSocketFactory());
                    }

                    // Copies the first request's properties rather than the previous hop's, so
                    // headers added by the interceptor on later hops do not build up.
                    if (originalRequestProperties != null && !originalRequestProperties.isEmpty()) {
                        for (Map.Entry<String, List<String>> requestProperty : originalRequestProperties.entrySet()) {
                            List<String> values = requestProperty.getValue();
                            for (String value : values) {
                                newHttpURLConnection.addRequestProperty(requestProperty.getKey(), value);
                            }
                        }
                    }

                    // The interceptor runs again for each redirect connection, after the copied
                    // headers, so it can override them.
                    mHttpRequestTaskClient.onHttpRequestInterceptor(newHttpURLConnection);
                    mHttpURLConnection.disconnect();
                    mHttpURLConnection = newHttpURLConnection;

                } catch (IOException e) {
                    MascotLog.warning(TimerTextHelper.insert("", 765) + e);
                    return;
                }

            } else {
                // When the client declines or the location is not absolute, the current response
                // stays in place for finish() to report.
                return;
            }
        }
    }

    /**
     * http要求を終了します.
     */
    public final void finish() {
        // If the loop runs out of passes without returning, this flag is still TIMEOUT_NONE, and
        // the last redirect response is reported.
        int type = mTimeoutFlg;

        if (type == TIMEOUT_CONNECT) {
            mHttpRequestTaskClient.onReceivedError(this, -104, null);
        } else if (type == TIMEOUT_SOCKET) {
            mHttpRequestTaskClient.onReceivedError(this, -105, null);
        } else {
            // The connection may be null here, for example if opening failed; getStatusCode then
            // reports -1.
            mHttpRequestTaskClient.onHttpRequestEnd(this, mHttpURLConnection, getStatusCode(mHttpURLConnection));
        }
        if (mHttpURLConnection != null) {
            mHttpURLConnection.disconnect();
        }
        // Cleared so that getUrl() returns null afterwards and shutdown() does nothing.
        mHttpURLConnection = null;
    }

    /**
     * Returns only the first value listed for the header. It returns null when the connection or
     * name is null, or when the header is absent or has an empty list.
     */
    public final String getHeader(HttpURLConnection connection, String name) {
        String header = null;
        if(connection != null){
            if(name != null){
                StringBuilder headerBuffer = new StringBuilder();
                Map<String, List<String>> headerFields = connection.getHeaderFields();
                List<String> list = headerFields.get(name);
                if (list != null && !list.isEmpty()) {
                    for (String str : list) {
                        headerBuffer.append(str);
                        break;
                    }
                    header = headerBuffer.toString();
                }
            }
        }
        return header;
    }

    /**
     * Looks up the header named by TimerTextHelper.insert; execute() treats a non-null result as
     * the redirect target.
     */
    public String getRedirectLocation(HttpURLConnection connection) {
        return getHeader(connection, TimerTextHelper.insert("", -72));
    }

    /**
     * ステータスコードを取得します.
     * @return ステータスコード
     */
    public final int getStatusCode(HttpURLConnection connection) {
        // Returns -1 for a null connection or when reading the code throws; the exception is
        // logged.
        int status = -1;
        if(connection != null){
            try {
                status = connection.getResponseCode();
            } catch (IOException e) {
                MascotLog.warning(XorStringDecoder.lastIndexOf(188, "") + e.getMessage());
            }
        }
        return status;
    }

    /**
     * URLを取得します.
     * @return URL文字列
     */
    public final String getUrl() {
        // Follows the current connection, so after redirects it gives the latest hop's URL.
        return (mHttpURLConnection != null) ? mHttpURLConnection.getURL().toString(): null;
    }

    /**
     * 準備
     */
    public final void ready() {
        // リクエスト準備時呼び出し
        mHttpRequestTaskClient.onHttpRequestStart(this);
        // Order matters: the start notification comes first, then the client adjusts the
        // connection, then processExecution applies the factory, headers and interceptor.
        mHttpRequestTaskClient.onSettingHttpParams(this, mHttpURLConnection);
        processExecution(mHttpURLConnection);
    }

    /**
     * Disconnects without clearing the field or calling finish(), so no client callback is
     * triggered here.
     */
    public final void shutdown() {
        if (mHttpURLConnection != null) {
            mHttpURLConnection.disconnect();
        }
    }
}
