/*
 * Runs one of three alarm server calls, chosen by a process flag string passed to execute: posting
 * generated alarm data, fetching a reference reply that carries a device ID, or a GET built from a
 * card ID. execute checks for an auth cookie and a network connection, then builds an RxJava
 * Observable for the flag, runs it on a new thread and delivers results on the main thread. An
 * Observer checks the typed response and calls the listener's onComplete or onError. Two static
 * booleans, shared by all instances, block a second sync or compare run until cleanup clears them;
 * early failures clear them directly and report through a main-thread Handler.
 */
package com.ixvano.android.mascot.alarm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixvano.android.mascot.NetworkConfig;
import com.ixvano.android.mascot.alarm.response.AlarmCardDeleteInfo;
import com.ixvano.android.mascot.alarm.response.AlarmReferenceInfo;
import com.ixvano.android.mascot.alarm.response.AlarmSyncInfo;
import com.ixvano.android.mascot.auth.GetAuthentication;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.exception.HttpRequestException;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;
import com.ixvano.android.mascot.utils.network.NetworkUtils;
import com.ixvano.android.mascot.utils.network.RxHttpObservableFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * サーバー連携処理メインのタスククラス
 */
public class AlarmServerSyncTask {
    private static final boolean DEBUG = false;

    private static final String CLASS = "";

    private static final String ALARM_SYNC_PRIMARY_PATH    = "";
    private static final String ALARM_COMPARE_PRIMARY_PATH = "";
    private static final String ALARM_DELETE_PRIMARY_PATH  = "";

    /** UIスレッド通知用Handler */
    private Handler          mHandler = new Handler(Looper.getMainLooper());

    private Context          mContext;
    private AlarmInfoDetailListener  mDetailListener;
    /**
     * Card ID for the delete request, set by executeDeleteCard and read when
     * createCommunicationObservable builds the delete URL, so it holds only the most recent call's
     * value.
     */
    private String           mCardId;
    /** 通信Disposable */
    private Disposable mCommunicationDisposable = null;

    /** 処理フラグ(アラームデータ作成) */
    private static final String PARAM_PROCESS_FLAG_SYNC               = "";
    /** 処理フラグ(アラーム比較) */
    private static final String PARAM_PROCESS_FLAG_COMPARE            = "";
    /** 処理フラグ(カード削除) */
    private static final String PARAM_PROCESS_FLAG_DELETE             = "";

    /** アラームデータ作成する実行中であることを保持するスタティックフラグ */
    private static boolean      sIsAlarmSyncRunning    = false;
    /** アラーム比較する実行中であることを保持するスタティックフラグ */
    private static boolean      sIsAlarmCompareRunning = false;

    /** デバイスIDの最大長 */
    private static final int DEVICE_ID_LENGTH_LIMIT = 36;

    /**
     * 通信結果通知用のCallbackクラス
     */
    public interface AlarmInfoDetailListener {
        /**
         * 通信処理/各コンテンツの解析が正常完了した際に呼び出されるメソッド
         */
        void onComplete(String deviceId);

        /**
         * 通信処理/各コンテンツの解析が失敗/タイムアウトした際に呼び出されるメソッド
         */
        void onError(int errCode);
    }

    /**
     * コンストラクタ
     *
     * @param context
     * @param detailListener 通信完了通知を受け取るリスナ
     */
    public AlarmServerSyncTask(Context context, AlarmInfoDetailListener detailListener) {
        // Both are stored as given; a null listener is allowed because notifyComplete and
        // notifyError check it before calling.
        mDetailListener = detailListener;
        mContext        = context;
    }

    // region >> 通信
    /**
     * アラームデータ同期を行う際のメインメソッド
     */
    public void executeSyncAlarmData() {
        // 二重起動防止
        if (sIsAlarmSyncRunning) {
            // A sync already in progress makes this call a no-op, and nothing is reported to the
            // listener.
            return;
        }
        // Set before execute, so each exit path in execute or the terminate action must clear it;
        // because the flag is static, it blocks sync calls from every instance until then.
        sIsAlarmSyncRunning = true;
        execute(XorStringDecoder.lastIndexOf(3, ""));
    }

    /**
     * アラーム比較を行う際のメインメソッド
     */
    public void executeCompareAlarmData() {
        // 二重起動防止
        if (sIsAlarmCompareRunning) {
            return;
        }
        sIsAlarmCompareRunning = true;
        execute(TimerTextHelper.insert("", 1711));
    }

    /**
     * カード削除を行う際のメインメソッド
     * @param cardId カード削除リクエストを送るカードのID
     */
    public void executeDeleteCard(String cardId) {
        // No running flag guards this path, so each call starts its own request and mCardId is
        // overwritten by the latest card ID.
        mCardId = cardId;
        execute(TimerTextHelper.insert("", 231));
    }

    /**
     * createCommunicationObservable returns null for a flag matching none of its branches, and
     * then nothing is subscribed and no listener callback fires.
     */
    private void execute(String processFlag) {
            // 認証処理確認
            String cookie = new GetAuthentication().getCookie(mContext);
            if (cookie == null) {
                // Posted through mHandler, so the listener gets the error on the main thread after
                // execute returns, the same thread that observer callbacks use.
                notifyErrorAsync(-4);
                // The running flag must be cleared here because no subscription is made on this
                // path, so the terminate action never runs.
                if (processFlag.equals(TimerTextHelper.insert("", 1887))) {
                    sIsAlarmSyncRunning    = false;
                } else if (processFlag.equals(TimerTextHelper.insert("", 182))) {
                    sIsAlarmCompareRunning = false;
                }

                return;
            }

            // ネットワーク環境チェック
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                // No network reports -5, and the matching running flag is cleared the same way as
                // above.
                notifyErrorAsync(-5);
                if (processFlag.equals(TimerTextHelper.insert("", 91))) {
                    sIsAlarmSyncRunning    = false;
                } else if (processFlag.equals(TimerTextHelper.insert("", 73))) {
                    sIsAlarmCompareRunning = false;
                }

                return;
            }

            Observable<Object> communicationObservable = createCommunicationObservable(processFlag);
            if (communicationObservable != null) {
                // A cleanup action is attached to both dispose and terminate, so the running flag
                // is cleared whether the stream completes, errors or is disposed through
                // mCommunicationDisposable.
                communicationObservable.doOnDispose(createCommunicationTerminateAction(processFlag))
                        .doOnTerminate(createCommunicationTerminateAction(processFlag))
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(createCommunicationObserver(processFlag));
            }
    }
    // endregion

    // region >> Observable

    /**
     * 同期処理のObservableを作成
     * @return Observable
     */
    private Observable<Object> createCommunicationObservable(String processFlag) {
        // The raw type lets the branches hold differently typed responses; null is returned when
        // no branch matches.
        Observable observable = null;

        // concatMap turns the single generated body into the POST, so the request starts only
        // after body generation has emitted successfully.
        if (processFlag.equals(TimerTextHelper.insert("", 27))) {
            // Map生成(送信用)
            Map<String, String> params = new HashMap<String, String>();
            params.put(TimerTextHelper.insert("", 5), TimerTextHelper.insert("", 6));
            // The device's Android ID is sent as a request parameter next to a fixed key-value
            // pair; both go to buildPostObservable along with the body.
            params.put(TimerTextHelper.insert("", 861), DeviceUtils.getAndroidId(mContext));
            // POST処理を行うためのObservableに変換
            observable = createGeneratePostAlarmDataObservable()
                    .concatMap(postData -> buildPostObservable(params, postData));
        } else if (processFlag.equals(TimerTextHelper.insert("", 4))) {
            // A plain GET whose reply is parsed as AlarmReferenceInfo, with the stub setting taken
            // from NetworkEnvironment.
            observable = RxHttpObservableFactory.createHttpGetObservable(mContext,
                                                                         NetworkConfig.FRONT_URL + TimerTextHelper.insert("", 1209),
                                                                         AlarmReferenceInfo.class,
                                                                         NetworkEnvironment.isStubEnvironment());
        } else if (processFlag.equals(TimerTextHelper.insert("", 46))) {
            // AlarmInfoCreator.convertUri combines the URL with mCardId before the GET, whose
            // reply is parsed as AlarmCardDeleteInfo.
            observable = RxHttpObservableFactory.createHttpGetObservable(mContext,
                                                                         AlarmInfoCreator.convertUri(NetworkConfig.FRONT_URL + TimerTextHelper.insert("", 57),
                                                                                                      mCardId),
                                                                         AlarmCardDeleteInfo.class,
                                                                         NetworkEnvironment.isStubEnvironment());
        }
        return observable;
    }

    /**
     * アラームデータを作成する処理
     * @return Observable
     */
    private Observable<String> createGeneratePostAlarmDataObservable() {
        // AlarmInfoCreator.create runs on the subscribing thread, which execute sets to a new
        // thread, keeping it off the main thread.
        return Observable.create((ObservableEmitter<String> emitter) -> {
            String postData = AlarmInfoCreator.create(mContext);
            // If the subscriber was disposed while the data was being built, nothing is emitted
            // and the result is dropped.
            if (emitter.isDisposed()) {
                return;
            }

            if (postData == null) {
                // A null body becomes an HttpRequestException with response code -1, which the
                // observer's onError reports as -2.
                emitter.onError(new HttpRequestException(-1,
                                                         TimerTextHelper.insert("", 93)));
            } else {
                emitter.onNext(postData);
                emitter.onComplete();
            }

        });
    }

    /**
     * Postリクエストを行うObservableを作成
     * @param params パラメータ
     * @param syncStatus 送信データ
     * @return Observable
     */
    private ObservableSource buildPostObservable(Map<String, String> params, String syncStatus) {
        // Sends syncStatus as a UTF-8 body together with params to FRONT_URL plus a fixed path,
        // and parses the reply as AlarmSyncInfo.
        return RxHttpObservableFactory.createHttpPostObservable(mContext,
                                                                NetworkConfig.FRONT_URL + XorStringDecoder.lastIndexOf(405, ""),
                                                                AlarmSyncInfo.class,
                                                                syncStatus,
                                                                StandardCharsets.UTF_8,
                                                                params,
                                                                NetworkEnvironment.isStubEnvironment());
    }

    /**
     * 通信結果を受け取るObserverを作成
     * @return Observer
     */
    private Observer<Object> createCommunicationObserver(String processFlag) {

        return new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Stored so the running request can be disposed; the terminate action sets it back
                // to null.
                mCommunicationDisposable = disposable;
            }

            @Override
            public void onNext(Object object) {
                boolean isSucceed = false;
                // deviceId is set only in the compare branch, so sync and delete pass null to
                // onComplete.
                String deviceId = null;

                if (processFlag.equals(TimerTextHelper.insert("", 1403))) {
                    AlarmSyncInfo syncInfo = (AlarmSyncInfo) object;
                    isSucceed = (syncInfo.getResponseCode() == 0);
                } else if (processFlag.equals(TimerTextHelper.insert("", 129))) {
                    AlarmReferenceInfo compareInfo = (AlarmReferenceInfo) object;
                    deviceId = compareInfo.getDeviceId();
                    // Compare succeeds only with response code 0 and a device ID of 1 to 36
                    // characters; for example, a 40-character ID with code 0 still reports -3.
                    isSucceed = (compareInfo.getResponseCode() == 0
                                     && !TextUtils.isEmpty(deviceId)
                                     && DEVICE_ID_LENGTH_LIMIT >= deviceId.length());
                } else if (processFlag.equals(TimerTextHelper.insert("", 44))) {
                    AlarmCardDeleteInfo deleteInfo = (AlarmCardDeleteInfo) object;
                    isSucceed = (deleteInfo.getResponseCode() == 0);
                } else {
                    // A flag matching none of the branches neither completes nor errors the
                    // listener.
                    return;
                }

                if (isSucceed) {
                    notifyComplete(deviceId);
                } else {
                    // -3 means a reply arrived but failed the checks above.
                    notifyError(-3);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Throwables that are not HttpRequestException keep -1 and therefore report -2.
                int resCode = -1;
                if (throwable instanceof HttpRequestException) {
                    resCode = ((HttpRequestException) throwable).getResponseCode();
                }

                // 400 and 499 are reported as -4, the same code as a missing cookie; every other
                // failure, including -1, becomes -2.
                if (resCode == 400
                            || resCode == 499) {
                    notifyError(-4);
                } else {
                    notifyError(-2);
                }
            }

            @Override
            public void onComplete() {
                //nop
            }
        };
    }

    /**
     * 通信Observableの終了時に何をするか決定する
     * @param processFlag サーバー連携処理フラグ
     * @return Action
     */
    private Action createCommunicationTerminateAction(String processFlag) {
        // A new action is made per call and attached twice in execute, so it may run on both
        // dispose and terminate; setting the values to null and false again does no harm.
        return () -> {
            mCommunicationDisposable = null;
            // Calling equals on the constant means a null processFlag matches neither branch; the
            // delete flow has no running flag to clear.
            if (TimerTextHelper.insert("", 351).equals(processFlag)) {
                sIsAlarmSyncRunning    = false;
            } else if (TimerTextHelper.insert("", -68).equals(processFlag)) {
                sIsAlarmCompareRunning = false;
            }
        };
    }

    // endregion

    /**
     * 成功した際の通知メソッド
     */
    private void notifyComplete(String deviceId) {
        // The listener is called on the caller's thread, which is the main thread when called from
        // the observer because of observeOn.
        if (mDetailListener != null) {
            mDetailListener.onComplete(deviceId);
        }
    }

    /**
     * エラーの際の通知メソッド
     */
    private void notifyError(int errCode) {
        if (mDetailListener != null) {
            mDetailListener.onError(errCode);
        }
    }

    /**
     * エラーの際の通知メソッドを非同期でUIスレッドに通知する
     */
    private void notifyErrorAsync(int errCode) {
        // Used for errors found before subscription, so the listener is never called synchronously
        // from inside execute.
        mHandler.post(() -> notifyError(errCode));
    }

    /** Static entry of AlarmSyncMapper. */
    static ObservableSource createPostObservable(AlarmServerSyncTask task, Map params, String syncStatus) {
        // A static package-level bridge that builds the same POST using the given task's context.
        return task.buildPostObservable(params, syncStatus);
    }
}
