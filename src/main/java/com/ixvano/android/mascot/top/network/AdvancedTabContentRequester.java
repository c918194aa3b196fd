/*
 * Fetches and caches the card list shown on the Now tab, so the request can be started early (from
 * an Intent) and its result picked up later by the tab. request() checks license, cookie, roaming,
 * the Intent and the cache, then starts one shared Observable on a new thread that reads the
 * location and calls the card list API. getRequestObservable() either replays the kept response,
 * starting its resource download, or hands back the in-flight Observable after registering the
 * tab's listeners. A kept response expires 300000 ms (five minutes) after it was stored, measured
 * with SystemClock.elapsedRealtime().
 */
package com.ixvano.android.mascot.top.network;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.auth.GetAuthentication;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.devicestate.RoamingStateObserver;
import com.ixvano.android.mascot.home.data.CardDataListRequestResponse;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.location.LocationData;
import com.ixvano.android.mascot.location.LocationUtils;
import com.ixvano.android.mascot.startup.StartupUseCase;
import com.ixvano.android.mascot.top.data.CardListRequestResponse;
import com.ixvano.android.mascot.top.data.CardListResourceRequester;
import com.ixvano.android.mascot.top.ui.TabContentsFragment;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.top.util.ScreenResolution;
import com.ixvano.android.mascot.top.util.UiObservableUtils;
import com.ixvano.android.mascot.utils.network.NetworkUtils;
import com.ixvano.android.mascot.utils.scheme.UrlSchemeParseUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Advancedタブのコンテンツ取得
 */
public class AdvancedTabContentRequester {

    /**
     * Lazily created single instance, shared by every caller of getInstance.
     */
    private static AdvancedTabContentRequester sAdvancedTabContentRequester = null;
    private Context mContext = null;
    /**
     * Receives acquired card resources; cleared at the start of each request() and set only by
     * getRequestObservable, so it points at the tab that last asked for the in-flight request.
     */
    private ContentsCreateSupporterCallbackInterface.CardListResourceListener mCardListResourceListener;
    /**
     * Same lifecycle as the resource listener; while it is null an auth failure is reported only
     * as a generic error.
     */
    private TabContentsFragment.OnAuthErrorListener mOnAuthErrorListener;
    /**
     * elapsedRealtime at which the kept response was stored; 0 after clearCache, so the
     * five-minute check counts it as expired.
     */
    private long mAdvancedTime = 0;
    /**
     * Non-null only while a request is running; request() uses it to refuse a second request and
     * getRequestObservable returns it to late subscribers.
     */
    private Observable<CardListRequestResponse> mRequestObservable = null;
    /**
     * 300 * 1000 = 300000 ms; a response older than this is dropped before use.
     */
    private static final long INTERVAL_MILLIS = 300 * 1000L;
    /**
     * The last successful card list, kept until it expires, is cleared, or a precondition of
     * request() fails.
     */
    private CardListRequestResponse mAdvancedTabContentResponse;
    private static final boolean DEBUG = false;
    /**
     * Empty unless DEBUG is switched on, so no class name is computed in normal builds.
     */
    private static final String CLASS_NAME = DEBUG ? AdvancedTabContentRequester.class.getSimpleName() : "";

    /**
     * コンストラクタ.
     *
     * @param context コンテキスト
     */
    private AdvancedTabContentRequester(Context context){
        // The application context is kept, not the passed one, so this long-lived instance does
        // not hold on to an Activity.
        mContext = context.getApplicationContext();
    }

    /**
     * インスタンス取得
     *
     * @param context Context
     */
    public static AdvancedTabContentRequester getInstance(Context context) {
        // The first caller's context creates the instance; later contexts are ignored.
        if (sAdvancedTabContentRequester == null) {
            sAdvancedTabContentRequester = new AdvancedTabContentRequester(context);
        }
        return sAdvancedTabContentRequester;
    }

    /**
     * 送信可判定
     *
     * @param intent Intent
     * @return 送信判定
     */
    private boolean isValidRequest(Intent intent) {
        // An Intent without data is always accepted; only Intents carrying data go through the
        // checks below.
        if (intent.getData() != null) {
            // アプリ起動シーケンス判定
            int pattern = UrlSchemeParseUtils.getStartupSequencePattern(mContext, intent);
            // Only startup sequence pattern 5 may trigger the request; any other pattern rejects
            // it.
            if (5 != pattern) {
                return false;
            }
            // Intentのextraを判定
            int seed = XorStringDecoder.lastIndexOf();
            String firstValue = XorStringDecoder.lastIndexOf(6,
                    seed * 4 % seed != 0 ? TimerTextHelper.insert("", 83) : "");
            seed = XorStringDecoder.lastIndexOf();
            String firstKey = XorStringDecoder.lastIndexOf(113,
                    seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 49));
            // Two key/value pairs are accepted: the first pair matching passes at once, otherwise
            // the second pair must match or the request is rejected.
            if (!firstValue.equals(intent.getStringExtra(firstKey))) {
                seed = XorStringDecoder.lastIndexOf();
                String secondValue = XorStringDecoder.lastIndexOf(72,
                        seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 24));
                seed = XorStringDecoder.lastIndexOf();
                String secondKey = XorStringDecoder.lastIndexOf(125,
                        seed * 4 % seed != 0 ? TimerTextHelper.insert("", 109) : "");
                if (!secondValue.equals(intent.getStringExtra(secondKey))) {
                    return false;
                }
            }
        }

        // Reached with no data, or with data whose pattern is 5 and one extra pair matches.
        return true;
    }

    /**
     * CardList APIのリクエストObservable作成
     *
     * @param intent Intent
     * @return CardList APIのレスポンスObservable
     */
    private Observable<CardListRequestResponse> createAdvancedTabContentDataRequestObservable(
            Intent intent) {

        // Nothing runs until subscription; request() subscribes on a new thread because the
        // location read below blocks.
        return Observable.<CardListRequestResponse> create(emitter -> {
            // A subscriber that already disposed gets no API call at all.
            if (emitter.isDisposed()) {
                return;
            }
            // Location errors become an empty LocationData through onErrorReturn, so the request
            // still goes out without coordinates.
            LocationData locationData = null;
            try{
                locationData = UiObservableUtils.getLocationData(mContext)
                        .onErrorReturn(AdvancedTabContentRequester::buildEmptyLocation)
                        .blockingFirst();
            } catch(Exception e){
                // Any exception left over, such as blockingFirst finding no item, is logged and
                // the emitter is left without emitting anything.
                int logSeed = TimerTextHelper.insert();
                MascotLog.warning(TimerTextHelper.insert(logSeed * 2 % logSeed != 0
                        ? XorStringDecoder.lastIndexOf(102, "") : "", 5), e);
                return;
            }
            // Request parameters come from the Intent, the first boot date, the screen size and
            // density, and the continuous-location setting.
            final String from = getFrom(intent);
            final String fistBootDate = ContentsUtils.getFirstBoolDateStr(mContext);
            final ScreenResolution screenSize = ContentsUtils.getScreenResolution(mContext);
            final int windowWidth = screenSize.getWidth();
            final int windowHeigth = screenSize.getHeight();
            final int density = screenSize.getDpi();
            final VoiceAgentConfig voiceAgentConfig = VoiceAgentConfig.getInstance(mContext);
            final boolean isContinuous = voiceAgentConfig.getContinuousLocationSetting();

            //座標がはいっていなかったらnullを送信
            String latitude = locationData.getLatitude() != 0
                    ? LocationUtils.formatMaxDigitsForString(
                            locationData.getLatitude(), 15)
                    : null;
            // A coordinate of exactly 0 is treated as unknown and sent as null; other values are
            // formatted by LocationUtils with 15 as the digit limit.
            String longitude = locationData.getLongitude() != 0
                    ? LocationUtils.formatMaxDigitsForString(
                            locationData.getLongitude(), 15)
                    : null;
            // The callback may run after the subscriber went away, so it re-checks disposal before
            // emitting.
            ContentsCreateSupporter supporter = new ContentsCreateSupporter(mContext);
            supporter.getOneCardListRequest(null, latitude, longitude,
                    windowWidth, windowHeigth, density, from, fistBootDate, isContinuous, false,
                    (int httpStatus, int docomoStatus, String message,
                            CardDataListRequestResponse cardDataListRequestResponse) -> {

                        if (emitter.isDisposed()) {
                            return;
                        }

                        // Success needs both a successful status pair from NetworkUtils and a
                        // response object with response code 0; a null body or any other code
                        // becomes an error.
                        if (NetworkUtils.isResponseSuccess(httpStatus, docomoStatus)) {
                            if (cardDataListRequestResponse != null
                                    && cardDataListRequestResponse.getResponseCode() == 0) {
                                emitter.onNext(cardDataListRequestResponse.getCardResponse());
                                emitter.onComplete();
                            } else {
                                int seed = XorStringDecoder.lastIndexOf();
                                emitter.onError(new Throwable(XorStringDecoder.lastIndexOf(-94,
                                        seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 5))));
                            }

                        } else {
                            // 認証エラー
                            if (docomoStatus == 400 || docomoStatus == 499) {
                                // With the second status code at 400 or 499 the auth listener is
                                // told first, but only when a tab has registered one; otherwise
                                // this falls through to the generic error.
                                if (mOnAuthErrorListener != null) {
                                    mOnAuthErrorListener.onAuthError();
                                    int seed = XorStringDecoder.lastIndexOf();
                                    emitter.onError(new Throwable(XorStringDecoder.lastIndexOf(6,
                                            seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 49))));
                                    return;
                                }
                            }
                            // Every other failure ends in a generic error, which request()
                            // ignores, leaving no cached response.
                            int seed = XorStringDecoder.lastIndexOf();
                            emitter.onError(new Throwable(XorStringDecoder.lastIndexOf(6,
                                    seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(77, "") : "")));
                        }
                    }, (resourceId, url, index, path, type) -> {
                        // Resource callbacks are forwarded to whichever listener is registered at
                        // the moment each one arrives; with none set they are dropped.
                        if (mCardListResourceListener != null) {
                            mCardListResourceListener.onAcquiredBitmap(resourceId, url, index, path, type);
                        }
                    });

        });
    }

    /** info.push.service.IndexedMapFunction kind 14: no location after an error. */
    public static LocationData emptyLocationOnError(Throwable e) {
        // Ignores the error and returns the same empty LocationData the request uses.
        return buildEmptyLocation(e);
    }

    /** pdcalog.ListenerDispatcher's bitmap kind: an acquired card resource goes to the tab's listener. */
    public static void notifyAcquiredBitmap(AdvancedTabContentRequester requester, String resourceId, String url,
                                            int index, String path, String type) {
        // Does nothing when no tab has registered a resource listener.
        if (requester.mCardListResourceListener != null) {
            requester.mCardListResourceListener.onAcquiredBitmap(resourceId, url, index, path, type);
        }
    }

    /**
     * An empty LocationData makes both coordinates null in the request, as zero values are sent as
     * null.
     */
    private static LocationData buildEmptyLocation(final Throwable e) {
        return new LocationData();
    }

    /**
     * Picks the "from" value in priority order: a first extra, a second extra, a category, or
     * null.
     */
    private static String getFrom(final Intent intent) {
        int seed = XorStringDecoder.lastIndexOf();
        // When the first extra is present its string is returned as is, without passing through
        // convertExtraFromToApiFrom.
        if (intent.hasExtra(XorStringDecoder.lastIndexOf(1215,
                seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(34, "") : ""))) {
            seed = XorStringDecoder.lastIndexOf();
            return intent.getStringExtra(XorStringDecoder.lastIndexOf(5,
                    seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(24, "") : ""));
        }
        String from;
        seed = XorStringDecoder.lastIndexOf();
        // The second extra is read and then converted below.
        if (intent.hasExtra(XorStringDecoder.lastIndexOf(4,
                seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(116, "")))) {
            seed = XorStringDecoder.lastIndexOf();
            from = intent.getStringExtra(XorStringDecoder.lastIndexOf(483,
                    seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(109, "")));
        } else {
            seed = XorStringDecoder.lastIndexOf();
            // Without either extra, a matching category maps to a fixed string; anything else
            // leaves "from" null.
            if (intent.hasCategory(XorStringDecoder.lastIndexOf(68,
                    seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(116, "")))) {
                seed = XorStringDecoder.lastIndexOf();
                from = XorStringDecoder.lastIndexOf(6,
                        seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 4));
            } else {
                from = null;
            }
        }
        // Every value but the first extra is mapped to the API's form here, null included.
        return ContentsUtils.convertExtraFromToApiFrom(from);
    }

    /** リクエスト実行. */
    public void request(Intent intent) {
        // Without the feature license agreement any kept response is dropped and nothing is sent.
        boolean isAgreedFeatureLicense = StartupUseCase
                .isAgreedFeatureLicense(mContext, 1);
        if (!isAgreedFeatureLicense) {
            mAdvancedTabContentResponse = null;
            return;
        }

        //cookie無しなら送信しない
        GetAuthentication getAuthentication = new GetAuthentication();
        // No authentication cookie also drops the kept response and sends nothing.
        if (getAuthentication.getCookie(mContext) == null) {
            mAdvancedTabContentResponse = null;
            return;
        }

        // request in case, an interval of the previous response is longer than 5-min
        if (mAdvancedTabContentResponse != null
                && SystemClock.elapsedRealtime() - mAdvancedTime > INTERVAL_MILLIS) {
            // A response older than 300000 ms is dropped so a fresh one can be fetched; e.g.
            // stored at 1000000 ms, checked at 1300001 ms gives 300001 > 300000, so it is cleared.
            mAdvancedTabContentResponse = null;
        }
        // An invalid Intent leaves an expired-but-cleared or still-fresh response as it is.
        if (!isValidRequest(intent)) {
            return;
        }
        // ローミング中かつローミング設定OFFの場合はリクエストを送信しない
        RoamingStateObserver roamingObserver = RoamingStateObserver.getInstance(mContext);
        // While roaming, the request goes out only if the roaming setting allows it.
        if (roamingObserver.isRoaming() && !VoiceAgentConfig.getInstance(mContext).getRoaming()) {
            return;
        }
        //既にリクエスト中の場合はリクエストを送信しない
        if(mRequestObservable != null){
            return;
        }
        //既にレスポンスを持っている場合はリクエストを送信しない
        if(mAdvancedTabContentResponse != null){
            return;
        }

        // Listeners from an earlier request are dropped; the tab re-registers them through
        // getRequestObservable.
        mCardListResourceListener = null;
        mOnAuthErrorListener = null;
        // share() lets the subscription below and any tab subscribing through getRequestObservable
        // use one API call instead of one each.
        mRequestObservable = createAdvancedTabContentDataRequestObservable(intent).share();
        // doOnDispose and doOnTerminate both clear the pending field, so a finished, failed or
        // disposed request lets the next request() start a new one.
        mRequestObservable
                .subscribeOn(Schedulers.newThread())
                .doOnDispose(() -> {
                    mRequestObservable = null;
                })
                .doOnTerminate(() -> {
                    mRequestObservable = null;
                })
                .subscribe(new Observer<CardListRequestResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CardListRequestResponse cardListRequestResponse) {
                        // Cleared already on the item, so getRequestObservable sees the stored
                        // response rather than the pending request.
                        mRequestObservable = null;
                        mAdvancedTabContentResponse = cardListRequestResponse;
                    }

                    // Errors are swallowed; the response stays null and the next request() may try
                    // again.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // The five-minute window starts at completion, after onNext stored the
                        // response.
                        mAdvancedTime = SystemClock.elapsedRealtime();

                    }
                });
    }

    /**
     * リクエスト結果取得Observable作成
     *
     * @return リクエスト結果を通知するObservable
     */
    public Observable<CardListRequestResponse> getRequestObservable(final String tabName,
            ContentsCreateSupporterCallbackInterface.CardListResourceListener cardListResourceListener,
            TabContentsFragment.OnAuthErrorListener authErrorListener) {
        //五分を超えている場合はレスポンスを破棄する
        if (mRequestObservable == null
                && SystemClock.elapsedRealtime() - mAdvancedTime > INTERVAL_MILLIS) {
            // Expiry is checked only when no request is running, so a pending request is never
            // dropped here.
            clearCache();
        }

        //Nowタブ以外ではrequestしない
        if (!ContentsUtils.isNowTab(tabName)) {
            // Only the Now tab gets this content; any other tab gets null.
            return null;
        }

        // A kept response wins over a pending request.
        if (mAdvancedTabContentResponse != null) {
            // Each subscriber gets its own resource download with its own listener, then the kept
            // response once, then completion.
            return Observable.<CardListRequestResponse>create(emitter -> {

                        CardListResourceRequester cardListResourceRequester
                                = new CardListResourceRequester(mContext,
                                mAdvancedTabContentResponse, cardListResourceListener);
                        // リソースダウンロード実行.
                        cardListResourceRequester.startAcquireResource();
                        emitter.onNext(mAdvancedTabContentResponse);
                        emitter.onComplete();
                    }
            );
        } else {
            // Late subscribers join the shared request; their listeners replace whatever was
            // registered before.
            if (mRequestObservable != null) {
                mCardListResourceListener = cardListResourceListener;
                mOnAuthErrorListener = authErrorListener;
                return mRequestObservable;
            }
        }

        // Null when there is neither a kept response nor a running request, so callers need their
        // own fetch path.
        return null;
    }

    /**
     * 取得済みのコンテンツデータを消す.
     */
    public void clearCache() {
        // Time 0 makes the next expiry check treat any later response state as old until a new one
        // is stored.
        mAdvancedTabContentResponse = null;
        mAdvancedTime = 0;
    }

    /**
     * 取得済みのレスポンスを格納する.
     *
     * @param tabName           タブ名
     * @param contentDataString CardList取得APIのレスポンス
     */
    public void updateResponseData(final CardListRequestResponse contentDataString,
            final String tabName) {
        //Nowタブ以外ではNow専用リクエスト取得結果をセットしない
        if (!ContentsUtils.isNowTab(tabName)) {
            return;
        }
        // A null response is ignored, so it can never clear the cache.
        if (contentDataString == null) {
            return;
        }
        // Stamping the time here restarts the five-minute window for a response fetched elsewhere.
        mAdvancedTabContentResponse = contentDataString;
        mAdvancedTime = SystemClock.elapsedRealtime();
    }

    /** TabContentAction kind 0: the pending request was disposed. */
    public static void resetPendingRequestOnDispose(AdvancedTabContentRequester requester) {
        // Lets a pending request be started again after disposal.
        requester.mRequestObservable = null;
    }

    /** TabContentAction other kinds: the pending request ended. */
    public static void resetPendingRequestOnTerminate(AdvancedTabContentRequester requester) {
        // Same effect as on disposal, for completion or error.
        requester.mRequestObservable = null;
    }

    /** Shared callback a_2 (subscribe, kind 7): emits the kept response and fetches its resources. */
    public static void emitCachedResponseAndAcquire(AdvancedTabContentRequester requester,
            ContentsCreateSupporterCallbackInterface.CardListResourceListener cardListResourceListener,
            ObservableEmitter<CardListRequestResponse> emitter) {
        // Expects a kept response; the same response object is passed to the resource requester
        // and emitted.
        new CardListResourceRequester(requester.mContext, requester.mAdvancedTabContentResponse,
                cardListResourceListener).startAcquireResource();
        emitter.onNext(requester.mAdvancedTabContentResponse);
        emitter.onComplete();
    }

    /** Shared callback a_2 (subscribe, kind 9): the card list request with the current location. */
    public static void fetchCardListWithLocation(AdvancedTabContentRequester requester, Intent intent,
            ObservableEmitter<CardListRequestResponse> emitter) {
        // Subscribes on the caller's thread, so the blocking location read runs there; disposing
        // the outer emitter disposes this inner subscription.
        emitter.setDisposable(requester.createAdvancedTabContentDataRequestObservable(intent)
                .subscribe(emitter::onNext, emitter::onError, emitter::onComplete));
    }

    /** Shared callback a_2 (card list callback): the card list API's answer, as in the request's own callback. */
    public static void handleCardListResponse(AdvancedTabContentRequester requester,
            ObservableEmitter<CardListRequestResponse> emitter, int httpStatus, int docomoStatus, String message,
            CardDataListRequestResponse cardDataListRequestResponse) {
        // Same rules as the request's own callback: disposal first, then success needs a good
        // status pair and response code 0.
        if (emitter.isDisposed()) {
            return;
        }
        // A null body or non-zero response code gives the error below, not an item.
        if (NetworkUtils.isResponseSuccess(httpStatus, docomoStatus)) {
            if (cardDataListRequestResponse != null
                    && cardDataListRequestResponse.getResponseCode() == 0) {
                emitter.onNext(cardDataListRequestResponse.getCardResponse());
                emitter.onComplete();
            } else {
                int seed = XorStringDecoder.lastIndexOf();
                emitter.onError(new Throwable(XorStringDecoder.lastIndexOf(-94,
                        seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 5))));
            }
        } else {
            // Second status code 400 or 499 notifies the registered auth listener first; without
            // one it falls through.
            if (docomoStatus == 400 || docomoStatus == 499) {
                if (requester.mOnAuthErrorListener != null) {
                    requester.mOnAuthErrorListener.onAuthError();
                    int seed = XorStringDecoder.lastIndexOf();
                    emitter.onError(new Throwable(XorStringDecoder.lastIndexOf(6,
                            seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 49))));
                    return;
                }
            }
            // Any other failure ends in the generic error.
            int seed = XorStringDecoder.lastIndexOf();
            emitter.onError(new Throwable(XorStringDecoder.lastIndexOf(6,
                    seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(77, "") : "")));
        }
    }
}
