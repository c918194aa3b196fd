/*
 * Sends the startup flow's HTTP requests and reports each outcome to a TaskClientListener. request
 * picks the path by type code: types 4 and 7 run requestExecute on a new ServerAccessThread, which
 * hands the work to HttpRequestTask, and every other type goes to requestConnection.
 * requestConnection builds the URL, method, body and headers for the type, then subscribes an
 * RxHttpObservableBuilder observable on a new thread. createDataRequestObserver turns that result
 * into listener calls with numeric codes. The Information object carries the request parameters
 * and also records the HTTP response code.
 */
package com.ixvano.android.mascot.startup.network;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.exception.HttpRequestException;
import com.ixvano.android.mascot.frameworks.rx.RxHttpObservableBuilder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.ListenerDispatcher;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;
import com.ixvano.android.mascot.utils.network.NetworkUtils;
import com.ixvano.android.mascot.utils.scheme.UrlSchemeParseUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * サーバアクセス.
 */
public class ServerAccess {
    public static final String METHOD_POST = "";
    public static final String METHOD_GET = "GET";
    /**
     * Type codes passed to request; TYPE_CIRCUS_WWFI00 and TYPE_CIRCUS_UW1041 use
     * ServerAccessThread, and all other codes use the Rx pipeline in requestConnection.
     */
    public static final int TYPE_FRONT_APP_001 = 0;
    public static final int TYPE_FRONT_APP_014 = 1;
    public static final int TYPE_FRONT_APP_015 = 2;
    public static final int TYPE_FRONT_APP_016 = 3;
    public static final int TYPE_CIRCUS_WWFI00 = 4;
    public static final int TYPE_UDS_SPUDS_R0001 = 5;
    public static final int TYPE_CIRCUS_UW1041 = 7;
    /**
     * Its URL is looked up with its own code, but requestConnection hands TYPE_FRONT_APP_001 to
     * the observer, so a 503 for it is reported as 5000 and not 3000.
     */
    public static final int TYPE_FRONT_APP_001_MINUS_ONE = 8;
    /**
     * Not referenced here; a code like this reaches the last else branch of requestConnection,
     * which needs the request object to be a DownloadInformation.
     */
    public static final int TYPE_OTHER = 99;

    /** デバッグ用スタブ. */
    public static final boolean DEBUG_DUMMY_COMMUNICATION = false;
    /**
     * Both timeouts are in milliseconds (60000 and 120000) and are applied to every request built
     * in requestConnection.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 60 * 1000;
    private static final int DEFAULT_READ_TIMEOUT = 120 * 1000;
    private static final String CONTENT_TYPE = "";
    private static final String UDS_CONTENT_TYPE = "";
    /**
     * Placed between each URL-encoded key and its value when the UDS POST body is built.
     */
    private static final String GET_PARAM_EQUAL = "";
    /**
     * Joins the encoded key=value pairs of the UDS POST body.
     */
    private static final String GET_PARAM_DELIMITTER = "";
    private static final String SHIFT_JIS = "";
    /**
     * Charset for the UDS POST body, resolved once when the class loads.
     */
    private static final Charset CHARSET_SHIFT_JIS;

    static {
        int code = TimerTextHelper.getKey();
        // Charset.forName throws if the name is unsupported, and that would make class
        // initialization fail.
        CHARSET_SHIFT_JIS = Charset.forName(TimerTextHelper.decode(code * 3 % code == 0
                ? "" : TimerTextHelper.decode("", 54), 2623));
    }

    private static final String CLASS_NAME = "";

    /**
     * 各リクエスト送信リスナー用インターフェース.
     */
    public interface RequestTaskClientListener extends TaskClientListener {
        /**
         * 取得データ.
         *
         * @param information レスポンス情報
         */
        void onCompleted(Information information);
    }

    /**
     * スレッド内でHTTP通信を実行するクラス.
     */
    public static class ServerAccessThread extends Thread {
        private static final String CLASS_NAME = "";
        /**
         * Request inputs captured at construction and used once by run.
         */
        private final Context mContext;
        private final Information mInformation;
        private final TaskClientListener mListener;
        private final int mType;

        /**
         * コンストラクタ.
         *
         * @param context     コンテキスト
         * @param type        接続先API
         * @param information リクエスト情報
         * @param listener    リスナ
         */
        public ServerAccessThread(@NonNull Context context, int type,
                @NonNull Information information, @NonNull TaskClientListener listener) {
            mContext = context;
            mType = type;
            mInformation = information;
            mListener = listener;
        }

        @Override
        public void run() {
            try {
                // Performs the request on this thread and blocks it; only the URI and encoding
                // exceptions are caught, and they are reported as 3000 with a null URL.
                requestExecute(mContext, mType, mInformation, mListener);
            } catch (URISyntaxException | UnsupportedEncodingException e) {
                mListener.onError(3000, mInformation, null);
            }
        }

    }

    /**
     * ServerAccess内リスナ用implements.
     */
    private static Observer<Object> createDataRequestObserver(final int type,
            final TaskClientListener listener, final Information information,
            final String connectionUrl) {
        // The request object passed in is the same one given to the response parser in
        // requestConnection, so the listener receives it after the parser has handled the
        // response.
        return new Observer<Object>() {

            @Override
            public void onError(Throwable e) {
                // With no listener, a failure is dropped without any record.
                if (listener == null) {
                    return;
                }
                // JSON read or parse failures map to 3002, and no response code is stored for
                // them.
                if (e instanceof JsonIOException || e instanceof JsonSyntaxException) {
                    listener.onError(3002, information, connectionUrl);
                } else {
                    // Stays -1 when the throwable is not an HttpRequestException; -1 is still
                    // stored on information and falls to the default case.
                    int responseCode = -1;
                    if (e instanceof HttpRequestException) {
                        HttpRequestException httpRequestException =
                                (HttpRequestException) e;
                        responseCode = httpRequestException.getResponseCode();
                    }
                    information.setHttpResponseCode(responseCode);
                    // Mapping: 503 gives 5000 for TYPE_FRONT_APP_001 (including the MINUS_ONE
                    // code) and 3000 for other types, 400 and 499 give 3001, and anything else, -1
                    // included, gives 3000.
                    switch (responseCode) {
                        case 503:
                            // サーバ混雑
                            if (type == TYPE_FRONT_APP_001) {
                                listener.onError(5000, information,
                                        connectionUrl);
                            } else {
                                listener.onError(3000, information,
                                        connectionUrl);
                            }
                            break;
                        case 400:
                            listener.onError(3001, information, connectionUrl);
                            break;
                        case 499:
                            listener.onError(3001, information, connectionUrl);
                            break;
                        default:
                            listener.onError(3000, information,
                                    connectionUrl);
                            break;
                    }
                }
            }

            // Intentionally empty; success is handled per item in onNext.
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(Object object) {
                // レスポンス成功
                if (listener == null) {
                    return;
                }

                // UDS lists 400 as an accepted code, so a 400 comes through here as success; the
                // stored code is read straight from the field and turned into error 3001.
                if (type == TYPE_UDS_SPUDS_R0001) {
                    // UDS返り値＝エラーの場合はエラー処理を行う
                    if (information.mHttpResponseCode == 400) {
                        listener.onError(3001, information, connectionUrl);
                        return;
                    }
                }

                // コンテンツ情報リスナーセット
                if (listener instanceof RequestTaskClientListener) {
                    ((RequestTaskClientListener) listener).onCompleted(information);
                }
            }

            // The Disposable is not kept, so nothing in this class cancels a running request.
            @Override
            public void onSubscribe(Disposable d) {
            }
        };
    }

    /**
     * 各リクエスト送信リクエスト.
     *
     * @param context     コンテキスト
     * @param type        接続先URL種別
     * @param information 送信情報格納用
     * @param listener    リスナ用
     * @return 常にtrue
     */
    public static boolean request(@NonNull Context context, int type, @NonNull Information information,
            @NonNull TaskClientListener listener) {
        // Only these two types run on a ServerAccessThread; their result arrives through the
        // StartupHttpRequestTaskClient built in requestExecute.
        if ((type == TYPE_CIRCUS_WWFI00)
                || (type == TYPE_CIRCUS_UW1041)) {
            ServerAccessThread serverAccessThread = new ServerAccessThread(context, type,
                    information, listener);
            serverAccessThread.start();
        } else {
            // The assert is checked only when assertions are enabled; otherwise a wrong type fails
            // at the cast with ClassCastException.
            assert information instanceof InformationForRx;
            // The URL and body are built on the caller's thread, and only the network work moves
            // to a new thread.
            requestConnection(type, (InformationForRx) information, context, listener);
        }

        // Always true; success or failure arrives later through the listener.
        return true;
    }

    /**
     * サーバアクセス実装に対象URLとコールバックを渡す.
     *
     * @param context         コンテキスト
     * @param type            接続先URL種別
     * @param rxClientRequest 送信情報格納用
     * @param listener        リスナ用
     */
    private static void requestConnection(
            final int type,
            final @NonNull InformationForRx rxClientRequest,
            @NonNull Context context,
            final @NonNull TaskClientListener listener) {

        String connectionUrl;
        RxHttpObservableBuilder.RequestMethod requestMethod;
        String postParams;
        // ヘッダ指定
        String headerName;
        String headerValue;
        // Filled only for UDS, so the other types use the builder's default accepted codes.
        List<Integer> extraOkResponseCode = new ArrayList<>();

        // The type the observer sees; it differs from type only for TYPE_FRONT_APP_001_MINUS_ONE.
        int attributeType = type;

        // The four FRONT_APP types and MINUS_ONE only set the URL here and continue to the shared
        // GET code after this chain, while the UDS and final branches return early.
        if ((type == TYPE_FRONT_APP_001)
                || (type == TYPE_FRONT_APP_014)
                || (type == TYPE_FRONT_APP_015)
                || (type == TYPE_FRONT_APP_016)) {
            connectionUrl = StartupNetworkUtils.getUrl(type, context);
        } else if (type == TYPE_FRONT_APP_001_MINUS_ONE) {
            attributeType = TYPE_FRONT_APP_001;
            // The URL is still looked up with the original MINUS_ONE code, not with attributeType.
            connectionUrl = StartupNetworkUtils.getUrl(type, context);
        } else if (type == TYPE_UDS_SPUDS_R0001) {
            requestMethod = RxHttpObservableBuilder.RequestMethod.POST;
            // 200, 202, 201 and 400 are all accepted as non-error, so a 400 reply reaches onNext
            // and is checked there.
            extraOkResponseCode.add(java.net.HttpURLConnection.HTTP_OK);
            extraOkResponseCode.add(java.net.HttpURLConnection.HTTP_ACCEPTED);
            extraOkResponseCode.add(java.net.HttpURLConnection.HTTP_CREATED);
            extraOkResponseCode.add(400);

            Map<String, String> requestMap = null ;
            List<String> transParameterList = new ArrayList<String>();

            requestMap = rxClientRequest.toParameterMap();
            // With a null map the body stays an empty join of no pairs.
            if (requestMap != null) {
                try {
                    // Each key and value is URL-encoded, so a key "a b" with value "x&y" becomes
                    // "a+b", then GET_PARAM_EQUAL, then "x%26y".
                    for (Map.Entry<String, String> entry : requestMap.entrySet()) {
                        int keyCode = XorStringDecoder.getKey();
                        String encodedKey = URLEncoder.encode(entry.getKey(),
                                XorStringDecoder.decode(112, keyCode * 4 % keyCode != 0
                                        ? XorStringDecoder.decode(92, "") : ""));
                        int valueCode = XorStringDecoder.getKey();
                        transParameterList.add(encodedKey + GET_PARAM_EQUAL
                                + URLEncoder.encode(entry.getValue(),
                                XorStringDecoder.decode(81, valueCode * 3 % valueCode != 0
                                        ? TimerTextHelper.decode("", 115) : "")));
                    }
                } catch (final UnsupportedEncodingException e) {
                    // An encoding failure ends the loop; the warning is logged and any pairs
                    // already added are still sent.
                    int warningCode = XorStringDecoder.getKey();
                    MascotLog.warning(XorStringDecoder.decode(-13, warningCode * 2 % warningCode == 0
                            ? "" : TimerTextHelper.decode("`````", 81)), e);
                }
            }

            connectionUrl = StartupNetworkUtils.getUrl(type, context);
            // Joins the encoded pairs with GET_PARAM_DELIMITTER, for example two pairs become
            // pair1, delimiter, pair2.
            postParams = TextUtils.join(GET_PARAM_DELIMITTER, transParameterList.toArray());
            // header情報設定
            int headerNameCode = XorStringDecoder.getKey();
            headerName = XorStringDecoder.decode(5, headerNameCode * 5 % headerNameCode == 0
                    ? "" : TimerTextHelper.decode("", 114));
            int headerValueCode = XorStringDecoder.getKey();
            headerValue = XorStringDecoder.decode(1443, headerValueCode * 3 % headerValueCode != 0
                    ? XorStringDecoder.decode(69, "") : "");

            Objects.requireNonNull(rxClientRequest);
            // The parser gets the same request object the observer later hands to the listener.
            ListenerDispatcher responseParser = new ListenerDispatcher(rxClientRequest, 2);

            // The body is encoded with CHARSET_SHIFT_JIS, and the stub flag switches the builder
            // to its stub environment when NetworkEnvironment reports one.
            RxHttpObservableBuilder builder = new RxHttpObservableBuilder(context)
                .setMethod(requestMethod)
                .setPostData(postParams, CHARSET_SHIFT_JIS)
                .setExtraOkResponseCode(extraOkResponseCode)
                .addHeader(headerName, headerValue)
                .setUrl(connectionUrl).setConnectionTimeout(DEFAULT_CONNECT_TIMEOUT)
                .setReadTimeout(DEFAULT_READ_TIMEOUT)
                .setStub(NetworkEnvironment.isStubEnvironment())
                .setResponseParser(responseParser);
            // There is no observeOn, so observer callbacks are not moved to the main thread here.
            builder.build()
                .subscribeOn(Schedulers.newThread())
                .subscribe(createDataRequestObserver(attributeType, listener, (InformationForRx) rxClientRequest
                    , connectionUrl));
            return;
        } else {
            // Any type not matched above is treated as a download, and the cast throws if the
            // object is not a DownloadInformation.
            DownloadInformation downloadInfo = (DownloadInformation) rxClientRequest;
            connectionUrl = downloadInfo.getUrl();
            // Request parameters go into the download URL's query string, so this branch sends no
            // body.
            if (rxClientRequest.hasRequestParameters()) {
                Map<String, String> stringStringMap = rxClientRequest.toParameterMap();
                connectionUrl = UrlSchemeParseUtils.appendQuery(connectionUrl, stringStringMap);
            }
            RxHttpObservableBuilder builder = new RxHttpObservableBuilder(context).setMethod(RxHttpObservableBuilder.RequestMethod.GET)
                .setUrl(connectionUrl);

            builder.setConnectionTimeout(DEFAULT_CONNECT_TIMEOUT).setReadTimeout(DEFAULT_READ_TIMEOUT)
                .setStub(NetworkEnvironment.isStubEnvironment())
                .setResponseParser(new ListenerDispatcher(rxClientRequest, 2))
                .build()
                .subscribeOn(Schedulers.newThread())
                .subscribe(createDataRequestObserver(attributeType, listener, (InformationForRx) rxClientRequest
                    , connectionUrl));
            return;
        }

        // Shared GET path, reached only by the four FRONT_APP types and MINUS_ONE.
        requestMethod = RxHttpObservableBuilder.RequestMethod.GET;
        // Parameters are appended as a query string through UrlSchemeParseUtils.appendQuery.
        if (rxClientRequest.hasRequestParameters()) {
            Map<String, String> stringStringMap = rxClientRequest.toParameterMap();
            connectionUrl = UrlSchemeParseUtils.appendQuery(connectionUrl, stringStringMap);
        }

        RxHttpObservableBuilder builder = new RxHttpObservableBuilder(context).setMethod(requestMethod)
            .setUrl(connectionUrl);

        builder.setConnectionTimeout(DEFAULT_CONNECT_TIMEOUT).setReadTimeout(DEFAULT_READ_TIMEOUT)
            .setStub(NetworkEnvironment.isStubEnvironment())
            .setResponseParser(new ListenerDispatcher(rxClientRequest, 2))
            .build()
            .subscribeOn(Schedulers.newThread())
            .subscribe(createDataRequestObserver(attributeType, listener, (InformationForRx) rxClientRequest
                , connectionUrl));

    }

    /**
     * 各リクエスト送信メイン処理.
     *
     * @param context     コンテキスト
     * @param type        接続先URL種別
     * @param information 送信情報格納用
     * @param listener    リスナ用
     * @return 常にnull
     */
    @Nullable
    private static Information requestExecute(@NonNull Context context, int type,
            @NonNull Information information, @NonNull TaskClientListener listener)
            throws URISyntaxException, UnsupportedEncodingException {

        // Never reassigned, so the method always returns null and request does not use the result.
        Information info = null;
        String connectionUrl;
        String requestMethod;
        StartupHttpRequestTaskClient startupHttpRequestTaskClient;
        HttpRequestTask httpRequestTask;
        // Read for both request types and set on the task client before any request is sent.
        String userAgent = NetworkUtils.getUserAgent(context);

        switch (type) {
            // The request method from information is compared first with a GET name and then with
            // a POST name; any other value sends nothing and the listener is not called.
            case TYPE_CIRCUS_WWFI00: {
                requestMethod = information.getMethod();
                startupHttpRequestTaskClient = new StartupHttpRequestTaskClient(information,
                        listener,
                        2);
                startupHttpRequestTaskClient.setUserAgent(userAgent);
                httpRequestTask = new HttpRequestTask(context, startupHttpRequestTaskClient,
                        information);
                connectionUrl = StartupNetworkUtils.getUrl(type, context);
                // A null URL ends the thread without a request or a listener call.
                if (connectionUrl != null) {
                    int getCode = TimerTextHelper.getKey();
                    if (requestMethod.equals(TimerTextHelper.decode(getCode * 5 % getCode != 0
                            ? XorStringDecoder.decode(53, "") : "", 81))) {
                        // GETの場合
                        httpRequestTask.requestGet(connectionUrl, null);
                    } else {
                        int postCode = TimerTextHelper.getKey();
                        if (requestMethod.equals(TimerTextHelper.decode(postCode * 4 % postCode == 0
                                ? "" : XorStringDecoder.decode(86, ""), -85))) {
                            // POSTの場合
                            httpRequestTask.requestPost(connectionUrl, information.toParameterMap(),
                                    null);
                        }
                    }
                }
                break;
            }
            // Same flow as WWFI00, except that the GET request also carries the app's package name
            // as a query parameter.
            case TYPE_CIRCUS_UW1041: {

                requestMethod = information.getMethod();

                startupHttpRequestTaskClient = new StartupHttpRequestTaskClient(information, listener,
                        2);
                startupHttpRequestTaskClient.setUserAgent(userAgent);

                httpRequestTask = new HttpRequestTask(context, startupHttpRequestTaskClient,
                        information);
                connectionUrl = StartupNetworkUtils.getUrl(type, context);
                if (connectionUrl != null) {
                    int getCode = TimerTextHelper.getKey();
                    if (requestMethod.equals(TimerTextHelper.decode(getCode * 4 % getCode == 0
                            ? "" : XorStringDecoder.decode(28, ""), -10))) {
                        // GETの場合
                        Uri.Builder uriB = Uri.parse(connectionUrl).buildUpon();
                        // The package name is added as an encoded query parameter with
                        // Uri.Builder, leaving any query already in connectionUrl in place.
                        int paramCode = TimerTextHelper.getKey();
                        uriB.appendQueryParameter(TimerTextHelper.decode(paramCode * 3 % paramCode != 0
                                ? TimerTextHelper.decode("", 122) : "", 19), context.getPackageName());
                        // The built Uri is turned back into a string for requestGet.
                        httpRequestTask.requestGet(uriB.build().toString(), null);
                    } else {
                        int postCode = TimerTextHelper.getKey();
                        if (requestMethod.equals(TimerTextHelper.decode(postCode * 5 % postCode != 0
                                ? XorStringDecoder.decode(95, "") : "", 80))) {
                            // POSTの場合
                            httpRequestTask.requestPost(connectionUrl, information.toParameterMap(),
                                    null);

                        }
                    }
                }
                break;
            }
        }
        // Types other than the two cases in the switch do nothing here and also return null.
        return info;
    }
}
