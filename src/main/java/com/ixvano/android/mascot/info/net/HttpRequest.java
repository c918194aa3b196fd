/*
 * Holds an immutable description of one HTTP call: its URL, method, headers, form fields and two
 * time-outs. Callers fill a Builder with chained setters, then call build(), which checks that a
 * URL is set and copies the builder's fields into a new request. Header and form maps are copied
 * into unmodifiable maps at that moment, so later changes to the caller's maps do not reach a
 * built request.
 */
package com.ixvano.android.mascot.info.net;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One HTTP request of the information functions (push registration, resident weather, file downloads):
 * URL, method, headers, form data and time-outs. Built with HttpRequest.Builder and sent by HttpClient.
 */
public class HttpRequest {

    /** Default connect and read time-out, in milliseconds. */
    public static final int DEFAULT_TIMEOUT = 30000;

    /**
     * getMethodString gives the constant's name, so these names are the method text sent on the
     * wire, e.g. POST gives "POST".
     */
    public enum Method {
        GET, POST, PUT, DELETE
    }

    private final String mUrl;
    private final Method mMethod;
    private final Map<String, String> mHeaders;
    private final Map<String, String> mPostData;
    private final int mConnectTimeout;
    private final int mReadTimeout;

    private HttpRequest(Builder builder) {
        mUrl = builder.mUrl;
        mMethod = builder.mMethod;
        // A null map stays null, meaning none was set; otherwise the entries are snapshotted, so a
        // caller who calls setHeaders(map), then build() and then map.put(...) leaves the request
        // unchanged.
        mHeaders = builder.mHeaders == null ? null : Collections.unmodifiableMap(new HashMap<>(builder.mHeaders));
        mPostData = builder.mPostData == null ? null : Collections.unmodifiableMap(new HashMap<>(builder.mPostData));
        mConnectTimeout = builder.mConnectTimeout;
        mReadTimeout = builder.mReadTimeout;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * Uses the enum's toString, e.g. Method.PUT gives "PUT"; the builder starts at GET when no
     * method is set.
     */
    public String getMethodString() {
        return mMethod.toString();
    }

    /**
     * Null when the builder got no headers; when present, the map throws on any change.
     */
    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public Map<String, String> getPostData() {
        return mPostData;
    }

    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    public int getReadTimeout() {
        return mReadTimeout;
    }

    /**
     * Starts at GET with 30000 ms connect and read time-outs; only the URL must be set before
     * build().
     */
    public static class Builder {
        private String mUrl;
        private Method mMethod = Method.GET;
        private Map<String, String> mHeaders;
        private Map<String, String> mPostData;
        private int mConnectTimeout = DEFAULT_TIMEOUT;
        private int mReadTimeout = DEFAULT_TIMEOUT;

        public Builder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public Builder setMethod(Method method) {
            mMethod = method;
            return this;
        }

        public Builder setHeaders(Map<String, String> headers) {
            mHeaders = headers;
            return this;
        }

        public Builder setPostData(Map<String, String> postData) {
            mPostData = postData;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            mConnectTimeout = connectTimeout;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            mReadTimeout = readTimeout;
            return this;
        }

        /**
         * Throws IllegalStateException("url") when no URL was given; the other fields may stay at
         * their defaults or null. The same builder can build several requests, and each one gets
         * its own map copies.
         */
        public HttpRequest build() {
            if (mUrl == null) {
                throw new IllegalStateException("url");
            }
            return new HttpRequest(this);
        }
    }
}
