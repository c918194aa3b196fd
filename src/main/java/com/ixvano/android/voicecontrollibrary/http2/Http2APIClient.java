/*
 * Sends voice-control requests over OkHttp without blocking the caller. start spawns a thread that
 * calls sendRequest, which calls the synchronized enqueueRequest. enqueueRequest picks a request
 * body and callback pair for the message type, builds the header map and URL through the shared
 * Http2FrameFacade, and enqueues the call on this client's own Dispatcher, so close can cancel
 * everything. Responses are handled by the per-type callback, while a VCLException raised before
 * the call is queued goes to the listener's notifyFailure. The facade and listener given to the
 * constructor are shared by every body and callback created.
 */
package com.ixvano.android.voicecontrollibrary.http2;

import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.exception.ResourceAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.http2.entity.CancelCallback;
import com.ixvano.android.voicecontrollibrary.http2.entity.CancelRequestBody;
import com.ixvano.android.voicecontrollibrary.http2.entity.ConnectCallback;
import com.ixvano.android.voicecontrollibrary.http2.entity.ConnectRequestBody;
import com.ixvano.android.voicecontrollibrary.http2.entity.MicGainCallback;
import com.ixvano.android.voicecontrollibrary.http2.entity.MicGainRequestBody;
import com.ixvano.android.voicecontrollibrary.http2.entity.SpeechCallback;
import com.ixvano.android.voicecontrollibrary.http2.entity.SpeechRequestBody;
import com.ixvano.android.voicecontrollibrary.http2.enums.MessageType;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.android.voicecontrollibrary.TextDecoder;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.IOException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * HTTP/2(REST)のアクセスクラス.　　　　
 */
public class Http2APIClient {
    private static final String EMPTY_STRING = "";

    /** イベントリスナー.                                 */
    private Http2APIEventListener eventListener = null;

    /** HTTPクライアント.                                 */
    private OkHttpClient httpClient = null;

    /** ディスパッチ                                 */
    private Dispatcher dispatcher = null;

    /** HTTP/2受付け窓口.                                 */
    private Http2FrameFacade frameFacade = null;

    /** PushObserver.                                 */
    private Http2PushObserver pushObserver = null;

    /**
     * HTTP/2の同期・非同期のAPIアクセスクラスコンストラクタ.
     *
     * @param facade 受付け窓口のインスタンス
     * @param eventListener イベントリスナー・インスタンス
     */
    public Http2APIClient(
            final Http2FrameFacade facade,
            final Http2APIEventListener eventListener) {

        DcmLog.enter(TextDecoder.regionMatches(22, ""), StringDecoder.replace("", 2867));

        // The facade must be stored before the client builder below, because the builder reads the
        // timeout from this field.
        this.frameFacade = facade;
        // The same listener is handed to the push observer and to every request body and callback,
        // so all of them report to one place.
        this.eventListener = eventListener;

        // 既定のホスト名検証を使う
        final HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(final String hostname, final SSLSession session) {
                // Delegates to the platform's default verifier, so certificate host names are
                // checked as HttpsURLConnection would check them.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };

        // ディスパッチのインスタンス生成
        this.dispatcher = new Dispatcher();
        // httpクライアントのインスタンス生成
        this.httpClient = new OkHttpClient.Builder()
                .dispatcher(this.dispatcher)
                .connectTimeout(frameFacade.getCommunicationParameterInstance().getConnectLimit(),
                        TimeUnit.MILLISECONDS)
                .readTimeout(frameFacade.getCommunicationParameterInstance().getConnectLimit(),
                        TimeUnit.MILLISECONDS)
                .writeTimeout(frameFacade.getCommunicationParameterInstance().getConnectLimit(),
                        TimeUnit.MILLISECONDS)
                .hostnameVerifier(hostnameVerifier)
                .build();
        // Pushのインスタンス生成
        this.pushObserver = new Http2PushObserver(this.eventListener);

        // The single connect limit from the communication parameters is used in milliseconds for
        // the connect, read and write timeouts alike. For example, a limit of 5000 gives each
        // phase 5 seconds.
        DcmLog.exit(StringDecoder.replace("", 34), StringDecoder.replace("", 3));
    }

    /**
     * HTTP/2(REST)のアクセスメソッド.( 非同期↓)　　　　
     *
     * @param messageType 要求電文区分
     * @throws IllegalParameterException 不正なリクエストを指定した場合の例外クラス
     * @throws ResourceAbnormalityException IOException系が発生した場合の例外クラス
     * @throws IllegalOperationException 処理実行に際して不正となった場合の例外クラス
     */
    private final synchronized void enqueueRequest(final MessageType messageType)
            throws IllegalParameterException, ResourceAbnormalityException, IllegalOperationException {

        DcmLog.enter(StringDecoder.replace("", 1813), StringDecoder.replace("", 3));
        DcmLog.debug(TextDecoder.regionMatches(29, ""),
                TextDecoder.regionMatches(5, ""),
                messageType.toString());

        // 使用されないホスト名検証
        final HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(final String hostname, final SSLSession session) {
                return true;
            }
        };

        // URLを取得する
        final URL url = this.frameFacade.getURL(messageType);
        // リクエスト毎のcallback
        Callback callback = null;
        // ヘッダ部のHashMap
        Map<String, String> map = null;

        // リクエスト要求毎に実装を切り替える
        RequestBody requestBody = null;
        // Each supported type pairs a body class that writes the payload with a callback class
        // that handles the reply. Both are built from the same facade and listener.
        switch (messageType) {
            case CONNECT:       // ConnectReq
                requestBody = new ConnectRequestBody(this.frameFacade, this.eventListener);
                callback = new ConnectCallback(this.frameFacade, this.eventListener);
                break;
            case MicGain:      // SpeechReq(マイクゲイン)
                requestBody = new MicGainRequestBody(this.frameFacade, this.eventListener);
                callback = new MicGainCallback(this.frameFacade, this.eventListener);
                break;
            case SPEECH:      // SpeechReq
                requestBody = new SpeechRequestBody(this.frameFacade, this.eventListener);
                callback = new SpeechCallback(this.frameFacade, this.eventListener);
                break;
            case CANCEL:      // CancelReq
                requestBody = new CancelRequestBody(this.frameFacade, this.eventListener);
                callback = new CancelCallback(this.frameFacade, this.eventListener);
                break;
            // Any other message type is logged and rejected with ResourceAbnormalityException
            // before a header map or request is built.
            default:
                // ERROR
                DcmLog.error(StringDecoder.replace("", 3),
                        TextDecoder.regionMatches(391, ""),
                        StringDecoder.replace("", 5));
                DcmLog.exit(TextDecoder.regionMatches(2695, ""), TextDecoder.regionMatches(3, ""));
                throw new ResourceAbnormalityException();
        }

        // ヘッダー部の作成
        try {
            // The body's length is read before the request exists so that the header map can carry
            // it. RequestBody.contentLength may throw IOException, which is wrapped as
            // ResourceAbnormalityException below.
            map = this.frameFacade.makeHeader(messageType, requestBody.contentLength());
        } catch (IOException e) {
            DcmLog.error(StringDecoder.replace("", 285),
                    StringDecoder.replace("", 60),
                    StringDecoder.replace("", 1711),
                    e);
            DcmLog.exit(StringDecoder.replace("", 3), StringDecoder.replace("", 209));
            throw new ResourceAbnormalityException(e);
        }
        // HTTP/2 リクエスト部の作成
        Request.Builder rqBuilder = null;
        // The HTTP method is chosen by the value the facade placed under one header key. A match
        // sends the body with a method given by a decoded name, and anything else sends a POST.
        // makeHeader must put this key in the map, or the equals call fails.
        if (map.get(TextDecoder.regionMatches(3, "")).equals(StringDecoder.replace("", 19))) {
            rqBuilder = new Request.Builder()
                    .url(url)
                    .method(TextDecoder.regionMatches(-54, ""), requestBody); // okhttp 4 has no push observer on requests
        } else {
            // POST
            rqBuilder = new Request.Builder()
                    .url(url)
                    .post(requestBody);
        }
        // URL
        DcmLog.debug(TextDecoder.regionMatches(855, ""),
                StringDecoder.replace("", 2565),
                url.toString());

        // Every entry of the facade's header map is copied onto the request after the method is
        // chosen.
        for (String key : map.keySet()) {
            rqBuilder.addHeader(key, map.get(key));
        }
        final String logLabel = StringDecoder.replace("", -92);
        DcmLog.debug(logLabel, logLabel, TextDecoder.regionMatches(5, ""));

        final String clientLogLabel = TextDecoder.regionMatches(729, "");
        DcmLog.debug(clientLogLabel, clientLogLabel, StringDecoder.replace("", 3) + this.httpClient.toString());

        // Request部の作成
        final Request postRequest = rqBuilder.build();

        // 非同期通信処理
        this.httpClient.newCall(postRequest).enqueue(callback);

        // Exit is logged once the call is queued, before any response arrives. The reply is
        // handled later on an OkHttp dispatcher thread by the callback chosen above.
        DcmLog.exit(StringDecoder.replace("", 1), StringDecoder.replace("", 140));
    }

    /**
     * HTTP/2のアクセスメソッド(非同期用). 非同期スレッドから呼び出される。
     * @param httpClientImpl ＨＴＴＰ／２アクセスの実装
     * @param messageType 要求電文区分
     * @throws IllegalParameterException 不正なリクエストを指定した場合の例外クラス
     * @throws ResourceAbnormalityException IOException系が発生した場合の例外クラス
     * @throws IllegalOperationException 処理実行に際して不正となった場合の例外クラス
     */
    public static void sendRequest(
            final Http2APIClient httpClientImpl,
            final MessageType messageType)
			throws IllegalParameterException, ResourceAbnormalityException, IllegalOperationException
	{
        // 非同期通信を呼び出す
        try {
            // Only SuppressedException is swallowed here. The three declared exceptions propagate
            // to the caller, which in start is the worker thread that reports them.
            httpClientImpl.enqueueRequest(messageType);
        } catch (SuppressedException e) {
            // 無視する
        }
    }

    /**
     * イベントリスナーアクセサー.
     * @param httpClientImpl ＨＴＴＰ／２アクセスの実装
     * @return イベントリスナー
     */
    public static  Http2APIEventListener getEventListener(
            final Http2APIClient httpClientImpl) {
        // A static accessor, so the anonymous thread in start can reach the listener of the outer
        // instance.
        return httpClientImpl.eventListener;
    }

    /**
     * ディスパッチの全要求を取り消す.　　　　
     *
     */
    public void close() {
        DcmLog.enter(TextDecoder.regionMatches(123, ""), StringDecoder.replace("", 6));

        if (this.dispatcher != null) {
            // Cancels every queued and running call made through this client's dispatcher.
            // Requests started after close are still accepted.
            this.dispatcher.cancelAll();
        }
        DcmLog.exit(StringDecoder.replace("", 2583), TextDecoder.regionMatches(5, ""));
    }

    /**
     * connect(ログ出力のみ).
     */
    public void connect() {
        // Makes no connection. It only writes the enter and exit log entries.
        try {
            DcmLog.enter(TextDecoder.regionMatches(174, ""), StringDecoder.replace("", 3));

            DcmLog.exit(TextDecoder.regionMatches(4, ""), StringDecoder.replace("", 5));
        } catch (SuppressedException e) {
            // 無視する
        }
    }

    /**
     * 非同期関数を起動する
     * @param messageType 要求電文区分
     */
    public void start(final MessageType messageType) {
        // Returns as soon as the thread is started. Several start calls may overlap, but
        // enqueueRequest is synchronized, so requests are built and queued one at a time, in
        // whatever order the threads reach it.
        try {
            DcmLog.enter(TextDecoder.regionMatches(46, ""), TextDecoder.regionMatches(4, ""));
            DcmLog.debug(StringDecoder.replace("", 115),
                    TextDecoder.regionMatches(46, ""),
                    TextDecoder.regionMatches(3, "") + messageType.toString());

            // 非同期通信処理開始
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Refers to the enclosing client, not the Runnable.
                        final Http2APIClient apiClient = Http2APIClient.this;

                        Http2APIClient.sendRequest(apiClient, messageType);
                    } catch (final VCLException e) {

                        DcmLog.error(TextDecoder.regionMatches(56, ""),
                                StringDecoder.replace("", 5),
                                StringDecoder.replace("", 5),
                                e);

                        // 例外を通知する
                        final Http2APIEventListener listener = Http2APIClient.getEventListener(
                                Http2APIClient.this);
                        // A VCLException thrown while building or queuing the request reaches the
                        // caller only through this listener call.
                        listener.notifyFailure(e);

                        DcmLog.exit(StringDecoder.replace("", 2),
                                TextDecoder.regionMatches(4, ""));
                    }
                }
            }).start();

            DcmLog.exit(StringDecoder.replace("", -56), StringDecoder.replace("", 3));
        } catch (SuppressedException e) {
            // 無視する
        }
    }
}
