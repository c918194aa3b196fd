/*
 * Sends stored location records to a server on a five-minute polling cycle. Incoming actions lead
 * to startToNotifyLocationData, which reschedules a broadcast alarm aimed at
 * LocationAlarmReceiver. When the last notify time is stale, it also subscribes a
 * RequestOnSubscribe source to a NotifyObserver, with work on a new thread and results on the main
 * thread. Without a network it clears mIsRunningPolling and waits for connectivity, using a
 * default network callback on API 28 and above or a broadcast receiver below it. If data saver
 * restricts background data, it stops the service instead. mIsRunningPolling,
 * mDisposableForCancel, mConnectObservable and mCurrentTime are shared with NotifyObserver and
 * RequestOnSubscribe, and stopToNotifyLocationData resets all of them.
 */
package com.ixvano.android.mascot.location;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.exception.HttpRequestException;
import com.ixvano.android.mascot.frameworks.rx.RxHttpObservableBuilder;
import com.ixvano.android.mascot.frameworks.service.LocalService;
import com.ixvano.android.mascot.info.push.service.IndexedMapFunction;
import com.ixvano.android.mascot.info.util.ContextUtil;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.location.LocationConstants.ConnectResult;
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

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * ロケーションデータ通知用Service<BR>
 */
public class LocationNotifyService extends LocalService {
    /** 自Class名 */
    private static final String CLASS = "";

    /** ポーリング間隔(5分) */
    private static final int POLLING_INTERVAL = 5 * 60 * 1000;
    /** 通知開始のアクション */
    public static final String ACTION_START_NOTIFY_LOCATION = "";
    /** ポーリングのアクション */
    public static final String ACTION_NOTIFY_LOCATION_POLLING = "";
    /** 通知停止のアクション */
    public static final String ACTION_STOP_NOTIFY_LOCATION = "";

    /** 位置情報通知処理中フラグ */
    private boolean mIsRunningPolling = false;

    /** コネクティビティ変更Receiver */
    private BroadcastReceiver mConnectivityChangeReceiver = null;
    /** コネクティビティ管理インスタンス */
    private ConnectivityManager mConnectivityManager = null;

    /** 通信Observable */
    Observable<Pair<ConnectResult, ArrayList<LocationData>>> mConnectObservable = null;
    /**
     * 処理を中断したいときに使用するDisposable<BR>
     */
    Disposable mDisposableForCancel = null;
    /** 通知開始時刻 */
    long mCurrentTime = 0;

    /**
     * コンストラクタ<BR>
     */
    public LocationNotifyService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Stopping here cancels the polling alarm, removes any connectivity listener and disposes
        // an in-flight request, so none of them outlive the service.
        try {
            super.onDestroy();
            stopToNotifyLocationData();
        }catch(LocationServiceException e) {}
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A null intent skips every action branch and only defers to the superclass.
            if(intent == null) {
                return super.onStartCommand(null, flags, startId);
            }

            String action = intent.getAction();
            int key;
            if(Integer.parseInt("") != 0) {
                action = null;
                key = 1;
            } else {
                key = TimerTextHelper.seed();
            }
            // The first action starts work only when polling is not already running, so repeated
            // requests do not start a second request chain.
            if(TimerTextHelper.decode(key * 3 % key == 0 ? ""
                    : TimerTextHelper.decode("", 117), 125).equals(action)) {
                if(!mIsRunningPolling) {
                    mIsRunningPolling = true;
                    startToNotifyLocationData();
                }
            } else {
                key = TimerTextHelper.seed();
                if(TimerTextHelper.decode(key * 3 % key == 0 ? ""
                        : TimerTextHelper.decode("", 57), -105).equals(action)) {
                    //接続待ちでない場合は停止済みとみなす
                    boolean alreadyStopped = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
                        mConnectivityManager == null : mConnectivityChangeReceiver == null;
                    // alreadyStopped checks the listener that fits the API level:
                    // mConnectivityManager is non-null only while the network callback is
                    // registered (API 28 and above), and mConnectivityChangeReceiver only while
                    // the receiver is registered below that. A registered listener means the
                    // service is waiting for a network, so it is not stopped.
                    if (mIsRunningPolling) {
                        startToNotifyLocationData();
                    } else if (alreadyStopped) {
                        stopToNotifyLocationData();
                        stopSelf();
                    }
                } else {
                    key = TimerTextHelper.seed();
                    // The third action cancels the alarm and listeners before the service stops
                    // itself.
                    if(TimerTextHelper.decode(key * 4 % key != 0
                            ? XorStringDecoder.decode(78, "") : "", 1).equals(action)) {
                        stopToNotifyLocationData();
                        stopSelf();
                    }
                }
            }

            // Whether an action matched or not, the superclass decides the value returned for
            // restarts.
            return super.onStartCommand(intent, flags, startId);
        }catch(LocationServiceException e) {
            // If LocationServiceException is thrown, START_STICKY_COMPATIBILITY is returned
            // instead of the superclass value.
            return android.app.Service.START_STICKY_COMPATIBILITY;
        }
    }

    /**
     * コネクティビティ変更Receiverの生成処理<BR>
     * @return コネクティビティ変更Receiver
     */
    private BroadcastReceiver createConnectivityChangeReceiver() {
        try {
            // The receiver handles one action only. With a usable network it starts polling if
            // idle, or only unregisters itself if polling already runs. Without a network but with
            // background data restricted, waiting is pointless, so the service stops.
            return new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    int offset;
                    if(Integer.parseInt("") != 0) {
                        action = null;
                        offset = 256 / 256;
                    } else {
                        offset = 963 / 220;
                    }
                    int key = XorStringDecoder.seed();
                    String conmanAct = XorStringDecoder.decode(offset,
                            key * 2 % key != 0 ? TimerTextHelper.decode("", 83) : "");
                    //接続可能状態になる
                    if(conmanAct.equals(action)) {
                        if(NetworkUtils.isNetworkAvailable(context)) {
                            //通信ポーリング中ではなければ、開始する
                            if(!mIsRunningPolling) {
                                mIsRunningPolling = true;
                                startToNotifyLocationData();
                                //通信ポーリング中なら、受信の解除のみ
                            } else {
                                unregisterConnectivityChangeReceiver();
                            }
                        //省データ通信の制限が適用されている場合は、サービスを停止する
                        } else if(NetworkUtils.isRestrictedBackground(context)) {
                            stopToNotifyLocationData();
                            stopSelf();
                        }
                    }
                }
            };
        }catch(LocationServiceException e) {
            return null;
        }
    }

    /**
     * 通知処理用Subscribeの生成処理<BR>
     */
    private ObservableOnSubscribe<Pair<ConnectResult, ArrayList<LocationData>>> createObservableOnSubscribe() {
        try {
            // A new source per call gives each subscription its own record list and authentication
            // manager.
            return new RequestOnSubscribe(this);
        }catch(LocationServiceException e) {
            return null;
        }
    }

    /**
     * 通知結果受信用Observerの生成処理<BR>
     */
    private Observer<Pair<ConnectResult, ArrayList<LocationData>>> createObserver() {
        try {
            // The observer writes into this service's fields, so each subscription needs its own
            // instance bound to this service.
            return new NotifyObserver(this);
        }catch(LocationServiceException e) {
            return null;
        }
    }

    /**
     * コネクティビティ変更コールバックの登録処理<BR>
     */
    private void registerConnectivityChangeCallback() {
        // mConnectivityManager doubles as the registered flag, so a second call while waiting
        // registers nothing.
        if(mConnectivityManager != null) {
            return;
        }

        Context context = Integer.parseInt("") != 0 ? null : getApplicationContext();
        int key = TimerTextHelper.seed();
        String serviceName = key * 3 % key == 0 ? "" : XorStringDecoder.decode(95, "");
        mConnectivityManager = (ConnectivityManager) context.getSystemService(
                Integer.parseInt("") == 0 ? TimerTextHelper.decode(serviceName, 3) : serviceName);
        //デフォルトネットワークコールバック登録
        if(mConnectivityManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Registration is limited to API 28 and above; below that the broadcast receiver path
            // is used.
            mConnectivityManager.registerDefaultNetworkCallback(mNetworkCallback);
        }
    }

    /**
     * デフォルトネットワークコールバック<BR>
     */
    private ConnectivityManager.NetworkCallback mNetworkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // Called by ConnectivityManager when a default network appears; it mirrors the
            // receiver: start polling if idle, otherwise only remove the callback.
            super.onAvailable(network);
            //通信ポーリング中ではない場合、開始する
            if(!mIsRunningPolling) {
                mIsRunningPolling = true;
                startToNotifyLocationData();
                //通信ポーリング中なら、受信の解除のみ
            } else {
                unregisterConnectivityChangeCallback();
            }
        }

        @Override
        public void onLost(Network network) {
            // A lost network stops the service only under data saver restrictions; otherwise the
            // callback stays registered for the next network.
            super.onLost(network);
            //省データ通信の制限が適用されている場合、サービスを停止する
            if(NetworkUtils.isRestrictedBackground(LocationNotifyService.this)) {
                stopToNotifyLocationData();
                stopSelf();
            }
        }
    };

    /**
     * コネクティビティ変更コールバックの解除処理<BR>
     */
    private void unregisterConnectivityChangeCallback() {
        // Clearing mConnectivityManager after unregistering keeps both the early return in
        // registerConnectivityChangeCallback and the alreadyStopped test accurate.
        if(mConnectivityManager != null) {
            mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
            mConnectivityManager = null;
        }
    }

    /**
     * コネクティビティ変更Receiverの登録処理<BR>
     */
    private void registerConnectivityChangeReceiver() {
        try {
            // A non-null field means a receiver is already registered, so repeated waits do not
            // register a second one.
            if(mConnectivityChangeReceiver != null) {
                return;
            }
            mConnectivityChangeReceiver = createConnectivityChangeReceiver();
            int key = XorStringDecoder.seed();
            IntentFilter filter = new IntentFilter(XorStringDecoder.decode(-38,
                    key * 4 % key != 0 ? XorStringDecoder.decode(109, "") : ""));
            Context appContext = Integer.parseInt("") != 0 ? null : getApplicationContext();
            //Receiver登録
            ContextUtil.registerReceiver(appContext, mConnectivityChangeReceiver,
                    filter, Context.RECEIVER_EXPORTED);
        }catch(LocationServiceException e) {}
    }

    /**
     * コネクティビティ変更Receiverの解除処理<BR>
     */
    private void unregisterConnectivityChangeReceiver() {
        //コネクティビティ変更Receiver未設定
        if(mConnectivityChangeReceiver == null) {
            return;
        }
        //Receiver解除
        getApplicationContext().unregisterReceiver(mConnectivityChangeReceiver);
        // Clearing the field allows a later registration and makes alreadyStopped true below API
        // 28.
        mConnectivityChangeReceiver = null;
    }

    /**
     * ポーリング用PendingIntent生成<BR>
     */
    private PendingIntent createPollingIntent(int flag) {
        // Request code 0 and the LocationAlarmReceiver target let the start path replace the
        // previous alarm intent with FLAG_CANCEL_CURRENT. They also let the stop path rebuild a
        // matching intent for cancellation.
        Intent intent = new Intent(getApplicationContext(),
                LocationAlarmReceiver.class);
        int key = TimerTextHelper.seed();
        intent.setAction(TimerTextHelper.decode(key * 4 % key == 0 ? ""
                : TimerTextHelper.decode("", 47), 4));
        Context context = Integer.parseInt("") != 0 ? null : getApplicationContext();
        return PendingIntent.getBroadcast(context, 0, intent, flag);
    }

    /**
     * サーバ通信結果からエラーか成功かの区分詳細<BR>
     * @param code 接続結果コード
     * @return ConnectResult 接続結果クラス
     */
    @NonNull
    private ConnectResult getConnectResult(@NonNull int code) {
        try {
            // ERROR is the default, so only code 0 (COMPLETE) and 1 (FAILED) are mapped; for
            // example code 2 or -5 yields ERROR.
            ConnectResult result = LocationConstants.ConnectResult.ERROR;
            switch(code) {
                //成功
                case 0:
                    result = LocationConstants.ConnectResult.COMPLETE;
                    break;
                //失敗
                case 1:
                    result = LocationConstants.ConnectResult.FAILED;
                    break;
                default:
                    break;
            }
            return result;
        }catch(LocationServiceException e) {
            return null;
        }
    }

    /**
     * サーバ通信結果をObservableにして返却（Composer用）<BR>
     * @param result サーバ通信結果
     * @return ObservableSource
     */
    @Nullable
    public static ObservableSource pairToObservable(@Nullable Pair result) {
        try {
            // A pair passes through unchanged unless it is null or marked ERROR; both of those
            // become Observable.error, so downstream gets an error signal instead of a value.
            if(result != null && result.first != LocationConstants.ConnectResult.ERROR) {
                return Observable.just(result);
            }

            int key = TimerTextHelper.seed();
            return Observable.error(new Throwable(TimerTextHelper.decode(
                    key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 56), 945)));
        }catch(LocationServiceException e) {
            return null;
        }
    }

    /**
     * 通信エラーを結果データとして返却（onErrorReturn用）<BR>
     * @param throwable 発生したエラー
     * @return 発生したエラーそのもの
     */
    public static Object throwableToResult(Throwable throwable) {
        // Returning the Throwable as an ordinary value turns an error into an item, which is the
        // form requestToNotifyLocationData branches on when it checks for HttpRequestException.
        return throwable;
    }

    /**
     * 通知ロケーションデータ (JSON形式文字列) 生成<BR>
     * @param dataList ロケーションデータリスト
     * @return 作成したJSON文字列
     */
    final String createRequestJson(@NonNull ArrayList<LocationData> dataList) {

        //Locationデータ作成
        JsonArray locationArray = new JsonArray();
        // Records failing LocationUtils.isLocationDataNormal are dropped, so the array can be
        // shorter than dataList or empty; an empty array still produces a request body.
        for(LocationData item : dataList) {
            if(LocationUtils.isLocationDataNormal(item)) {
                JsonObject obj = new JsonObject();

                int key = XorStringDecoder.seed();
                // Each record's getTime value is formatted as a date string with the Japanese
                // locale; a fresh formatter is made per record.
                SimpleDateFormat sdf = new SimpleDateFormat(XorStringDecoder.decode(1,
                        key * 4 % key != 0 ? XorStringDecoder.decode(126, "") : ""), Locale.JAPAN);
                Date date = new Date(item.getTime());
                String formattedTime = sdf.format(date);
                key = XorStringDecoder.seed();
                obj.addProperty(XorStringDecoder.decode(35,
                        key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 93)),
                        formattedTime);
                key = XorStringDecoder.seed();
                // formatMaxDigitsForNumber limits latitude and longitude to 15 digits, altitude,
                // speed and accuracy to 5, and bearing to 4.
                obj.addProperty(XorStringDecoder.decode(15,
                        key * 2 % key != 0 ? XorStringDecoder.decode(36, "") : ""),
                        LocationUtils.formatMaxDigitsForNumber(item.getLatitude(), 15));
                key = XorStringDecoder.seed();
                obj.addProperty(XorStringDecoder.decode(117,
                        key * 4 % key != 0 ? XorStringDecoder.decode(107, "") : ""),
                        LocationUtils.formatMaxDigitsForNumber(item.getLongitude(), 15));
                key = XorStringDecoder.seed();
                obj.addProperty(XorStringDecoder.decode(-10,
                        key * 4 % key == 0 ? "" : XorStringDecoder.decode(43, "")),
                        LocationUtils.formatMaxDigitsForNumber(item.getAltitude(), 5));
                key = XorStringDecoder.seed();
                obj.addProperty(XorStringDecoder.decode(65,
                        key * 4 % key == 0 ? "" : XorStringDecoder.decode(69, "")),
                        LocationUtils.formatMaxDigitsForNumber(item.getBearing(), 4));
                key = XorStringDecoder.seed();
                obj.addProperty(XorStringDecoder.decode(513,
                        key * 5 % key == 0 ? "" : TimerTextHelper.decode("", 52)),
                        LocationUtils.formatMaxDigitsForNumber(item.getSpeed(), 5));
                key = XorStringDecoder.seed();
                obj.addProperty(XorStringDecoder.decode(29,
                        key * 2 % key != 0 ? XorStringDecoder.decode(41, "") : ""),
                        LocationUtils.formatMaxDigitsForNumber(item.getAccuracy(), 5));
                key = XorStringDecoder.seed();
                // The trigger value is added as is, without digit formatting.
                obj.addProperty(XorStringDecoder.decode(2397,
                        key * 3 % key != 0 ? XorStringDecoder.decode(16, "") : ""),
                        item.getTrigger());

                locationArray.add(obj);
            }
        }

        //リクエストデータ作成
        JsonObject requestData = new JsonObject();
        int key = XorStringDecoder.seed();
        // All record objects sit in one array under a single top-level key, and Gson serialises
        // the whole object to one string.
        requestData.add(XorStringDecoder.decode(180,
                key * 2 % key != 0 ? XorStringDecoder.decode(66, "") : ""), locationArray);

        Gson gson = Integer.parseInt("") != 0 ? null : new Gson();
        return gson.toJson(requestData);
    }

    /**
     * 位置情報サーバ通信<BR>
     * @param jsonString リクエストボディ
     * @param isRetryForbidden 再認証を行わないかどうかのフラグ
     * @return ConnectResult 接続結果
     */
    final ConnectResult requestToNotifyLocationData(@NonNull String jsonString,
            boolean isRetryForbidden) {
        Observable<Object> observable = null;
        IndexedMapFunction un = null;
        if(Integer.parseInt("") == 0) {
            observable = createHttpPostObservable(jsonString);
            un = new IndexedMapFunction(11);
        }
        //エラー発生時は例外そのものを結果として受け取る
        Object resultData = observable.onErrorReturn(un).blockingFirst();
        // blockingFirst above holds the calling thread until the POST ends, so this method must
        // not run on the main thread.
        ConnectResult result = null;
        // Null or any unexpected item gives FAILED, and ServerResponseData maps its code through
        // getConnectResult. For HttpRequestException, -1 is FAILED, 499 is REAUTHENTICATION on the
        // first try but FAILED on the retry, and any other code is ERROR. For example, 499 with
        // isRetryForbidden false makes RequestOnSubscribe authenticate again and call back with
        // true.
        if(resultData == null) {
            result = LocationConstants.ConnectResult.FAILED;
        } else if(resultData instanceof ServerResponseData) {
            ServerResponseData data = (ServerResponseData) resultData;
            result = getConnectResult(data.getResponseCode());
        } else if(resultData instanceof HttpRequestException) {
            HttpRequestException e = (HttpRequestException) resultData;
            switch(e.getResponseCode()) {
                case -1:
                    result = LocationConstants.ConnectResult.FAILED;
                    break;
                //認証タイムアウトエラーの場合はHTTP499のエラーが発生
                case 499:
                    //1回目の場合、再認証処理を行う
                    if(!isRetryForbidden) {
                        result = LocationConstants.ConnectResult.REAUTHENTICATION;
                    //2回目の場合は、リクエスト失敗の結果を返却する
                    } else {
                        result = LocationConstants.ConnectResult.FAILED;
                    }
                    break;
                default:
                    result = LocationConstants.ConnectResult.ERROR;
                    break;
            }
        } else {
            result = LocationConstants.ConnectResult.FAILED;
        }
        return result;
    }

    /**
     * Rxによる同期リクエストデータ取得<BR>
     * @return HTTPレスポンス生成Observable
     */
    public Observable<Object> createHttpPostObservable(String jsonString) {
        // Builds, without executing, a POST with two headers, one carrying the device's Android
        // ID. The body is sent as UTF-8 with a 20000 ms connect and 40000 ms read timeout. The
        // response is parsed into ServerResponseData, and stub mode follows NetworkEnvironment.
        HashMap<String, String> headerMap = new HashMap<>();
        int key = XorStringDecoder.seed();
        String headerName = XorStringDecoder.decode(-65,
                key * 2 % key == 0 ? "" : XorStringDecoder.decode(90, ""));
        key = XorStringDecoder.seed();
        headerMap.put(headerName, XorStringDecoder.decode(26,
                key * 4 % key != 0 ? XorStringDecoder.decode(67, "") : ""));
        key = XorStringDecoder.seed();
        headerMap.put(XorStringDecoder.decode(176,
                key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 82)),
                DeviceUtils.getAndroidId(getApplicationContext()));
        Context context = Integer.parseInt("") != 0 ? null : getApplicationContext();
        return new RxHttpObservableBuilder(context)
                .setUrl(LocationConstants.SERVER_URL_LOCATION)
                .setMethod(RxHttpObservableBuilder.RequestMethod.POST)
                .setPostData(jsonString, StandardCharsets.UTF_8)
                .setConnectionTimeout(20000)
                .setReadTimeout(40000)
                .addHeader(headerMap)
                .setStub(NetworkEnvironment.isStubEnvironment())
                .setResponseClass(ServerResponseData.class)
                .build();
    }

    /**
     * サーバへのロケーションデータ通知開始 or 再開<BR>
     */
    private synchronized void startToNotifyLocationData() {
        // A pending connectivity listener is removed first, so a wait that just ended or a
        // repeated start does not leave a second trigger behind.
        int sdkVersion = Build.VERSION.SDK_INT;
        //接続待ちのコールバック・Receiverを解除する
        if(sdkVersion >= Build.VERSION_CODES.P) {
            unregisterConnectivityChangeCallback();
        } else {
            unregisterConnectivityChangeReceiver();
        }

        //節約制限のステータス取得
        boolean isRestrictedBackground = NetworkUtils.isNetworkRestrictedByDataSaver(getApplicationContext());

        //節約制限ありの場合
        if(isRestrictedBackground) {
            //省データ通信の停止を促す通知
            LocationNotification.showRestrictBackgroundStatusNotification(getApplicationContext());
        } else {
            //省データ通知解除
            LocationNotification.hideRestrictBackgroundStatusNotification(getApplicationContext());
        }

        //ネットワークの状態が接続中になっていない場合
        if(!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            //位置情報通知処理中ではなくする
            mIsRunningPolling = false;
            //ネットワーク省データ通信の制限が発動している場合、サービスを停止する
            if(isRestrictedBackground) {
                //現在処理中のリクエストを停止
                stopToNotifyLocationData();
                //サービスを終了
                stopSelf();
            } else {
                //次回接続時用に、レシーバーを登録する
                if(sdkVersion >= Build.VERSION_CODES.P) {
                    registerConnectivityChangeCallback();
                } else {
                    registerConnectivityChangeReceiver();
                }
            }
            // This return sets no new alarm and sends nothing, so with no network the next run
            // comes from the connectivity listener or a new action.
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        //次回実行時間設定
        long nextTime = 0;
        if(Integer.parseInt("") == 0) {
            // mCurrentTime is wall-clock time, used for the interval check and later saved by
            // NotifyObserver as the last notify time. The alarm uses elapsedRealtime, which clock
            // changes do not shift.
            mCurrentTime = currentTimeMillis;
            nextTime = SystemClock.elapsedRealtime() + POLLING_INTERVAL;
        }
        Context context = Integer.parseInt("") != 0 ? null : getApplicationContext();
        //5分後のアラームを設定
        PendingIntent pending = createPollingIntent(
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);

        // The alarm is rescheduled on every run with a network, even when no request follows,
        // which keeps the five-minute (300000 ms) cycle going.
        LocationUtils.setAlarmManager(context, nextTime, pending);

        //最終通知時刻取得
        long lastNotifyTime = LocationUtils.getLastNotifyTime(getApplicationContext());

        //今回の通知時刻 - 最終通知時刻
        long overTime = Integer.parseInt("") != 0 ? 0 : mCurrentTime - lastNotifyTime;

        //マイナス値 or 間隔が空きすぎている場合は通信を行う
        if(overTime <= 0 || overTime > POLLING_INTERVAL) {
            //通知処理のRxObservable作成
            Observable<Pair<ConnectResult, ArrayList<LocationData>>> observable = null;
            // Sending happens only when overTime is not positive or above 300000 ms. With a last
            // notify 200000 ms ago it skips, and at exactly 300000 ms it also skips. At 400000 ms
            // it sends, and a last time in the future, which gives a negative gap, also sends.
            IndexedMapFunction function = null;
            if(Integer.parseInt("") == 0) {
                observable = Observable.create(createObservableOnSubscribe());
                function = new IndexedMapFunction(10);
            }

            //エラー結果はエラー通知に変換する
            observable = observable.flatMap(function).observeOn(AndroidSchedulers.mainThread());

            if(Integer.parseInt("") == 0) {
                // subscribeOn moves the subscription work to a new thread, while the observeOn
                // above hands results to NotifyObserver on the main thread.
                mConnectObservable = observable.subscribeOn(Schedulers.newThread());
            }
            //通知処理の依頼
            mConnectObservable.subscribe(createObserver());
        }
    }

    /**
     * サーバへのロケーションデータ通知停止<BR>
     */
    private synchronized void stopToNotifyLocationData() {
        //アラーム解除
        Context appContext = getApplicationContext();
        // The polling PendingIntent is rebuilt so cancelAlarmManager can target the alarm
        // scheduled by startToNotifyLocationData.
        LocationUtils.cancelAlarmManager(appContext,
                createPollingIntent(
                        Integer.parseInt("") != 0 ? 1 : PendingIntent.FLAG_UPDATE_CURRENT |
                        PendingIntent.FLAG_MUTABLE));
        // The listener removed depends on the API level, matching the choice made when waiting for
        // a network.
        int sdkVersion = Build.VERSION.SDK_INT;
        if(sdkVersion >= Build.VERSION_CODES.P) {
            unregisterConnectivityChangeCallback();
        } else {
            unregisterConnectivityChangeReceiver();
        }
        //Disposableがnullではない場合は、キャンセル命令を通知する
        if(mDisposableForCancel!= null) {
            // Disposing cancels the in-flight subscription; RequestOnSubscribe checks
            // emitter.isDisposed and then ends without emitting a result.
            mDisposableForCancel.dispose();
            mDisposableForCancel = null;
        }
        //Observable破棄
        mConnectObservable = null;
        //ポーリング処理中ではなくする
        mIsRunningPolling = false;
    }
}
