/*
 * Runs front-server GET requests for tab lists, tab sort and its update, per-tab card lists,
 * widget cards, the left menu, level, card feedback, card clip, character recommendation and
 * partner info, doing the HTTP work on a private HandlerThread and handing results back on the
 * main looper. Each public entry method stores its state in an info object or field and posts a
 * request ID to mSupporterHandler. The matching process…Request starts a GET whose listener
 * receives mMainHandler, and that handler's switch routes response IDs to process…Response
 * methods, which call the caller's listener and on success may start resource acquisition. The
 * card-list map and the feedback and clip arrays are shared across threads under synchronized
 * blocks, and cancel() drops listeners, queued messages and that state.
 */
package com.ixvano.android.mascot.top.network;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.home.data.CardDataListRequestResponse;
import com.ixvano.android.mascot.home.data.MinusOneWidgetListGetListener;
import com.ixvano.android.mascot.home.data.MinusOneWidgetListRequestResponse;
import com.ixvano.android.mascot.home.data.RecommendAppDataInfo;
import com.ixvano.android.mascot.home.data.WidgetListInfo;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ContentImageCache;
import com.ixvano.android.mascot.top.common.LoadingErrorBurstView;
import com.ixvano.android.mascot.top.common.RequestGetLeftMenuCallback;
import com.ixvano.android.mascot.top.data.CardClipRequestResponse;
import com.ixvano.android.mascot.top.data.CardFeedbackRequestResponse;
import com.ixvano.android.mascot.top.data.CardListRequestResponse;
import com.ixvano.android.mascot.top.data.CardListResourceRequester;
import com.ixvano.android.mascot.top.data.FrontServerRequestParam;
import com.ixvano.android.mascot.top.data.LeftMenuListRequestResponse;
import com.ixvano.android.mascot.top.data.LeftMenuListResourceRequester;
import com.ixvano.android.mascot.top.data.TabListRequestResponse;
import com.ixvano.android.mascot.top.data.TabSortRequestResponse;
import com.ixvano.android.mascot.top.data.TabSortResourceRequester;
import com.ixvano.android.mascot.top.data.TabUpdateSortRequestResponse;
import com.ixvano.android.mascot.top.network.core.FrontServerCommunication;
import com.ixvano.android.mascot.top.network.listener.CardClipGetListener;
import com.ixvano.android.mascot.top.network.listener.CardFeedbackGetListener;
import com.ixvano.android.mascot.top.network.listener.CharacterRecommendGetListener;
import com.ixvano.android.mascot.top.network.listener.LeftMenuListGetListener;
import com.ixvano.android.mascot.top.network.listener.LeftMenuListResourceGetListener;
import com.ixvano.android.mascot.top.network.listener.LevelGetListener;
import com.ixvano.android.mascot.top.network.listener.OneCardListGetListener;
import com.ixvano.android.mascot.top.network.listener.PartnerInfoGetListener;
import com.ixvano.android.mascot.top.network.listener.TabListGetListener;
import com.ixvano.android.mascot.top.network.listener.TabSortGetListener;
import com.ixvano.android.mascot.top.network.listener.TabSortResourceAcquireGetListener;
import com.ixvano.android.mascot.top.network.listener.TabUpdateSortGetListener;
import com.ixvano.android.mascot.top.network.model.CardClipInfo;
import com.ixvano.android.mascot.top.network.model.CardFeedbackInfo;
import com.ixvano.android.mascot.top.network.model.CardListInfo;
import com.ixvano.android.mascot.top.network.model.CharacterRecommendInfo;
import com.ixvano.android.mascot.top.network.model.LeftMenuListInfo;
import com.ixvano.android.mascot.top.network.model.LevelInfo;
import com.ixvano.android.mascot.top.network.model.PartnerInfoRequest;
import com.ixvano.android.mascot.top.ui.card.CardConst;
import com.ixvano.android.mascot.top.ui.card.FeedbackManager;
import com.ixvano.android.mascot.utils.app.AppManagerUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.network.NetworkUtils;
import com.ixvano.android.mascot.utils.voiceassist.VoiceAssistUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * コンテンツ生成パターン別 リクエスター
 */
public class ContentsCreateSupporter {

    protected static final String GET_TYPE = "";
    private static final String CLASS_NAME = "";

    /** MSG_ID:タブリスト生成リクエスト */
    private static final int MSG_ID_TAB_LIST_REQUEST = 10;

    /** MSG_ID:カード生成リクエスト */
    protected static final int MSG_ID_ONE_CARD_LIST_REQUEST = 11;

    /** MSG_ID:左メニュー リストリクエスト*/
    private static final int MSG_ID_LEFT_MENU_LIST_REQUEST = 12;
    /** MSG_ID:フィードバック送信 リクエスト */
    private static final int MSG_ID_CARD_FEEDBACK_REQUEST = 13;
    /** MSG_ID:タブソートリクエスト */
    private static final int MSG_ID_TAB_SORT_REQUEST = 14;
    /** MSG_ID:タブソート更新リクエスト */
    private static final int MSG_ID_TAB_UPDATE_SORT_REQUEST = 15;
    /** MSG_ID:キャラクターおすすめ リクエスト*/
    private static final int MSG_ID_CHARACTER_RECOMMEND_REQUEST = 16;
    /** MSG_ID:パートナー指定パートナー情報リクエスト */
    private static final int MSG_ID_SPECIFIED_PARTNER_INFO_REQUEST = 17;
    /** リクエストパラメータ初回取得 */
    protected static final int REQUEST_PARAM_FIRST_GET = 1;
    /** リクエストパラメータ取得(２回目以降) */
    protected static final int REQUEST_PARAM_REMAINING_GET = 2;

    /** MSG_ID:レベル情報リクエスト */
    private static final int MSG_ID_LEVEL_REQUEST = 30;

    /** MSG_ID:カード入手リクエスト */
    private static final int MSG_ID_CARD_CLIP_REQUEST = 27;

    /** MSG_ID:カード入手レスポンス */
    public static final int MSG_ID_CARD_CLIP_RESPONSE = 28;

    /**
     * Response IDs handled by mMainHandler's switch; they are public so listeners built with that
     * handler can tag results. Most pair with the request ID ten below (10→20 through 16→26), but
     * partner info is 17→29, clip 27→28, level 30→31 and widget 32→33.
     */
    public static final int MSG_ID_TAB_LIST_RESPONSE = 20;
    public static final int MSG_ID_ONE_CARD_LIST_RESPONSE = 21;
    public static final int MSG_ID_LEFT_MENU_LIST_RESPONSE = 22;
    public static final int MSG_ID_CARD_FEEDBACK_RESPONSE = 23;
    public static final int MSG_ID_TAB_SORT_RESPONSE = 24;
    public static final int MSG_ID_TAB_UPDATE_SORT_RESPONSE = 25;
    public static final int MSG_ID_CHARACTER_RECOMMEND_RESPONSE = 26;
    public static final int MSG_ID_SPECIFIED_PARTNER_INFO_RESPONSE = 29;
    /** MSG_ID:レベル情報レスポンス */
    public static final int MSG_ID_LEVEL_RESPONSE = 31;
    /** MSG_ID:自動アップデートウィジェットカード取得リクエスト */
    public static final int MSG_ID_WIDGET_CARD_REQUEST = 32;

    /** MSG_ID:自動アップデートウィジェットカード取得レスポンス */
    public static final int MSG_ID_WIDGET_CARD_RESPONSE = 33;

    /** タブリストリスナー */
    private TabListGetListener mTabListGetListener;
    /** タブソートリスナー */
    private TabSortGetListener mTabSortGetListener;
    /** タブ更新ソートリスナー */
    private TabUpdateSortGetListener mTabUpdateSortGetListener;
    /** タブソートリソース取得リスナー */
    private TabSortResourceAcquireGetListener mTabSortResourceAcquireGetListener;

    /** HTTPタブソートリクエストコード */
    private int mHttpTabSortRequestCode;
    /** HTTPタブソートレスポンスコード */
    private int mHttpTabSortResponseCode;
    /** タブリストレスポンス */
    private TabListRequestResponse mTabListRequestResponse;
    /** タブソートレスポンス */
    private TabSortRequestResponse mTabSortRequestResponse;
    /** キャラクターおすすめコンテンツ */
    private CharacterRecommendInfo mCharacterRecommendInfo;
    /** 左メニューリスト Info*/
    private LeftMenuListInfo mLeftMenuListInfo;
    /** マイレベルInfo*/
    private LevelInfo mLevelInfo;
    /** メインスレッドへのハンドラ */
    private Handler mMainHandler;
    /** サポータースレッド */
    private HandlerThread mSupporterHandlerThread;
    /** サポータースレッドへのハンドラ */
    private Handler mSupporterHandler;
    /** アプリケーションコンテキスト */
    private Context mContext;
    /** フロントサーバ URL */
    private String mFrontServerUrl = FrontServerCommunication.getFrontServerUrl();

    /** TabListのコンテンツ生成リスナー */
    private ContentsCreateSupporterCallbackInterface.TabListListener mTabListListener;
    /** TabSortのコンテンツ生成リスナー */
    private ContentsCreateSupporterCallbackInterface.TabSortListener mTabSortListener;
    /** TabUpdateSortのコンテンツ生成リスナー */
    private ContentsCreateSupporterCallbackInterface.TabUpdateSortListener mTabUpdateSortListener;
    /** 1Cardのコンテンツリスト情報マップリスト */
    private final Map<String, CardListInfo> mOneCardListInfoMap;
    /** 自動アップデートウィジェットカードのコンテンツリスト情報 */
    private WidgetListInfo mWidgetListInfo;

    /** -1画面から使用するか否か */
    private boolean mUseFromMinusOne = false;

    /**
     * Pre-incremented in notifyCardFeedbackRequest, so the first feedback request gets id 1 and
     * the next gets 2. The id is the key into mCardFeedbackInfoArray.
     */
    private int mCurrentCardFeedbackRequestId = 0;
    /** カードフィードバック情報配列 */
    private final SparseArray<CardFeedbackInfo> mCardFeedbackInfoArray;

    /**
     * Pre-incremented in notifyCardClipRequest the same way, starting at 1, and used as the key
     * into mCardClipInfoArray.
     */
    private int mCurrentCardClipRequestId = 0;
    /** カードクリップ情報配列 */
    private final SparseArray<CardClipInfo> mCardClipInfoArray;

    /** フロントサーバ通信 */
    private FrontServerCommunication mFrontServerCommunication;

    /** 左メニューリスト取得中か否か */
    private boolean mIsGettingLeftMenu = false;
    /** 左メニューリスト取得リスナー通知リスト */
    private ArrayList<RequestGetLeftMenuCallback> mRequestGetLeftMenuCallback = new ArrayList<RequestGetLeftMenuCallback>();
    /**
     * コンストラクタ
     * @param context コンテキスト
     */
    public ContentsCreateSupporter(Context context) {
        // The application context is kept rather than the caller's context, because this object
        // lives as long as its HandlerThread and passes the context to every
        // FrontServerCommunication and resource requester it builds.
        mContext = context.getApplicationContext();
        // Keyed by tab id, with one CardListInfo per tab; getOneCardListRequest replaces the entry
        // on each new request for the same tab. HashMap accepts a null key, so a null tab id is
        // stored like any other.
        mOneCardListInfoMap = new HashMap<>();
        // Starts as an empty object. setWidgetListInfo can replace it, but the widget request path
        // reads its info from the message, not from this field. Widget requests come from code
        // that holds getSupporterHandler(), because MSG_ID_WIDGET_CARD_REQUEST is public and no
        // method here posts it.
        mWidgetListInfo = new WidgetListInfo();
        //カードフィードバック情報リスト
        mCardFeedbackInfoArray = new SparseArray<>();
        //カードクリップ情報リスト
        mCardClipInfoArray = new SparseArray<>();
        // Shared connection used only by the tab list, tab sort and tab sort update requests;
        // every other request builds its own FrontServerCommunication. cancel() calls cancel on
        // this shared instance directly.
        mFrontServerCommunication = new FrontServerCommunication(mContext);
        //キャラクターおすすめコンテンツ情報リスト
        mCharacterRecommendInfo = new CharacterRecommendInfo();
        //左メニュー情報リスト
        mLeftMenuListInfo = new LeftMenuListInfo();
        //マイレベル情報リスト
        mLevelInfo = new LevelInfo();
        //サポータースレッド生成
        mSupporterHandlerThread = new HandlerThread(XorStringDecoder.lastIndexOf(3, ""));
        // start() has to come before getLooper(), because HandlerThread.getLooper() only returns a
        // looper once the thread is running; it waits until the looper exists.
        mSupporterHandlerThread.start();
        // Every process…Request method runs here, one at a time in message order, so network setup
        // stays off the caller's thread.
        mSupporterHandler = new Handler(mSupporterHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg != null) {
                    // Only request IDs are handled on this thread; response IDs or unknown values
                    // that reach it fall to default and are dropped.
                    switch (msg.what)
                    {
                        case MSG_ID_TAB_LIST_REQUEST:
                            processTabListRequest(msg);
                            break;
                        case MSG_ID_ONE_CARD_LIST_REQUEST:
                            processOneCardListRequest(msg);
                            break;
                        case MSG_ID_LEFT_MENU_LIST_REQUEST:
                            processLeftMenuListRequest(msg);
                            break;
                        case MSG_ID_CARD_FEEDBACK_REQUEST:
                            processCardFeedbackRequest(msg);
                            break;
                        case MSG_ID_TAB_SORT_REQUEST:
                            processTabSortRequest(msg);
                            break;
                        case MSG_ID_TAB_UPDATE_SORT_REQUEST:
                            processTabUpdateSortRequest(msg);
                            break;
                        case MSG_ID_CHARACTER_RECOMMEND_REQUEST:
                            processCharacterRecommendRequest(msg);
                            break;
                        case MSG_ID_SPECIFIED_PARTNER_INFO_REQUEST:
                            processSpecifiedPartnerInfoRequest(msg);
                            break;
                        case MSG_ID_CARD_CLIP_REQUEST:
                            processCardClipRequest(msg);
                            break;
                        case MSG_ID_LEVEL_REQUEST:
                            processLevelRequest(msg);
                            break;
                        case MSG_ID_WIDGET_CARD_REQUEST:
                            processWidgetListRequest(msg);
                            break;
                        default:
                            break;
                    }
                }
            }
        };
        //メインスレッドへのハンドラを生成
        mMainHandler = new Handler(mContext.getMainLooper()) {
            // Built on the main looper so that every process…Response, and the caller listeners
            // they invoke, run on the UI thread.
            @Override
            public void handleMessage(Message msg) {
                if (msg != null) {
                    // Routes each response ID to its handler; unknown IDs are ignored.
                    switch (msg.what)
                    {
                        case MSG_ID_TAB_LIST_RESPONSE:
                            processTabListResponse(msg);
                            break;
                        case MSG_ID_ONE_CARD_LIST_RESPONSE:
                            processOneCardListResponse(msg);
                            break;
                        case MSG_ID_LEFT_MENU_LIST_RESPONSE:
                            processLeftMenuListResponse(msg);
                            break;
                        case MSG_ID_CARD_FEEDBACK_RESPONSE:
                            processCardFeedbackResponse(msg);
                            break;
                        case MSG_ID_TAB_SORT_RESPONSE:
                            processTabSortResponse(msg);
                            break;
                        case MSG_ID_TAB_UPDATE_SORT_RESPONSE:
                            processTabUpdateSortResponse(msg);
                            break;
                        case MSG_ID_CHARACTER_RECOMMEND_RESPONSE:
                            processCharacterRecommendResponse(msg);
                            break;
                        case MSG_ID_SPECIFIED_PARTNER_INFO_RESPONSE:
                            processSpecifiedPartnerInfoResponse(msg);
                            break;
                        case MSG_ID_LEVEL_RESPONSE:
                            processLevelResponse(msg);
                            break;
                        case MSG_ID_CARD_CLIP_RESPONSE:
                            processCardClipResponse(msg);
                            break;
                        case MSG_ID_WIDGET_CARD_RESPONSE:
                            processWidgetListResponse(msg);
                            break;
                        default:
                            break;
                    }
                }
            }
        };
    }
    /**
     * キャンセル
     */
    public void cancel() {
        //リクエスター変数をnullに変更
        mTabListListener = null;
        // Clearing these fields makes a response that is already on its way find no listener in
        // processTabListResponse, processTabUpdateSortResponse or the tab-sort notification.
        mTabSortListener = null;
        mTabUpdateSortListener = null;

        // The HTTP listener objects are dropped so a later request builds fresh ones.
        mTabListGetListener = null;
        mTabSortGetListener = null;
        mTabUpdateSortGetListener = null;
        mTabSortResourceAcquireGetListener = null;
        //左メニューリスト取得中ステータス変更
        mIsGettingLeftMenu = false;
        // removeCallbacksAndMessages(null) empties both queues. A request still waiting on the
        // worker never starts, and a response or the Runnable posted by processCharacterTabId
        // never reaches a listener.
        if (mSupporterHandler != null) {
            mSupporterHandler.removeCallbacksAndMessages(null);
        }
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
        }

        if (mFrontServerCommunication != null) {
            // Only stops the shared connection used by the tab requests; the per-request
            // connections live on the info objects cleared below.
            mFrontServerCommunication.cancel();
        }

        // The lock is taken because getOneCardListRequest can modify the map from the caller's
        // thread at the same time.
        synchronized (mOneCardListInfoMap) {
            if (mOneCardListInfoMap != null) {
                Iterator<Map.Entry<String, CardListInfo>> it = mOneCardListInfoMap.entrySet()
                    .iterator();
                while (it.hasNext()) {
                    CardListInfo ret = it.next()
                        .getValue();
                    if (ret != null) {
                        CardListResourceRequester requester = ret.getResourceRequester();
                        if (requester != null) {
                            // Stops any resource download a successful card-list response started
                            // for this tab before its info is wiped.
                            requester.cancel();
                        }
                        ret.clearMember();
                    }
                }
                // After clearing, the next getOneCardListRequest for any tab starts with no
                // previous entry to cancel.
                mOneCardListInfoMap.clear();
            }
        }

        if (mCharacterRecommendInfo != null) {
            // The same instance is reused by getCharacterRecommendRequest, so it is cleared in
            // place rather than replaced.
            mCharacterRecommendInfo.clearMember();
        }

        if (mLeftMenuListInfo != null) {
            // The left menu can still be downloading resources after its list response, so that
            // requester is cancelled before the shared info is cleared.
            LeftMenuListResourceRequester requester = mLeftMenuListInfo.getResourceRequester();
            if (requester != null) {
                requester.cancel();
            }
            mLeftMenuListInfo.clearMember();
        }
        if (mLevelInfo != null) {
            mLevelInfo.clearMember();
        }

        // Feedback entries are cleared under the same lock that notifyCardFeedbackRequest and
        // processCardFeedbackResponse use. A response for a removed id later calls remove() on a
        // missing key, which SparseArray treats as a no-op.
        synchronized (mCardFeedbackInfoArray) {
            if (mCardFeedbackInfoArray != null) {
                for (int index = 0; index < mCardFeedbackInfoArray.size(); index++) {
                    CardFeedbackInfo ret = mCardFeedbackInfoArray.valueAt(index);
                    if (ret != null) {
                        ret.clearMember();
                    }
                }
                mCardFeedbackInfoArray.clear();
            }
        }

        // Same clearing for clip entries; their ids continue from mCurrentCardClipRequestId and do
        // not restart.
        if (mCardClipInfoArray != null) {
            synchronized (mCardClipInfoArray) {
                for (int index = 0; index < mCardClipInfoArray.size(); index++) {
                    CardClipInfo ret = mCardClipInfoArray.valueAt(index);
                    if (ret != null) {
                        ret.clearMember();
                    }
                }
                mCardClipInfoArray.clear();
            }
        }
    }

    /**
     * フロントサーバ Url をセットする
     * @param frontServerUrl フロントサーバ Url
     */
    public void setFrontServerUrl(String frontServerUrl) {
        // The URL is read when each process…Request runs on the worker thread, so a change also
        // affects requests that are queued but not yet processed.
        mFrontServerUrl = frontServerUrl;
    }

    /**
     * <pre>
     *     キャラクターおすすめのコンテンツリクエスト
     * </pre>
     * @param Listener リスナー
     */
    public void getCharacterRecommendRequest(ContentsCreateSupporterCallbackInterface.CharacterRecommendListener Listener) {
        //キャラクターおすすめ情報の初期化
        mCharacterRecommendInfo.clearMember();
        // All calls share one info object, so a second call before the first response clears it
        // and replaces the listener. Both queued messages then carry the same object and the
        // latest listener.
        mCharacterRecommendInfo.setCharacterRecommendListener(Listener);
        // リクエストメッセージ生成
        Message msg = Message.obtain(mSupporterHandler, MSG_ID_CHARACTER_RECOMMEND_REQUEST, 0, 0, mCharacterRecommendInfo);
        mSupporterHandler.sendMessage(msg);
    }

    /**
     * <pre>
     *     サポータースレッドへのハンドラを返す
     * </pre>
     * @return サポータースレッドへのハンドラ
     */
    public Handler getSupporterHandler() {
        // Exposed so outside code can post request IDs such as MSG_ID_WIDGET_CARD_REQUEST onto the
        // same worker thread.
        return mSupporterHandler;
    }

    /**
     * Returns the application context captured in the constructor, not the one passed in.
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * <pre>
     *     左メニューリクエスト
     * </pre>
     * @param Listener リスナー
     */
    public void getLeftMenuListRequest(ContentsCreateSupporterCallbackInterface.LeftMenuListListener Listener) {
        //左メニューリスト取得中ステータス更新
        mIsGettingLeftMenu = true;

        // リクエストパラメータ生成
        FrontServerRequestParam frontServerRequestParam = LeftMenuListRequestResponse.createRequestQuery();

        // The reused left-menu info is not cleared first. Only its request params and listener are
        // overwritten, and mIsGettingLeftMenu stays true until notifyCompleteGetLeftMenu runs.
        mLeftMenuListInfo.setFrontServerRequestParam(frontServerRequestParam);
        mLeftMenuListInfo.setLeftMenuListListener(Listener);

        Message msg = Message.obtain(mSupporterHandler, MSG_ID_LEFT_MENU_LIST_REQUEST, 0, 0, mLeftMenuListInfo);
        mSupporterHandler.sendMessage(msg);
    }

    /**
     * <pre>
     *     マイレベルリクエスト
     * </pre>
     * @param Listener リスナー
     */
    public void getLevelRequest(ContentsCreateSupporterCallbackInterface.LevelListener Listener) {

        //マイレベル情報の初期化
        mLevelInfo.clearMember();
        // Like the recommendation request, the single LevelInfo is cleared and reused.
        // processLevelResponse clears it again after the callback.
        mLevelInfo.setLevelListener(Listener);
        // リクエストメッセージ生成
        Message msg = Message.obtain(mSupporterHandler, MSG_ID_LEVEL_REQUEST, 0, 0, mLevelInfo);
        mSupporterHandler.sendMessage(msg);
    }

    /**
     * <pre>
     *     指定パートナー情報リクエスト
     * </pre>
     * @param partnerIdList 複数のパートナーId
     * @param Listener リスナー
     */
    public void getSpecifiedPartnerInfo(String partnerIdList, ContentsCreateSupporterCallbackInterface.PartnerInfoListener Listener) {
        // A new PartnerInfoRequest is built per call, so overlapping partner requests keep
        // separate listeners. The partner ids travel as one string in whatever form the caller
        // gives.
        PartnerInfoRequest mPartnerInfoRequest = new PartnerInfoRequest();
        mPartnerInfoRequest.setPartnerId(partnerIdList);
        mPartnerInfoRequest.setPartnerInfoListener(Listener);
        // リクエストメッセージ生成
        Message msg = Message.obtain(mSupporterHandler, MSG_ID_SPECIFIED_PARTNER_INFO_REQUEST, 0, 0, mPartnerInfoRequest);
        mSupporterHandler.sendMessage(msg);
    }

    /**
     * <pre>
     *     カードフィードバック Request
     * </pre>
     * @param Listener リスナー
     */
    public void notifyCardFeedbackRequest(String cardId, String tabId, String cardHash, String key, int previous, int current, ContentsCreateSupporterCallbackInterface.CardFeedbackListener Listener) {

        // カードフィードバック通知HTTPリクエスト用Request Queryを作成
        FrontServerRequestParam frontServerRequestParam = CardFeedbackRequestResponse.convertRequestQuery(cardId, key, previous, current);

        // CardFeedbackInfoを作成
        CardFeedbackInfo cardFeedbackInfo = new CardFeedbackInfo();

        // Ids come from the pre-increment, for example 1 for the first call and 2 for the second.
        // The id is how the response handler finds and removes this entry.
        cardFeedbackInfo.setRequestId(++mCurrentCardFeedbackRequestId);
        cardFeedbackInfo.setCardId(cardId);
        cardFeedbackInfo.setTabId(tabId);
        cardFeedbackInfo.setCardHash(cardHash);
        cardFeedbackInfo.setSpecificKey(key);
        cardFeedbackInfo.setPrevious(previous);
        cardFeedbackInfo.setCurrent(current);
        cardFeedbackInfo.setFrontServerRequestParam(frontServerRequestParam);
        cardFeedbackInfo.setCardFeedbackListener(Listener);
        // Registered before the message is sent, so cancel() can clear it even while the request
        // is still queued.
        synchronized (mCardFeedbackInfoArray) {
            mCardFeedbackInfoArray.put(cardFeedbackInfo.getRequestId(), cardFeedbackInfo);
        }

        // Messageの生成
        Message msg = Message.obtain(mSupporterHandler, MSG_ID_CARD_FEEDBACK_REQUEST, 0, 0, cardFeedbackInfo);
        mSupporterHandler.sendMessage(msg);
    }

    /**
     * <pre>
     *     カードクリップ Request
     * </pre>
     * @param Listener リスナー
     */
    public void notifyCardClipRequest(String cardId, int clipInfo, ContentsCreateSupporterCallbackInterface.CardClipListener Listener) {
        // カードクリップHTTPリクエスト用Request Queryを作成
        FrontServerRequestParam frontServerRequestParam = CardClipRequestResponse.convertRequestQuery(cardId, clipInfo);

        // CardClipInfoを作成
        CardClipInfo cardClipInfo = new CardClipInfo();

        // Same scheme as feedback: the id is taken from ++mCurrentCardClipRequestId, and the entry
        // is registered before sending so the response or cancel() can remove it.
        cardClipInfo.setRequestId(++mCurrentCardClipRequestId);
        cardClipInfo.setCardId(cardId);
        cardClipInfo.setClipInfo(clipInfo);
        cardClipInfo.setFrontServerRequestParam(frontServerRequestParam);
        cardClipInfo.setCardClipListener(Listener);
        synchronized (mCardClipInfoArray) {
            mCardClipInfoArray.put(cardClipInfo.getRequestId(), cardClipInfo);
        }

        // Messageの生成
        Message msg = Message.obtain(mSupporterHandler, MSG_ID_CARD_CLIP_REQUEST, 0, 0, cardClipInfo);
        mSupporterHandler.sendMessage(msg);
    }

    /**
     * <pre>
     *     タブリストリクエスト
     * </pre>
     * @param Listener リスナー
     */
    public void getTabListRequest(ContentsCreateSupporterCallbackInterface.TabListListener Listener) {
        // The previous response is dropped and the listener replaced. If a later call comes in
        // before a response arrives, that response goes to the newest listener, and the message
        // carries no params.
        mTabListRequestResponse = null;
        mTabListListener = Listener;

        // リクエストメッセージ生成
        Message msg = Message.obtain(mSupporterHandler, MSG_ID_TAB_LIST_REQUEST, 0, 0, null);
        mSupporterHandler.sendMessage(msg);
    }

    /**
     * <pre>
     *     タブソートリクエスト
     * </pre>
     * @param Listener リスナー
     */
    public void getTabSortRequest(ContentsCreateSupporterCallbackInterface.TabSortListener Listener) {
        mTabSortRequestResponse = null;
        mTabSortListener = Listener;
        // Reset to the fixed values -10 and -3, which hold until processTabSortResponse stores the
        // real codes.
        mHttpTabSortRequestCode = -10;
        mHttpTabSortResponseCode = -3;

        // リクエストメッセージ生成
        Message msg = Message.obtain(mSupporterHandler, MSG_ID_TAB_SORT_REQUEST, 0, 0, null);
        mSupporterHandler.sendMessage(msg);
    }

    /**
     * <pre>
     *     タブソートの更新をリクエスト
     * </pre>
     * @param tabList タブリスト
     * @param Listener タブソートの更新リスナー
     */
    public void updateTabSortRequest(String tabList, ContentsCreateSupporterCallbackInterface.TabUpdateSortListener Listener) {
        // タブソートの更新リスナーを設定
        mTabUpdateSortListener = Listener;
        // タブソート更新のQuery情報を設定
        FrontServerRequestParam frontServerRequestParam = TabUpdateSortRequestResponse.convertRequestQuery(tabList);
        // The query is built on the caller's thread and travels as the message object. The
        // listener sits in a shared field, so a newer update call also takes over the older call's
        // callback.
        Message msg = Message.obtain(mSupporterHandler, MSG_ID_TAB_UPDATE_SORT_REQUEST, 0, 0, frontServerRequestParam);
        mSupporterHandler.sendMessage(msg);
    }

    /**
     * <pre>
     *     1枚目のカードリストのコンテンツ生成リクエスト
     * </pre>
     * @param tabId タブ id
     * @param lastUpdateTime タブカード一覧最終更新日時
     * @param lastCardHash ページング制御用カードハッシュ
     * @param getGen 前取得か
     * @param isInitialDisplay 初回表示
     * @param cardListListener 1枚目のカード listener
     * @param cardListResourceListener 1枚目カードリストリソース listener
     */
    public void getOneCardListRequest(String tabId, String semantics, String category, int mode, int page, int checkresh, String lastUpdateTime, String lastCardHash, boolean getGen, boolean isInitialDisplay, ContentsCreateSupporterCallbackInterface.CardListListener cardListListener, ContentsCreateSupporterCallbackInterface.CardListResourceListener cardListResourceListener) {

        // Voice settings are read at call time and folded into the query, so a change made after
        // this call does not affect the request.
        boolean isEnableHwAlways = VoiceAssistUtils.isSupportHwAlwaysRecognition(mContext);
        VoiceAgentConfig voiceAgentConfig = VoiceAgentConfig.getInstance(mContext);
        boolean isAlwaysVoiceSetting = voiceAgentConfig.getAlwaysVoiceSetting();
        int hwVoiceTrainingState = voiceAgentConfig.getHardwareAlwaysTrainingState();
        String recognickey = voiceAgentConfig.getHwCardTappedDate();

        // CardListRequestのQuery情報を設定
        FrontServerRequestParam frontServerRequestParam = CardListRequestResponse.convertRequestQuery(tabId, semantics, category, mode, page, checkresh, lastUpdateTime, lastCardHash, getGen,
                isInitialDisplay, isEnableHwAlways, isAlwaysVoiceSetting, hwVoiceTrainingState, recognickey);
        // CardListInfo 情報を生成する
        CardListInfo cardListInfo = new CardListInfo();
        cardListInfo.setTabId(tabId);
        cardListInfo.setFrontServerRequestParam(frontServerRequestParam);
        cardListInfo.setCardListListener(cardListListener);
        // リソース取得Listenerの設定
        cardListInfo.setCardListResourceListener(cardListResourceListener);
        // キャラクタータブの内容体にする
        if (tabId != null && tabId.equals(XorStringDecoder.lastIndexOf(-80, ""))) {
            // For the one tab id compared here no HTTP request is made. The info is not put into
            // the map, and processCharacterTabId answers on the main thread instead.
            processCharacterTabId(cardListInfo);
            return;
        }

        synchronized (mOneCardListInfoMap) {
            //同じタブIDの既存リソース取得をキャンセルする
            if (mOneCardListInfoMap.containsKey(tabId)) {
                // A repeat request for the same tab cancels the old resource download and clears
                // the old info before replacing it, so only the newest request per tab stays in
                // the map.
                CardListInfo oldCardListInfo = mOneCardListInfoMap.get(tabId);
                if (oldCardListInfo != null) {
                    CardListResourceRequester oldReq = oldCardListInfo.getResourceRequester();
                    if (oldReq != null) {
                        oldReq.cancel();
                    }
                    oldCardListInfo.clearMember();
                }
            }
            mOneCardListInfoMap.put(tabId, cardListInfo);
        }
        // The message carries the same CardListInfo instance stored in the map. The HTTP listener
        // fills in its codes and response, and the response handler reads them from it.
        Message msg = Message.obtain(mSupporterHandler, MSG_ID_ONE_CARD_LIST_REQUEST, 0, 0, cardListInfo);
        mSupporterHandler.sendMessage(msg);

    }

    /**
     * -1画面から使用するか否かを設定する
     * @param useFromAnotherScreen -1画面から使用する場合true
     */
    public void setUseFromMinusOne(boolean useFromAnotherScreen) {
        // Read when processOneCardListRequest runs, so it changes the path of card-list requests
        // that are queued but not yet processed.
        mUseFromMinusOne = useFromAnotherScreen;
    }

    /**
     * @return 1枚目のカードのコンテンツ枠組み生成パラメータ情報マップリスト
     */
    public Map<String, CardListInfo> getOneCardListInfoMap() {
        // Returns the live map, not a copy. Callers iterating it while requests run should lock on
        // it as this class does.
        return mOneCardListInfoMap;
    }

    /**
     * @return 自動アップデートウィジェットカード枠組み生成パラメータ情報
     */
    public WidgetListInfo getWidgetListInfo() {
        // Returns whatever object was last set, starting with the empty one built in the
        // constructor.
        return mWidgetListInfo;
    }

    /**
     * ウィジェットリスト情報をセットする
     * @param widgetListInfo ウィジェットリストカード
     */
    public void setWidgetListInfo(WidgetListInfo widgetListInfo) {
        // Only replaces the field that getWidgetListInfo returns; widget requests take their info
        // from the posted message.
        mWidgetListInfo = widgetListInfo;
    }

    /**
     * タブリストリクエストメッセージ処理
     * @param msg メッセージ
     */
    private void processTabListRequest(Message msg) {
        // 期限切れのキャッシュを削除する
        ContentImageCache.getInstance().removeExpiredCaches(mContext);
        // Expired image caches are pruned on the worker thread before each tab list fetch. The
        // listener is kept in a field so cancel() can drop it.
        mTabListGetListener = new TabListGetListener(mMainHandler);
        // The tab list GET sends no query params and uses the shared connection.
        mFrontServerCommunication.requestGet(mFrontServerUrl + TimerTextHelper.insert("", 43), null, mTabListGetListener);
    }

    /**
     * タブリストレスポンスメッセージ処理
     * @param msg メッセージ
     */
    private void processTabListResponse(Message msg) {
        //タブリストリスナーがない場合
        if (mTabListListener == null) {
            // With no listener registered, such as after cancel(), the response is ignored and
            // mTabListRequestResponse keeps its null.
            return;
        }

        // The HTTP listener puts the request code in arg1, the HTTP status in arg2 and the parsed
        // body in obj.
        int httpRequestCode = msg.arg1;
        int httpResponseCode = msg.arg2;
        TabListRequestResponse tabListRequestResponse = (TabListRequestResponse) msg.obj;

        // The callback fires before the null check, so the caller also learns of failures that
        // carry no body.
        mTabListListener.onCallback(httpRequestCode, httpResponseCode, tabListRequestResponse);

        if (tabListRequestResponse == null) {
            return;
        }
        // The response is stored only when non-null, so a failed request leaves the null set by
        // getTabListRequest.
        mTabListRequestResponse = tabListRequestResponse;

        //タブリストがない場合
        List<TabListRequestResponse.TabList> tabList = tabListRequestResponse.getTabList();
        if (tabList == null) {
            return;
        }
        for (TabListRequestResponse.TabList item : tabList) {
            if (null == item) {
                continue;
            }
            String id = item.getTabId();
            // Tabs whose id matches the value compared here are skipped, as are null entries.
            if (id != null && id.equals(TimerTextHelper.insert("", 1003))) {
                continue;
            }
            // CardListInfoを作成する
            CardListInfo oneCardListInfo = new CardListInfo();
            oneCardListInfo.setTabId(item.getTabId());
            oneCardListInfo.setFinished(false);
        }
    }

    /**
     * タブソートリクエストメッセージ処理
     * @param msg メッセージ
     */
    private void processTabSortRequest(Message msg) {
        // Same pattern as the tab list: a fresh listener bound to mMainHandler and a param-less
        // GET on the shared connection.
        mTabSortGetListener = new TabSortGetListener(mMainHandler);
        mFrontServerCommunication.requestGet(mFrontServerUrl + TimerTextHelper.insert("", 6), null, mTabSortGetListener);
    }

    /**
     * タブソートレスポンスメッセージ処理
     * @param msg メッセージ
     */
    private void processTabSortResponse(Message msg) {
        // These overwrite the -10/-3 values set by getTabSortRequest, so after a response the
        // fields hold its real codes.
        mHttpTabSortRequestCode = msg.arg1;
        mHttpTabSortResponseCode = msg.arg2;
        mTabSortRequestResponse = (TabSortRequestResponse) msg.obj;
        boolean isResourceAcquire = false;
        //成功の場合
        if (mHttpTabSortRequestCode == 0 && mHttpTabSortResponseCode == 200) {
            // Resources are fetched only when the request code is 0, HTTP is 200 and the body code
            // is 0. For example, (0, 200) with body code 1 notifies the listener but fetches
            // nothing.
            if (mTabSortRequestResponse != null && mTabSortRequestResponse.getResponseCode() == 0) {
                isResourceAcquire = true;
            }
        }
        //リクエスト結果を通知
        if (mTabSortListener != null) {
            // The listener hears the sort result before any resource download starts.
            mTabSortListener.onCallback(mHttpTabSortRequestCode, mHttpTabSortResponseCode, mTabSortRequestResponse);
        }
        // リソース取得を開始する
        if (isResourceAcquire) {
            //タブソートリソース取得リスナーを設定
            mTabSortResourceAcquireGetListener = new TabSortResourceAcquireGetListener(mMainHandler, mTabSortListener);
            // The same mTabSortListener captured now is handed to the resource listener, so a
            // later change to the field does not redirect the resource result.
            TabSortResourceRequester tabSortResourceRequester = new TabSortResourceRequester(mContext, mTabSortRequestResponse, mTabSortResourceAcquireGetListener);
            tabSortResourceRequester.startAcquireResource();
        }
    }

    /**
     * タブソート更新リクエストメッセージ処理
     * @param msg メッセージ
     */
    private void processTabUpdateSortRequest(Message msg) {
        mTabUpdateSortGetListener = new TabUpdateSortGetListener(mMainHandler);
        // The query was built in updateTabSortRequest and arrives as the message object.
        FrontServerRequestParam frontServerRequestParam = (FrontServerRequestParam) msg.obj;
        mFrontServerCommunication.requestGet(com.google.firebase.perf.transport.a_2.o(132, "", new StringBuilder().append(mFrontServerUrl)), frontServerRequestParam, mTabUpdateSortGetListener);
    }

    /**
     * タブソート更新レスポンスメッセージ処理
     * @param msg メッセージ
     */
    private void processTabUpdateSortResponse(Message msg) {
        //リクエスト結果を通知
        if (mTabUpdateSortListener != null) {
            int httpRequestCode = msg.arg1;
            int httpResponseCode = msg.arg2;
            TabUpdateSortRequestResponse response = (TabUpdateSortRequestResponse) msg.obj;
            // A null listener means the update result is discarded without notice.
            mTabUpdateSortListener.onCallback(httpRequestCode, httpResponseCode, response);
        }
    }

    /**
     * 1枚目のカードリストリクエストメッセージ処理
     * @param msg メッセージ
     */
    private void processOneCardListRequest(Message msg) {
        if (msg == null || msg.obj == null) {
            // A message without a CardListInfo is ignored, so no request is sent.
            return;
        }
        CardListInfo cardListInfo = (CardListInfo) msg.obj;

        //1枚目のカードリストHTTPレスポンスリスナー生成
        OneCardListGetListener listener = new OneCardListGetListener(cardListInfo, mMainHandler);
        // Each card-list request gets its own connection, stored on its info, so requests for
        // different tabs do not share one.
        FrontServerCommunication cardListfrontServerCommunication = new FrontServerCommunication(mContext);
        cardListInfo.setFrontServerCommunication(cardListfrontServerCommunication);
        String path = XorStringDecoder.lastIndexOf(-57, "");
        // -1画面から使用する場合は別のパスを使用する
        if (mUseFromMinusOne) {
            // The alternate path is chosen when setUseFromMinusOne(true) was called; otherwise the
            // path above is used.
            path = XorStringDecoder.lastIndexOf(35, "");
        }
        // The URL is the current front-server base followed by the chosen path, sent with the
        // query built in getOneCardListRequest.
        cardListfrontServerCommunication.requestGet(androidx.activity.result.b.m(new StringBuilder(), mFrontServerUrl, path), cardListInfo.getFrontServerRequestParam(), listener);
    }

    /**
     * 1枚目のカードリストレスポンスメッセージ処理
     * 受け取ったメッセージを処理し、後の処理を行う。
     * @param msg メッセージ
     */
    private void processOneCardListResponse(Message msg) {
        if (msg != null && msg.obj != null) {
            // The response object is the request's own CardListInfo, now holding the codes and
            // parsed body set by OneCardListGetListener.
            CardListInfo ret = (CardListInfo) msg.obj;

            ContentsCreateSupporterCallbackInterface.CardListListener cardListListener = ret.getCardListListener();
            if (cardListListener == null) {
                // Without a listener nothing happens at all, including the resource download.
                return;
            }
            // リクエストコード
            int requestCode = ret.getHttpRequestCode();
            // レスポンスコード
            int responseCode = ret.getHttpResponseCode();
            CardListRequestResponse cardListReqRes = ret.getCardListRequestResponse();
            //推薦アプリコンテンツ処理
            loadRecommendAppInfo(null, cardListReqRes);

            // カードリストリクエストレスポンス受信結果通知
            cardListListener.onCallback(requestCode, responseCode, ret.getTabId(), new CardDataListRequestResponse(cardListReqRes));

            // Resources are fetched only when NetworkUtils reports success and the body code is 0.
            // The requester is stored on the info so cancel() or a repeat request for the same tab
            // can stop it.
            if (NetworkUtils.isResponseSuccess(requestCode, responseCode) && cardListReqRes != null && cardListReqRes.getResponseCode() == 0) {
                // レスポンス情報からカードに必要なリソースを取得する
                CardListResourceRequester resourceRequester = new CardListResourceRequester(mContext, cardListReqRes, ret.getCardListResourceListener());
                ret.setResourceRequester(resourceRequester);
                resourceRequester.startAcquireResource();
            }
        }
    }
    /**
     * 自動アップデートのカードリストレスポンスメッセージ処理
     * 受け取ったメッセージを処理し、後の処理を行う。
     * @param msg メッセージ
     */
    private void processWidgetListResponse(Message msg) {
        if (msg != null && msg.obj != null) {
            // The response object is the WidgetListInfo that was posted with the request, filled
            // in by MinusOneWidgetListGetListener.
            WidgetListInfo ret = (WidgetListInfo) msg.obj;

            ContentsCreateSupporterCallbackInterface.CardListListener cardListListener = ret.getCardListListener();
            if (cardListListener == null) {
                return;
            }
            // リクエストコード
            int requestCode = ret.getHttpRequestCode();
            // レスポンスコード
            int responseCode = ret.getHttpResponseCode();
            MinusOneWidgetListRequestResponse cardListReqRes = ret.getCardListRequestResponse();
            //推薦アプリコンテンツ処理
            loadRecommendAppInfo(cardListReqRes, null);
            // カードリストリクエストレスポンス受信結果通知
            cardListListener.onCallback(requestCode, responseCode, TimerTextHelper.insert("", 1215), new CardDataListRequestResponse(cardListReqRes));

            if (NetworkUtils.isResponseSuccess(requestCode, responseCode) && cardListReqRes != null && cardListReqRes.getResponseCode() == 0) {
                // レスポンス情報から自動アップデートのカードに必要なリソースを取得する
                CardListResourceRequester resourceRequester = new CardListResourceRequester(mContext, cardListReqRes, ret.getCardListResourceListener());
                ret.setResourceRequester(resourceRequester);
                // The widget variant of resource acquisition is used here, not
                // startAcquireResource.
                resourceRequester.startAcquireResourceForWidget();
                // After a successful widget load, the statistics flag is reset and the static list
                // of already-output cards is emptied, so display logging starts over for the new
                // data.
                StatisticsLog.getInstance(getContext())
                    .setIsSendingShowDisplayLog(false);
                LoadingErrorBurstView.mAlreadyOutputCardDataList.clear();
            }
        }
    }
    /**
     * 自動アップデートのカードリストリクエストメッセージ処理
     * @param msg メッセージ
     */
    private void processWidgetListRequest(Message msg) {
        if (msg == null) {
            return;
        }
        // A missing WidgetListInfo ends processing with no request sent.
        WidgetListInfo widgetListInfo = (WidgetListInfo) msg.obj;
        //自動アップデートウィジェットカードリストリクエスト
        if (widgetListInfo == null) {
            return;
        }

        FrontServerCommunication widgetfrontServerCommunication = new FrontServerCommunication(mContext);
        //自動アップデートのカードリストHTTPレスポンスリスナー生成
        MinusOneWidgetListGetListener widgetlistener = new MinusOneWidgetListGetListener(widgetListInfo, mMainHandler);
        // The connection is stored on the info, as for card lists, so the info owns it for the
        // life of the request.
        widgetListInfo.setFrontServerCommunication(widgetfrontServerCommunication);
        widgetfrontServerCommunication.requestGet(androidx.activity.result.b.m(new StringBuilder(), mFrontServerUrl, TimerTextHelper.insert("", 5)), widgetListInfo.getFrontServerRequestParam(), widgetlistener);

    }

    /**
     * 推薦アプリ情報をカードに設定する
     * @param widgetReqRes 自動アップデートレスポンス内容体
     * @param CardReqRes カードレスポンス内容体
     */
    private void loadRecommendAppInfo(MinusOneWidgetListRequestResponse widgetReqRes, CardListRequestResponse CardReqRes) {
        // At most one RecommendAppDataInfo is built per call, and it is shared by every matching
        // card. For example, three matching cards cause one createRecommendAppDataInfo call, and
        // all three hold the same object.
        RecommendAppDataInfo recommendInfo = null;
        boolean bCreateData = false;
        if (null != widgetReqRes) {
            // A widget response with neither list leaves every card untouched.
            if (widgetReqRes.getWidgetList() == null && widgetReqRes.getSpecialNoticeInfo() == null) {
                return;
            }
            //カードリストの掲載可否
            if (null != widgetReqRes.getSpecialNoticeInfo()) {

                // Special notice items come back as Object and are cast to CardList, so an element
                // of any other type throws ClassCastException.
                for (Object item : widgetReqRes.getSpecialNoticeInfo()) {
                    CardListRequestResponse.CardList cardList = (CardListRequestResponse.CardList) item;
                    String templateId = cardList.getLayoutPatternId();
                    if (templateId.equals("")) {
                        if (!bCreateData) {
                            recommendInfo = createRecommendAppDataInfo();
                            bCreateData = true;
                        }
                        cardList.setRecommendAppDataInfo(recommendInfo);
                    }
                }
            }
            // createRecommendAppDataInfo returns an object on every path, so this holds whenever
            // the widget list is non-null. If the special notice pass already built one, it is
            // reused here.
            if (null != widgetReqRes.getWidgetList() && (!bCreateData || (bCreateData && recommendInfo != null))) {
                //自動アップデートの掲載可否
                for (MinusOneWidgetListRequestResponse.WidgetList widgetList : widgetReqRes.getWidgetList()) {
                    // Widgets without items are skipped, and so are items with a null or empty
                    // layout pattern id.
                    if (null == widgetList.getWidgetItems()) {
                        continue;
                    }
                    for (CardListRequestResponse.CardList cardList : widgetList.getWidgetItems()) {
                        String templateId = cardList.getLayoutPatternId();
                        if (TextUtils.isEmpty(templateId)) {
                            continue;
                        }
                        if (templateId.equals("")) {
                            if (!bCreateData) {
                                recommendInfo = createRecommendAppDataInfo();
                                bCreateData = true;
                            }
                            cardList.setRecommendAppDataInfo(recommendInfo);
                        }
                    }
                }
            }
        }
        else if (null != CardReqRes) {
            // The card-list branch runs only when no widget response was given, so the widget
            // argument takes precedence when both are non-null.
            if (CardReqRes.getCardListArray() == null) {
                return;
            }

            // Null or empty layout ids are skipped first, so only cards with a non-empty id
            // matching the compared value receive the shared info.
            for (CardListRequestResponse.CardList cardList : CardReqRes.getCardListArray()) {
                String templateId = cardList.getLayoutPatternId();
                if (TextUtils.isEmpty(templateId)) {
                    continue;
                }
                if (templateId.equals("")) {
                    if (!bCreateData) {
                        recommendInfo = createRecommendAppDataInfo();
                        bCreateData = true;
                    }
                    cardList.setRecommendAppDataInfo(recommendInfo);
                }
            }
        }
    }
    /**
     * 推薦アプリ情報を生成する
     */
    private RecommendAppDataInfo createRecommendAppDataInfo() {
        // An agreement state of 0 short-circuits to DISAGREE without reading any stored recommend
        // info.
        if (AppManagerUtils.getAgreementState(mContext) == 0) {
            //未同意
            RecommendAppDataInfo recommendAppDataInfo = new RecommendAppDataInfo();
            recommendAppDataInfo.setRecommendAppDisplayType(CardConst.RecommendAppDisplayType.DISAGREE);
            return recommendAppDataInfo;
        }

        RecommendAppDataInfo recommendAppDataInfo = AppManagerUtils.getRecommendInfo(mContext);
        // With no stored info, an application version below 302503 gives NONE, while 302503 or
        // above falls through to ERROR. For example, 302000 gives NONE and 302503 gives ERROR.
        if (AppUtils.getApplicationVersion(mContext, TimerTextHelper.insert("", 19)) < 302503 && null == recommendAppDataInfo) {
            RecommendAppDataInfo recommendAppDataInfo2 = new RecommendAppDataInfo();
            recommendAppDataInfo2.setRecommendAppDisplayType(CardConst.RecommendAppDisplayType.NONE);
            return recommendAppDataInfo2;
        }
        if (null == recommendAppDataInfo) {
            recommendAppDataInfo = new RecommendAppDataInfo();
            recommendAppDataInfo.setRecommendAppDisplayType(CardConst.RecommendAppDisplayType.ERROR);
            return recommendAppDataInfo;
        }

        CardConst.RecommendAppDisplayType tempDisplayType;
        // A null or empty service list gives NONE when no error code was recorded and ERROR when
        // one was. Any non-empty list gives NORMAL.
        if (null == recommendAppDataInfo.getServiceInfoCList() || recommendAppDataInfo.getServiceInfoCList().isEmpty()) {
            if (null == recommendAppDataInfo.getResponseErrorCode()) {
                //掲載対象無し
                tempDisplayType = CardConst.RecommendAppDisplayType.NONE;
            }
            else {
                //エラーレスポンス
                tempDisplayType = CardConst.RecommendAppDisplayType.ERROR;
            }
        }
        else {
            tempDisplayType = CardConst.RecommendAppDisplayType.NORMAL;
        }

        // The display type is set on the stored object itself, not on a copy.
        recommendAppDataInfo.setRecommendAppDisplayType(tempDisplayType);
        return recommendAppDataInfo;
    }

    /**
     * 左メニューレスポンス処理
     * @param msg
     */
    private void processLeftMenuListResponse(Message msg) {

        if (msg != null && msg.obj != null) {
            // The response object is the shared LeftMenuListInfo, filled in by
            // LeftMenuListGetListener.
            LeftMenuListInfo ret = (LeftMenuListInfo) msg.obj;

            ContentsCreateSupporterCallbackInterface.LeftMenuListListener Listener = ret.getLeftMenuListListener();
            // Returning here skips notifyCompleteGetLeftMenu, so registered callbacks and
            // mIsGettingLeftMenu stay as they are.
            if (Listener == null) {
                return;
            }
            // リクエスト結果コード
            int httpRequestCode = ret.getHttpRequestCode();
            int httpResponseCode = ret.getHttpResponseCode();
            LeftMenuListRequestResponse leftMenuListRcvReq = ret.getLeftMenuListRequestResponse();
            // The listener is always told first. Failure is any request code other than 0, a
            // status other than 200, a null body, or a body code other than 0, and failure is
            // reported to waiting callbacks as false.
            Listener.onCallback(httpRequestCode, httpResponseCode, leftMenuListRcvReq);

            // リクエスト失敗の場合
            if (0 != httpRequestCode || 200 != httpResponseCode || (leftMenuListRcvReq == null) || leftMenuListRcvReq.getResponseCode() != 0) {
                // 取得失敗を通知する
                notifyCompleteGetLeftMenu(false);
                return;
            }

            // 左メニューリソースリクエスト結果リスナーの生成
            LeftMenuListResourceGetListener resourcelistener = new LeftMenuListResourceGetListener(ret, this);
            // 左メニューリソースの取得
            LeftMenuListResourceRequester resourceRequester = new LeftMenuListResourceRequester(mContext, leftMenuListRcvReq, resourcelistener);
            // On the success path completion is not reported here. The resource listener receives
            // this object and can call notifyCompleteGetLeftMenu when the download ends, and the
            // requester is stored so cancel() can stop it.
            ret.setResourceRequester(resourceRequester);
            // 左メニューリソースの取得開始
            resourceRequester.startAcquireResource();

        }
    }

    /**
     * Callbacks wait until the next notifyCompleteGetLeftMenu. Each one fires once, since the list
     * is emptied after every notification.
     */
    public void addCompleteGetLeftMenuCallback(RequestGetLeftMenuCallback callback) {
        synchronized (mRequestGetLeftMenuCallback) {
            mRequestGetLeftMenuCallback.add(callback);
        }
    }

    /**
     * 左メニューの取得完了を登録済みのコールバックに通知する。
     * 通知後、コールバックリストをクリアし、取得中ステータスを解除する。
     * @param status 取得に成功した場合true
     */
    public void notifyCompleteGetLeftMenu(boolean status) {
        // Callbacks run in registration order while the list lock is held, then the list is
        // cleared. The in-progress flag is reset after the lock is released.
        synchronized (mRequestGetLeftMenuCallback) {
            for (RequestGetLeftMenuCallback callback : mRequestGetLeftMenuCallback) {
                callback.onCompleteGetLeftMenu(status);
            }
            mRequestGetLeftMenuCallback.clear();
        }
        mIsGettingLeftMenu = false;
    }
    /**
     * 左メニューを取得中か否か
     * @return 左メニューを取得中であればtrue、取得中ではない場合にfalse
     */
    public boolean isGettingLeftMenu() {
        // Set by getLeftMenuListRequest and cleared by notifyCompleteGetLeftMenu or cancel().
        return mIsGettingLeftMenu;
    }
    /**
     * マイレベルレスポンス処理
     * @param msg
     */
    private void processLevelResponse(Message msg) {
        if (msg != null && msg.obj != null) {
            // The response object is the shared LevelInfo filled in by LevelGetListener.
            LevelInfo ret = (LevelInfo) msg.obj;

            ContentsCreateSupporterCallbackInterface.LevelListener Listener = ret.getLevelListener();
            if (Listener != null) {
                // リクエスト結果コード
                int httpRequestCode = ret.getHttpRequestCode();
                int httpResponseCode = ret.getHttpResponseCode();

                Listener.onCallback(httpRequestCode, httpResponseCode, ret.getLevelRequestResponse());
            }
            // The info is cleared even when there is no listener, so a later response cannot reuse
            // stale data.
            ret.clearMember();
        }
    }

    private void processCardFeedbackResponse(Message msg) {
        int httpRequestCode;
        int httpResponseCode;
        String tabId;
        String cardHash;
        int current;

        if (msg != null && msg.obj != null) {
            CardFeedbackInfo cardFeedbackInfo = (CardFeedbackInfo) msg.obj;
            synchronized (mCardFeedbackInfoArray) {
                // The entry is removed before the listener check, so a response always frees its
                // slot even when no one is listening.
                mCardFeedbackInfoArray.remove(cardFeedbackInfo.getRequestId());
            }

            ContentsCreateSupporterCallbackInterface.CardFeedbackListener CardFeedbacklistener = cardFeedbackInfo.getCardFeedbackListener();
            if (CardFeedbacklistener == null) {
                return;
            }

            // リクエストコードとレスポンスコードを更新
            httpRequestCode = cardFeedbackInfo.getHttpRequestCode();
            httpResponseCode = cardFeedbackInfo.getHttpResponseCode();

            CardFeedbackRequestResponse cardFeedbackRequestResponse = cardFeedbackInfo.getCardFeedbackRequestResponse();
            tabId = cardFeedbackInfo.getTabId();
            cardHash = cardFeedbackInfo.getCardHash();
            current = cardFeedbackInfo.getCurrent();

            FeedbackManager feedbackManager = FeedbackManager.getInstance();
            // FeedbackManager turns the codes and body into one result. Only RESPONCE_SUCSSES
            // records the new state and replaces the default error toast text with the manager's
            // text; every other result records an error.
            FeedbackManager.FeedbackResponceResult result = feedbackManager.checkFeedbackResponce(httpRequestCode, httpResponseCode, cardFeedbackRequestResponse);
            String msgstr = mContext.getString(R.string.feedback_dont_show_again_error_toast);
            switch (result) {
                case RESPONCE_SUCSSES:
                    feedbackManager.receivedFeedbackState(tabId, cardHash, current);
                    msgstr = feedbackManager.getFeedbackToastText(tabId, cardHash);
                    break;
                default:
                    feedbackManager.receivedFeedbackError(tabId, cardHash);
                    break;
            }

            // The listener gets the result, the ids, the current value and the toast text, and
            // then the info is cleared.
            CardFeedbacklistener.onCallback(result, tabId, cardHash, current, msgstr);
            cardFeedbackInfo.clearMember();
        }
    }

    private void processCardClipRequest(Message msg) {
        if (msg != null) {
            CardClipInfo cardClipRequestInfo = (CardClipInfo) msg.obj;
            // A message without clip info ends here with no request sent.
            if (cardClipRequestInfo == null) {
                return;
            }

            // The connection is made per request but, unlike the other request types, it is not
            // stored on the info.
            CardClipGetListener listener = new CardClipGetListener(cardClipRequestInfo, mMainHandler);

            FrontServerCommunication cardClipfrontServerCommunication = new FrontServerCommunication(mContext);
            // フロントサーバへHTTP GETリクエストを送信する

            cardClipfrontServerCommunication.requestGet(com.google.firebase.perf.transport.a_2.p("", 5, new StringBuilder().append(mFrontServerUrl)), cardClipRequestInfo.getFrontServerRequestParam(), listener);
        }
    }

    private void processCardClipResponse(Message msg) {
        int httpRequestCode;
        int httpResponseCode;

        if (msg != null && msg.obj != null) {
            CardClipInfo cardClipInfo = (CardClipInfo) msg.obj;

            synchronized (mCardClipInfoArray) {
                // Removal happens before the listener check, as with feedback, so every response
                // frees its entry.
                mCardClipInfoArray.remove(cardClipInfo.getRequestId());
            }

            ContentsCreateSupporterCallbackInterface.CardClipListener cardcliplistener = cardClipInfo.getCardClipListener();
            if (cardcliplistener == null) {
                return;
            }

            // リクエストコードとレスポンスコードを更新
            httpRequestCode = cardClipInfo.getHttpRequestCode();
            httpResponseCode = cardClipInfo.getHttpResponseCode();

            // The listener receives the raw codes and parsed response, and the info is cleared
            // afterwards.
            cardcliplistener.onCallback(httpRequestCode, httpResponseCode, cardClipInfo.getCardClipRequestResponse());
            cardClipInfo.clearMember();

        }
    }

    private void processCharacterRecommendRequest(Message msg) {
        if (msg != null) {
            CharacterRecommendInfo characterRecommendInfo = (CharacterRecommendInfo) msg.obj;
            // A message without recommendation info ends here with no request sent.
            if (characterRecommendInfo == null) {
                return;
            }

            FrontServerCommunication characterRecommendfrontServerCommunication = new FrontServerCommunication(mContext);
            //キャラクターおすすめHTTPレスポンスリスナー生成
            CharacterRecommendGetListener widgetlistener = new CharacterRecommendGetListener(characterRecommendInfo, mMainHandler);
            characterRecommendInfo.setFrontServerCommunication(characterRecommendfrontServerCommunication);
            // The GET carries no query params. The base URL is read at this moment, not when the
            // request was posted.
            characterRecommendfrontServerCommunication.requestGet(com.google.firebase.perf.transport.a_2.p("", 289, new StringBuilder().append(mFrontServerUrl)), null, widgetlistener);
        }
    }

    /**
     * <pre>
     * キャラクターおすすめコンテンツリクエストレスポンス処理
     * 受け取ったメッセージを処理し、後の処理を行う。
     * </pre>
     * @param msg メッセージ
     */
    private void processCharacterRecommendResponse(Message msg) {
        if (msg != null && msg.obj != null) {
            // The reused CharacterRecommendInfo is not cleared here; the next
            // getCharacterRecommendRequest clears it.
            CharacterRecommendInfo ret = (CharacterRecommendInfo) msg.obj;

            ContentsCreateSupporterCallbackInterface.CharacterRecommendListener Listener = ret.getCharacterRecommendListener();
            if (Listener == null) {
                return;
            }
            // リクエスト結果コード
            int httpRequestCode = ret.getHttpRequestCode();
            int httpResponseCode = ret.getHttpResponseCode();

            // Called with the codes and parsed body stored on the info by
            // CharacterRecommendGetListener.
            Listener.onCallback(httpRequestCode, httpResponseCode, ret.getCharacterRecommendRequestResponse());
        }
    }

    /**
     * <pre>
     * キャラクタータブIDの場合の処理
     * メインスレッドでカードリストリスナーに通知する。
     * </pre>
     * @param cardListInfo カードリスト情報
     */
    private void processCharacterTabId(final CardListInfo cardListInfo) {
        // A Runnable is posted instead of a message, so no request reaches the worker thread.
        // cancel()'s removeCallbacksAndMessages(null) still removes it if it has not run yet.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(null == cardListInfo) {
                    return;
                }
                String tabId = XorStringDecoder.lastIndexOf(61, "");
                ContentsCreateSupporterCallbackInterface.CardListListener listener = cardListInfo.getCardListListener();
                if(null != listener) {
                    // The caller receives request code 1, status 0 and a null body, with the tab
                    // id produced here rather than the one stored on cardListInfo.
                    listener.onCallback(1, 0, tabId, null);
                }
            }
        });
    }
    /**
     * <pre>
     * 左メニューリストリクエスト
     * </pre>
     * @param msg メッセージ
     */
    private void processLeftMenuListRequest(Message msg) {
        if (msg != null) {
            LeftMenuListInfo LeftMenuListRequestInfo = (LeftMenuListInfo) msg.obj;
            //左メニューリストリクエスト
            if (LeftMenuListRequestInfo == null) {
                // A message without left-menu info ends here with no request sent.
                return;
            }

            FrontServerCommunication LeftMenuListfrontServerCommunication = new FrontServerCommunication(mContext);
            //左メニューリストHTTPレスポンスリスナーの生成
            LeftMenuListGetListener listener = new LeftMenuListGetListener(LeftMenuListRequestInfo, mMainHandler, mContext);
            // The connection is stored on the shared left-menu info before the GET is sent.
            LeftMenuListRequestInfo.setFrontServerCommunication(LeftMenuListfrontServerCommunication);
            LeftMenuListfrontServerCommunication.requestGet(com.google.firebase.perf.transport.a_2.o(2303, "", new StringBuilder().append(mFrontServerUrl)), LeftMenuListRequestInfo.getFrontServerRequestParam(), listener);
        }
    }

    private void processLevelRequest(Message msg) {
        if (msg != null) {
            // The message object is the shared LevelInfo from getLevelRequest; a null one ends
            // processing.
            LevelInfo levelInfo = (LevelInfo) msg.obj;
            if (levelInfo == null) {
                return;
            }

            FrontServerCommunication levelfrontServerCommunication = new FrontServerCommunication(mContext);
            //マイレベルリクエスト
            LevelGetListener listener = new LevelGetListener(levelInfo, mMainHandler);
            levelInfo.setFrontServerCommunication(levelfrontServerCommunication);
            // The level GET sends no query params.
            levelfrontServerCommunication.requestGet(com.google.firebase.perf.transport.a_2.p("", 44, new StringBuilder().append(mFrontServerUrl)), null, listener);
        }
    }

    private void processCardFeedbackRequest(Message msg) {
        if (msg != null) {
            // The message object is the CardFeedbackInfo that notifyCardFeedbackRequest registered
            // in the array.
            CardFeedbackInfo cardFavoriteRequestInfo = (CardFeedbackInfo) msg.obj;
            if (cardFavoriteRequestInfo == null) {
                return;
            }

            FrontServerCommunication cardFeedbackfrontServerCommunication = new FrontServerCommunication(mContext);
            //カードフィードバックリクエスト
            CardFeedbackGetListener listener = new CardFeedbackGetListener(cardFavoriteRequestInfo, mMainHandler);
            cardFavoriteRequestInfo.setFrontServerCommunication(cardFeedbackfrontServerCommunication);
            // The query built from card id, key and the previous and current values is sent with
            // this request.
            cardFeedbackfrontServerCommunication.requestGet(com.google.firebase.perf.transport.a_2.o(16, "", new StringBuilder().append(mFrontServerUrl)), cardFavoriteRequestInfo.getFrontServerRequestParam(), listener);
        }
    }

    /**
     * @param msg メッセージ
     */
    private void processSpecifiedPartnerInfoResponse(Message msg) {
        if (msg != null) {
            PartnerInfoRequest ret = (PartnerInfoRequest) msg.obj;
            // A missing request or listener means the result is dropped.
            if (ret == null || ret.getPartnerInfoListener() == null)
                return;
            // The listener gets the codes and the partner id string from the request object; no
            // parsed body is passed to it here.
            ret.getPartnerInfoListener().onCallback(ret.getHttpRequestCode(), ret.getHttpResponseCode(), ret.getPartnerId());
        }
    }

    /**
     * <pre>
     * 	指定パートナー情報リクエスト
     * </pre>
     * @param msg
     */
    private void processSpecifiedPartnerInfoRequest(Message msg) {
        if (msg != null) {
            PartnerInfoRequest partnerInfoRequest = (PartnerInfoRequest) msg.obj;
            if (partnerInfoRequest == null)
                return;
            FrontServerCommunication specifiedPartnerInfoRequest = new FrontServerCommunication(mContext);
            // The URL is the current base plus the suffix produced here. The connection is not
            // stored on the request, and the ids are not sent as query params by this call.
            String url = mFrontServerUrl + XorStringDecoder.lastIndexOf(11, "");
            //指定パートナー情報HTTPレスポンスリスナーの生成
            PartnerInfoGetListener listener = new PartnerInfoGetListener(partnerInfoRequest, mMainHandler, mContext);
            specifiedPartnerInfoRequest.requestGet(url, null, listener);
        }
    }
}
