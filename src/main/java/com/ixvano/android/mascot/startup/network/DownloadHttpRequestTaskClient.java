/*
 * Download client that passes the body of an HTTP 200 response to a
 * DownloadRequestTaskClientListener and reports failures to it with error code 3000 and the URL.
 * The listener gets the stream before super.onHttpRequestEnd runs, and gets errors after
 * super.onReceivedError runs. Timeouts, the User-Agent and redirect handling come from the parent
 * client.
 */
package com.ixvano.android.mascot.startup.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * ダウンロードをするためのクライアント。
 *
 */
public class DownloadHttpRequestTaskClient extends DAgentHttpRequestTaskClient {
    /**
     * ダウンロードクライアントリスナー。
     */
    private final DownloadRequestTaskClientListener mListener;
    /**
     * ダウンロードURL。
     */
    private final String mUrl;
    /**
     * クラス名。
     */
    private static final String CLASS_NAME = "DownloadHttpRequestTaskClient";

    /**
     * リスナを用意してクライアントを作成する。
     *
     * @param url ダウンロードURL
     * @param listener ダウンロードクライアントリスナー
     */
    public DownloadHttpRequestTaskClient(@Nullable String url, @Nullable TaskClientListener listener) {
        super();
        mUrl = url;
        // The listener is cast here, so a TaskClientListener that does not implement
        // DownloadRequestTaskClientListener throws ClassCastException; null is accepted and
        // disables the callbacks.
        mListener = (DownloadRequestTaskClientListener) listener;
    }

    /**
     * ダウンロード処理完了。
     *
     * @param requestTask リクエストタスク
     * @param connection 接続情報
     */
    @Override
    public void onHttpRequestEnd(@NonNull HttpRequestTask requestTask, @Nullable HttpURLConnection connection) {
        try {
            InputStream is;
            // Statuses other than 200 produce no listener call from this method.
            if (connection != null && (connection.getResponseCode() == 200)) {
                if (mListener != null) {
                    is = connection.getInputStream();
                    // The listener is called synchronously, before super.onHttpRequestEnd below.
                    mListener.onDownloadCompleted(mUrl, is);
                }
            }
        } catch (IOException e) {
            // An IOException from getResponseCode or getInputStream is reported as error 3000 with
            // a null second argument.
            if (null != mListener) {
                mListener.onError(3000, null, mUrl);
            }
        }
        // Runs on every path, after any listener callback above.
        super.onHttpRequestEnd(requestTask, connection);
    }

    /**
     * エラー受信。
     *
     */
    @Override
    public void onReceivedError(@NonNull HttpRequestTask requestTask, int errorType, String messageId) {
        super.onReceivedError(requestTask, errorType, messageId);

        if (null != mListener) {
            mListener.onError(3000, null, mUrl);
        }
    }

    /**
     * ダウンロードクライアントリスナー。
     */
    public interface DownloadRequestTaskClientListener extends TaskClientListener {
        /**
         * ダウンロード完了。
         *
         * @param url ダウンロードURL
         * @param inputStream ダウンロードコンテンツ
         */
        void onDownloadCompleted(String url, InputStream inputStream);
    }
}
