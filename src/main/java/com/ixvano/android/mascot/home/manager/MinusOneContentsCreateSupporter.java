/*
 * Fetches card and widget lists for the minus-one screen through an RxJava chain.
 * minusOneDataListRequest subscribes on a new thread and observes on the main thread.
 * buildCardDataRequest reads the location, runs a blocking version check on first requests, then
 * calls getCardtListRequest. That method builds the query and hands it to the inherited handler
 * through processGetDataListRequest. The response returns through a callback to
 * handleCardDataResponse, which completes the stream, fails it, or, on status 400 or 499,
 * re-authenticates on another thread and repeats the request through
 * MinusOneContentsCreateSupporter$2. Cancellation disposes the stored disposable, and
 * emitter.isDisposed checks between blocking steps stop the work.
 */
package com.ixvano.android.mascot.home.manager;

import android.content.Context;
import android.os.Message;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.auth.AuthenticationManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.home.data.CardDataListRequestResponse;
import com.ixvano.android.mascot.home.data.MinusOneWidgetListRequestResponse;
import com.ixvano.android.mascot.home.data.WidgetListInfo;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.location.LocationData;
import com.ixvano.android.mascot.location.LocationUtils;
import com.ixvano.android.mascot.startup.network.Information;
import com.ixvano.android.mascot.startup.network.ServerAccess;
import com.ixvano.android.mascot.startup.network.VersionUpInformation;
import com.ixvano.android.mascot.top.common.LoadingErrorBurstView;
import com.ixvano.android.mascot.top.data.CardListRequestResponse;
import com.ixvano.android.mascot.top.data.CardListResourceRequester;
import com.ixvano.android.mascot.top.data.FrontServerRequestParam;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporter;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;
import com.ixvano.android.mascot.top.network.core.FrontServerCommunication;
import com.ixvano.android.mascot.top.network.model.CardListInfo;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.top.util.ScreenResolution;
import com.ixvano.android.mascot.top.util.UiObservableUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.network.NetworkUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

class MinusOneContentsCreateSupporter extends ContentsCreateSupporter {
    
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    private Disposable mCheckVersionUpDisposable = null;
    /**
     * Assigned in onSubscribe of every minusOneDataListRequest call, so a new request overwrites
     * it and only the latest one can be cancelled from here.
     */
    private Disposable mCardListRequestDisposable = null;

    private static final String MESSAGE_OK = "";
    private static final String MESSAGE_NEED_VERSION_UP = "";
    private static final String MESSAGE_ERROR_503 = "";
    private static final String MESSAGE_ACCESS_FAILURE = "";

    public MinusOneContentsCreateSupporter(Context context) {
        super(context);
        int key = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(3, key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 10));
        // Both settings are inherited state fixed once at construction, before any request method
        // of this class can run.
        setFrontServerUrl(FrontServerCommunication.getFrontServerUrlMinusOne());
        setUseFromMinusOne(true);
    }

    /**
     * キャンセルリクエストメソッド.
     * minusOneDataListRequest()で起動した処理をキャンセルします。
     */
    public void cancelMinusOneCardListRequest() {
        int key = TimerTextHelper.insert();
        String text = key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(16, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 69);
        }
        // Each disposable is set to null after disposal, so a repeated cancel does nothing.
        // Disposing the card list subscription marks the Observable.create emitter as disposed,
        // and the isDisposed checks in buildCardDataRequest and handleCardDataResponse then return
        // early.
        if (mCheckVersionUpDisposable != null && !mCheckVersionUpDisposable.isDisposed()) {
            mCheckVersionUpDisposable.dispose();
            mCheckVersionUpDisposable = null;
        }
        if (mCardListRequestDisposable != null && !mCardListRequestDisposable.isDisposed()) {
            mCardListRequestDisposable.dispose();
            mCardListRequestDisposable = null;
        }
    }

    /**
     * バージョンアップ確認結果の文字列を保持する.
     */
    public class ResultString {
        private String mResult;

        /**
         * Returns null until a callback or the interrupt handler has set a value.
         */
        public String getResultString() {
            return mResult;
        }

        public void setResultString(String result) {
            mResult = result;
        }
    }

    /**
     * Produces the version check result on the calling thread. Subscribing to Single.create with
     * no scheduler runs checkVersionUpSyncResult synchronously, including its latch wait, so this
     * method returns only after a callback has released the latch or the wait was interrupted.
     */
    private ResultString checkVersionUpSync() {
        ResultString createdResult = new ResultString();
        ResultString resultString;
        // A latch with a count of one, released by whichever server callback runs first.
        CountDownLatch countDownLatch;
        if (Integer.parseInt("") != 0) {
            resultString = null;
            countDownLatch = null;
        } else {
            resultString = createdResult;
            countDownLatch = new CountDownLatch(1);
        }
        Single<ResultString> observable = Single.create(
                emitter -> checkVersionUpSyncResult(resultString, countDownLatch, emitter));
        observable.subscribe();
        // The holder returned is the same object the callbacks filled in, read after the
        // synchronous subscription has finished.
        return resultString;
    }

    /**
     * Issues the version-up request and then blocks on the latch until a listener callback records
     * its result.
     */
    private void checkVersionUpSyncResult(ResultString returnString, CountDownLatch waitResultLatch,SingleEmitter<ResultString> emitterSingle){
        Context context = getContext();
        String currentVersion;
        if (Integer.parseInt("") != 0) {
            context = null;
            currentVersion = null;
        } else {
            currentVersion = AppUtils.getCurrentVersion(context);
        }
        int requestId = 8;
        VersionUpInformation requestParam = new VersionUpInformation(currentVersion);
        // Each callback writes into returnString before calling countDown, so the awaiting thread
        // sees the written value once await returns. Both callbacks do this only while the
        // Single's emitter is still live.
        ServerAccess.RequestTaskClientListener listener = new ServerAccess.RequestTaskClientListener() {
            @Override
            public void onCompleted(Information response) {
                int key;
                int keyIndex;
                if (Integer.parseInt("") != 0) {
                    key = 1;
                    keyIndex = 1;
                } else {
                    key = XorStringDecoder.lastIndexOf();
                    keyIndex = 55;
                }
                XorStringDecoder.lastIndexOf(keyIndex, key * 5 % key != 0 ? TimerTextHelper.insert("", 101) : "");
                if (!emitterSingle.isDisposed()) {
                    // A parsed response that is not a VersionUpInformation sets no result but
                    // still releases the latch, leaving the holder's string unset.
                    if (response.isResponseParseSuccess()) {
                        if (response instanceof VersionUpInformation) {
                            VersionUpInformation info = (VersionUpInformation) response;
                            // A getNeedAppUpdate() value of exactly 1 selects the update-needed
                            // result. Any other value, such as 0, selects the other branch's
                            // string.
                            if (Integer.parseInt("") != 0 || info.getNeedAppUpdate() == 1) {
                                int resultIndex = Integer.parseInt("") != 0 ? 1 : 3;
                                int resultKey = XorStringDecoder.lastIndexOf();
                                returnString.setResultString(XorStringDecoder.lastIndexOf(resultIndex,
                                        resultKey * 5 % resultKey == 0 ? "" : TimerTextHelper.insert("", 55)));
                            } else {
                                int resultIndex = Integer.parseInt("") != 0 ? 1 : 177;
                                int resultKey = XorStringDecoder.lastIndexOf();
                                returnString.setResultString(XorStringDecoder.lastIndexOf(resultIndex,
                                        resultKey * 2 % resultKey != 0 ? XorStringDecoder.lastIndexOf(125, "") : ""));
                            }
                        }
                    } else {
                        int resultIndex = Integer.parseInt("") != 0 ? 1 : 481;
                        int resultKey = XorStringDecoder.lastIndexOf();
                        returnString.setResultString(XorStringDecoder.lastIndexOf(resultIndex,
                                resultKey * 2 % resultKey != 0 ? XorStringDecoder.lastIndexOf(44, "") : ""));
                    }
                    waitResultLatch.countDown();
                }
            }

            @Override
            public void onError(int errorcode, Information response, String errorMessage) {
                int key;
                int keyIndex;
                if (Integer.parseInt("") != 0) {
                    key = 1;
                    keyIndex = 1;
                } else {
                    key = XorStringDecoder.lastIndexOf();
                    keyIndex = 157;
                }
                XorStringDecoder.lastIndexOf(keyIndex, key * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(16, ""));
                if (!emitterSingle.isDisposed()) {
                    // Error code 5000 selects its own result string, and every other error code
                    // shares the one in the else branch.
                    if (errorcode == 5000) {
                        int resultIndex = Integer.parseInt("") != 0 ? 1 : 5;
                        int resultKey = XorStringDecoder.lastIndexOf();
                        returnString.setResultString(XorStringDecoder.lastIndexOf(resultIndex,
                                resultKey * 2 % resultKey == 0 ? "" : TimerTextHelper.insert("", 47)));
                    } else {
                        int resultIndex = Integer.parseInt("") != 0 ? 1 : 3;
                        int resultKey = XorStringDecoder.lastIndexOf();
                        returnString.setResultString(XorStringDecoder.lastIndexOf(resultIndex,
                                resultKey * 5 % resultKey == 0 ? "" : XorStringDecoder.lastIndexOf(53, "")));
                    }
                    waitResultLatch.countDown();
                }
            }
        };
        // Starts the request and returns at once. The await below keeps this thread blocked until
        // one of the two listener callbacks counts the latch down.
        ServerAccess.request(context, requestId, requestParam, listener);
        try {
            waitResultLatch.await();
        } catch (InterruptedException e) {
            int key = TimerTextHelper.insert();
            returnString.setResultString(TimerTextHelper.insert(key * 2 % key == 0
                    ? "" : TimerTextHelper.insert("", 81), 6));
        }
    }

    /**
     * The Observable is lazy: buildCardDataRequest runs only when minusOneDataListRequest
     * subscribes, on the new thread chosen there.
     */
    private Observable<CardDataListRequestResponse> createMinusOneCardDataRequestObservable(String tabId,
                                                                                            boolean isPullToRefresh,
                                                                                            boolean isFirstRequest,
                                                                                            boolean isWidget,
                                                                                            ContentsCreateSupporterCallbackInterface.CardListListener listener,
                                                                                            ContentsCreateSupporterCallbackInterface.CardListResourceListener resourceListener) {
        return Observable.create(emitter -> buildCardDataRequest(isFirstRequest, tabId, isPullToRefresh, isWidget,
                listener, resourceListener, emitter));
    }

    private void buildCardDataRequest(boolean isFirstRequest, String tabId, boolean isPullToRefresh, boolean isWidget,
                                      ContentsCreateSupporterCallbackInterface.CardListListener listener,
                                      ContentsCreateSupporterCallbackInterface.CardListResourceListener resourceListener,
                                      ObservableEmitter<CardDataListRequestResponse> emitter) {
        int key = TimerTextHelper.insert();
        String text = key * 5 % key != 0 ? XorStringDecoder.lastIndexOf(25, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 25);
        }
        // Checked before and after each blocking step (location, version check), so a cancel
        // arriving mid-way stops the chain before any network request is sent.
        if (emitter.isDisposed()) {
            return;
        }
        LocationData data;
        try {
            // onErrorReturn turns a failing location source into an empty LocationData from
            // createLocationData, and blockingFirst waits on this background thread for the first
            // value. If blockingFirst itself throws, for example because the source completed
            // empty, the warning is logged and the method returns without signalling the emitter.
            data = UiObservableUtils.getLocationData(getContext())
                    .onErrorReturn(MinusOneContentsCreateSupporter::createLocationData).blockingFirst();
        } catch (RuntimeException e) {
            int warnKey = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert(warnKey * 5 % warnKey == 0
                    ? "" : TimerTextHelper.insert("", 125), 4), e);
            return;
        }
        if (emitter.isDisposed()) {
            return;
        }
        int fromKey = TimerTextHelper.insert();
        String fromSource = fromKey * 4 % fromKey != 0 ? TimerTextHelper.insert("", 39) : "";
        String from = Integer.parseInt("") != 0 ? fromSource : TimerTextHelper.insert(fromSource, 3);
        Context context = getContext();
        String firstBootDate = Integer.parseInt("") != 0 ? null : ContentsUtils.getFirstBoolDateStr(context);
        // Screen width, height and dpi feed only the tab card list query in getCardtListRequest;
        // widget queries ignore them.
        ScreenResolution screenResolution = ContentsUtils.getScreenResolution(getContext());
        int displayWidth = Integer.parseInt("") != 0 ? 1 : screenResolution.getWidth();
        int displayHeight = screenResolution.getHeight();
        int dpi = Integer.parseInt("") != 0 ? 1 : screenResolution.getDpi();
        boolean isAutoPositioningPermitted = VoiceAgentConfig.getInstance(getContext()).getContinuousLocationSetting();
        // A coordinate of exactly 0.0 is treated as unknown and sent as null. Any other value is
        // passed to LocationUtils.formatMaxDigitsForString with a limit of 15.
        String latitude = data.getLatitude() != 0.0
                ? LocationUtils.formatMaxDigitsForString(data.getLatitude(), 15) : null;
        String longitude = data.getLongitude() != 0.0
                ? LocationUtils.formatMaxDigitsForString(data.getLongitude(), 15) : null;
        int resultKey = TimerTextHelper.insert();
        String versionUpResult = TimerTextHelper.insert(resultKey * 5 % resultKey == 0
                ? "" : TimerTextHelper.insert("", 22), 36);
        // 初回リクエスト時のみバージョンアップ確認を行う
        if (isFirstRequest) {
            // Only the first request pays for the blocking version check. Later requests keep the
            // default value computed above and go straight to the comparison.
            versionUpResult = checkVersionUpSync().getResultString();
        }
        if (emitter.isDisposed()) {
            return;
        }
        int okKey = TimerTextHelper.insert();
        // Any result other than the expected string fails the Observable with that result as the
        // message. minusOneDataListRequest's onError matches this message to pick the listener's
        // status code.
        if (!versionUpResult.equals(TimerTextHelper.insert(okKey * 2 % okKey != 0
                ? XorStringDecoder.lastIndexOf(54, "") : "", 119))) {
            emitter.onError(new Throwable(versionUpResult));
            return;
        }
        // This lambda replaces the caller's listener for this request, so the response comes back
        // into handleCardDataResponse. That method forwards it to the original listener only on
        // success, and the response is cast to CardDataListRequestResponse there.
        getCardtListRequest(tabId, latitude,
                longitude, displayWidth, displayHeight, dpi,
                from, firstBootDate, isAutoPositioningPermitted,
                isPullToRefresh, isFirstRequest, isWidget,
                (responseCode, statusCode, url, responseResult) -> { // 基本処理へ引き渡す
                    handleCardDataResponse(emitter, listener, tabId, latitude, longitude,
                            displayWidth, displayHeight, dpi, from, firstBootDate,
                            isAutoPositioningPermitted, isPullToRefresh, isFirstRequest,
                            isWidget, resourceListener,
                            responseCode, statusCode, url, (CardDataListRequestResponse) responseResult);
                }, resourceListener);
    }

    /**
     * Decides the fate of one card list response: complete, fail, or re-authenticate and retry.
     */
    private void handleCardDataResponse(ObservableEmitter<CardDataListRequestResponse> emitter,
                                        ContentsCreateSupporterCallbackInterface.CardListListener listener,
                                        String tabId, String latitude, String longitude,
                                        int displayWidth, int displayHeight, int dpi,
                                        String from, String firstBootDate,
                                        boolean isAutoPositioningPermitted,
                                        boolean isPullToRefresh, boolean isFirstRequest,
                                        boolean isWidget,
                                        ContentsCreateSupporterCallbackInterface.CardListResourceListener resourceListener,
                                        int responseCode, int statusCode, String url,
                                        CardDataListRequestResponse response) {
        int key = TimerTextHelper.insert();
        String text = key * 3 % key == 0 ? "" : XorStringDecoder.lastIndexOf(57, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 155);
        }
        if (emitter.isDisposed()) {
            return;
        }
        // NetworkUtils decides success from the transport response code and the HTTP status
        // together.
        if (NetworkUtils.isResponseSuccess(responseCode, statusCode)) {
            // A transport success is still a failure if the body is missing or carries a nonzero
            // response code.
            if (response == null || response.getResponseCode() != 0) {
                int errorKey = TimerTextHelper.insert();
                emitter.onError(new Throwable(TimerTextHelper.insert(errorKey * 4 % errorKey != 0
                        ? TimerTextHelper.insert("", 62) : "", 117)));
                return;
            }
            // The listener is called on the callback's own thread. onNext then reaches the
            // subscriber on the main thread through observeOn, followed by completion.
            listener.onCallback(responseCode, statusCode, url, response);
            emitter.onNext(response);
            emitter.onComplete();
        } else {
            // Only status 400 or 499 leads to re-authentication and a retry. Any other failure,
            // for example 503, ends the stream with an error.
            if (statusCode != 400 && statusCode != 499) {
                int errorKey = TimerTextHelper.insert();
                emitter.onError(new Throwable(TimerTextHelper.insert(errorKey * 2 % errorKey == 0
                        ? "" : TimerTextHelper.insert("", 44), 731)));
                return;
            }
            // Checked again so that a request cancelled while the response was in flight does not
            // start authentication.
            if (emitter.isDisposed()) {
                return;
            }
            // セッションを取り直してから再要求する
            getCardListSessionIdForceSync(emitter, tabId, latitude, longitude, displayWidth, displayHeight, dpi,
                    from, firstBootDate, isAutoPositioningPermitted, isPullToRefresh, isFirstRequest, isWidget,
                    listener, resourceListener);
        }
    }

    /**
     * Turns the authentication callback into signals on the session stream. If the card request
     * was already cancelled, the session stream just completes, so
     * MinusOneContentsCreateSupporter$2 makes no retry. State 0 emits the cookie list and
     * completes, which triggers the retry. Any other state fails with the number as text, so state
     * -12 becomes the message "-12". The isWidget argument is not used.
     */
    private static void cardListSessionIdResult(ObservableEmitter<CardDataListRequestResponse> emitterCard,
                                                ObservableEmitter<ArrayList<String>> emitterSession,
                                                int sessionState, ArrayList<String> aCookieString, boolean isWidget) {

        if (emitterCard.isDisposed()) {
            if (!emitterSession.isDisposed()) {
                emitterSession.onComplete();
            }
        } else {
            if (sessionState == 0) {
                emitterSession.onNext(aCookieString);
                emitterSession.onComplete();
            } else {
                String errorMsg = String.valueOf(sessionState);
                emitterSession.onError(new Throwable(errorMsg));
            }
        }
    }

    /**
     * Runs authentication on a new thread and subscribes a MinusOneContentsCreateSupporter$2 that
     * holds every request parameter, so a valid session repeats the same request. The caller's
     * listener is handed straight to that retry, which means a second 400 or 499 goes directly to
     * that listener and does not come back through handleCardDataResponse.
     */
    private void getCardListSessionIdForceSync(ObservableEmitter<CardDataListRequestResponse> emitterCard, String tabId,
                                               String latitude, String longitude,
                                               int displayWidth, int displayHeight, int dpi,
                                               String from, String firstBootDate,
                                               boolean isAutoPositioningPermitted,
                                               boolean isPullToRefresh, boolean isFirstRequest,
                                               boolean isWidget,
                                               ContentsCreateSupporterCallbackInterface.CardListListener listener,
                                               ContentsCreateSupporterCallbackInterface.CardListResourceListener resourceListener) {
        Observable<ArrayList<String>> observable = Integer.parseInt("") != 0 ? null
                : Observable.<ArrayList<String>>create(
                        emitterSession -> authenticateCardListSession(emitterCard, emitterSession))
                        .subscribeOn(Schedulers.newThread());
        observable.subscribe(new MinusOneContentsCreateSupporter$2(this, tabId, latitude, longitude,
                displayWidth, displayHeight, dpi, from, firstBootDate, isAutoPositioningPermitted,
                isPullToRefresh, isFirstRequest, isWidget, listener, resourceListener));
    }

    /**
     * マイナスワン画面用のデータ取得を要求する.
     */
    public void minusOneDataListRequest(String tabId,
                                        boolean isPullToRefresh, boolean isFirstRequest,
                                        boolean isWidget,
                                        ContentsCreateSupporterCallbackInterface.CardListListener listener,
                                        ContentsCreateSupporterCallbackInterface.CardListResourceListener resourceListener) {
        Observable<CardDataListRequestResponse> observable = createMinusOneCardDataRequestObservable(tabId, isPullToRefresh, isFirstRequest, isWidget, listener, resourceListener);
        Scheduler scheduler;
        if (Integer.parseInt("") != 0) {
            scheduler = null;
        } else {
            // subscribeOn puts the blocking location, version and request work on a new thread,
            // and observeOn delivers onNext and onError on the main thread.
            observable = observable.observeOn(AndroidSchedulers.mainThread());
            scheduler = Schedulers.newThread();
        }
        observable.subscribeOn(scheduler).subscribe(new Observer<CardDataListRequestResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored so that cancelMinusOneCardListRequest can dispose of this subscription
                // later.
                mCardListRequestDisposable = d;
            }

            @Override
            public void onNext(CardDataListRequestResponse response) {
                (Integer.parseInt("") != 0 ? null : StatisticsLog.getInstance(getContext()))
                        .setIsSendingShowDisplayLog(false);
                // Clears the static list held on LoadingErrorBurstView after every successful card
                // list.
                LoadingErrorBurstView.mAlreadyOutputCardDataList.clear();
            }

            @Override
            public void onError(Throwable e) {
                // A Throwable without a message produces no listener callback at all.
                String errorString = e.getMessage();
                // One particular message maps to status 503 and another to -6. Every other
                // message, including the session-state numbers from re-authentication, maps to -3.
                // The response code is -10 in all three cases.
                if (errorString != null) {
                    int errorKey = XorStringDecoder.lastIndexOf();
                    if (errorString.equals(XorStringDecoder.lastIndexOf(38, errorKey * 5 % errorKey == 0
                            ? "" : TimerTextHelper.insert("", 89)))) {
                        listener.onCallback(-10, 503, null, null);
                    } else {
                        int failureKey = XorStringDecoder.lastIndexOf();
                        if (errorString.equals(XorStringDecoder.lastIndexOf(265, failureKey * 4 % failureKey == 0
                                ? "" : XorStringDecoder.lastIndexOf(3, "")))) {
                            listener.onCallback(-10, -6, null, null);
                        } else {
                            listener.onCallback(-10, -3, null, null);
                        }
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * データ取得要求をハンドラへ送信する.
     */
    public void processGetDataListRequest(String tabId, FrontServerRequestParam param, ContentsCreateSupporterCallbackInterface.CardListListener listener,
                                          ContentsCreateSupporterCallbackInterface.CardListResourceListener resourceListener, boolean isWidget) {
        int key;
        int keyIndex;
        if (Integer.parseInt("") != 0) {
            key = 1;
            keyIndex = 1;
        } else {
            key = XorStringDecoder.lastIndexOf();
            keyIndex = 253;
        }
        XorStringDecoder.lastIndexOf(keyIndex, key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(46, "") : "");
        // Only one of the two info objects is registered and sent: the widget one or the tab one,
        // depending on isWidget.
        WidgetListInfo widgetlistInfo = null;
        if (Integer.parseInt("") == 0) {
            widgetlistInfo = new WidgetListInfo();
        }
        CardListInfo cardlistInfo = new CardListInfo();
        // Widget requests keep a single WidgetListInfo, while tab requests keep one CardListInfo
        // per tabId in a shared map.
        if (isWidget) {
            widgetlistInfo.setFrontServerRequestParam(param);
            if (Integer.parseInt("") == 0) {
                widgetlistInfo.setCardListListener(listener);
            }
            widgetlistInfo.setCardListResourceListener(resourceListener);
            // Under the lock, the previous widget request's resource requester is cancelled and
            // its members cleared before the new info replaces it.
            synchronized (getWidgetListInfo()) {
                WidgetListInfo oldWidgetlistInfo = getWidgetListInfo();
                if (oldWidgetlistInfo != null) {
                    CardListResourceRequester requester = oldWidgetlistInfo.getResourceRequester();
                    if (requester != null) {
                        requester.cancel();
                    }
                    oldWidgetlistInfo.clearMember();
                }
                setWidgetListInfo(widgetlistInfo);
            }
        } else {
            // Map<String, CardListInfo>にいれる
            cardlistInfo.setTabId(tabId);
            if (Integer.parseInt("") == 0) {
                cardlistInfo.setFrontServerRequestParam(param);
            }
            cardlistInfo.setCardListListener(listener);
            if (Integer.parseInt("") == 0) {
                cardlistInfo.setCardListResourceListener(resourceListener);
            }
            // The map is locked so that the lookup, the cancellation of the old entry and the put
            // happen as one step relative to other users of the same lock.
            synchronized (getOneCardListInfoMap()) {
                Map<String, Object> paramMap = param.getParams();
                int paramIndex = Integer.parseInt("") != 0 ? 1 : 3;
                int paramKey = XorStringDecoder.lastIndexOf();
                Object object = paramMap.get(XorStringDecoder.lastIndexOf(paramIndex,
                        paramKey * 5 % paramKey != 0 ? TimerTextHelper.insert("", 16) : ""));
                // The old entry for this tab is cancelled and cleared only when the parameter
                // equals the boxed Integer 1, so a Long value of 1 would not match. Otherwise the
                // old entry is simply overwritten in the map and its requester is left running.
                if (object != null && object.equals(1)) {
                    CardListInfo oldCardlistInfo = getOneCardListInfoMap().get(tabId);
                    if (oldCardlistInfo != null) {
                        CardListResourceRequester requester = oldCardlistInfo.getResourceRequester();
                        if (requester != null) {
                            requester.cancel();
                        }
                        oldCardlistInfo.clearMember();
                    }
                }
                getOneCardListInfoMap().put(tabId, cardlistInfo);
            }
        }
        // The message code differs for widget and tab requests. obj carries the very info instance
        // registered above, so the handler and the shared state refer to the same object.
        Message requestMsg = Message.obtain(getSupporterHandler(), isWidget ? 32 : 11, 0, 0,
                isWidget ? widgetlistInfo : cardlistInfo);
        getSupporterHandler().sendMessage(requestMsg);
    }

    /**
     * Builds the front-server query and queues it. It is called for the first attempt from
     * buildCardDataRequest and for the retry from MinusOneContentsCreateSupporter$2.onNext.
     */
    final void getCardtListRequest(String tabId, String latitude,
                                   String longitude,
                                   int displayWidth, int displayHeight, int dpi,
                                   String from, String firstBootDate,
                                   boolean isAutoPositioningPermitted,
                                   boolean isPullToRefresh, boolean isFirstRequest, boolean isWidget,
                                   ContentsCreateSupporterCallbackInterface.CardListListener listener,
                                   ContentsCreateSupporterCallbackInterface.CardListResourceListener resourceListener) {
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 4 % key != 0 ? TimerTextHelper.insert("", 50) : "", 3);

        // データ取得要求リクエストを作成し設定する
        FrontServerRequestParam param = null;
        // A widget query carries only location, from and the pull-to-refresh flag. The screen
        // size, dpi, first-boot date and positioning flag apply only to tab card lists.
        if (isWidget) {
            param = MinusOneWidgetListRequestResponse.convertRequestQuery(latitude, longitude, from, isPullToRefresh);
        } else {
            int nameKey = TimerTextHelper.insert();
            String requestName = nameKey * 4 % nameKey == 0 ? "" : TimerTextHelper.insert("", 66);
            if (Integer.parseInt("") == 0) {
                requestName = TimerTextHelper.insert(requestName, 1081);
            }
            FrontServerRequestParam requestParam = CardListRequestResponse.convertRequestQuery(
                    requestName,
                    latitude, longitude,
                    displayWidth, displayHeight, dpi,
                    from, firstBootDate,
                    isAutoPositioningPermitted, isPullToRefresh, false, false, 0, null);
            Map<String, Object> paramMap;
            if (Integer.parseInt("") != 0) {
                paramMap = null;
            } else {
                paramMap = requestParam.getParams();
                param = requestParam;
            }
            int mapKey = TimerTextHelper.insert();
            // Adds a parameter that is Integer 1 for a first request and 2 otherwise, so
            // isFirstRequest set to true puts 1 and a pull-to-refresh reload puts 2.
            paramMap.put(TimerTextHelper.insert(mapKey * 4 % mapKey == 0 ? "" : TimerTextHelper.insert("", 13), 114),
                    isFirstRequest ? 1 : 2);
        }
        // For widgets, param comes from MinusOneWidgetListRequestResponse; for tabs it is the
        // request built above, now holding the extra map entry.
        processGetDataListRequest(tabId, param, listener, resourceListener, isWidget);
    }

    /**
     * Fallback for a failed location lookup. The Throwable is ignored and an empty LocationData is
     * returned, so the request goes ahead without coordinates.
     */
    private static LocationData createLocationData(Throwable th) {
        return new LocationData();
    }

    /**
     * Runs on the session thread created by getCardListSessionIdForceSync. getAuthentication
     * reports through the lambda, which forwards to cardListSessionIdResult.
     */
    private void authenticateCardListSession(
            ObservableEmitter<CardDataListRequestResponse> emitterCard,
            ObservableEmitter<ArrayList<String>> emitterSession) {

        AuthenticationManager authenticationManager = new AuthenticationManager(getContext(), true);
        Context context;
        int authPatternId;
        if (Integer.parseInt("") != 0) {
            context = null;
            authPatternId = 1;
        } else {
            context = getContext();
            authPatternId = 2;
        }
        int sessionKeyIndex = Integer.parseInt("") != 0 ? 1 : 1715;
        int key = XorStringDecoder.lastIndexOf();
        String sessionKey = XorStringDecoder.lastIndexOf(sessionKeyIndex,
                key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 30));
        int resultCode = authenticationManager.getAuthentication(context,
                authPatternId, true,
                (sessionState, aCookieString, isWidget) -> cardListSessionIdResult(emitterCard, emitterSession,
                        sessionState, aCookieString, isWidget),
                sessionKey);
        // A nonzero immediate result fails the session stream directly.
        // MinusOneContentsCreateSupporter$2.onError then reports -10 and -3 unless the message is
        // one of its toast cases.
        if (resultCode != 0) {
            int errorKey = XorStringDecoder.lastIndexOf();
            emitterSession.onError(new Throwable(XorStringDecoder.lastIndexOf(4,
                    errorKey * 2 % errorKey != 0 ? TimerTextHelper.insert("", 36) : "")));
        }
    }

    // ---- entry points of CardListSessionSubscriber, SupporterResultSubscriber and ThrowableMapper

    static void invokeGetCardListSessionIdForceSync(MinusOneContentsCreateSupporter supporter,
            ObservableEmitter emitterCard, ObservableEmitter emitterSession) {
        // A static bridge that forwards its arguments unchanged to the private method. The raw
        // ObservableEmitter types mean no generic type check happens at this boundary.
        supporter.authenticateCardListSession(emitterCard, emitterSession);
    }

    static void invokeCardListSessionIdResult(ObservableEmitter emitterCard, ObservableEmitter emitterSession,
            int sessionState, ArrayList cookies, boolean isWidget) {
        // Forwards unchanged, so the same disposal checks and state mapping apply as for the
        // authentication lambda.
        cardListSessionIdResult(emitterCard, emitterSession, sessionState, cookies, isWidget);
    }

    static void invokeCheckVersionUpSync(MinusOneContentsCreateSupporter supporter, SingleEmitter emitter,
            ResultString resultString, CountDownLatch latch) {
        // The argument order differs from this bridge's own parameters: the holder and latch come
        // first and the emitter last, as checkVersionUpSyncResult expects.
        supporter.checkVersionUpSyncResult(resultString, latch, emitter);
    }

    static LocationData invokeCreateLocationData(Throwable throwable) {
        // Returns the same empty LocationData fallback whatever Throwable is passed.
        return createLocationData(throwable);
    }
}
