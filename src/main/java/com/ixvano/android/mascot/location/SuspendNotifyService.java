/*
 * Tells the server that location tracking was suspended and retries on failure.
 * startToNotifySuspended checks consent and the stored notify type, then subscribes a chain built
 * on SuspendSubscriber, which authenticates and calls requestToNotifySuspended for a blocking HTTP
 * GET. A -1 result leads to retryToNotifySuspended, which schedules another start after 30
 * seconds, up to three times. The observer stores notify type 2 on any item and stops the service
 * on completion or error. mConnectObservable, mRetryHandler, mDisposable and mRetryCount hold the
 * in-flight state, and finishToNotifySuspended resets them together.
 */
package com.ixvano.android.mascot.location;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.exception.HttpRequestException;
import com.ixvano.android.mascot.frameworks.rx.RxHttpObservableBuilder;
import com.ixvano.android.mascot.frameworks.service.LocalService;
import com.ixvano.android.mascot.info.push.service.IndexedMapFunction;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;
import com.ixvano.android.mascot.utils.network.NetworkUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 位置情報のサスペンドをサーバへ通知するサービス.
 */
public class SuspendNotifyService extends LocalService {

    /**
     * A run makes at most four attempts. mRetryCount goes 0→1→2→3 on the first three failures, and
     * the fourth failure finds it at 3 and finishes instead.
     */
    private static final int RETRY_MAX_COUNT = 3;
    /**
     * This is in milliseconds, so each retry waits 30 seconds.
     */
    private static final int RETRY_INTERVAL = 30 * 1000;
    /**
     * This stays the result when no response was recognised or the error status was -1;
     * SuspendSubscriber treats it as a reason to retry.
     */
    private static final int RESPONSE_CODE_INITIAL = -1;
    /**
     * Returned only for a first 499; SuspendSubscriber reacts by authenticating again.
     */
    private static final int RESPONSE_CODE_RE_AUTHENTICATION = -2;
    /**
     * Returned for any other HTTP error status; it is emitted as a final result, not retried.
     */
    private static final int RESPONSE_CODE_OTHER = -3;

    /**
     * finishToNotifySuspended and onDestroy reset this to 0, so each new run gets a fresh retry
     * budget.
     */
    private int mRetryCount = 0;
    /**
     * Non-null only while a retry is waiting; start, finish and onDestroy cancel its pending
     * messages.
     */
    private Handler mRetryHandler = null;
    /**
     * Non-null while a notification chain is running; startToNotifySuspended uses it to refuse
     * starting a second chain.
     */
    private Observable<Integer> mConnectObservable = null;
    /**
     * Captured in onSubscribe so that a retry or a stop request can dispose the running chain.
     */
    private Disposable mDisposable = null;
    static final String ACTION_STOP_SUSPEND_NOTIFY = "";
    static final String ACTION_START_SUSPEND_NOTIFY = "";
    private static final String CLASS = "";

    /**
     * 通信エラーをそのまま結果として返す.
     */
    public static Object errorAsResult(Throwable e) {
        return returnError(e);
    }

    /**
     * 結果コードを Observable に変換する.
     */
    public static ObservableSource resultToSource(Integer result) {
        return mapResultCode(result);
    }

    /**
     * リトライ待ちの完了時に呼ばれる.
     */
    public static void runRetry(SuspendNotifyService service) {
        service.onRetryTimeout();
    }

    private ObservableOnSubscribe<Integer> createObservableOnSubscribe() {
        // A new subscriber is made for each start, so its lazily created AuthenticationManager
        // lives only for that run.
        return new SuspendSubscriber(this);
    }

    private Observer<Integer> createObserver() {

        return new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored so that retryToNotifySuspended and a stop action can cancel this
                // subscription.
                SuspendNotifyService.this.mDisposable = d;
            }

            @Override
            public void onNext(Integer result) {
                // Recording type 2 makes any later startToNotifySuspended stop at once, so the
                // server is not notified again.
                LocationUtils.setLastNotifyType(getApplicationContext(), 2);
            }

            @Override
            public void onError(Throwable e) {
                // Errors, such as a failed authentication request, end the run without a retry.
                finishToNotifySuspended();
            }

            @Override
            public void onComplete() {
                finishToNotifySuspended();
            }
        };
    }

    private void finishToNotifySuspended() {
        if (mRetryHandler != null) {
            // Removes any pending retry so the service does not restart after it stops.
            mRetryHandler.removeCallbacksAndMessages(null);
            mRetryHandler = null;
        }
        mConnectObservable = null;
        mDisposable = null;
        mRetryCount = 0;
        stopSelf();
    }

    private void onRetryTimeout() {
        // The posted message has already run, so the handler reference is dropped before
        // restarting.
        mRetryHandler = null;
        startToNotifySuspended();
    }

    private static ObservableSource mapResultCode(Integer integer) {
        // Only 0 counts as success and passes on as an item; any other code becomes an error that
        // ends the run through the observer's onError.
        if (integer.intValue() == 0) {
            return Observable.just(integer);
        }
        final int base = XorStringDecoder.nonZeroValue();
        return Observable.error(new Throwable(XorStringDecoder.decode(101,
                base * 3 % base != 0 ? XorStringDecoder.decode(60, "") : "")));
    }

    final int requestToNotifySuspended(boolean z) {
        final Observable<Object> observable = createHttpGetObservable();

        // This stays -1 when the first item is neither type handled below or the exception's
        // status is -1, and the caller then retries.
        int responseCode = RESPONSE_CODE_INITIAL;
        // blockingFirst makes the calling thread wait for the first item of the GET request.
        final Object blockingFirst =
                observable
                        .onErrorReturn(new IndexedMapFunction(12))
                        .blockingFirst();
        if (blockingFirst != null) {
            if (blockingFirst instanceof ServerResponseData) {
                final ServerResponseData response = (ServerResponseData) blockingFirst;
                responseCode = response.getResponseCode();
            } else if (blockingFirst instanceof HttpRequestException) {
                final HttpRequestException exception = (HttpRequestException) blockingFirst;
                int status = exception.getResponseCode();
                // On the first try (z false), a 499 gives -2. After re-authentication z is true,
                // so a second 499 gives -3; re-authentication therefore happens at most once per
                // run. Any other status, such as 500, gives -3 directly.
                if (status != -1) {
                    // 499 の場合、初回のみ再認証を要求する.
                    responseCode = status != 499 || z ? RESPONSE_CODE_OTHER : RESPONSE_CODE_RE_AUTHENTICATION;
                }
            }
        }
        return responseCode;
    }

    final void retryToNotifySuspended() {
        // Clearing this lets the delayed restart pass the in-flight guard in
        // startToNotifySuspended.
        mConnectObservable = null;
        if (mDisposable != null) {
            // The current chain is abandoned so a late event from it cannot finish the service
            // while a retry is pending.
            mDisposable.dispose();
            mDisposable = null;
        }
        if (mRetryCount < RETRY_MAX_COUNT) {
            mRetryCount = 1 + mRetryCount;
            // Posted on the main looper, so the retry runs there whichever thread reported the
            // failure.
            Handler handler = new Handler(Looper.getMainLooper());
            mRetryHandler = handler;
            handler.postDelayed(new ServiceCallbackRunnable(this, 2), RETRY_INTERVAL);
        } else {
            finishToNotifySuspended();
        }
    }

    private void startToNotifySuspended() {
        // A chain is already running, so a repeated start request is ignored.
        if (mConnectObservable != null) {
            return;
        }
        if (mRetryHandler != null) {
            mRetryHandler.removeCallbacksAndMessages(null);
            mRetryHandler = null;
        }
        // Without the user's positioning consent, nothing is sent.
        if (!LocationUtils.isUserPositioningAgree(getApplicationContext())) {
            stopSelf();
            return;
        }
        int lastNotifyType = LocationUtils.getLastNotifyType(getApplicationContext());
        // The observer stores 2 after a notification succeeds, so a repeated start stops here.
        if (lastNotifyType == 2) {
            stopSelf();
            return;
        }
        boolean isRestricted = NetworkUtils.isNetworkRestrictedByDataSaver(getApplicationContext());
        // Data saver only toggles the notification; the request is still attempted.
        if (isRestricted) {
            LocationNotification.showRestrictBackgroundStatusNotification(getApplicationContext());
        } else {
            LocationNotification.hideRestrictBackgroundStatusNotification(getApplicationContext());
        }

        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(getApplicationContext());
        // Being offline counts as a failed attempt and uses up one retry.
        if (!isNetworkAvailable) {
            retryToNotifySuspended();
            return;
        }

        final Observable something =
                Observable.create(this.createObservableOnSubscribe());
        final IndexedMapFunction fn = new IndexedMapFunction(13);

        final Observable observable =
                something
                        .flatMap(fn)
                        .observeOn(AndroidSchedulers.mainThread());

        // Subscription work starts on a new thread, while results are observed on the main thread,
        // where the observer changes service state.
        mConnectObservable = observable.subscribeOn(Schedulers.newThread());
        mConnectObservable.subscribe(createObserver());
    }

    /**
     * HTTP GET通信用のObservableを生成する.
     *
     * @return HTTP GET通信用のObservable.
     */

    public Observable<Object> createHttpGetObservable() {
        final int patternBase = XorStringDecoder.nonZeroValue();
        final String pattern = XorStringDecoder.decode(6,
                patternBase * 3 % patternBase == 0 ? "" : TimerTextHelper.decode("", 123));
        // The current time is formatted and appended as a query parameter to
        // LocationConstants.SERVER_URL_SUSPEND.
        final SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.JAPAN);
        final Date now = new Date();
        final String str = format.format(now);

        final String url = LocationConstants.SERVER_URL_SUSPEND;
        Uri.Builder builder = Uri.parse(url).buildUpon();

        final int queryBase = XorStringDecoder.nonZeroValue();
        final String seq = XorStringDecoder.decode(185,
                queryBase * 4 % queryBase != 0 ? TimerTextHelper.decode("", 40) : "");
        builder = builder.appendQueryParameter(seq, str);
        Uri uri = builder.build();
        final String serverUrl = uri.toString();

        // The request uses a 20 s connection timeout and a 40 s read timeout. The device's Android
        // ID is sent as a header, and the body is parsed into ServerResponseData, which
        // requestToNotifySuspended reads.
        final RxHttpObservableBuilder httpBuilder =
                new RxHttpObservableBuilder(getApplicationContext())
                        .setUrl(serverUrl)
                        .setMethod(RxHttpObservableBuilder.RequestMethod.GET)
                        .setConnectionTimeout(20 * 1000)
                        .setReadTimeout(10 * 1000 * 4)
                        .setStub(NetworkEnvironment.isStubEnvironment());
        final int headerBase = XorStringDecoder.nonZeroValue();
        return
                httpBuilder
                        .addHeader(
                                XorStringDecoder.decode(46,
                                        headerBase * 5 % headerBase != 0
                                                ? XorStringDecoder.decode(39, "")
                                                : ""),
                                DeviceUtils.getAndroidId(
                                        getApplicationContext()))
                        .setResponseClass(ServerResponseData.class)
                        .build();
    }

    @Override
    public void onDestroy() {
        // Cancels a pending retry so it cannot call into a destroyed service.
        if (mRetryHandler != null) {
            mRetryHandler.removeCallbacksAndMessages(null);
            mRetryHandler = null;
        }
        mConnectObservable = null;
        mRetryCount = 0;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // A null intent carries no action, so the service stops only if no chain is running
            // and no retry is waiting; in-flight work is left to finish.
            if (mConnectObservable == null && mRetryHandler == null) {
                stopSelf();
            }
            return super.onStartCommand(null, flags, startId);
        }
        final String action = intent.getAction();
        final int actionBase = XorStringDecoder.nonZeroValue();
        final String startAction =
                XorStringDecoder.decode(10,
                        actionBase * 3 % actionBase == 0 ? "" : XorStringDecoder.decode(52, ""));
        // Any action other than the start action is treated as a stop: the running chain is
        // disposed and all state is reset.
        if (startAction.equals(action)) {
            startToNotifySuspended();
        } else {
            if (mDisposable != null) {
                mDisposable.dispose();
            }
            finishToNotifySuspended();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private static Object returnError(Throwable e) {
        return e;
    }

    /** Static entry of ServiceCallbackRunnable (the retry timer). */
    static void restartNotification(SuspendNotifyService service) {
        // Starts a new run; startToNotifySuspended itself cancels any retry still pending.
        service.startToNotifySuspended();
    }
}
