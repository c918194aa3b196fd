/*
 * Sends binary payloads to a backend as HTTP or HTTPS POST bodies and passes each reply, or an
 * error marker, back through FSCIF callbacks. A state value tracks the lifecycle. create moves it
 * from None to Idle. connect moves it from Idle to Wait, then to Ready. Each message goes from
 * Ready to SendRecv and back to Ready. disconnect goes from Ready to Wait to Idle, and reset goes
 * from any state except None and Reset to Reset, then Idle. destroy returns it to None. Each
 * public call checks the state on the caller's thread, then hands the slow work to a cached thread
 * pool and usually returns RetASync. Two TaskSynchronizer counters track connect/send tasks and
 * cancel/disconnect/reset tasks, so teardown can wait for work in flight. The shared Apache client
 * is created, cleared and aborted under g_HttpSyncObject.
 */
package com.brimeto.fsrAOV.httpCom;

import com.brimeto.fsrAOV.log.LoggerIf;
import com.brimeto.fsrAOV.log.impl.LoggerImpl;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.routing.HttpRoutePlanner;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

//******************************************************************************
//  クラス定義
//******************************************************************************

public class HttpCommunicator implements FSRComInterface {

    //******************************************************************************
    //  定数定義
    //******************************************************************************
    // Status
    /** 無効状態 */
    private static final short  STATE_None = 0;
    /** リソース確保済状態 */
    private static final short  STATE_Idle = 1;
    /** コネクション非接続状態 */
    private static final short  STATE_Wait = 2;
    /** コネクション接続済状態 */
    private static final short  STATE_Ready = 3;
    /** FSSP送受信実行状態 */
    private static final short  STATE_SendRecv = 4;
    /** Reset処理中状態 */
    private static final short  STATE_Reset = 5;

    // Response data(Recv)。エラー時のDummy応答。
    private static final String DUMP_ERR_Timeout = "!! Error Timeout!!";
    /**
     * Used as the received bytes after a ClientProtocolException, paired with ErrorNetwork. The
     * timeout marker above goes with IOException and with the cancel path. The RecvData marker
     * below replaces the body for a non-200 status or an unreadable entity.
     */
    private static final String DUMP_ERR_Network = "!! Error Network!!";
    /** レスポンス失敗時のダミーデータ */
    private static final String DUMP_ERR_RecvMsg = "!! Error RecvData !!";

    // Send Parameter(HTTP)
    private static final String HTTP_PRM_KeepAlive = "Keep-Alive";
    /**
     * These three values become the Connection, Accept and Accept-Language headers on each POST
     * built in the send task. The FSR content type is set on the body entity rather than as a
     * header.
     */
    private static final String HTTP_PRM_Accept = "*/*";
    private static final String HTTP_PRM_Language = "ja-jp";
    private static final String HTTP_PRM_TypeFSR = "application/x-fsr";

    // Send Tag(HTTP)
    private static final String HTTP_TAG_Connect = "Connection";
    private static final String HTTP_TAG_Accept = "Accept";
    private static final String HTTP_TAG_Language = "Accept-Language";

    // Backend URL
    /** バックエンドURL定義用、区切子の":" */
    private static final String HTTP_DLM_PortNo = ":";
    /** バックエンドURL定義用、区切子の"://" */
    private static final String HTTP_DLM_Protocol = "://";
    /** バックエンドURL定義用、区切子の"/" */
    private static final String HTTP_DLM_Host = "/";
    /** バックエンドURL定義用、Httpプロトコル定義 */
    private static final String HTTP_PRTCL_Http = "http";
    /** バックエンドURL定義用、HttpSプロトコル定義 */
    private static final String HTTP_PRTCL_Https = "https";
    /** Default接続ポートNo(Http) */
    private static final int DEFAULT_PORT_Http = 80;
    /** Default接続ポートNo(Https) */
    private static final int DEFAULT_PORT_Https = 443;

    // Backend Port規定
    private static final int BACKEND_PORT_MAX = 65535;

    // Default値
    /** Default接続制限時間値(msec) */
    private static final int DEFAULT_ConnectLimit = 30000;

    // コンポーネントログ出力用
    private static final String LOG_TAG_FSRCom = "HttpCom";


    //******************************************************************************
    //  クラス変数定義
    //******************************************************************************

    /** コンポーネントの状態管理 */
    private volatile short g_FsrComState = STATE_None;
    /** リセット要求フラグ */
    private boolean g_ResetFlag = false;
    /** CancelMessage向けフラグ */
    private boolean g_CancelFlag = false;
    /** FSDCハンドル保持領域 */
    private long g_FsdcHandle = 0;
    /** バックエンドホスト名 */
    private String g_HostName = null;
    /** バックエンドポート番号 */
    private int g_PortNo = 0;
    /** バックエンドプロトコル(http or https)保持変数 */
    private String g_Protocol = null;
    /** バックエンドパス(例:/xxx/yy)保持変数 */
    private String g_UrlPath = null;
    /** バックエンドURL保持変数 */
    private String g_BackendUrl = null;

    /** プロクシーホスト名設定値 */
    private String g_ProxyUrl = null;
    /** プロクシーポート指定値 */
    private int g_ProxyPortNo = 0;

    /** プロクシーホスト */
    private HttpHost g_proxyHost = null;

    /** プロクシー接続用ルートプランナー */
    private HttpRoutePlanner g_RoutePlanner = null;

    /** HttpClientインスタンス */
    private DefaultHttpClient h_HttpClient = null;
    /** HttpClient生成用 Parameter */
    private HttpParams g_HttpParams = null;
    /** ホスト指定値。あらかじめ生成 */
    private HttpHost   g_HttpHost = null;
    /** httpRequest指定値 */
    private HttpPost   g_httpRequest = null;

    /** コネクション接続制限時間値(msec)。タイムアウト値が0の場合、デフォルト値をセット */
    private int g_ConnectLimit = 0;
    /** 送信データ */
    private byte[] g_FsspSendData = null;
    /** 受信データ */
    private byte[] g_FsspRecvData = null;

    /** 通信用スレッドの実行Objectインスタンス */
    private ExecutorService   g_ExecService = null;
    /** ロガー */
    private LoggerIf g_Logger = null;

    /** HttpClient操作の同期用Object */
    private Object g_HttpSyncObject = new Object();

    /** Sync用登録カウンタ付きタスク */
    private TaskSynchronizer g_AsyncTask = new TaskSynchronizer();
    /** HTTP要求応答待ちSync用登録カウンタ付きタスク */
    private TaskSynchronizer g_HttpRequestTask = new TaskSynchronizer();

    //******************************************************************************
    //  内部クラス
    //******************************************************************************
    public class TaskSynchronizer {
        /**
         * Count of registered tasks not yet ended. It changes only while this object's monitor is
         * held, and end keeps it from going below zero.
         */
        private int m_taskCount = 0;

        /**
         * Callers register before submitting the task to the pool, so a waiter cannot see zero
         * between submission and the moment the task starts running.
         */
        public void start() {
            synchronized (this) {
                    m_taskCount++;
            }
        }

        public void end() {
            synchronized (this) {
                if (m_taskCount > 0) {
                    m_taskCount--;
                }
                // Wakes every waiter on each end, because waiters can use different thresholds (0
                // or 1) and each one rechecks its own threshold in its loop.
                notifyAll();
            }
        }

        // 登録タスク数がwaitTaskCount以下になるまで待つ
        public void wait(int waitTaskCount) {
            // Overloads Object.wait with an int threshold, while the inner wait() is the plain
            // monitor wait released by notifyAll in end. It returns at once if the count is
            // already at or below the threshold. For example, with a count of 2 and a threshold of
            // 1, it blocks until one end() brings the count to 1. An interrupt ends the wait and
            // returns without the condition being checked again.
            synchronized (this) {
                try {
                    while (waitTaskCount < m_taskCount) {
                        wait();
                    }
                } catch (InterruptedException e) {
                    // nothing to do
                }
            }
        }
    }

    /**
     * HttpClient向けrouter拡張class<br>
     * <br>
     * プロクシー接続向け。<br>
     */
    public class FSRComHttpRoutePlanner implements HttpRoutePlanner {
        /** モードHttps Flag */
        private boolean g_isHttps = false;
        /** プロクシー接続先保持Objectインスタンス */
        private HttpHost g_proxyHost = null;

        /**
         * Constructor
         * @param proxyHost プロクシーサーバホスト
         * @param isHttps モードHttps Flag
         */
        public FSRComHttpRoutePlanner(HttpHost proxyHost, boolean isHttps) {
            g_proxyHost = proxyHost;
            g_isHttps = isHttps;
        }

        /** インターフェースメソッドのオーバーライド。プロクシー経由のルートを返す */
        public HttpRoute determineRoute(HttpHost target, HttpRequest request, HttpContext context) {
            // Every route goes through the stored proxy host whatever the target, and it is marked
            // secure when connect saw an https backend.
            return new HttpRoute(target, null, g_proxyHost, g_isHttps);
        }
    }



    //******************************************************************************
    //  内部メソッド＆ファンクション定義
    //******************************************************************************

    /**
     * バックエンド接続先情報のクリア<br>
     * <br>
     */
    private void backendInfoClear() {

        // バックエンド情報クリア
        g_HostName = null;
        // Clears only the backend target and the buffered payloads. Proxy settings, the route
        // planner, the HTTP params, the client and the request object keep their values.
        g_Protocol = null;
        g_UrlPath = null;
        g_BackendUrl = null;
        g_HttpHost = null;
        g_FsspSendData = null;
        g_FsspRecvData = null;
        return;
    }

    /**
     * HTTP通信処理。<br>
     * <br>
     */
    private FsrComRet fsspDataSendRecv() {
        // Runs the POST synchronously on the calling pool thread and returns RetOk, ErrorNetwork
        // or ErrorTimeout. The received bytes, or a marker, are left in g_FsspRecvData for the
        // send task to read.
        FsrComRet ret = FsrComRet.RetOk;

        // After a cancel task has cleared the client, the next send reaches this point with a null
        // client and builds a new one from the stored protocol, port and proxy settings.
        if ( h_HttpClient == null ) {
            httpClientCreate();
        }

        try {
            // ************************************************************************
            // Request送信
            // ************************************************************************

            // 応答データの処理用ハンドラメソッド
            // （応答データのバイト配列を返す）
            ResponseHandler<byte[]> responseHandler = new ResponseHandler<byte[]>() {

                @Override
                public byte[] handleResponse(HttpResponse response) {
                    // 応答コードの取得
                    int response_code = response.getStatusLine().getStatusCode();
                    outputInfoLog("fsspDataSendRecv : HTTP-Code =[" + response_code + "]");

                    // 応答ヘッダの取得
                    Header[] headers = response.getAllHeaders();

                    // 各ヘッダ情報を出力
                    for (int i=0; i < headers.length; i++) {
                        String tag = headers[i].getName();
                        String value = headers[i].getValue();
                        outputInfoLog("HTTP =["+tag+": "+value+"]");
                    }

                    byte[] data;
                    // Only status 200 yields the real body. Any other status returns the RecvData
                    // marker bytes, and because no exception is thrown, the outer method still
                    // reports RetOk.
                    if (response_code == 200) {		// 成功時
                        try {
                            data = EntityUtils.toByteArray(response.getEntity());
                            outputInfoLog("handleResponse : BodySize=[" + data.length + "]");
                        } catch (Exception e) {
                            outputErrorLog("handleResponse : Exception=" +  e.getMessage() );
                            // A failure while reading the entity is logged and turned into the
                            // same RecvData marker, so the handler always returns a non-null
                            // array.
                            data = DUMP_ERR_RecvMsg.getBytes();
                        }
                    } else {		// 成功時以外
                        data = DUMP_ERR_RecvMsg.getBytes();
                    }
                    return data;
                }
            };

            // The performance-monitoring wrapper executes g_httpRequest through h_HttpClient
            // against g_HttpHost and returns whatever the handler produced. Transport failures
            // arrive as the exceptions caught below.
            g_FsspRecvData = FirebasePerfHttpClient.execute(h_HttpClient, g_HttpHost, g_httpRequest, responseHandler);
        } catch (ClientProtocolException e) {
            // プロトコルエラー
            outputInfoLog("fsspDataSendRecv : ClientProtocolException=" + e.getLocalizedMessage());
            // A protocol-level failure stores the network marker bytes and maps to ErrorNetwork.
            g_FsspRecvData = DUMP_ERR_Network.getBytes();
            ret = FsrComRet.ErrorNetwork;
        } catch (IOException e) {
            // HTTP自体のエラー。タイムアウトも含む。
            outputInfoLog("fsspDataSendRecv : IOException :" + e.getLocalizedMessage());
            // IOException, which includes the connect and socket timeouts set from g_ConnectLimit,
            // stores the timeout marker and maps to ErrorTimeout.
            g_FsspRecvData = DUMP_ERR_Timeout.getBytes();
            ret = FsrComRet.ErrorTimeout;
        } catch (IllegalStateException e) {
            outputInfoLog("fsspDataSendRecv : IllegalStateException= " + e.getLocalizedMessage());
            // These remaining cases report ErrorNetwork but leave g_FsspRecvData as it was. The
            // send task replaces it with null before the callback for any non-RetOk result.
            ret = FsrComRet.ErrorNetwork;
        } catch (IllegalArgumentException e) {
            outputInfoLog("fsspDataSendRecv : IllegalArgumentException= " + e.getLocalizedMessage());
            ret = FsrComRet.ErrorNetwork;
        } catch (Exception e) {
            // 上記以外のその他エラー。
            outputInfoLog("fsspDataSendRecv : Exception= " + e.getLocalizedMessage());
            ret = FsrComRet.ErrorNetwork;
        }
        return ret;
    }

    /**
     * 送信途中処理を停止指示。<br>
     *<br>
     */
    private void httpClientCancelRequest() {
        // Holds the same lock used for creating the client, clearing it and building the request,
        // so abort and shutdown act on a fully built request and client.
        synchronized(g_HttpSyncObject) {
            if (h_HttpClient != null) {
                if (g_httpRequest != null) {
                    try {
                        // HTTPリクエストを中断
                        g_httpRequest.abort();
                    } catch (UnsupportedOperationException e) {
                        // なにもしない
                    }
                }

                // The client reference stays non-null after the shutdown. Each path that calls
                // this method later calls httpClientDestroy, and the next send creates a fresh
                // client.
                try {
                    // 通信接続の切断
                    h_HttpClient.getConnectionManager().shutdown();
                } catch (Exception e) {
                    // なにもしない
                }
            }
        }
    }

    /**
     * http/httpsのHttpClient生成<br>
     *<br>
     */
    private void httpClientCreate() {

        // Scheme設定
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        // Only exactly "http" selects the plain socket factory; any other stored protocol
        // registers the https scheme. g_PortNo becomes that scheme's default port.
        if (HTTP_PRTCL_Http.equals(g_Protocol)) {
            // Httpの場合
            schemeRegistry.register(new Scheme(HTTP_PRTCL_Http, PlainSocketFactory.getSocketFactory(), g_PortNo));
        } else {
            // Httpsの場合
            schemeRegistry.register(new Scheme(HTTP_PRTCL_Https, SSLSocketFactory.getSocketFactory(), g_PortNo));
        }

        if(g_proxyHost != null){
            // With a proxy, a plain http scheme on the proxy port is also registered, because the
            // proxy host is always addressed as http. Registering under an existing scheme name
            // replaces the earlier entry in the registry.
            schemeRegistry.register(new Scheme(HTTP_PRTCL_Http, PlainSocketFactory.getSocketFactory(), g_ProxyPortNo));
        }

        // HttpClientのConnectionManager生成
        ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(g_HttpParams, schemeRegistry);

        // HttpClient生成
        synchronized(g_HttpSyncObject) {
            // The client is built and configured inside the lock, so the cancel and
            // cookie-clearing code never sees a half-set client. The route planner is installed
            // only when connect built one for a proxy.
            h_HttpClient = new DefaultHttpClient(manager, g_HttpParams);

            // パラメータ設定
            h_HttpClient.setParams(g_HttpParams);
            if(g_RoutePlanner != null){
                h_HttpClient.setRoutePlanner(g_RoutePlanner);
            }
        }
    }

    /**
     * h_HttpClient(org.apache.http.impl.client.DefaultHttpClient)クリア<br>
     *<br>
     */
    private void httpClientDestroy() {
        // Only drops the reference. Each caller runs httpClientCancelRequest first, and that is
        // where the connection manager is shut down.
        synchronized(g_HttpSyncObject) {

            // HttpClient NULLクリア
            h_HttpClient = null;
        }
    }

    /**
     * クッキークリア対象の送信データか判定<br>
     * <br>
     */
    private boolean isClearCookie( byte[] data ) {
        // Returns true when bytes 4 to 7 read "Ping", or when they read "Exec" and bytes 12 to 15
        // read "SERV". Bytes 0 to 3 and 8 to 11 are never inspected. For example, a 16-byte
        // payload with "Exec" at offset 4 and "SERV" at offset 12 matches, but the same payload
        // cut to 12 bytes does not.
        boolean isClearCookie = false;
        // クッキークリア文字列
        byte[] preamble = {'P','i','n','g'}; 	// Ping
        byte[] body = {'E','x','e','c'}; 		// Exec
        byte[] body2 = {'S','E','R','V'}; 	// SERV
        byte[] tmp = new byte[4];

        // 長さ判定
        if (data.length < 8 ) return isClearCookie;

        // 1個目の文字列比較
        int Len = 4;
        // Payloads shorter than 8 bytes have already returned false, so offsets 4 to 7 are in
        // bounds for this copy.
        for (int i=0; i<Len; i++ ) {
            tmp[i] = data[i+4];
        }
        if (Arrays.equals(tmp, preamble)) {
            return true;
        }

        // 2個目の文字列比較
        if (Arrays.equals(tmp, body) && data.length >= (8 + 8)) {
            // This branch runs only when the payload is at least 16 bytes, which keeps the copy
            // from offsets 12 to 15 in bounds.
            for (int i=0; i<Len; i++ ) {
                tmp[i] = data[i+(8+4)];
            }
            if (Arrays.equals(tmp, body2)) {
                return true;
            }
        }
        return isClearCookie;
    }

    /**
     * バックエンド接続先情報の保持(Connect向け)処理<br>
     * <br>
     * コンフィグの内容チェック込みで実施
     */
    private void makeBackendUrl(String BackendUrl, int PortNo  ) {

        // g_BackendUrl stays null on every rejection path, and connect reports that as
        // ErrorParameter. The other fields get http defaults first, so they hold defined values
        // even when parsing stops early.
        g_BackendUrl = null;	// 失敗時 nullを意味する

        g_HostName = "";
        g_Protocol = HTTP_PRTCL_Http;	// 失敗時の初期設定
        g_UrlPath = "";
        g_PortNo = DEFAULT_PORT_Http;

        if ((BackendUrl == null) || (BackendUrl.length() == 0)) {
            return;
        }

        // InValid PortNumber設定値チェック
        if ((PortNo <= 0) || (BACKEND_PORT_MAX < PortNo)) {
            // Config情報 ERROR  End
            return;
        }

        // A scheme prefix is optional. Without "://", the whole string is taken as host plus an
        // optional path, and the protocol stays http.
        int protocolend = BackendUrl.indexOf(HTTP_DLM_Protocol);
        int hostbegin = 0;
        int hostend;
        if (protocolend >= 0) {
            // 先頭位置からプロトコル名を見出す
            String proto =  BackendUrl.substring(0, protocolend);;
            // The scheme is matched ignoring case, but the stored protocol is always the lowercase
            // constant. For https the default port switches to 443, so the later comparison with
            // PortNo uses the right default. Any other scheme returns with g_BackendUrl still
            // null.
            if (proto.equalsIgnoreCase(HTTP_PRTCL_Https)) {
                g_Protocol = HTTP_PRTCL_Https;
                g_PortNo = DEFAULT_PORT_Https;	// Httpsの場合はデフォルト値
            } else if (!proto.equalsIgnoreCase(HTTP_PRTCL_Http)) {
                return;
            }
            // URLのホスト指定部の開始位置
            hostbegin = protocolend + HTTP_DLM_Protocol.length();
            // The search for "/" starts after "://", so the delimiter's own slashes are not taken
            // as the start of the path.
            hostend = BackendUrl.indexOf(HTTP_DLM_Host, hostbegin);
        } else {
            // プロトコル指定なしの場合
            hostend = BackendUrl.indexOf(HTTP_DLM_Host);
        }

        // For the input "srv/a/b" with no scheme, hostend is 3, so the host is "srv" and the path
        // is "/a/b". For "srv" alone, the path defaults to "/".
        if (hostend >= 0) {
            g_HostName = BackendUrl.substring(hostbegin, hostend);
            g_UrlPath = BackendUrl.substring(hostend);
        } else {
            g_HostName = BackendUrl.substring(hostbegin);
            g_UrlPath = HTTP_DLM_Host;	// "/"を設定
        }

        // Httpの接続先情報データ準備
        g_BackendUrl = g_Protocol + HTTP_DLM_Protocol + g_HostName;
        // PortNo設定値とのチェック
        if (PortNo != g_PortNo) {
            // 非デフォルトの場合はポート番号を連結
            g_BackendUrl += HTTP_DLM_PortNo + PortNo + g_UrlPath;
            // A port equal to the scheme default is left out of the string. For https with PortNo
            // 443, the result is protocol, "://", host and path. With PortNo 8443, ":8443" is
            // inserted after the host and g_PortNo becomes 8443.
            g_PortNo = PortNo;	// PortNo選択
        } else {
            g_BackendUrl += g_UrlPath;	// Port番号情報未連結
        }

        // java.net.URL parsing checks the assembled string. A MalformedURLException or a protocol
        // other than http or https sets g_BackendUrl back to null.
        try {
            // URLの規格チェック＆プロトコル項目チェック(URLオブジェクトの生成処理で判定)
            URL url = new URL(g_BackendUrl);
            String urlPrtcl = url.getProtocol();
            if (!(HTTP_PRTCL_Http.equals(urlPrtcl) ||
                    HTTP_PRTCL_Https.equals(urlPrtcl))) {
                g_BackendUrl = null;	// 失敗時 nullを意味する
            }
        } catch (MalformedURLException e) {
            outputErrorLog( "!! Exception : Invalid URL !!" );
            g_BackendUrl = null;	// 失敗時 nullを意味する
        }
        return;
    }






    //******************************************************************************
    //  ファンクション定義
    //******************************************************************************

    /**
     * エラーログ出力<br>
     * <br>
     * @param msg ログ出力情報
     * <br>
     */
    private void outputErrorLog( String msg ) {
        // Both log helpers dereference g_Logger, which create assigns, so they need create to have
        // run first.
        g_Logger.e( msg );
    }

    /**
     * 情報ログ出力<br>
     * <br>
     * @param msg ログ出力情報
     * <br>
     */
    private void outputInfoLog( String msg ) {
        g_Logger.i( msg );
    }

    //******************************************************************************
    //  インターフェースメソッド
    //******************************************************************************


    /**
     * キャンセルリクエスト要求。<br>
     * - 送信中状態でのみ受付<br>
     * - 送信中情報のクリアは実施しない。<br>
     * - httpclient.ConnectionManager.shutdown実施<br>
     */
    @Override
    public FsrComRet cancelMessage() {
        outputInfoLog( "CancelMessage()" );

        // ********************************************************************
        // 状態チェック
        // ********************************************************************
        if (this.g_FsrComState != STATE_SendRecv) {
            // Accepted only while a send is in flight. This method does not change the state; the
            // send task sets it back to Ready once the aborted request returns.
            return FsrComRet.ErrorOperation;
        }

        // ********************************************************************
        // サーバへの送信中処理要求の中止(Http通信の中止)
        // ********************************************************************
        g_CancelFlag = true;	// キャンセル処理開始

        //Httpクライアントのコネクション中断
        this.httpClientCancelRequest();

        // AsyncTaskが実行中であることのマークをつける
        g_AsyncTask.start();

        // ***************************************************************************************
        // Async処理 (Response処理)
        // ***************************************************************************************
        try {
            // The cancel task waits until no connect or send task is registered, so the send task
            // has already checked g_CancelFlag. It then clears the flag, drops the client and
            // reports ErrorTimeout with the timeout marker bytes.
            g_ExecService.execute(new Runnable() {
                @Override
                public void run() {
                    // 実行中のHttpRequestTaskの終了待ち
                    g_HttpRequestTask.wait(0);

                    g_CancelFlag = false;	// キャンセル処理完了

                    httpClientDestroy();

                    FSCIF.completeResponse(g_FsdcHandle , FsrComRet.ErrorTimeout , DUMP_ERR_Timeout.getBytes() );

                    // 登録タスクカウンタ一つ減算
                    g_AsyncTask.end();

                }
            });
        } catch (RejectedExecutionException e) {
            // 非同期実行を登録できなかったケース
            // 登録タスクカウンタ一つ減算
            g_AsyncTask.end();
        }

        // RetASync means the result arrives later through completeResponse. If the pool rejects
        // the task, only the counter is rolled back and no callback follows.
        return FsrComRet.RetASync;
    }

    /**
     * サーバへの接続要求。<br>
     * <br>
     * - リソース確保済状態でのみ受付<br>
     * - バックエンドURLの不正時はErrorParameterを返す<br>
     */
    @Override
    public FsrComRet connect(final String host ,final int port, final String proxyHost ,final int proxyPort, final int timeout) {
        FsrComRet ret = FsrComRet.RetASync;

        outputInfoLog( "Connect()" );
        // ********************************************************************
        // 状態チェック
        // ********************************************************************
        // Status Check(Idle)
        if (this.g_FsrComState != STATE_Idle) {
            return FsrComRet.ErrorOperation;
        }

        // 接続先情報領域作成(コンフィグ情報のチェック)
        makeBackendUrl(host , port );
        // The URL and port are validated before any state change, so a bad backend or port leaves
        // the component Idle.
        if (g_BackendUrl == null) {
            // 不正な構成情報
            return FsrComRet.ErrorParameter;
        }

        // プロクシ情報の保持
        this.g_ProxyUrl = proxyHost;
        this.g_ProxyPortNo = proxyPort;

        // プロクシ情報が設定されている場合
        if(proxyHost != null && proxyPort > 0){
            outputInfoLog( "Proxy enable  [" + g_ProxyUrl + ":" + g_ProxyPortNo + "]" );
            // A null proxy host or a port of 0 or less turns the proxy off and clears any planner
            // left from an earlier connect. Otherwise the planner's secure flag follows the
            // backend protocol.
            g_proxyHost = new HttpHost(g_ProxyUrl, g_ProxyPortNo, HTTP_PRTCL_Http);
            g_RoutePlanner = new FSRComHttpRoutePlanner(g_proxyHost, HTTP_PRTCL_Https.equals(g_Protocol));
        } else {
            g_proxyHost = null;
            g_RoutePlanner = null;
        }


        // A timeout of 0 selects the 30000 ms default. The value is applied later as both the
        // connection timeout and the socket read timeout; negative values are stored as given.
        if (timeout == 0) {
            this.g_ConnectLimit = DEFAULT_ConnectLimit;
        } else {
            this.g_ConnectLimit = timeout;
        }
        outputInfoLog( "Connect Backend ["+ g_BackendUrl + "]" );
        outputInfoLog( "Connect Proxy [" + g_ProxyUrl + ":" + g_ProxyPortNo + "]" );

        // ********************************************************************
        // Connect処理
        // ********************************************************************
        // HttpRequestTaskが実行中であることのマークをつける
        g_HttpRequestTask.start();


        // 状態が変化していた場合は終了
        if (this.g_FsrComState != STATE_Idle) {
            // The task registers with g_HttpRequestTask before the state is rechecked. A destroy
            // or reset that changed the state after the first check is either seen here or waits
            // for this registration. When the state has changed, the call returns RetASync and no
            // callback follows.
            g_HttpRequestTask.end();
            return ret;
        }

        // コネクション非接続状態へ
        this.g_FsrComState = STATE_Wait;

        // ***************************************************************************************
        // Async処理 (Response処理)
        // ***************************************************************************************
        try {
            g_ExecService.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // コネクション時間設定
                        HttpConnectionParams.setConnectionTimeout(
                                g_HttpParams,
                                g_ConnectLimit);
                        // The timeouts go into the shared g_HttpParams, which httpClientCreate
                        // passes to both the connection manager and the client.
                        HttpConnectionParams.setSoTimeout(
                                g_HttpParams,
                                g_ConnectLimit);
                        // バージョンはHttp1.1
                        HttpProtocolParams.setVersion(g_HttpParams, HttpVersion.HTTP_1_1);

                        // HttpClient生成
                        httpClientCreate();
                        // Status Update
                        g_FsrComState = STATE_Ready;

                        //CompleteConnect呼出
                        outputInfoLog( "FSCIF.CompleteConnect call" );
                        // The state becomes Ready before completeConnect is called, so sendMessage
                        // is accepted from that point on. If an exception is thrown, the state
                        // stays Wait and ErrorNoResource is reported instead.
                        FSCIF.completeConnect(g_FsdcHandle, FsrComRet.RetOk);
                    } catch (Exception e) {
                        outputInfoLog( "FSCIF.CompleteConnect failed. "+e);
                        FSCIF.completeConnect(g_FsdcHandle, FsrComRet.ErrorNoResource);
                    }
                    // Ends the registration in every outcome, which releases any teardown task
                    // waiting for this counter to reach zero.
                    g_HttpRequestTask.end();
                }
            });
        } catch (RejectedExecutionException e) {
            // 非同期実行を登録できなかったケース。同期待ちせずに終了
            // 登録タスクカウンタ一つ減算
            g_HttpRequestTask.end();
            // A refused submission is reported synchronously as ErrorAbnormal, and no
            // completeConnect follows.
            ret = FsrComRet.ErrorAbnormal;
        }

        return ret;
    }

    /**
     * コンポーネント初期化。<br>
     * <br>
     * - 無効状態でのみ受付<br>
     * - HttpClient本体はConnect時に生成<br>
     */
    @Override
    public FsrComRet create(long object,boolean debug ) {

        // The logger is built before the state check, so a refused create still logs. With debug
        // off the level is set to 0, otherwise to 2.
        g_Logger = new LoggerImpl(LOG_TAG_FSRCom);
        if(!debug){
            g_Logger.setLogLevel(0);
        } else {
            g_Logger.setLogLevel(2);
        }
        outputInfoLog( "Create()" );
        // ********************************************************************
        // 状態チェック
        // ********************************************************************
        if (g_FsrComState != STATE_None) {
            return FsrComRet.ErrorOperation;
        }

        this.g_FsdcHandle = object;
        // バックエンド情報クリア
        backendInfoClear();

        // HttpClient共通の Parameter 生成
        g_HttpParams = new BasicHttpParams();
        // Shared parameters: a 4096-byte socket buffer, HTTP/1.1 and the UTF-8 content charset.
        // connect later adds the timeouts to this same object.
        HttpConnectionParams.setSocketBufferSize(g_HttpParams,1024 * 4);
        // バージョンはHttp1.1
        HttpProtocolParams.setVersion(g_HttpParams, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(g_HttpParams, "UTF-8");

        // リセットフラグクリア
        g_ResetFlag = false;

        // ********************************************************************
        // 正常終了処理
        // ********************************************************************
        // Status Update
        g_FsrComState = STATE_Idle;

        //Threadプールの実行オブジェクト生成
        g_ExecService = Executors.newCachedThreadPool();
        if(g_ExecService == null){
            return FsrComRet.ErrorMemory;
        }

        return FsrComRet.RetOk;
    }

    /**
     * リソース開放。<br>
     * <br>
     * - 無効状態以外で受付<br>
     * - 実行中タスクの終了を待ち、全リソースを解放<br>
     */
    @Override
    public FsrComRet destroy() {
        outputInfoLog( "Destroy() start" );

        // ********************************************************************
        // 状態チェック＆Status Update
        // ********************************************************************
        if (g_FsrComState == STATE_None){
            return FsrComRet.ErrorOperation;
        } else {
            // 接続中・送受信中の場合はリセットフラグを立てる
            if (g_FsrComState == STATE_Wait ||
                    g_FsrComState == STATE_SendRecv) {
                // In Wait or SendRecv, a task may still be running. The send task and the
                // disconnect task read this flag and skip their completion callbacks.
                g_ResetFlag = true;
            }

            // Setting None first makes connect and sendMessage, which recheck the state after
            // registering, back out instead of starting work.
            g_FsrComState = STATE_None;
        }

        // 通信の中断
        this.httpClientCancelRequest();

        // Send Receiveで利用するタスクとの同期をとる
        g_HttpRequestTask.wait(0);

        //Async処理終了を待つ
        g_AsyncTask.wait(0);

        // ********************************************************************
        // スレッドプール終了処理
        // ********************************************************************
        g_ExecService.shutdownNow();

        //クライアント終了処理
        this.httpClientDestroy();

        // バックエンド情報クリア
        backendInfoClear();

        // Parameter
        g_HttpParams = null;	// clear

        // destroy aborts requests, waits for both counters to reach zero, then shuts down the pool
        // and clears the client, backend data and params. The state is set to None again at the
        // end.
        g_FsrComState = STATE_None;
        // ********************************************************************
        // 正常終了処理
        // ********************************************************************
        outputInfoLog( "Destroy() done" );
        return FsrComRet.RetOk;
    }

    /**
     * サーバへの切断要求。<br>
     * <br>
     * - コネクション接続済状態でのみ受付<br>
     * - httpclient.ConnectionManager.shutdown実施<br>
     */
    @Override
    public FsrComRet disconnect() {
        outputInfoLog( "Disconnect()" );

        // ********************************************************************
        // 状態チェック
        // ********************************************************************
        // Status Check(Ready)
        if (g_FsrComState != STATE_Ready) {
            return FsrComRet.ErrorOperation;
        }

        // コネクション非接続状態に変更
        g_FsrComState = STATE_Wait;
        // 通信の中断
        this.httpClientCancelRequest();

        // AsyncTaskが実行中であることのマークをつける
        g_AsyncTask.start();

        // ***************************************************************************************
        // Async処理 (Response処理)
        // ***************************************************************************************
        try {
            // The state moved to Wait above, so new sends are refused. This task waits for connect
            // and send tasks, drops the client, clears the backend target and returns to Idle. It
            // then calls completeDisconnect with RetOk unless g_ResetFlag is set.
            g_ExecService.execute(new Runnable() {
                @Override
                public void run() {
                    FsrComRet ret = FsrComRet.RetOk;

                    // 実行中のHttpRequestTaskの終了待ち
                    g_HttpRequestTask.wait(0);

                    httpClientDestroy();

                    // バックエンド情報クリア
                    backendInfoClear();

                    // Status Update
                    g_FsrComState = STATE_Idle;

                    // Reset時処理以外
                    if (!g_ResetFlag) {
                        //CompleteDisconnect呼出
                        outputInfoLog( "FSCIF.CompleteDisconnect call" );
                        FSCIF.completeDisconnect(g_FsdcHandle, ret);
                    }

                    // 登録タスクカウンタ一つ減算
                    g_AsyncTask.end();

                }
            });
        } catch (RejectedExecutionException e) {
            // 非同期実行を登録できなかったケース
            // 登録タスクカウンタ一つ減算
            g_AsyncTask.end();
        }
        return FsrComRet.RetASync;
    }

    /**
     * Resetリクエスト要求。<br>
     * <br>
     * - 無効状態・Reset処理中以外で受付<br>
     * - 接続中・送受信中の場合はリセットフラグを立て、Reset処理中状態へ<br>
     */
    @Override
    public FsrComRet reset() {
        final String methodname = "Reset";
        outputInfoLog( methodname + "()" );

        // ********************************************************************
        // Status Check
        // ********************************************************************
        if ( g_FsrComState == STATE_None ) {
            return FsrComRet.ErrorOperation;
        } else {
            // 接続中・送受信中の場合はリセットフラグを立てる
            if (g_FsrComState == STATE_Wait ||
                    g_FsrComState == STATE_SendRecv) {
                // From Idle or Ready the flag is left unset. A reset while another reset is
                // pending is refused.
                g_ResetFlag = true;
            } else if (g_FsrComState == STATE_Reset) {
                return FsrComRet.ErrorOperation;
            }
        }

        // Status Update
        g_FsrComState = STATE_Reset;

        // 通信の中断
        this.httpClientCancelRequest();

        // AsyncTaskが実行中であることのマークをつける
        g_AsyncTask.start();

        // ***************************************************************************************
        // Async処理 (Response処理)
        // ***************************************************************************************
        try {
            g_ExecService.execute(new Runnable() {
                @Override
                public void run() {
                    // The task waits until no connect or send task is registered. It then calls
                    // wait(1), because this task is itself counted on g_AsyncTask. For example,
                    // with a disconnect task pending the count is 2, and this task blocks until
                    // that task's end drops the count to 1.
                    FsrComRet ret = FsrComRet.RetOk;

                    // 実行中のHttpRequestTaskの終了待ち
                    g_HttpRequestTask.wait(0);

                    // 自タスク以外のAsyncTaskの終了待ち
                    g_AsyncTask.wait(1);

                    httpClientDestroy();

                    // バックエンド情報クリア
                    backendInfoClear();

                    // リセットフラグクリア
                    g_ResetFlag = false;

                    // Status Update
                    g_FsrComState = STATE_Idle;

                    //CompleteReset呼出
                    outputInfoLog( "FSCIF.CompleteReset call" );
                    // The flag is cleared before the state returns to Idle, so a send issued after
                    // completeReset runs with its callback enabled.
                    FSCIF.completeReset(g_FsdcHandle, ret);

                    // 登録タスクカウンタ一つ減算
                    g_AsyncTask.end();

                }
            });
        } catch (RejectedExecutionException e) {
            // 非同期実行を登録できなかったケース
            // 登録タスクカウンタ一つ減算
            g_AsyncTask.end();
        }
        return FsrComRet.RetASync;
    }

    /**
     * 送信要求。非同期<br>
     * - コネクション接続済状態でのみ受付<br>
     */
    @Override
    public FsrComRet sendMessage(byte[] sendbuf, int timeout) {
        outputInfoLog( "SendMessage()" );
        // ********************************************************************
        // Status Check(Ready)
        // ********************************************************************
        if (g_FsrComState != STATE_Ready) {
            return FsrComRet.ErrorOperation;
        }
        if (sendbuf == null) {
            return FsrComRet.ErrorParameter;
        }
        // サイズ０指定の場合
        int len = sendbuf.length;
        if (len == 0) {
            return FsrComRet.ErrorParameter;
        }
        // クッキークリア処理
        if (isClearCookie(sendbuf)) {
            // Cookies are cleared synchronously on the caller's thread, and only when a client
            // already exists. A matching payload is still sent afterwards.
            synchronized(g_HttpSyncObject) {
                // httpClient生成済の場合
                if (h_HttpClient != null) {
                    h_HttpClient.getCookieStore().clear();
                    outputInfoLog( "clear cookie" );
                }
            }
        }

        outputInfoLog( "FSSP Request-Size ["+len+"]" );

        // 送信データのコピー
        g_FsspSendData = new byte[len];
        // The payload is copied element by element, so the caller can reuse sendbuf once this
        // returns. The pool task posts the copy.
        for (int i=0; i< len; i++) {
            g_FsspSendData[i] = sendbuf[i];
        }

        // 送信先ホスト生成
        g_HttpHost = new HttpHost(g_HostName, g_PortNo, g_Protocol);

        // ********************************************************************
        // リクエスト送信処理タスク発行
        // ********************************************************************

        // キャンセルフラグクリア
        g_CancelFlag = false;
        // HttpRequestTaskのカウンタを一つインクリメント
        g_HttpRequestTask.start();
        outputInfoLog( "SendMessage()  task start" );
        // With the request cleared, a cancel that arrives before the task builds the new request
        // finds nothing to abort and only shuts down the connection manager.
        g_httpRequest = null;

        // 状態が変化していた場合は終了
        if (g_FsrComState != STATE_Ready) {
            // HTTPリクエスト実行タスクのカウンタをデクリメント
            g_HttpRequestTask.end();
            return FsrComRet.RetASync;
        }

        this.g_FsrComState = STATE_SendRecv;

        // ***************************************************************************************
        // Async処理 (Response処理)
        // ***************************************************************************************
        try {
            g_ExecService.execute(new Runnable() {

                @Override
                public void run() {
                    FsrComRet ret = FsrComRet.RetOk;

                    // The request is built under g_HttpSyncObject, so httpClientCancelRequest sees
                    // either no request or a complete one. The POST targets g_UrlPath relative to
                    // g_HttpHost.
                    synchronized(g_HttpSyncObject) {
                        // リクエスト事前準備
                        g_httpRequest = new HttpPost(g_UrlPath);
                        g_httpRequest.setHeader(HTTP_TAG_Connect, HTTP_PRM_KeepAlive);
                        g_httpRequest.setHeader(HTTP_TAG_Accept, HTTP_PRM_Accept);
                        g_httpRequest.setHeader(HTTP_TAG_Language,HTTP_PRM_Language);
                        ByteArrayEntity byteArrayEntity = new ByteArrayEntity(g_FsspSendData);		// Request Body
                        // content-Typeを明示
                        byteArrayEntity.setContentType(HTTP_PRM_TypeFSR);
                        g_httpRequest.setEntity(byteArrayEntity);
                    }
                    // メッセージ送受信の実行
                    ret = fsspDataSendRecv();

                    // コネクション接続済状態へ
                    g_FsrComState = STATE_Ready;

                    // リセット・キャンセル時処理以外
                    if ( (g_ResetFlag || g_CancelFlag) == false ) {
                        // When g_ResetFlag or g_CancelFlag is set, no completeResponse is made
                        // here; the cancel task reports instead, and reset or destroy report
                        // nothing for this send. Otherwise, any non-RetOk result passes null
                        // rather than the marker bytes.
                        if ( ret != FsrComRet.RetOk ){
                            g_FsspRecvData = null;
                        }

                        // 呼び出し元へのレスポンス返却
                        outputInfoLog( "FSCIF.CompleteResponse call" );
                        FSCIF.completeResponse(g_FsdcHandle,ret,g_FsspRecvData);
                    }

                    // HTTPリクエスト実行タスクのカウンタをデクリメント
                    g_HttpRequestTask.end();


                } // End Run//
            });
        } catch (RejectedExecutionException e) {
            // 非同期実行を登録できなかったケース
            // 登録タスクカウンタ一つ減算
            g_HttpRequestTask.end();
        }

        // Also returned when the state changed before submission or the pool refused the task; in
        // both cases no completeResponse follows.
        return FsrComRet.RetASync;
    }
}
