/*
 * Sends stored operation logs to a server with an HTTP POST. execute checks for an auth cookie and
 * an available network, then requestPostOperationLog disposes any earlier run and calls sendLog
 * for the normal log. It calls sendLog a second time for the minusOne log when mIsCanceling was
 * set by onSendLogDisposed. sendLog builds an RxJava chain: log text is read on a new thread,
 * concatMap turns it into a POST whose response is parsed as AppOperationLogInfo, and terminate
 * and dispose hooks drop the stored Disposable. Errors come back as values, and blockingFirst
 * waits for the result. A response code of 0 deletes the sent lines. Any other result rewinds the
 * read position so the lines are sent again later.
 */
package com.ixvano.android.mascot.pdcalog;

import android.content.Context;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.NetworkConfig;
import com.ixvano.android.mascot.auth.GetAuthentication;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.view.DisposableConsumerAdapter;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.location.LocationUtils;
import com.ixvano.android.mascot.utils.dappmodule.DAppModuleWrapper;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;
import com.ixvano.android.mascot.utils.network.NetworkUtils;
import com.ixvano.android.mascot.utils.network.RxHttpObservableFactory;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * 操作ログを送信する処理の管理クラス
 */
public class AppOperationLogTask {
    private static final String APP_LOG_PRIMARY_PATH = "";
    /**
     * Both URLs are built once, when the class loads, from the normal and minus-one front URLs.
     * buildHttpRequest picks between them using minusOne.
     */
    private static final String APP_LOG_REQUEST_URL;
    private static final String APP_LOG_REQUEST_URL_MINUS_ONE;
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    private static final String REQUEST_HEADER_DATA = "";
    private static final String REQUEST_HEADER_PARAM = "";
    private AppOperationLogSendCallback mAppOperationLogSendCallback;
    /**
     * Holds the live subscription from doOnSubscribe until terminate or dispose, so cancel can
     * dispose a run that is still going.
     */
    private Disposable mAppOperationLogTaskDisposable;
    private Context mContext;
    /**
     * Starts false, because DEBUG is false. Only onSendLogDisposed sets it true, and
     * requestPostOperationLog reads it and clears it.
     */
    private boolean mIsCanceling = DEBUG;

    // 送信先URLの組み立て
    static {
        StringBuilder builder = new StringBuilder().append(NetworkConfig.FRONT_URL);
        int i = XorStringDecoder.lastIndexOf();
        APP_LOG_REQUEST_URL = com.google.firebase.perf.transport.a_2.o(1023, i * 2 % i != 0 ? XorStringDecoder.lastIndexOf(116, "") : "", builder);
        StringBuilder builder2 = new StringBuilder().append(NetworkConfig.FRONT_URL_MINUS_ONE);
        int i2 = XorStringDecoder.lastIndexOf();
        APP_LOG_REQUEST_URL_MINUS_ONE = com.google.firebase.perf.transport.a_2.o(3, i2 * 4 % i2 == 0 ? "" : XorStringDecoder.lastIndexOf(114, ""), builder2);
    }

    public AppOperationLogTask(Context context, AppOperationLogSendCallback callback) {
        int insert = TimerTextHelper.insert();
        TimerTextHelper.insert(insert * 3 % insert == 0 ? "" : TimerTextHelper.insert("", 114), 861);
        // With a null context, both mContext and the callback stay null.
        if (context == null) {
            return;
        }
        this.mContext = context;
        this.mAppOperationLogSendCallback = callback;
    }

    public static void emitSendLog(AppOperationLogTask task, AppOperationLog appOperationLog, boolean minusOne, ObservableEmitter emitter) {
        task.emitLogOrError(appOperationLog, minusOne, emitter);
    }

    public static void setSendLogDisposable(AppOperationLogTask task, Disposable disposable) {
        task.onSendLogSubscribed(disposable);
    }

    /**
     * The throwable itself becomes the value that onErrorReturn emits, so the stream ends normally
     * instead of failing.
     */
    public static Object handleSendLogError(AppOperationLog appOperationLog, boolean minusOne, Throwable e) {
        return onSendLogError(appOperationLog, minusOne, e);
    }

    public static ObservableSource requestSendLog(AppOperationLogTask task, boolean minusOne, String sendLog) {
        return task.buildHttpRequest(minusOne, sendLog);
    }

    public static void disposeSendLog(AppOperationLogTask task) {
        task.onSendLogDisposed();
    }

    public static void terminateSendLog(AppOperationLogTask task) {
        task.onSendLogTerminated();
    }

    /**
     * Cookieがあり、ネットワークが利用可能な場合のみ操作ログを送信する
     */
    public void execute(Context context) {
        int parseInt = Integer.parseInt("");
        int i = 1;
        int i2;
        int i3;
        int i4;
        if (parseInt != 0) {
            i2 = 1;
            i3 = 1;
            i4 = 1;
        } else {
            i2 = XorStringDecoder.lastIndexOf();
            i4 = 4;
            i3 = i2;
        }
        XorStringDecoder.lastIndexOf(i4, i2 * 5 % i3 == 0 ? "" : TimerTextHelper.insert("", 78));
        // The diagnosis check uses the context parameter, while the cookie and network checks
        // below use mContext. Either branch goes on to the send.
        if (LocationUtils.isEnableNwPerformanceDiagnosis(context)) {
            DAppModuleWrapper.sendNetworkPerformanceLog();
        } else {
            int i5;
            int i6;
            if (Integer.parseInt("") != 0) {
                i5 = 1;
                i6 = 1;
            } else {
                i = XorStringDecoder.lastIndexOf();
                i6 = 3;
                i5 = i;
            }
            MascotLog.debug(XorStringDecoder.lastIndexOf(i6, i * 2 % i5 == 0 ? "" : XorStringDecoder.lastIndexOf(104, "")));
        }
        if (new GetAuthentication().getCookie(this.mContext) != null) {
            // Without a network nothing is sent, the read counters are left alone, and the
            // callback is not called.
            if (!NetworkUtils.isNetworkAvailable(this.mContext)) {
                return;
            }
            requestPostOperationLog();
        }
    }

    private void emitLogOrError(AppOperationLog appOperationLog, boolean minusOne, ObservableEmitter<String> observableEmitter) {
        int i;
        int i2;
        int i3;
        if (Integer.parseInt("") != 0) {
            i = 1;
            i2 = 1;
            i3 = 1;
        } else {
            i = XorStringDecoder.lastIndexOf();
            i3 = -36;
            i2 = i;
        }
        String sendLog = XorStringDecoder.lastIndexOf(i3, i * 3 % i2 != 0 ? XorStringDecoder.lastIndexOf(37, "") : "");
        if (Integer.parseInt("") == 0) {
            sendLog = appOperationLog.getSendLog(minusOne);
        }
        // If the subscriber has already disposed, nothing is emitted and the read is not rewound.
        if (observableEmitter.isDisposed()) {
            return;
        }
        // Null or empty text becomes NoDataException, which onSendLogError treats as nothing to
        // send.
        if (sendLog != null && !sendLog.isEmpty()) {
            observableEmitter.onNext(sendLog);
            observableEmitter.onComplete();
            return;
        }
        observableEmitter.onError(new NoDataException());
    }

    private ObservableSource buildHttpRequest(boolean minusOne, String sendLog) {
        int insert = TimerTextHelper.insert();
        String insert2 = insert * 5 % insert != 0 ? TimerTextHelper.insert("", 3) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(insert2, 112);
        }
        // Headers for the POST. When minusOne is true, an extra header is added and the minus-one
        // URL is used.
        HashMap<String, String> hashMap = new HashMap<>();
        int insert3 = TimerTextHelper.insert();
        String key = TimerTextHelper.insert(insert3 * 2 % insert3 == 0 ? "" : XorStringDecoder.lastIndexOf(103, ""), -36);
        int insert4 = TimerTextHelper.insert();
        hashMap.put(key, TimerTextHelper.insert(insert4 * 2 % insert4 == 0 ? "" : XorStringDecoder.lastIndexOf(54, ""), 6));
        String url = APP_LOG_REQUEST_URL;
        if (minusOne) {
            int insert5 = TimerTextHelper.insert();
            hashMap.put(TimerTextHelper.insert(insert5 * 4 % insert5 == 0 ? "" : XorStringDecoder.lastIndexOf(41, ""), 6), "");
            url = APP_LOG_REQUEST_URL_MINUS_ONE;
        }
        // Posts the log text as a UTF-8 body and parses the response as AppOperationLogInfo. The
        // stub-environment flag is passed on to the factory.
        return RxHttpObservableFactory.createHttpPostObservable(this.mContext, url, AppOperationLogInfo.class, sendLog, StandardCharsets.UTF_8, hashMap, NetworkEnvironment.isStubEnvironment());
    }

    /**
     * Runs on completion or error, so the Disposable is not kept after the stream ends.
     */
    private void onSendLogTerminated() {
        try {
            this.mAppOperationLogTaskDisposable = null;
        } catch (AppOperationLogTaskException e) {
        }
    }

    private void onSendLogDisposed() {
        try {
            this.mAppOperationLogTaskDisposable = null;
            // Marks that a run was disposed, so the next requestPostOperationLog also sends the
            // minus-one log.
            this.mIsCanceling = true;
        } catch (AppOperationLogTaskException e) {
        }
    }

    // 送信データなし以外のエラーでは読み込み位置を戻す
    private static Object onSendLogError(AppOperationLog appOperationLog, boolean minusOne, Throwable e) {
        // A NoDataException means nothing was read, so there is nothing to rewind. Any other error
        // rewinds the counter so the same lines are read again next time.
        if (!(e instanceof NoDataException)) {
            appOperationLog.resetReadLineCounter(minusOne);
        }
        return e;
    }

    private void onSendLogSubscribed(Disposable disposable) {
        try {
            this.mAppOperationLogTaskDisposable = disposable;
        } catch (AppOperationLogTaskException e) {
        }
    }

    private void cancel() {
        int i;
        int i2;
        int i3;
        if (Integer.parseInt("") != 0) {
            i = 1;
            i2 = 1;
            i3 = 1;
        } else {
            i = XorStringDecoder.lastIndexOf();
            i3 = 3;
            i2 = i;
        }
        XorStringDecoder.lastIndexOf(i3, i * 5 % i2 != 0 ? TimerTextHelper.insert("", 81) : "");
        // Checks for null, so it does nothing when no run is active. Clearing the field keeps a
        // second cancel from disposing the same subscription twice.
        if (this.mAppOperationLogTaskDisposable != null) {
            this.mAppOperationLogTaskDisposable.dispose();
            this.mAppOperationLogTaskDisposable = null;
        }
    }

    private void requestPostOperationLog() {
        int i;
        int i2;
        int i3;
        if (Integer.parseInt("") != 0) {
            i = 1;
            i2 = 1;
            i3 = 1;
        } else {
            i = XorStringDecoder.lastIndexOf();
            i3 = -58;
            i2 = i;
        }
        XorStringDecoder.lastIndexOf(i3, i * 2 % i2 != 0 ? TimerTextHelper.insert("", 60) : "");
        if (Integer.parseInt("") == 0) {
            // Any earlier run is disposed before a new send starts, so two sends never share the
            // stored Disposable.
            cancel();
        }
        sendLog(DEBUG);
        // True only if onSendLogDisposed ran since the last reset. In that case the minus-one log
        // is also sent in this call.
        if (this.mIsCanceling) {
            sendLog(true);
        }
        // Cleared after both sends, so the minus-one send is not repeated next time unless another
        // disposal happens.
        this.mIsCanceling = DEBUG;
    }

    private void sendLog(boolean minusOne) {
        String str = "";
        int parseInt = Integer.parseInt("");
        int responseCode = 1;
        int i;
        int i2;
        if (parseInt != 0) {
            i = 1;
            i2 = 1;
        } else {
            i = XorStringDecoder.lastIndexOf();
            i2 = 130;
        }
        XorStringDecoder.lastIndexOf(i2, i * 3 % i == 0 ? "" : TimerTextHelper.insert("", 43));
        AppOperationLog appOperationLog;
        if (Integer.parseInt("") != 0) {
            appOperationLog = null;
        } else {
            appOperationLog = new AppOperationLog(this.mContext);
        }
        com.google.firebase.remoteconfig.internal.b emitSource = new com.google.firebase.remoteconfig.internal.b(this, appOperationLog, minusOne, 4);
        int parseInt2 = Integer.parseInt("");
        String str2 = "";
        int i3;
        Observable observable;
        String str3;
        if (parseInt2 != 0) {
            i3 = 9;
            str3 = "";
            observable = null;
        } else {
            observable = Observable.create(emitSource);
            str3 = "";
            i3 = 4;
        }
        int i4 = 0;
        Observable observable2;
        if (i3 != 0) {
            // The log is read on a new thread, but the caller still waits at blockingFirst below.
            observable2 = observable.subscribeOn(Schedulers.newThread());
            str3 = "";
            i3 = 0;
        } else {
            i3 += 7;
            observable2 = null;
        }
        OperationLogTaskFunction requestFunction;
        if (Integer.parseInt(str3) != 0) {
            i3 += 8;
            requestFunction = null;
        } else {
            requestFunction = new OperationLogTaskFunction(1, this, minusOne);
            i3 += 15;
            str3 = "";
        }
        OperationLogTaskAction action;
        if (i3 != 0) {
            // Each emitted log text is turned into exactly one POST observable, and the requests
            // run in order.
            observable2 = observable2.concatMap(requestFunction);
            action = new OperationLogTaskAction(this, 1);
            str3 = "";
        } else {
            i4 = i3 + 13;
            action = null;
        }
        if (Integer.parseInt(str3) != 0) {
            i4 += 5;
            str2 = str3;
        } else {
            observable2 = observable2.doOnTerminate(action);
            action = new OperationLogTaskAction(this, 0);
            i4 += 7;
        }
        OperationLogTaskFunction errorFunction;
        if (i4 != 0) {
            observable2 = observable2.doOnDispose(action);
            errorFunction = new OperationLogTaskFunction(0, appOperationLog, minusOne);
        } else {
            errorFunction = null;
            str = str2;
        }
        DisposableConsumerAdapter subscribeConsumer;
        if (Integer.parseInt(str) != 0) {
            subscribeConsumer = null;
        } else {
            // Every error becomes an emitted value, so blockingFirst returns it instead of
            // throwing.
            observable2 = observable2.onErrorReturn(errorFunction);
            subscribeConsumer = new DisposableConsumerAdapter(this, 1);
        }
        // Blocks the calling thread until the response or the error value arrives.
        Object result = observable2.doOnSubscribe(subscribeConsumer).blockingFirst();
        // 送信成功なら送信済みログを削除し、失敗なら読み込み位置を戻す
        if (result != null && result instanceof AppOperationLogInfo) {
            responseCode = ((AppOperationLogInfo) result).getResponseCode();
            // For example, {"responseCode":0} deletes the sent lines, while {"responseCode":1}
            // rewinds the counter so the same lines go out on the next execute.
            if (responseCode == 0) {
                appOperationLog.deleteSendLog(minusOne);
            } else {
                appOperationLog.resetReadLineCounter(minusOne);
            }
        }
        if (this.mAppOperationLogSendCallback != null) {
            this.mAppOperationLogSendCallback.onCompleteSendOperationLog(responseCode);
            // The callback is cleared after its first call, so when requestPostOperationLog also
            // sends the minus-one log, only the first sendLog reports.
            this.mAppOperationLogSendCallback = null;
        }
    }

    /**
     * Marks that the log had nothing to send. It is an inner class, so creating one needs an
     * instance of AppOperationLogTask.
     */
    public class NoDataException extends Exception {
    }
}
