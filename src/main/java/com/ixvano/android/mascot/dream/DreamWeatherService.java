/*
 * Fetches weather data for the dream screen and reports the outcome to the app by a local
 * broadcast. A start intent with the request action passes through a chain of asynchronous steps:
 * a network check, a server check for a forced update, a location fix, authentication, and then an
 * HTTP GET whose result DreamWeatherObserver receives. Each step either hands off to the next one
 * or calls errorProcessing. The fields mIsProcessing, mLocationData, mDreamWeatherInfo and the
 * disposable carry state between steps, and finishService or disconnect resets that state.
 */
package com.ixvano.android.mascot.dream;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.NetworkConfig;
import com.ixvano.android.mascot.auth.AuthenticationCallback;
import com.ixvano.android.mascot.auth.AuthenticationManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.service.LocalService;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.location.LocationData;
import com.ixvano.android.mascot.location.LocationInterfaceManager;
import com.ixvano.android.mascot.location.LocationRequestResult;
import com.ixvano.android.mascot.location.LocationUtils;
import com.ixvano.android.mascot.startup.network.Information;
import com.ixvano.android.mascot.startup.network.ServerAccess;
import com.ixvano.android.mascot.startup.network.VersionUpInformation;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;
import com.ixvano.android.mascot.utils.network.NetworkUtils;
import com.ixvano.android.mascot.utils.network.RxHttpObservableFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 天気情報を取得するサービスです。
 */
public class DreamWeatherService extends LocalService {

    public static final String INTENT_ACTION_REQUEST_RESULT_DREAM_WEATHER = "";
    public static final String INTENT_ACTION_REQUEST_DREAM_WEATHER = "";

    public static final String INTENT_EXTRA_NAME_REQUEST_RESULT = "";
    public static final String INTENT_EXTRA_NAME_WEATHER_DATA = "";

    /**
     * The broadcast result extra carries these public codes and also the private codes -2 to -7
     * below, so receivers can see values outside this pair.
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_ERROR = -1;

    private static final String FRONT_SERVER_SCREEN_SAVER_INFO_API = "";
    private static final String FRONT_SERVER_LATITUDE = "";
    private static final String FRONT_SERVER_LONGITUDE = "";

    /**
     * Passed to LocationUtils.formatMaxDigitsForString as its limit for both latitude and
     * longitude.
     */
    private static final int FRONT_SERVER_LOCATION_MAX = 15;


    private static final int RESPONSE_SUCCESS = 0;
    private static final int RESULT_ERROR_ROAMING = -2;
    private static final int RESULT_ERROR_NETWORK_NOT_AVAILABLE = -3;
    private static final int RESULT_ERROR_NETWORK = -4;
    private static final int RESULT_ERROR_FORCE_UPDATE = -5;
    private static final int RESULT_ERROR_LOCATION = -6;
    private static final int RESULT_ERROR_AUTH = -7;

    private static final boolean DEBUG = false;

    private static final String CLASS = "";

    /**
     * Set by doGetDreamWeatherInformation so that a second start intent is ignored while a request
     * chain runs; finishService and disconnect clear it.
     */
    private boolean mIsProcessing = false;

    /**
     * Held only while the weather HTTP request is subscribed, so that disconnect can cancel it
     * when the service is destroyed.
     */
    private Disposable mDreamWeatherInfoDisposable = null;

    /** Location 用緯度経度情報 */
    private LocationData mLocationData = null;

    /** 天気情報 */
    private DreamWeatherInfo mDreamWeatherInfo = null;

    /**
     * Kept as one field so the same callback instance is registered with LocationInterfaceManager
     * and is also called directly when a fix is already available.
     */
    private final LocationInterfaceManager.LocationInterfaceCallback mLocationCallbacks = this::handleLocation;

    /**
     * リスナークラス(バージョンアップ)
     * サーバーへのバージョンアップリクエストの結果を返すクラスです.
     */
    public class VersionUpListener implements ServerAccess.RequestTaskClientListener {

        private static final String SUB_CLASS = "";

        private VersionUpListener() {
        }

        @Override
        public void onCompleted(final Information info) {
            if (info instanceof VersionUpInformation) {
                parseVersionUpInfo((VersionUpInformation) info);
            }
        }

        /**
         * Any failure of the version check is reported as a network error, whatever the code or
         * message.
         */
        @Override
        public void onError(final int what, final Information info, final String message) {
            errorProcessing(RESULT_ERROR_NETWORK);
        }
    }

    /**
     * オブザーバーインスタンス
     */
    public class DreamWeatherInfoObserver implements Observer<Object> {

        private static final String SUB_CLASS = "";

        private DreamWeatherInfoObserver() {
        }

        @Override
        public void onSubscribe(final Disposable d) {
            // Stores the subscription right away so that onDestroy can dispose a request that is
            // still in flight.
            getService().mDreamWeatherInfoDisposable = d;
        }

        @Override
        public void onNext(final Object object) {
            getService().mDreamWeatherInfoDisposable = null;
            // A payload that is not a DreamWeatherInfo becomes null here, and onComplete then
            // reports it as a network error.
            getService().mDreamWeatherInfo = getService().parseDreamWeatherInfo(object);
        }

        @Override
        public void onError(final Throwable e) {
            int key = XorStringDecoder.lastIndexOf();
            // Logs the throwable as a warning. The disposable is then dropped and
            // RESULT_ERROR_NETWORK is broadcast, so onComplete never runs for this request.
            MascotLog.warning(XorStringDecoder.lastIndexOf(4,
                    key * 3 % key == 0 ? "" : XorStringDecoder.lastIndexOf(55, "")), e);
            getService().mDreamWeatherInfoDisposable = null;
            errorProcessing(RESULT_ERROR_NETWORK);
        }

        @Override
        public void onComplete() {
            getService().mDreamWeatherInfoDisposable = null;
            // Three outcomes: no parsed body gives -4, a body with a nonzero response code gives
            // RESULT_ERROR (-1), and only response code 0 reaches epilogueProcessing.
            if (getService().mDreamWeatherInfo != null) {
                if (getService().mDreamWeatherInfo.getResponseCode() == RESPONSE_SUCCESS) {
                    epilogueProcessing(getService().mDreamWeatherInfo);
                } else {
                    errorProcessing(RESULT_ERROR);
                }
            } else {
                errorProcessing(RESULT_ERROR_NETWORK);
            }
        }

        private DreamWeatherService getService() {
            return DreamWeatherService.this;
        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();

            // Cancels any pending weather request and clears the busy flag after the superclass
            // teardown.
            disconnect();
        } catch (DreamWeatherServiceException e) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // A null intent, as on a restart by the system, is answered with RESULT_ERROR.
        // START_NOT_STICKY on every path keeps the system from re-creating the service with
        // another null intent.
        if (intent == null) {
            this.errorProcessing(RESULT_ERROR);
            return START_NOT_STICKY;
        }

        String action = intent.getAction();
        int key = XorStringDecoder.lastIndexOf();
        // Work starts only when the action equals the string that XorStringDecoder.lastIndexOf
        // returns. Any other action is answered with RESULT_ERROR. Even with the right action, the
        // request is skipped if checkNetworkStatus has already broadcast an error.
        if (XorStringDecoder.lastIndexOf(1323,
                key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(91, "")).equals(action)) {
            if (checkNetworkStatus()){
                doGetDreamWeatherInformation();
            }
        } else {
            this.errorProcessing(RESULT_ERROR);
        }

        return START_NOT_STICKY;
    }

    /**
     * Runs only after handleLocation has stored mLocationData, because the callback reads that
     * field instead of taking a parameter.
     */
    private void checkAuthentication() {
        Context context = this.getApplicationContext();
        AuthenticationManager authenticationMgr = new AuthenticationManager(context);
        InnerAuthenticationCallback authenticationCallback = new InnerAuthenticationCallback();

        int key = XorStringDecoder.lastIndexOf();
        int authResult = authenticationMgr.getAuthentication(context,
                2,
                false,
                authenticationCallback,
                XorStringDecoder.lastIndexOf(319,
                        key * 5 % key == 0 ? "" : TimerTextHelper.insert("", 6)));

        // A nonzero immediate return sends RESULT_ERROR_AUTH at once. On zero, the chain continues
        // only when InnerAuthenticationCallback is invoked.
        if (authResult != 0) {
            this.errorProcessing(RESULT_ERROR_AUTH);
        }
    }
    /**
     * 認証のコールバッククラス
     */
    public class InnerAuthenticationCallback implements AuthenticationCallback {

        private InnerAuthenticationCallback() {
        }

        @Override
        public void onCompleteGetAuthentication(int responseCode, ArrayList<String> resArrayList, boolean cachedAuthenticationUse) {
            // Success needs response code 0 and a non-empty list with a non-null first entry. For
            // example, code 0 with an empty list still yields RESULT_ERROR_AUTH (-7).
            if ((responseCode != 0) ||
                    (resArrayList == null) ||
                    (resArrayList.size() <= 0) || (resArrayList.get(0) == null)) {
                errorProcessing(RESULT_ERROR_AUTH);
            } else {
                requestDreamWeatherInfo(mLocationData);
            }
        }
    }

    /**
     * ネットワーク状態をチェックします。
     * @return true = 通信可能 false = 通信不可
     */
    private boolean checkNetworkStatus(){
        boolean result = true;

        // Roaming is checked before connectivity, so a roaming device with a network reports -2,
        // not -3. Both error paths broadcast before returning false.
        if (DreamUtil.isRoaming(this.getApplicationContext())){
            this.errorProcessing(RESULT_ERROR_ROAMING);
            return false;
        }

        if (!NetworkUtils.isNetworkAvailable(this.getApplicationContext())){
            this.errorProcessing(RESULT_ERROR_NETWORK_NOT_AVAILABLE);
            return false;
        }

        return result;
    }

    /**
     * サービスの後始末を行います。
     */
    private synchronized void disconnect(){
        if (mDreamWeatherInfoDisposable != null){
            mDreamWeatherInfoDisposable.dispose();
            mDreamWeatherInfoDisposable = null;
        }
        mIsProcessing = false;
    }

    private void doGetDreamWeatherInformation() {
        // The guard drops duplicate start requests. The flag stays true until finishService or
        // disconnect, so a chain that never reaches either keeps the service from starting a new
        // one.
        if(mIsProcessing) {
            return;
        }
        mIsProcessing = true;
        getForceUpdate();
    }

    /**
     * サーバーへ強制アップデートの有無を確認します。
     */
    private void getForceUpdate() {
        Context appContext = this.getApplicationContext();
        // The version-check request carries the app's current version. VersionUpListener receives
        // the reply and, only for a VersionUpInformation, passes it on to parseVersionUpInfo.
        Information information = new VersionUpInformation(AppUtils.getCurrentVersion(appContext));
        ServerAccess.request(appContext, 0, information, new VersionUpListener());
    }

    /**
     * サーバーから取得したバージョンアップ情報の解析を行います。
     * @param versionUpInformation バージョンアップ情報
     */
    private void parseVersionUpInfo(VersionUpInformation versionUpInformation) {
        try {
            if (versionUpInformation == null) {
                this.errorProcessing(RESULT_ERROR);
                return;
            }
            // A needAppUpdate value of 1 stops the chain with RESULT_ERROR_FORCE_UPDATE (-5). Any
            // other value moves on to the location request.
            if (versionUpInformation.getNeedAppUpdate() == 1) {
                this.errorProcessing(RESULT_ERROR_FORCE_UPDATE);
                return;
            }
            this.requestLocation();
        } catch (DreamWeatherServiceException e) {
        }

    }

    private void requestLocation() {
        try {
            LocationInterfaceManager interfaceManager = LocationInterfaceManager.getInstance();
            LocationRequestResult requestResult = interfaceManager.requestLocation(this.getApplicationContext(), mLocationCallbacks);
            // Code 0 means a fix is already at hand, so the callback is called synchronously. Code
            // 2 is reported as a location error. Any other code does nothing here, and the chain
            // waits for the manager to call mLocationCallbacks later.
            switch (requestResult.getResponseCode()) {
                case 0:
                    mLocationCallbacks.onLocationResult(requestResult.getLocationData());
                    break;
                case 2:
                    this.errorProcessing(RESULT_ERROR_LOCATION);
                    break;
            }
        } catch (DreamWeatherServiceException e) {
        }
    }

    /**
     * Reached either synchronously from requestLocation or later through the callback or
     * onLocationReceived. A null fix gives RESULT_ERROR_LOCATION (-6).
     */
    private void handleLocation(LocationData locationData) {
        if (locationData == null) {
            this.errorProcessing(RESULT_ERROR_LOCATION);
            return;
        }
        mLocationData = locationData;
        checkAuthentication();
    }

    private String getDreamWeatherInfoUrl(LocationData locationData) {
        // Starts from NetworkConfig.FRONT_URL and then appends the API path.
        StringBuilder urlBuilder = new StringBuilder(NetworkConfig.FRONT_URL);
        int apiKey = XorStringDecoder.lastIndexOf();
        urlBuilder.append(XorStringDecoder.lastIndexOf(92,
                apiKey * 4 % apiKey != 0 ? XorStringDecoder.lastIndexOf(57, "") : ""));
        urlBuilder.append("");
        int latitudeKey = XorStringDecoder.lastIndexOf();
        // パラメータ名を追加してから緯度を付与する
        if (com.google.firebase.perf.transport.a_2.f(131,
                latitudeKey * 2 % latitudeKey == 0 ? "" : TimerTextHelper.insert("", 91),
                urlBuilder, "") == 0) {
            // The latitude is added only when the preceding a_2.f call returns 0. Otherwise the
            // URL goes out without it.
            urlBuilder.append(LocationUtils.formatMaxDigitsForString(locationData.getLatitude(), FRONT_SERVER_LOCATION_MAX));
        }
        urlBuilder.append("");
        int longitudeKey = XorStringDecoder.lastIndexOf();
        // パラメータ名を追加してから経度を付与する
        if (com.google.firebase.perf.transport.a_2.f(-67,
                longitudeKey * 3 % longitudeKey != 0 ? TimerTextHelper.insert("", 18) : "",
                urlBuilder, "") == 0) {
            // The longitude follows the same rule: it is added only on a 0 return from a_2.f.
            urlBuilder.append(LocationUtils.formatMaxDigitsForString(locationData.getLongitude(), FRONT_SERVER_LOCATION_MAX));
        }

        return urlBuilder.toString();
    }

    private DreamWeatherInfo parseDreamWeatherInfo(Object object) {
        try {
            // A non-matching type gives null rather than a cast failure.
            return object instanceof DreamWeatherInfo ? (DreamWeatherInfo) object : null;

        } catch (DreamWeatherServiceException e) {
            return null;
        }
    }

    private void requestDreamWeatherInfo(LocationData locationData) {
        Context appContext = this.getApplicationContext();
        Observable<Object> observable =
                RxHttpObservableFactory.createHttpGetObservable(
                        appContext, getDreamWeatherInfoUrl(locationData), DreamWeatherInfo.class,
                        NetworkEnvironment.isStubEnvironment());

        // A null observable means no request could be built. This is reported as RESULT_ERROR, and
        // no observer is attached.
        if (observable != null) {
            // The network call runs on a new thread, but the observer callbacks run on the Android
            // main thread, so they change service fields and send broadcasts there.
            observable.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DreamWeatherInfoObserver());
        } else {
            this.errorProcessing(RESULT_ERROR);
        }
    }

    private void epilogueProcessing(DreamWeatherInfo dreamWeatherInfo) {
        // Stamps the data with the current wall-clock time in milliseconds before it is broadcast
        // to receivers.
        dreamWeatherInfo.setAcquisitionTime(System.currentTimeMillis());

        Intent intent = new Intent();
        int actionKey = TimerTextHelper.insert();
        intent.setAction(TimerTextHelper.insert(actionKey * 4 % actionKey != 0
                ? XorStringDecoder.lastIndexOf(18, "") : "", 25));
        int resultKey = TimerTextHelper.insert();
        // The success broadcast carries RESULT_SUCCESS and the weather object, while an error
        // broadcast carries only a code.
        intent.putExtra(TimerTextHelper.insert(resultKey * 4 % resultKey == 0
                ? "" : XorStringDecoder.lastIndexOf(63, ""), 297), RESULT_SUCCESS);
        int dataKey = TimerTextHelper.insert();
        intent.putExtra(TimerTextHelper.insert(dataKey * 3 % dataKey != 0
                ? XorStringDecoder.lastIndexOf(29, "") : "", 115), dreamWeatherInfo);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this.getApplicationContext());
        broadcastManager.sendBroadcast(intent);

        // Stops the service after the broadcast, so every successful path ends with the service
        // stopped.
        this.finishService();
    }

    /**
     * Every failure path goes through here. It broadcasts the given code and then stops the
     * service, so a chain ends after its first error.
     */
    private void errorProcessing(final int errorCode) {
        Intent intent = new Intent();
        int actionKey = XorStringDecoder.lastIndexOf();
        intent.setAction(XorStringDecoder.lastIndexOf(126,
                actionKey * 3 % actionKey != 0 ? TimerTextHelper.insert("", 56) : ""));
        int resultKey = XorStringDecoder.lastIndexOf();
        intent.putExtra(XorStringDecoder.lastIndexOf(3,
                resultKey * 3 % resultKey == 0 ? "" : XorStringDecoder.lastIndexOf(2, "")), errorCode);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this.getApplicationContext());
        broadcastManager.sendBroadcast(intent);

        this.finishService();
    }

    private void finishService() {
        // Clearing the flag and the cached result lets a later start begin with a fresh state,
        // even though stopSelf ends this service instance.
        mIsProcessing = false;
        mDreamWeatherInfo = null;
        stopSelf();
    }

    /** aom.weather.LocationCallbackDispatcher: the location fix arrived. */
    public static void onLocationReceived(DreamWeatherService service, LocationData locationData) {
        service.handleLocation(locationData);
    }
}
