/*
 * Downloads a file with an HTTP GET and returns it as a File, or null on any failure. The
 * two-argument form passes a sentinel timeout of -1, which the three-argument form reads as "keep
 * the request defaults"; any other value is used for both the connect and the read timeout. The
 * request is run through HttpClient with a FileHttpResponse. The response's connected flag and
 * result flag then decide between logging a warning and returning its result data.
 */
package com.ixvano.android.mascot.info.net;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.net.response.FileHttpResponse;

import java.io.File;

/**
 * ファイル取得クラス.<br>
 * ネットワーク経由で、ファイルを取得する。
 */
public class FileDownloader {

    /**
     * Sentinel meaning no timeout was given; timeouts are set only when the argument differs from
     * it, so a caller who passes -1 explicitly also gets the defaults.
     */
    private static final int TIME_OUT_INTERVAL_DEFAULT = -1;

    private static final String CLASS_NAME = "";

    /**
     * ファイル取得.
     * @param context コンテキスト
     * @param url URL
     * @return ファイル
     */
    public static File fetchFile(
            Context context,
            String url) {

        try {
            // A ParseException raised during the fetch becomes a null result instead of
            // propagating to the caller.
            return fetchFile(context, url, TIME_OUT_INTERVAL_DEFAULT);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * ファイル取得.<br>
     * 引数で設定したコンテキスト、URL、タイムアウトをもとにファイルを取得.<br>
     * @param aContext コンテキスト
     * @param aUrl URL
     * @param aTimeOut タイムアウト値
     * @return ファイル
     */
    public static File fetchFile(
            Context aContext,
            String aUrl,
            int aTimeOut) {
        // 入力チェック
        if (aContext == null || TextUtils.isEmpty(aUrl)) {
            StringBuilder errorMsg = new StringBuilder();
            errorMsg.append(XorStringDecoder.decode(3477, ""));
            errorMsg.append(XorStringDecoder.decode(4, ""));
            MascotLog.warning(errorMsg.toString());
            // A null context or a null or empty URL is rejected with a warning before any request
            // is built.
            return null;
        }

        // HTTPリクエスト作成
        HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
        requestBuilder.setUrl(aUrl);

        requestBuilder.setMethod(HttpRequest.Method.GET);
        // With the sentinel, the builder's own timeout values reach the connection unchanged.
        if (aTimeOut != TIME_OUT_INTERVAL_DEFAULT) {
            requestBuilder.setConnectTimeout(aTimeOut);
            requestBuilder.setReadTimeout(aTimeOut);
        }

        // HTTPクライアント作成
        HttpClient<FileHttpResponse> client = new HttpClient<>(
                aContext.getApplicationContext(),
                requestBuilder.build(),
                new FileHttpResponse());

        // HTTP要求実行
        FileHttpResponse fileHttpResponse = client
                .execute(XorStringDecoder.decode(1683, ""));

        // 接続・結果チェック
        if (!fileHttpResponse.isConnected()) {
            CharSequence[] text = new CharSequence[2];
            text[0] = XorStringDecoder.decode(183, "");
            text[1] = XorStringDecoder.decode(81, "");
            MascotLog.warning(TextUtils.concat(text).toString());
        } else if (!fileHttpResponse.isResult()) {
            CharSequence[] text = new CharSequence[2];
            text[0] = XorStringDecoder.decode(49, "");
            text[1] = XorStringDecoder.decode(315, "");
            MascotLog.warning(TextUtils.concat(text).toString());
        } else {
            // Reached only when the response is both connected and flagged as a result; the cast
            // assumes FileHttpResponse stores a File as its result data.
            return (File) fileHttpResponse.getResultData();
        }
        // Both failure branches log a warning and then fall through to this null return.
        return null;
    }

    /**
     * Parse処理実行時の例外クラス.<p>
     */
    public static class ParseException extends RuntimeException{
    }
}
