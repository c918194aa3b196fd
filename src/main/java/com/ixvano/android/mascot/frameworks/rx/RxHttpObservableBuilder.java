/*
 * Collects the settings for one HTTP request and turns them into an Observable through build.
 * subscribeRequest takes a builder and an emitter, opens the connection, sends the method, headers
 * and any POST body, and checks the response code against the OK list. It then parses the answer
 * by the first parser that is set, falling back to the body text, and emits the result followed by
 * completion. Any failure reaches the emitter as onError, and the connection is disconnected on
 * every path.
 */
package com.ixvano.android.mascot.frameworks.rx;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvano.android.mascot.utils.network.HttpConnectionFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.integrations.LibraryCallbackAdapter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Function;

/**
 * Builds an Observable that makes one HTTP request when subscribed and emits the parsed response
 * (by a parser, a response class read as JSON, or the body text), then completes.
 * A response code other than 200 (or the extra OK codes) is emitted as an error.
 *
 * @param <T> type of the parsed response
 */
public class RxHttpObservableBuilder<T> {

    public enum RequestMethod {
        GET,
        POST
    }

    /** Turns the answered connection into the response object. */
    public interface ResponseParseInterface {
        Object parseResponse(HttpURLConnection connection) throws IOException;
    }

    /** Thrown into the Observable when the server answers with a code that is not OK. */
    public static class HttpResponseException extends IOException {
        private final int mResponseCode;

        public HttpResponseException(int responseCode) {
            super("HTTP response code " + responseCode);
            mResponseCode = responseCode;
        }

        public int getResponseCode() {
            return mResponseCode;
        }
    }

    private final Context mContext;
    private RequestMethod mMethod = RequestMethod.GET;
    private String mUrl;
    private byte[] mPostData;
    private int mConnectionTimeout;
    private int mReadTimeout;
    private final Map<String, String> mHeaders = new LinkedHashMap<>();
    private final List<Integer> mOkResponseCodes = new ArrayList<>();
    private ResponseParseInterface mParser;
    private Function<HttpURLConnection, ?> mParserFunction;
    private Class<T> mResponseClass;
    private boolean mStub;
    private boolean mHandleRedirect = true;

    /**
     * Storing the application context keeps the builder from holding an Activity, and 200 always
     * counts as OK.
     */
    public RxHttpObservableBuilder(Context context) {
        mContext = context.getApplicationContext();
        mOkResponseCodes.add(HttpURLConnection.HTTP_OK);
    }

    public RxHttpObservableBuilder<T> setMethod(RequestMethod method) {
        mMethod = method;
        return this;
    }

    public RxHttpObservableBuilder<T> setUrl(String url) {
        mUrl = url;
        return this;
    }

    public RxHttpObservableBuilder<T> setUrl(CharSequence url) {
        mUrl = url == null ? null : url.toString();
        return this;
    }

    public RxHttpObservableBuilder<T> setPostData(String postData, Charset charset) {
        // A null charset falls back to UTF-8, and a null string clears any earlier body.
        mPostData = postData == null ? null : postData.getBytes(charset == null ? StandardCharsets.UTF_8 : charset);
        return this;
    }

    public RxHttpObservableBuilder<T> setConnectionTimeout(int timeoutMillis) {
        mConnectionTimeout = timeoutMillis;
        return this;
    }

    public RxHttpObservableBuilder<T> setReadTimeout(int timeoutMillis) {
        mReadTimeout = timeoutMillis;
        return this;
    }

    public RxHttpObservableBuilder<T> addHeader(String name, String value) {
        // Pairs with a null or empty name or a null value are dropped; a repeated name replaces
        // the earlier value, and the LinkedHashMap keeps the order headers are sent in.
        if (name != null && !name.isEmpty() && value != null) {
            mHeaders.put(name, value);
        }
        return this;
    }

    public RxHttpObservableBuilder<T> addHeader(Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                addHeader(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    /** Response codes that count as OK besides 200. */
    public RxHttpObservableBuilder<T> setExtraOkResponseCode(List<Integer> codes) {
        if (codes != null) {
            for (Integer code : codes) {
                // Null codes and codes already listed are skipped, so each code appears at most
                // once.
                if (code != null && !mOkResponseCodes.contains(code)) {
                    mOkResponseCodes.add(code);
                }
            }
        }
        return this;
    }

    public RxHttpObservableBuilder<T> setResponseParser(ResponseParseInterface parser) {
        mParser = parser;
        return this;
    }

    /**
     * This Function parser is consulted only when no ResponseParseInterface parser is set.
     */
    public RxHttpObservableBuilder<T> setResponseParser(Function<HttpURLConnection, ?> parser) {
        mParserFunction = parser;
        return this;
    }

    public RxHttpObservableBuilder<T> setResponseClass(Class<T> responseClass) {
        mResponseClass = responseClass;
        return this;
    }

    /** Connects to the stub (test) server: its certificate is not checked. */
    public RxHttpObservableBuilder<T> setStub(boolean stub) {
        mStub = stub;
        return this;
    }

    /** Whether redirects are followed (default true). */
    public RxHttpObservableBuilder<T> setIdHandleRedirect(boolean handleRedirect) {
        mHandleRedirect = handleRedirect;
        return this;
    }

    public Observable<T> build() {
        return Observable.create(new LibraryCallbackAdapter(this, 22));
    }

    /** Runs the request of {@code builder} and reports the result to {@code emitter}. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void subscribeRequest(RxHttpObservableBuilder builder, ObservableEmitter emitter) {
        // A null result emits only onComplete, since RxJava does not allow null in onNext. Once
        // the emitter is disposed, both the result and any error are dropped.
        HttpURLConnection connection = null;
        try {
            connection = builder.openConnection();
            Object result = builder.request(connection);
            if (!emitter.isDisposed()) {
                if (result != null) {
                    emitter.onNext(result);
                }
                emitter.onComplete();
            }
        } catch (Throwable t) {
            if (!emitter.isDisposed()) {
                emitter.onError(t);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private HttpURLConnection openConnection() throws IOException {
        // A missing or empty URL fails here and reaches the subscriber as onError.
        if (mUrl == null || mUrl.isEmpty()) {
            throw new IOException("no URL");
        }
        // The redirect setting picks the factory method, and a null connection from either one
        // becomes an IOException.
        HttpURLConnection connection = mHandleRedirect
                ? HttpConnectionFactory.createConnection(mContext, mUrl)
                : HttpConnectionFactory.createNonHandlingRedirectConnection(mContext, mUrl);
        if (connection == null) {
            throw new IOException("can't open " + mUrl);
        }
        try {
            // The stub flag is passed on to the SSL setup, and a GeneralSecurityException is
            // wrapped so the caller sees only IOException.
            HttpConnectionFactory.setSslConnection(connection, mStub);
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        return connection;
    }

    private Object request(HttpURLConnection connection) throws Throwable {
        connection.setRequestMethod(mMethod.name());
        // A timeout of zero or less leaves the connection's default in place.
        if (mConnectionTimeout > 0) {
            connection.setConnectTimeout(mConnectionTimeout);
        }
        if (mReadTimeout > 0) {
            connection.setReadTimeout(mReadTimeout);
        }
        for (Map.Entry<String, String> header : mHeaders.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        // The body is sent only for POST with data set; GET ignores mPostData. Fixed-length
        // streaming sends the exact byte count, and the stream is closed before the response code
        // is read.
        if (mMethod == RequestMethod.POST && mPostData != null) {
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(mPostData.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(mPostData);
            }
        }
        // Any code outside the OK list, for example 404 when only 200 is allowed, throws
        // HttpResponseException before the body is read.
        int code = connection.getResponseCode();
        if (!mOkResponseCodes.contains(code)) {
            throw new HttpResponseException(code);
        }
        // The order of precedence is the ResponseParseInterface parser, then the Function parser,
        // then the body text.
        if (mParser != null) {
            return mParser.parseResponse(connection);
        }
        if (mParserFunction != null) {
            return mParserFunction.apply(connection);
        }
        String body = readBody(connection);
        // String.class returns the raw text. Any other class is parsed by Gson, which returns null
        // for an empty body, and then only completion is emitted.
        if (mResponseClass != null) {
            if (mResponseClass == String.class) {
                return body;
            }
            return new Gson().fromJson(body, mResponseClass);
        }
        return body;
    }

    /**
     * Reads the whole input stream into memory and always decodes it as UTF-8, whatever charset
     * the server declares.
     */
    private static String readBody(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
