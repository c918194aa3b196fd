/*
 * Configures HTTP connections for server requests. After the parent sets its parameters, it adds
 * the User-Agent given to setUserAgent, so that setter must be called before a request is
 * configured. It also fixes the timeouts and turns off redirect following.
 */
package com.ixvano.android.mascot.startup.network;

import java.net.HttpURLConnection;

/**
 * サーバとHTTP通信を行うクライアント。
 *
 */
public class DAgentHttpRequestTaskClient extends HttpRequestTaskClient {
    private static final int DEFAULT_T1_TIMER = 60000;
    private static final int DEFAULT_T2_TIMER = 120000;

    private static final String CLASS_NAME = "DAgentHttpRequestTaskClient";
    /**
     * ユーザーエージェント。
     */
    private String mUserAgent = null;

    @Override
    public void onHttpRequestInterceptor(HttpURLConnection connection) {
    }

    @Override
    public void onShutdown(HttpRequestTask task) {
    }

    @Override
    public void onSettingHttpParams(HttpRequestTask task, HttpURLConnection connection) {
        super.onSettingHttpParams(task, connection);

        connection.setRequestProperty(NetworkConst.HEADER_USER_AGENT, mUserAgent);
        // The connect timeout is 60000 ms (60 s) and the read timeout is 120000 ms (120 s).
        connection.setConnectTimeout(DEFAULT_T1_TIMER);
        connection.setReadTimeout(DEFAULT_T2_TIMER);
        // Redirect responses are returned to the caller instead of being followed.
        connection.setInstanceFollowRedirects(false);
    }

    /**
     * ユーザーエージェントを設定する。
     * @param userAgent ユーザーエージェント
     */
    public void setUserAgent(String userAgent) {
        mUserAgent = userAgent;
    }
}
