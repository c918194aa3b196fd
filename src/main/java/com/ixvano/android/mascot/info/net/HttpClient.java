/*
 * Performs one HTTP exchange described by an HttpRequest and records the outcome in a
 * caller-supplied response object, which execute returns. execute first checks network
 * availability, opens a connection through HttpConnectionFactory, and applies the method, headers
 * and timeouts. For GET it only connects; for other methods it writes the post data as JSON. A 200
 * status hands the input stream to the response's setResultData, while any other status stores the
 * error-stream text instead. IOException and RuntimeException messages become the error string,
 * and the stream and connection are released in finally. Every call writes into and returns the
 * same response instance.
 */
package com.ixvano.android.mascot.info.net;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.net.response.HttpResponse;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.file.FileUtils;
import com.ixvano.android.mascot.utils.network.HttpConnectionFactory;
import com.ixvano.android.mascot.utils.network.NetworkUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * HTTP通信クラス<br>
 * @param <T> HttpResponse
 */
public class HttpClient<T extends HttpResponse> {

    private static final String CLASS = "";

    /**
     * コンテキスト.
     */
    private final Context mContext;

    /**
     * HTTPリクエスト.
     */
    private final HttpRequest mRequest;

    /**
     * HTTPレスポンス.
     */
    private final T mResponse;

    /**
     * コンストラクタ.<br>
     * @param context コンテキスト
     * @param request HTTPリクエスト
     * @param response HTTPレスポンス
     */
    public HttpClient(
            Context context,
            HttpRequest request,
            T response) {
        mContext = context;
        mRequest = request;
        mResponse = response;
    }

    /**
     * Postデータ書き込み.<br>
     * @param outputStream 出力ストリーム
     * @param params 要求パラメータ
     * @throws UnsupportedEncodingException UnsupportedEncodingException
     */
    private static void writePostData(OutputStream outputStream, Map<String, String> params) throws UnsupportedEncodingException {
        // Serializes the parameter map to a JSON object with Gson and prints it as the whole
        // request body.
        Gson gson = new Gson();
        String json = gson.toJson(params);

        OutputStream stream = outputStream;

        // If the returned encoding name is unsupported, the PrintStream constructor throws
        // UnsupportedEncodingException, which execute catches as an IOException.
        String encoding = TimerTextHelper.decode("", 83);
        PrintStream print = new PrintStream(stream, true, encoding);
        print.print(json);
        // Closing flushes the JSON and also closes the connection's output stream, so the body is
        // complete before the response code is read.
        print.close();
    }

    /**
     * HTTP要求実行.
     * @param url URL
     * @return HTTPレスポンス
     */
    public T execute(String url) {

        // Declared outside try so the finally block can close and disconnect whatever was opened
        // before a failure.
        HttpURLConnection connection = null;
        InputStream inputStream = null;

        try {
            // ネットワーク接続が利用できなければ、エラーレスポンスを返す
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                mResponse.setErrorString(XorStringDecoder.decode(2115, ""));
                // Without a network, the response comes back with only the error string set and no
                // connection attempted.
                return mResponse;
            }

            // URL設定
            String url2 = mRequest.getUrl();
            connection = HttpConnectionFactory.createConnection(
                    mContext,
                    url2);

            // Headers and timeouts below must be applied before connect or getOutputStream opens
            // the connection.
            connection.setRequestMethod(mRequest.getMethodString());
            // ヘッダ設定
            if (mRequest.getHeaders() != null) {
                for (Map.Entry<String, String> entry : mRequest.getHeaders().entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            connection.setConnectTimeout(this.mRequest.getConnectTimeout());
            connection.setReadTimeout(mRequest.getReadTimeout());
            connection.setDoInput(true);

            // GET is detected by comparing the request's method string with the enum's string
            // form, not by comparing enum values.
            if (TextUtils.equals(HttpRequest.Method.GET.toString(), mRequest.getMethodString())) {
                // GETの場合接続のみ
                connection.connect();
            } else {
                // GET以外の場合
                connection.setDoOutput(true);
                // Body書き込み
                if (mRequest.getPostData() != null && mRequest.getPostData().size() > 0) {
                    // Null or empty post data sends no body, although output stays enabled for
                    // non-GET methods.
                    Map<String, String> StrParms = mRequest.getPostData();
                    writePostData(connection.getOutputStream(),StrParms);
                }
            }
            // レスポンスコード
            int responseCode = connection.getResponseCode();
            // Getting a status code means the server answered, so connected is set even for error
            // statuses.
            mResponse.setConnected(true);
            mResponse.setResponseCode(responseCode);
            // Only exactly 200 counts as success; other codes, including other 2xx values such as
            // 204, take the error-stream branch.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                String errorString = FileUtils.readStringFromStream(connection.getErrorStream());
                mResponse.setErrorString(errorString);
            } else {
                // 取得したデータをセット
                inputStream = connection.getInputStream();
                mResponse.setResultData(mContext, inputStream);
            }
        } catch (IOException | RuntimeException e) {
            // A failure after setConnected(true), for example while reading the body, leaves
            // connected set, so callers see a connected response with an error string.
            mResponse.setErrorString(e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    // A close failure is only logged, so it never replaces the result or error
                    // already stored in the response.
                    inputStream.close();
                } catch (IOException e) {
                    StringBuilder errorMsg = new StringBuilder();
                    errorMsg.append(XorStringDecoder.decode(-39, ""));
                    errorMsg.append(e.getMessage());
                    MascotLog.error(errorMsg.toString()
                    );
                }
            }
            // 接続を解除
            if (connection != null) {
                connection.disconnect();
            }
        }

        return mResponse;
    }


}
