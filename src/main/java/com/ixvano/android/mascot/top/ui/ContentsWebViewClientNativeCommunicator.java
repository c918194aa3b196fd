/*
 * Loads a WebView's main-frame pages over its own HttpURLConnection instead of letting the WebView
 * fetch them. shouldInterceptRequest adds the auth cookie string and the stored user agent to each
 * request, follows redirects itself with an optional limit, stores returned cookies in the WebView
 * CookieManager, and returns the body as a WebResourceResponse. Along the way, conversation
 * headers are parsed into talk fields: partner ID, scenario, text, first word, icon URL and
 * input-completion pairs. createInteractiveData packages those fields, and loadDefaultPartnerInfo
 * can refill them from local partner data. onPageStarted and onPageFinished share the
 * intercept-error URL list (guarded by locking on it) and the redirect counter with the
 * interception thread. Errors reach the weakly held fragment through a main-looper Handler.
 */
package com.ixvano.android.mascot.top.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.auth.GetAuthentication;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.util.HttpURLUtils;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveData;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.remoteconfig.RemoteConfigManager;
import com.ixvano.android.mascot.top.constants.NetworkConst;
import com.ixvano.android.mascot.top.data.LeftMenuListRequestResponse;
import com.ixvano.android.mascot.top.network.core.ResourceAcquirer;
import com.ixvano.android.mascot.top.network.database.PartnerInfoAccessor;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.network.HttpConnectionFactory;
import com.ixvano.android.mascot.utils.scheme.UrlSchemeParseUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView(コンテンツ画面)で利用する Client(ネイティブ側で通信を行う)
 */
class ContentsWebViewClientNativeCommunicator {
    /**
     * クラス名
     */
    private static final String CLASS_NAME = "";
    /**
     * リクエストヘッダ名 Connection
     */
    private static final String REQUEST_HEADER_CONNECTION = "";
    /**
     * リクエストメソッド GET
     */
    private static final String REQUEST_METHOD_GET = "GET";
    /**
     * リクエストヘッダ値 Connection(Close)
     */
    private static final String REQUEST_HEADER_CONNECTION_CLOSE = "";
    /**
     * リダイレクト先ヘッダ名
     */
    private static final String RESPONSE_HEADER_LOCATION = "";
    /**
     * Set-Cookie
     */
    private static final String RESPONSE_HEADER_SET_COOKIE = "";
    /**
     * ヘッダー名　パートナーID
     */
    private static final String RESPONSE_HEADER_X_PARTNER_ID = "";
    /**
     * ヘッダー名　会話メッセージ
     */
    private static final String RESPONSE_HEADER_X_TALK_TEXT = "";
    /**
     * ヘッダー名　シナリオID
     */
    private static final String RESPONSE_HEADER_X_TALK_SCENARIO_ID = "";
    /**
     * ヘッダー名　会話相手のキャラアイコンのURL
     */
    private static final String RESPONSE_HEADER_X_TALK_CHARACTER_ICON_URL = "";
    /**
     * ヘッダー名　最初の単語
     */
    private static final String RESPONSE_HEADER_X_WORD_FIRST = "";
    /**
     * ヘッダー名　入力補完_入力文字列
     */
    private static final String RESPONSE_HEADER_X_INPUT_TEXT_PREFIX = "";
    /**
     * ヘッダー名　入力補完_入力URL
     */
    private static final String RESPONSE_HEADER_X_INPUT_URL_PREFIX = "";
    /**
     * ヘッダー名　CFDID
     */
    private static final String RESPONSE_HEADER_X_TALK_CFDID = "";
    /**
     * 入力補完ヘッダの最大数
     */
    private static final int RESPONSE_HEADER_X_INPUT_MAX = 10;
    /**
     * リダイレクトモニタリングなし
     */
    private static final int NO_NEED_REDIRECT_MONITORING = -1;
    /**
     * ASCII以外の文字を判定する正規表現
     */
    private static final String OTHER_THAN_ASCII_LETTER_REGEX_PATTERN = "";
    /**
     * エンコーディング名
     */
    private static final String ENCODING_UTF_8 = "";
    /**
     * HTTPレスポンスメッセージ 正常終了
     */
    private static final String  HTTP_RESPONSE_MESSAGE_OK = "";
    /**
     * HTTPレスポンスメッセージ 処理ループ検出
     */
    private static final String  HTTP_RESPONSE_MESSAGE_LOOP_DETECTED = "";
    /**
     * HTTPレスポンスコード 処理ループ検出
     */
    private static final int HTTP_RESPONSE_CODE_LOOP_DETECTED = 508;
    /**
     * レスポンスMIMEタイプ HTML
     */
    private static final String HTML_MIME_TYPE = "";
    /**
     * 変換レスポンスメッセージ
     */
    private static final String CONVERSION_RESPONSE_MESSAGE = "";

    /**
     * コンテキスト
     */
    private Context mContext;

    /**
     * 会話相手のパートナーID
     */
    private String mPartnerId;
    /**
     * 会話アイコンの URL
     */
    String mIconUrl;
    /**
     * CFDID
     */
    private String mCfdId;
    /**
     * シナリオID
     */
    private String mScenarioId;
    /**
     * 会話メッセージ
     */
    private String mTalkText;
    /**
     * 最初の単語
     */
    private String mWordFirst;
    /**
     * 入力補完の入力文字列のリスト
     */
    private List<String> mInputTextList = new ArrayList<>();
    /**
     * 入力補完のURLリスト
     */
    private List<String> mInputUrlList = new ArrayList<>();
    /**
     * 入力補完の配列のリスト。
     * インデックス 0 が入力文字列の配列、インデックス 1 がURLの配列。
     */
    private List<String[]> mInputList = null;
    /**
     * 会話アイコンのBitmap
     */
    private Bitmap mIcon = null;
    /**
     * WebViewのページ読み込み開始URL
     */
    private String mLoadPageUrl = null;
    /**
     * インターセプト・エラー発生URLリスト
     */
    private final List<String> mInterceptErrorUrlList = new ArrayList<>();
    /**
     * リソース取得リクエスト識別
     */
    int mResourceAcquireRequestId = 0;
    /**
     * 画面更新／通知向けハンドラ
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * 表示先のフラグメント
     */
    private WeakReference<WebViewContentsFragment> mFragment = null;
    /**
     * ユーザエージェント
     */
    private String mUerAgent = null;
    /**
     * リダイレクト回数
     */
    private int mRedirectCount = 0;
    /**
     * リダイレクト回数上限
     */
    private int mRedirectCountLimit = NO_NEED_REDIRECT_MONITORING;

    /**
     * コンストラクタ
     * @param fragment                  表示部
     * @param isContentsContraption     リダイレクト回数を監視する場合true
     */
    public ContentsWebViewClientNativeCommunicator(final WebViewContentsFragment fragment, boolean isContentsContraption) {
        // The fragment's activity serves as the context for connections, partner data and
        // analytics. The fragment itself is held only through a WeakReference, so this object does
        // not keep it alive, and both places that read it check get() for null.
        this.mContext = fragment.getActivity();
        this.mFragment = new WeakReference<>(fragment);
        if(isContentsContraption) {
            // With monitoring requested, the limit comes from remote config. Otherwise it stays at
            // NO_NEED_REDIRECT_MONITORING (-1), which shouldInterceptRequest treats as no limit.
            this.mRedirectCountLimit
                    = RemoteConfigManager.getInstance(this.mContext)
                    .getWebViewRedirectLimitCount();
        }
        // Starts with every talk field null and both input lists empty, so isExistTalkInformation
        // is false until headers or partner data fill them.
        this.initTalkInformation();
    }

    /**
     * レスポンスヘッダチェック
     *  会話情報のヘッダがいずれかあれば会話情報を初期化してtrue
     * @param headers レスポンスヘッダマップ
     * @return チェック結果
     */
    private boolean checkResponseHeader(Map headers) {
        // Returns true and wipes the held talk information when the map holds any of the listed
        // conversation keys. Without this reset, values from an earlier response would mix with
        // new ones, because saveResponseHeader overwrites only fields whose headers are present.
        // containsKey compares keys exactly, so the map's keys must match in spelling and case.
        if (headers.containsKey(TimerTextHelper.insert("", 117))
                || headers.containsKey(TimerTextHelper.insert("", 20))
                || headers.containsKey(TimerTextHelper.insert("", 3))
                || headers.containsKey(TimerTextHelper.insert("", 261))
                || headers.containsKey(TimerTextHelper.insert("", 1))
                || headers.containsKey(TimerTextHelper.insert("", 559))
                || headers.containsKey(TimerTextHelper.insert("", 4) + 1)
                || headers.containsKey(TimerTextHelper.insert("", 4) + 1)) {
            // The reset must come before saveResponseHeader appends to the input lists, which
            // would otherwise keep growing across responses.
            this.initTalkInformation();
            return true;
        }
        // No conversation key present, so the held talk information is kept unchanged.
        return false;
    }

    /**
     * 共通処理：Cookieとヘッダを設定したHTTP接続を生成する
     * @param context   コンテキスト
     * @param url       リクエストURL
     * @param headers   リクエストヘッダ
     * @param cookies   Cookie情報
     * @param method    リクエストメソッド
     * @return 生成した接続、失敗時はnull
     */
    private HttpURLConnection createHttpUrlConnection(final Context context, final String url,
                                                      final Map<String, String> headers,
                                                      final String cookies, String method) {
        // The connection is built by HttpConnectionFactory with the cookie string and the stored
        // user agent. A null from the factory is passed straight back, so the caller can leave the
        // request to the WebView.
        HttpURLConnection connection = null;
        connection =
               HttpConnectionFactory.createWebViewConnection(context, url, cookies, this.mUerAgent);

        if(connection == null) {
            return null;
        }
        try {
            // A null method is replaced with a fixed default before being set on the connection.
            if (method == null) {
                method = TimerTextHelper.insert("", 429);
            }
            connection.setRequestMethod(method);
            connection.setDoInput(true);
            // This fixed header is set first, so a WebView request header with the same name,
            // copied in the loop below, replaces it, because setRequestProperty overwrites.
            connection.setRequestProperty(TimerTextHelper.insert("", 148), TimerTextHelper.insert("", 149));
            // Every header the WebView sent is forwarded unchanged. A null map would throw a
            // NullPointerException here, which is caught below as a RuntimeException and turned
            // into a null result.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            return connection;
        } catch (final ProtocolException | RuntimeException exception) {
            // A ProtocolException, such as for a method name the connection does not accept, and
            // any runtime error are logged and mapped to null rather than thrown to the WebView
            // thread.
            MascotLog.warning(TimerTextHelper.insert("", 164), exception);
            return null;
        }
    }
    /**
     * 専用レスポンス：処理ループ検出
     * @return WebResourceResponse処理ループレスポンス
     */
    private WebResourceResponse createLoopResponse() {
        // Builds the empty-bodied response sent when the redirect limit is reached. It has status
        // 508 and no MIME type, encoding or headers, so the chain ends without requesting the next
        // target.
        return new WebResourceResponse(null, null, HTTP_RESPONSE_CODE_LOOP_DETECTED, XorStringDecoder.lastIndexOf(96, ""),
                null, new ByteArrayInputStream("".getBytes()));
    }

    /**
     * 入力URL支援を行うか判定を行う<br>
     * 入力URL支援の条件は下記の通り
     * <ul>
     *     <li>mInputTextListとmInputUrlListの両方に1つ以上のデータが存在すること</li>
     * </ul>
     * @return 条件未満の場合はnull、条件を満たす場合2次元の配列(mInputTextList,mInputUrlListの順番)を返却
     */
    private List<String[]> getInputSupport() {
        // Both lists need at least one entry. Otherwise null is returned, and InteractiveData gets
        // no input-support list.
        if (mInputTextList.size() == 0 || mInputUrlList.size() == 0) {
            return null;
        }
        // mInputTextListとmInputUrlListのサイズが異なる可能性ある
        int mergeCnt;
        // Pairs are cut to the shorter list. For example, three texts and two URLs give mergeCnt
        // 2, and both arrays are built with that count, so texts and URLs line up by index.
        if ((mInputTextList.size() < mInputUrlList.size())) {
            mergeCnt = mInputTextList.size();
        }else {
            mergeCnt = mInputUrlList.size();
        }
        // Element 0 holds the texts and element 1 the URLs, matching the layout described on
        // mInputList.
        List<String[]> result = new ArrayList<>();
        result.add(ContentsUtils.getStringArray(mInputTextList, mergeCnt));
        result.add(ContentsUtils.getStringArray(mInputUrlList, mergeCnt));
        return result;
    }

    /** WebViewRunnable kind 0: a failed page load is reported on the main thread. */
    static void handleWebView(ContentsWebViewClientNativeCommunicator communicator, WebView view) {
        // Static entry that triggers the same fragment error report from outside the instance. It
        // calls into the fragment directly without going through mHandler, so the caller decides
        // the thread.
        communicator.reportReceivedError(view);
    }

    /**
     * エラーレポート
     * @param view  WebView
     */
    private void reportReceivedError(WebView view){
        // If the fragment has already been collected, the error is dropped. The report always
        // carries ERROR_CONNECT, whatever the real cause was.
        final WebViewContentsFragment fragment = this.mFragment.get();
        if(fragment != null){fragment.onReceivedError(view, WebViewClient.ERROR_CONNECT); }
    }

    /**
     * レスポンスヘッダを保存する.
     * @param headers レスポンスヘッダ
     */
    private void saveResponseHeader(Map headers){
        // checkResponseHeader both gates and clears. With no conversation key nothing is read;
        // with one, every talk field is reset before the keys present are filled in below.
        if(!this.checkResponseHeader(headers)) {
            return;
        }

        // The scenario ID is stored as is, while the text values below are URL-decoded with a
        // fixed charset name.
        if(headers.containsKey(XorStringDecoder.lastIndexOf(47, ""))) {
            this.mScenarioId = headers.get(XorStringDecoder.lastIndexOf(52, "")).toString();
        }

        if(headers.containsKey(XorStringDecoder.lastIndexOf(-66, ""))) {
            try {
                // Talk text arrives URL-encoded, so URLDecoder turns, for example, %20 or + back
                // into a space. If the charset name is rejected, the field stays null from the
                // reset.
                this.mTalkText = URLDecoder
                        .decode(headers.get(XorStringDecoder.lastIndexOf(78, "")).toString(),
                                XorStringDecoder.lastIndexOf(239, ""));
            } catch (UnsupportedEncodingException e) {
                MascotLog.warning(XorStringDecoder.lastIndexOf(138, "") + e.toString());
            }
        }

        if(headers.containsKey(XorStringDecoder.lastIndexOf(163, ""))) {
            try {
                // Decoded the same way as the talk text; a decoding failure leaves the first word
                // null.
                this.mWordFirst = URLDecoder.decode(headers.get(XorStringDecoder.lastIndexOf(9, "")).toString(), XorStringDecoder.lastIndexOf(4, ""));
            } catch (UnsupportedEncodingException e) {
                MascotLog.warning(XorStringDecoder.lastIndexOf(25, "") + e.toString());
            }
        }

        // 入力補完の入力文字列を取得(番号は1から、途切れたところで終了)
        for(int i = 0; i < RESPONSE_HEADER_X_INPUT_MAX; i++) {
            // Keys are a fixed prefix plus a 1-based number, 1 up to 10. Reading stops at the
            // first missing number, so with keys 1, 2 and 4 only two texts are kept.
            final String key = XorStringDecoder.lastIndexOf(16, "") + (i + 1);
            if (!headers.containsKey(key)) {
                break;
            }
            String text;
            try {
                text = URLDecoder.decode(headers.get(key).toString(), XorStringDecoder.lastIndexOf(825, ""));
            } catch (UnsupportedEncodingException e) {
                MascotLog.warning(
                        XorStringDecoder.lastIndexOf(915, "") + key + XorStringDecoder.lastIndexOf(221, "") + e.toString());
                // A value that fails to decode is still added as null, keeping its slot so later
                // texts stay at the same index as their URLs.
                text = null;
            }
            mInputTextList.add(text);
        }

        // 入力補完のURLを取得(番号は1から、途切れたところで終了)
        for(int i = 0; i < RESPONSE_HEADER_X_INPUT_MAX; i++) {
            // URLs use the same 1-based numbering and stop rule as the texts but are read
            // independently, so the two lists can differ in length. getInputSupport trims them to
            // the shorter one.
            final String key = XorStringDecoder.lastIndexOf(85, "") + (i + 1);
            if (!headers.containsKey(key)) {
                break;
            }
            String url;
            try {
                url = URLDecoder.decode(headers.get(key).toString(), XorStringDecoder.lastIndexOf(-41, ""));
            } catch (UnsupportedEncodingException e) {
                MascotLog.warning(
                        XorStringDecoder.lastIndexOf(783, "") + key + XorStringDecoder.lastIndexOf(76, "") + e.toString());
                // As with texts, a failed decode keeps a null slot rather than shifting later
                // URLs.
                url = null;
            }
            mInputUrlList.add(url);
        }

        if(headers.containsKey(XorStringDecoder.lastIndexOf(-45, ""))) {
            // The partner ID is stored undecoded; getPartnerId returns it.
            this.mPartnerId =
                    headers.get(XorStringDecoder.lastIndexOf(1121, "")).toString();
        }
        if(headers.containsKey(XorStringDecoder.lastIndexOf(-18, ""))) {
            try {
                // The icon URL is decoded here so loadTalkMascotIconIfNeeded can pass it straight
                // to ResourceAcquirer.
                mIconUrl = URLDecoder.decode(
                        headers.get(XorStringDecoder.lastIndexOf(151, "")).toString(),
                        XorStringDecoder.lastIndexOf(6, ""));
            } catch (UnsupportedEncodingException e) {
                MascotLog.warning(XorStringDecoder.lastIndexOf(-24, "") + e.toString());
            }
        }

        if(headers.containsKey(XorStringDecoder.lastIndexOf(6, ""))) {
            // CFDID is stored undecoded.
            this.mCfdId = headers.get(XorStringDecoder.lastIndexOf(27, "")).toString();
        }
    }

    /**
     * 保持している会話情報からInteractiveDataを生成する
     * @param contentsId    コンテンツID
     * @param actionId      アクションID
     * @return 生成したInteractiveData
     */
    public InteractiveData createInteractiveData(final String contentsId, final String actionId) {
        // Builds a snapshot of whatever talk fields are currently held; any field never filled
        // stays null in the result.
        final InteractiveData interactiveData = new InteractiveData();
        interactiveData.setTalkMascotActionId(actionId);
        interactiveData.setTalkMascotIconUrl(mIconUrl);
        interactiveData.setCfdId(mCfdId);
        interactiveData.setScenarioId(mScenarioId);
        interactiveData.setPartnerId(this.mPartnerId);
        interactiveData.setTalkText(mTalkText);
        interactiveData.setFirstWord(mWordFirst);
        // The input-support pair list is rebuilt from the two lists at call time and cached in
        // mInputList.
        mInputList = this.getInputSupport();
        interactiveData.setInputSupportList(mInputList);
        // An empty contents ID is treated as absent and not set. A null one is still passed on,
        // since only equality with "" is tested.
        if(!"".equals(contentsId)) {
            interactiveData.setContentsId(contentsId);
        }

        return interactiveData;
    }

    /**
     * 選択されてるパートナーIdを取得
     */
    public String getPartnerId() {
        return this.mPartnerId;
    }

    /**
     * 会話情報の初期化 [外部向け]
     * <p>
     * 以下のデータを初期化
     * <ul>
     *     <li>mScenarioId</li>
     *     <li>mTalkText</li>
     *     <li>mWordFirst</li>
     *     <li>mInputTextList</li>
     *     <li>mInputUrlList</li>
     *     <li>mInputList</li>
     *     <li>mIconUrl</li>
     *     <li>mIcon</li>
     *     <li>mCfdId</li>
     *     <li>mPartnerId</li>
     * </ul>
     * </p>
     */
    public void initTalkInformation() {
        // The input lists are emptied in place rather than replaced, so the same list objects are
        // reused for later appends.
        this.mScenarioId = null;
        this.mTalkText = null;
        this.mWordFirst = null;
        mInputTextList.clear();
        mInputUrlList.clear();
        this.mInputList = null;
        this.mIconUrl = null;
        this.mIcon = null;
        this.mCfdId = null;
        mPartnerId = null;
    }

    /**
     * 内部保持会話情報有無取得
     * @return true：情報あり、false：情報なし
     */
    public boolean isExistTalkInformation(){
        // True when any one talk field or either input list holds data. mInputList is not checked,
        // since it is derived from the two lists.
        return mPartnerId != null
                || mCfdId != null
                || mIconUrl != null
                || mIcon != null
                || mScenarioId != null
                || mTalkText != null
                || mWordFirst != null
                || !mInputTextList.isEmpty()
                || !mInputUrlList.isEmpty();
    }

    /**
     * 会話情報を指定されたパートナのデフォルトデータで復元する [外部向け]
     * <p>
     * 会話情報を初期化したうえで、ローカルのパートナー情報から以下のデータを設定する。
     * <ul>
     *     <li>mIcon</li>
     *     <li>mPartnerId</li>
     *     <li>mScenarioId</li>
     *     <li>mTalkText</li>
     *     <li>mWordFirst</li>
     *     <li>mInputTextList</li>
     *     <li>mInputUrlList</li>
     * </ul>
     * </p>
     * @param monookPartnerId   パートナーID
     * @return true：初期情報回復できた場合、false：できない場合
     */
    public boolean loadDefaultPartnerInfo(final String monookPartnerId) {
        // The reset comes first, so on any false return the object holds no talk information at
        // all rather than the previous partner's.
        initTalkInformation();
        final PartnerInfoAccessor partnerInfoAccessor = PartnerInfoAccessor.getInstance(mContext.getApplicationContext());
        final PartnerInfoAccessor.PartnerInfo partnerInfo = partnerInfoAccessor.getPartnerInfo(monookPartnerId);
        // No stored info exists for this ID, so nothing is restored.
        if (partnerInfo == null) {
            return false;
        }
        mIcon = partnerInfo.getIcon();
        // A partner without an icon counts as a failure, and no other field is set.
        if (mIcon == null) {
            return false;
        }
        // The partner ID is set only after the icon check passes.
        mPartnerId = monookPartnerId;
        mScenarioId = partnerInfo.getTalkScenarioId();
        mTalkText = partnerInfo.getTalkText();
        mWordFirst = partnerInfo.getWordFirst();
        final ArrayList<LeftMenuListRequestResponse.InputList> inputList = partnerInfo.getInputList();
        // A partner without an input list still counts as restored; only the two input lists stay
        // empty.
        if (inputList == null) {
            return true;
        }
        for (final LeftMenuListRequestResponse.InputList list : inputList) {
            final String inputText = list.getInputText();
            final String inputUrl = list.getInputUrl();
            // Entries are taken in order until one lacks text or URL. For example, A, B, then C
            // without a URL, then D keeps only A and B.
            if (inputText!= null && inputUrl != null) {
                mInputTextList.add(inputText);
                String decodeUrl = null;
                try {
                    // Only the URL is decoded; the text is stored as is. On a decode failure a
                    // null URL is added, so the text keeps its matching index.
                    decodeUrl = URLDecoder.decode(inputUrl, XorStringDecoder.lastIndexOf(65, ""));
                } catch (UnsupportedEncodingException e) {
                    MascotLog.warning(
                            XorStringDecoder.lastIndexOf(45, "") + e);
                }
                mInputUrlList.add(decodeUrl);
            } else {
                // 文字列かURLが欠けた要素があればそこで打ち切る
                break;
            }
        }
        return true;
    }

    /**
     * 会話アイコンを取得してフラグメントへ渡す
     * <p>
     * アイコンURLがあればリソース取得を要求し、なければ保持しているBitmapを渡す。
     * </p>
     */
    public void loadTalkMascotIconIfNeeded() {
        // Without the fragment there is nowhere to deliver the icon, so nothing is requested.
        final WebViewContentsFragment fragment = this.mFragment.get();
        if (fragment == null) {
            return;
        }
        // A server-supplied icon URL takes precedence over a stored bitmap. The returned request
        // ID is kept in mResourceAcquireRequestId, and the result arrives through the callback
        // object given this instance and the fragment.
        if (mIconUrl != null) {
            this.mResourceAcquireRequestId = new ResourceAcquirer(this.mContext).acquireResourceRequest(mIconUrl, new ContentsWebViewClientNativeCommunicator$1(this, fragment));
        } else if (this.mIcon != null) {
            // The bitmap restored by loadDefaultPartnerInfo is handed over directly with a null
            // URL. With neither a URL nor a bitmap, nothing happens.
            fragment.onAcquiredConversationBitmap(null, this.mIcon);
        }
    }

     /**
      * ページ読み込み終了
      * @param view      WebView
      * @param url       URL
      * @param history   履歴
      */
     public void onPageFinished(final WebView view, final String url, final boolean history) {
        // A finished page clears the error list and the redirect count under the list's lock, so
        // the next navigation starts with a full redirect budget and no stale failures.
        synchronized (this.mInterceptErrorUrlList) {
            this.mInterceptErrorUrlList.clear();
            this.mRedirectCount = 0;
        }
    }

     /**
      * ページ読み込み開始
      * @param view      WebView
      * @param url       URL
      * @param favicon   ※未使用
      * @return インターセプトでエラーになったURLならtrue
      */
     public boolean onPageStarted(final WebView view, final String url, final Bitmap favicon) {
         // Remembers the page being loaded, so a later interception failure can tell whether it
         // concerns this page before reporting it.
         this.mLoadPageUrl = url;
         // True only when an interception error was recorded for exactly this URL since the last
         // finished page.
         synchronized (this.mInterceptErrorUrlList){
             return mInterceptErrorUrlList.contains(this.mLoadPageUrl);
         }
     }

     /**
     * 通信で使用するユーザーエージェントを設定する
     * @param uAgent    ユーザーエージェント
     */
    public void setUserAgent(final String uAgent) {
        // Used for every later connection; until it is set, null is passed to
        // HttpConnectionFactory as the user agent.
        this.mUerAgent = uAgent;
    }

    /**
     * HTTPリクエストのインターセプト
     * @param view      WebView
     * @param request   リクエスト
     */
    public WebResourceResponse shouldInterceptRequest(WebView view, final WebResourceRequest request){
        // The request's own header map is used, and a header put into it below stays there, so it
        // is also sent on each later pass of the redirect loop.
        Map<String, String>  headers = request.getRequestHeaders();
        String url = request.getUrl().toString();
        String method = request.getMethod();
        // Only main-frame requests whose method equals the single value tested here are handled.
        // Any other request returns null, so the WebView loads it itself.
        if(!(request.isForMainFrame() && XorStringDecoder.lastIndexOf(139, "").equals(method))){
            return null;
        }

        // Set once a redirect has been followed here. A response of the content type tested below
        // is then loaded with loadDataWithBaseURL instead of being returned.
        boolean needLoadHeader = false;

        // Collects one value per response header name, both for the returned response and for
        // saveResponseHeader.
        HashMap<String, String> returnHeader = new HashMap<>();
        HttpURLConnection con = null;

        // url stays the original request URL for error tracking, while redirectUrl advances with
        // each hop.
        String redirectUrl = url;
        // Each pass sends one request. A followed redirect continues the loop, and every other
        // outcome returns.
        while (true) {
            try {
                try{
                    // Adds an app-version header for front-server URLs. The check uses the
                    // original url on every pass, not the current redirect target.
                    if(HttpConnectionFactory.isFrontServerUrl(new URL(url))){
                        headers.put(XorStringDecoder.lastIndexOf(6, ""), AppUtils.getCurrentVersion(mContext));
                    }
                }catch(MalformedURLException e){
                    // A malformed URL only skips the version header here; the request still goes
                    // ahead.
                    MascotLog.warning(XorStringDecoder.lastIndexOf(2035, ""), e);
                }

                // リダイレクト回数の上限チェック
                if (this.mRedirectCountLimit != NO_NEED_REDIRECT_MONITORING
                        && this.mRedirectCount >= this.mRedirectCountLimit) {
                    // Limit reached: the counter is reset, the event is logged, and the 508
                    // response ends the chain. With a limit of 5, five requests are sent (the
                    // first plus four redirect targets), and the sixth is never sent.
                    this.mRedirectCount = 0;
                    StatisticsLog.getInstance(mContext).logEvent(AnalyticsEnum.Event.TRA_REDIRECT_LIMIT, null);
                    return this.createLoopResponse();
                }

                // A matching target gets an extra parameter before each request, including
                // redirect targets.
                if(ContentsUtils.checkShoppingMemoAppendTarget(redirectUrl)){
                    redirectUrl = ContentsUtils.appendShoppingMemoParameter(mContext, redirectUrl);
                }

                //通信用オブジェクトを生成
                String cookies = new GetAuthentication().getCookie(mContext, false);
                // The previous hop's connection is closed before a new one is opened; the cookie
                // string is read again on every pass.
                if(con != null){
                    con.disconnect();
                }
                // Captures the URL this hop actually requests, because redirectUrl is overwritten
                // on a redirect, while cookies and relative targets must use this one.
                final String requestUrl = redirectUrl;
                con = createHttpUrlConnection(mContext, redirectUrl, headers, cookies, method);
                // No connection could be built, so the WebView is left to load the request itself.
                if(con == null){
                    return null;
                }
                // 接続
                con.connect();
                // An IOException from connecting or from these reads goes to the catch block
                // below, which records the URL as failed.
                int responseCode = con.getResponseCode();
                String responseMessage = con.getResponseMessage();
                Map<String, List<String>> headerFields = con.getHeaderFields();
                if (headerFields != null) {
                    // Each value of that header is stored in the WebView CookieManager under this
                    // hop's URL, and flush writes it to persistent storage.
                    List<String> cookieList = headerFields.get(XorStringDecoder.lastIndexOf(3, ""));
                    if (cookieList != null) {
                        for (final String cookie : cookieList) {
                            CookieManager cookieManager = CookieManager.getInstance();
                            cookieManager.setCookie(requestUrl, cookie);
                            cookieManager.flush();
                        }
                    }
                }

                // For a status in the redirect range the body is not read; the next pass requests
                // the new location.
                if (NetworkConst.HTTP_STATUS_CODE_RANGE_REDIRECT.contains(responseCode)) {
                    // A target passing the prefix check is joined to the scheme and authority of
                    // requestUrl, so a path-only location stays on the same host.
                    redirectUrl = con.getHeaderField(XorStringDecoder.lastIndexOf(21, ""));
                    // リダイレクト先を現在のURLのスキームとオーソリティで補完
                    if (!TextUtils.isEmpty(redirectUrl) && redirectUrl.startsWith("")) {
                        Uri requestUri = Uri.parse(requestUrl);
                        redirectUrl = requestUri.getScheme()
                                + XorStringDecoder.lastIndexOf(-83, "")
                                + requestUri.getAuthority()
                                + redirectUrl;
                    }
                    Uri redirectUri = Uri.parse(redirectUrl);
                    // 指定のクエリを含むリダイレクト先はインターセプトしない
                    if(UrlSchemeParseUtils.containsQuery(redirectUri,
                            XorStringDecoder.lastIndexOf(113, ""),
                            XorStringDecoder.lastIndexOf(25, "")
                    )){
                        // A target carrying the given query is not followed here. Returning null
                        // lets the WebView request the original URL itself and handle the
                        // redirect.
                        return null;
                    }
                    // Counted only for redirects followed here; needLoadHeader then stays true for
                    // the rest of this request.
                    mRedirectCount += 1;
                    needLoadHeader = true;
                    continue;
                }

                // A null, empty or pattern-matching status text is replaced with a fixed message,
                // because WebResourceResponse rejects a null or empty reason phrase.
                if (responseMessage == null || responseMessage.isEmpty()
                        || responseMessage.matches(XorStringDecoder.lastIndexOf(17, ""))) {
                    responseMessage = XorStringDecoder.lastIndexOf(-76, "");
                }
                final String contentType = HttpURLUtils.getMimeType(con);
                String encoding = HttpURLUtils.getContentEncoding(con);
                //ヘッダーの持ち回り
                if(headerFields != null) {
                    for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
                        // getHeaderField returns the last value for a name, so a header sent
                        // several times keeps only one value.
                        returnHeader.put(entry.getKey(), con.getHeaderField(entry.getKey()));
                    }
                }
                // Conversation headers are taken only from the final, non-redirect response, since
                // redirects continue the loop before this point.
                saveResponseHeader(returnHeader);
                // Lowercased so the comparison below ignores case. A null type compares unequal
                // and takes the pass-through branch.
                final String lowerContentType = contentType != null ? contentType.toLowerCase() : null;
                // Any other content type is streamed back unchanged, with this response's status
                // and headers.
                if (!XorStringDecoder.lastIndexOf(6, "").equals(lowerContentType)) {
                    return new WebResourceResponse(
                            contentType,
                            encoding,
                            responseCode,
                            responseMessage,
                            returnHeader,
                            HttpURLUtils.getInputStream(con, false)
                    );
                }

                // After a followed redirect, unless the status is 204 No Content, the body is read
                // and loaded into the WebView as data with the final URL as base, so relative
                // links resolve against the redirect target.
                if(needLoadHeader
                        &&  204 != responseCode){
                    // リダイレクト後の内容はメインスレッドでWebViewに直接読み込ませ、完了まで待つ
                    final String responseData = HttpURLUtils.getResponseData(con);
                    // The interception thread blocks until the posted load has run, using itself
                    // as the monitor. The loaded flag covers both a notify that comes before wait
                    // and spurious wake-ups.
                    final Thread thread = Thread.currentThread();
                    final String contentUrl = redirectUrl;
                    final boolean[] loaded = {false};
                    // Posted through the WebView, because stopLoading and loadDataWithBaseURL must
                    // run on its thread. The 1 ms delay only defers the work to a later message.
                    view.postDelayed(() -> {
                        view.stopLoading();
                        // The final redirect target serves as both base URL and history URL; the
                        // encoding is a fixed value.
                        view.loadDataWithBaseURL(contentUrl, responseData, contentType,
                                TimerTextHelper.insert("", 22), contentUrl);
                        synchronized (thread) {
                            loaded[0] = true;
                            thread.notify();
                        }
                    }, 1);
                    synchronized (thread) {
                        while (!loaded[0]) {
                            thread.wait();
                        }
                    }
                    // The intercepted request itself gets the empty placeholder response, since
                    // its content is already being loaded through loadDataWithBaseURL.
                    WebResourceResponse response = createFailedResponse();
                    con.disconnect();
                    return response;
                }
                // Without a followed redirect, or for a 204, the body stream goes straight back to
                // the WebView with the collected headers.
                return new WebResourceResponse(
                        contentType,
                        encoding,
                        responseCode,
                        responseMessage,
                        returnHeader,
                        HttpURLUtils.getInputStream(con, false)
                );
            }catch(InterruptedException | IOException | RuntimeException | OutOfMemoryError exception){
                // Any failure lands here, including interruption while waiting and
                // OutOfMemoryError. The original URL is recorded so onPageStarted can report it.
                MascotLog.warning(XorStringDecoder.lastIndexOf(160, ""), exception);
                synchronized (mInterceptErrorUrlList){
                    mInterceptErrorUrlList.add(url);
                }
                final String urlLoaded = this.mLoadPageUrl;
                // The error is reported only when no page start is known yet or the failing URL is
                // the page being loaded. The report is posted to the main thread through mHandler.
                if(urlLoaded == null || urlLoaded.equals(url)) {
                    mHandler.post(() -> reportReceivedError(view));
                }
                // Returning an empty response instead of null keeps the WebView from loading the
                // failed request itself.
                WebResourceResponse response = createFailedResponse();
                // 切断
                if(con != null){
                    con.disconnect();
                }
                return response;
            }
        }
    }

    /**
     * 失敗用のレスポンス
     */
    private WebResourceResponse createFailedResponse() {
        // Empty body with status 200 and no type, encoding or headers. It is used both after a
        // failed interception and after content was handed to loadDataWithBaseURL.
        return new WebResourceResponse(
                null,
                null,
                HttpURLConnection.HTTP_OK,
                TimerTextHelper.insert("", 49),
                null,
                new ByteArrayInputStream("".getBytes())
        );
    }
 }
