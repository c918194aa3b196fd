/*
 * An Android service that fetches a weather forecast when started with the expected action. It
 * first checks permissions, license agreement and roaming policy, then asks
 * LocationInterfaceManager for a location. The location arrives either at once from
 * requestLocation or later through LocationCallbackDispatcher, and both routes end in
 * onLocationData. From latitude and longitude it builds a GET URL and subscribes to an RxJava HTTP
 * observable typed as WeatherInformation. parseWeatherData turns such a response into
 * SixHourWeatherData entries held in static fields, which outlive the service instance.
 * mIsProcessing blocks overlapping fetches until finishService clears it and calls stopSelf.
 */
package com.ixvano.android.mascot.aom.weather;

import android.content.Context;
import android.content.Intent;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.NetworkConfig;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.devicestate.RoamingStateObserver;
import com.ixvano.android.mascot.frameworks.service.LocalService;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.location.LocationData;
import com.ixvano.android.mascot.location.LocationInterfaceManager;
import com.ixvano.android.mascot.location.LocationRequestResult;
import com.ixvano.android.mascot.location.LocationUtils;
import com.ixvano.android.mascot.startup.StartupUseCase;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;
import com.ixvano.android.mascot.utils.network.NetworkUtils;
import com.ixvano.android.mascot.utils.network.RxHttpObservableFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 天気情報取得サービス
 */

public class WeatherService extends LocalService  {

    private static final int BUF_SIZE = 1024;
    private static final String FRONT_SERVER_API = "/character/weather";
    private static final String UTF8 = "UTF-8";

    private static final String FRONT_SERVER_LATITUDE = "latitude=";
    private static final String FRONT_SERVER_LONGITUDE = "longitude=";

    /**
     * Maximum digit count passed to LocationUtils.formatMaxDigitsForString when latitude and
     * longitude are written into the query string.
     */
    private static final int FRONT_SERVER_TUDE_MAX = 15;

    private static final String TAG = "weather";
    private static final String CLASS = "WeatherService";

    private static final boolean DEBUG = false;

    /**
     * Shared by all instances and refilled in place by parseWeatherData. getSixHourWeatherData
     * hands out this same object, so holders see later clears and refills.
     */
    private static ArrayList<SixHourWeatherData> sSixHourWeatherData;
    /**
     * Stays null until a response passes validation in parseWeatherData. After that it holds the
     * wall-clock time of that parse, which is also the date base for every entry's calendar.
     */
    private static Date sWeatherGetTime;
    /**
     * Set by doGetWeatherInformation; cleared by finishService, onDestroy and by disconnect when
     * it cancels a subscription. While it is true, further start commands return without
     * requesting a location.
     */
    private boolean mIsProcessing = false;
    /**
     * Subscription of the running download, stored in onSubscribe so that disconnect can cancel a
     * request that is still in flight.
     */
    Disposable mDownloadDisposable = null;
    public static final String INTENT_ACTION_REFRESH = "com.ixvano.android.mascot.aom.weather.action.REFRESH";

    static {
        try {
            sSixHourWeatherData = new ArrayList<>();
            sWeatherGetTime = null;
        }
        catch (WeatherService$NullPointerException e){}
    }

    /**
     * One forecast slot: an absolute time held as a Calendar plus the weather code string, with
     * Gson field names hour and weatherCode.
     */
    public static class SixHourWeatherData implements Serializable {

        @SerializedName("hour")
        private Calendar mCalendar;

        @SerializedName("weatherCode")
        private String mWeatherCode;

        /**
         * @description 天気データの時間（6時間毎）のカレンダーデータを取得する
         */
        public Calendar getCalendar() {
            return mCalendar;
        }

        /**
         * @description 天気データを取得する（天気コード）
         */
        public String getWeatherCode() {
            return mWeatherCode;
        }

        /**
         * @description 天気データの時間（6時間毎）をセットする
         */
        public void setCalendar(Calendar calendar) {
            try {
                mCalendar = calendar;
            }
            catch (WeatherService$NullPointerException e){}
        }

        /**
         * @description 天気データの天気コードをセットする
         */
        public void setWeatherCode(String weatherCode) {
            try {
                mWeatherCode = weatherCode;
            }
            catch (WeatherService$NullPointerException e){}
        }
    }

    /**
     * @description 六時間毎の天気情報を取得する
     */
    public static List<SixHourWeatherData> getSixHourWeatherData() {
        // Returns the live static list, not a copy. It is empty before the first successful parse,
        // and also after a response fails validation, because parseWeatherData clears the list
        // before it validates.
        return sSixHourWeatherData;
    }

    /**
     * @description 最新の六時間毎の天気情報取得時刻を取得する
     */
    public static Date getLastGetTime() {
        // Null until a valid response has been parsed; it is not reset when a later response is
        // invalid.
        return sWeatherGetTime;
    }

    /**
     * 位置情報取得コールバック
     */
    private LocationInterfaceManager.LocationInterfaceCallback mLocationCallbacks = new LocationCallbackDispatcher(this, 0);

    /**
     * 位置情報取得コールバックから呼ばれる処理
     * @param locationData 位置情報
     */
    public static void handleLocation(final WeatherService weatherService, final LocationData locationData) {
        // Static entry point used by LocationCallbackDispatcher for kind 0; it forwards to the
        // instance so that onLocationData can stay private.
        weatherService.onLocationData(locationData);
    }

    /**
     * @description 天気情報のダウンロードを中止する
     */
    private synchronized void disconnect() {
        // Disposing cancels the request in flight. mIsProcessing is reset here only when there was
        // a subscription to cancel, which is why onDestroy also clears it itself.
        if (mDownloadDisposable != null) {
            mDownloadDisposable.dispose();
            mDownloadDisposable = null;
            mIsProcessing = false;
        }
    }

    /**
     * @description 天気情報を取得する
     */
    private void doGetWeatherInformation() {
        // Without a network the service stops at once, before the processing flag is checked or
        // set.
        if (!NetworkUtils.isNetworkAvailable(this.getApplicationContext())) {
            finishService();
            return;
        }

        // 処理中なら何もしない
        if (mIsProcessing) { return; }
        // Set before the location request so that start commands arriving meanwhile return early
        // until finishService clears the flag.
        mIsProcessing = true;
        requestLocation();
    }

    /**
     * ダウンロード処理
     */
    private void downloadWeatherData(LocationData locationData) {
        // The URL is assembled as FRONT_URL, a path segment, "?", a segment decoded before the
        // latitude, the latitude, "&", a segment decoded before the longitude, and the longitude.
        // Integer.parseInt("0") is 0, so every test on it takes the else branch, and the assigning
        // branches shown here are the ones that run.
        final StringBuilder builder = new StringBuilder();

        // URL生成
        String changeString0 = "0";
        int changeInt0 = 12;
        int keyBase;
        int changeInt1;
        if (Integer.parseInt("0") != 0) {
            keyBase = 256;
            changeInt1 = 12;
        } else {
            builder.append(NetworkConfig.FRONT_URL);
            keyBase = 501;
            changeInt1 = 13;
        }
        int thirdCheck = 1;
        int firstKey;
        int firstCheck;
        if (changeInt1 != 0) {
            // 501 / 131 is 3 under integer division; 3 is the key passed to XorStringDecoder for
            // the path segment.
            firstKey = keyBase / 131;
            firstCheck = XorStringDecoder.lastIndexOf();
        } else {
            firstKey = 1;
            firstCheck = 1;
        }
        String segment = XorStringDecoder.lastIndexOf(firstKey,
                firstCheck * 4 % firstCheck == 0 ? "" : TimerTextHelper.insert("", 1));
        String changeString1 = "35";
        int changeInt2;
        String changeString2;
        if (Integer.parseInt("0") != 0) {
            changeInt2 = 8;
            changeString2 = "0";
        } else {
            builder.append(segment);
            // The "?" stored here is appended on the next step, right after the path segment, to
            // start the query string.
            segment = "?";
            changeInt2 = 6;
            changeString2 = "35";
        }
        int changeInt3 = 0;
        int keyHigh;
        int keyLow;
        if (changeInt2 != 0) {
            builder.append(segment);
            keyHigh = 58;
            keyLow = -2;
            changeString2 = "0";
        } else {
            keyHigh = 0;
            keyLow = 0;
        }
        int secondKey;
        int secondCheck;
        if (Integer.parseInt(changeString2) != 0) {
            secondKey = 1;
            secondCheck = 1;
        } else {
            // 58 - (-2) gives key 60, used for the segment placed just before the latitude value.
            secondKey = keyHigh - keyLow;
            secondCheck = XorStringDecoder.lastIndexOf();
        }
        String segmentBeforeLatitude = XorStringDecoder.lastIndexOf(secondKey,
                secondCheck * 5 % secondCheck == 0 ? "" : XorStringDecoder.lastIndexOf(46, ""));
        double longitude = 1.0;
        int changeInt4;
        String changeString3;
        double latitude;
        if (Integer.parseInt("0") != 0) {
            changeInt4 = 9;
            changeString3 = "0";
            latitude = 1.0;
        } else {
            builder.append(segmentBeforeLatitude);
            latitude = locationData.getLatitude();
            changeString3 = "35";
            changeInt4 = 7;
        }
        if (changeInt4 != 0) {
            // The latitude is written with at most FRONT_SERVER_TUDE_MAX (15) digits;
            // changeString3 then becomes "0", which sends the next step into the branch that
            // appends "&".
            builder.append(LocationUtils.formatMaxDigitsForString(latitude, FRONT_SERVER_TUDE_MAX));
            changeString3 = "0";
        } else {
            changeInt3 = changeInt4 + 11;
        }
        int changeInt5;
        if (Integer.parseInt(changeString3) != 0) {
            changeInt5 = changeInt3 + 6;
        } else {
            builder.append("&");
            changeInt5 = changeInt3 + 7;
            changeString3 = "35";
        }
        int thirdKey;
        if (changeInt5 != 0) {
            // Key 25 selects the segment placed between "&" and the longitude value.
            thirdKey = 25;
            changeString3 = "0";
        } else {
            thirdKey = 1;
        }
        int thirdFactor;
        int thirdDivisor;
        if (Integer.parseInt(changeString3) != 0) {
            thirdFactor = 1;
            thirdDivisor = 1;
        } else {
            thirdCheck = XorStringDecoder.lastIndexOf();
            thirdDivisor = thirdCheck;
            thirdFactor = 5;
        }
        String segmentBeforeLongitude = XorStringDecoder.lastIndexOf(thirdKey,
                thirdCheck * thirdFactor % thirdDivisor == 0 ? "" : TimerTextHelper.insert("", 27));
        if (Integer.parseInt("0") != 0) {
            changeString1 = "0";
        } else {
            builder.append(segmentBeforeLongitude);
            longitude = locationData.getLongitude();
            changeInt0 = 5;
        }
        if (changeInt0 != 0) {
            // changeInt0 was set to 5 on the path just taken, so the longitude is always appended,
            // formatted like the latitude.
            builder.append(LocationUtils.formatMaxDigitsForString(longitude, FRONT_SERVER_TUDE_MAX));
        } else {
            changeString0 = changeString1;
        }

        Context context;
        String url;
        // changeString0 is still "0" here, so url is the finished builder text and context is this
        // service.
        if (Integer.parseInt(changeString0) != 0) {
            context = null;
            url = null;
        } else {
            url = builder.toString();
            context = this;
        }
        Observable<Object> observable = RxHttpObservableFactory.createHttpGetObservable(
                context.getApplicationContext()
                , url
                , WeatherInformation.class
                , NetworkEnvironment.isStubEnvironment());

        // When the factory returns no observable, no request is made and the service stops at
        // once.
        if (observable != null) {
            // The HTTP call runs on a new thread, while the observer callbacks are delivered on
            // the Android main thread.
            observable.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            try{
                                // Kept so that disconnect, called from onDestroy, can cancel the
                                // download if the service is destroyed first.
                                mDownloadDisposable = d;
                            }catch(WeatherService$NullPointerException e){}
                        }
                        @Override
                        public void onNext(Object data) {
                            String changeString0 = "";
                            try{
                                if (Integer.parseInt(changeString0) != 0) {
                                } else {
                                    mDownloadDisposable = null;
                                }
                            }catch (WeatherService$NullPointerException e){}
                            parseWeatherData(data);
                        }
                        @Override
                        public void onError(Throwable e) {
                            int tagCheck = TimerTextHelper.insert();
                            String tag;
                            if (tagCheck * 2 % tagCheck == 0) {
                                tag = "";
                            } else {
                                tag = TimerTextHelper.insert("", 122);
                            }
                            String changeString0 = "";
                            int changeInt0;
                            if (Integer.parseInt("") != 0) {
                                changeInt0 = 5;
                            } else {
                                tag = TimerTextHelper.insert(tag, 26);
                                changeInt0 = 8;
                            }
                            int messageCheck;
                            int messageFactor;
                            int messageDivisor;
                            if (changeInt0 != 0) {
                                messageCheck = TimerTextHelper.insert();
                                messageFactor = 5;
                                messageDivisor = messageCheck;
                            } else {
                                messageDivisor = 1;
                                messageCheck = 1;
                                messageFactor = 1;
                            }
                            String message;
                            if (messageCheck * messageFactor % messageDivisor != 0) {
                                message = XorStringDecoder.lastIndexOf(74, "");
                            } else {
                                message = "";
                            }
                            int changeInt1;
                            String changeString1;
                            if (Integer.parseInt("") != 0) {
                                changeInt1 = 13;
                                changeString1 = "";
                            } else {
                                message = TimerTextHelper.insert(message, 481);
                                changeInt1 = 4;
                                changeString1 = "";
                            }
                            if (changeInt1 != 0) {
                                DcmLog.warning(tag, message, e);
                            } else {
                                changeString0 = changeString1;
                            }
                            if (Integer.parseInt(changeString0) == 0) {
                                mDownloadDisposable = null;
                            }
                            finishService();
                        }
                        @Override
                        public void onComplete() {
                            String changeString0 ="";
                            try{
                                if (Integer.parseInt(changeString0) != 0) {
                                } else {
                                    mDownloadDisposable = null;
                                }
                            }catch(WeatherService$NullPointerException e){}
                            finishService();
                        }
                    });
        } else {
            finishService();
        }
    }

    /**
     * 位置情報取得
     */
    private void requestLocation() {
        // Integer.parseInt("0") is 0, so the request is always made with mLocationCallbacks.
        // Response code 0 means a location is already available and is passed on at once. Code 2
        // stops the service. Any other code returns without further action and leaves
        // mIsProcessing set.
        final LocationInterfaceManager locationInterfaceManager = LocationInterfaceManager.getInstance();
        LocationRequestResult locationRequestResult;
        if (Integer.parseInt("0") != 0) {
            locationRequestResult = null;
        } else {
            locationRequestResult = locationInterfaceManager.requestLocation(getApplicationContext(),
                    mLocationCallbacks);
        }
        int resultCode = locationRequestResult.getResponseCode();
        switch (resultCode) {
            case 0:
                // Sending the ready result through the same callback object keeps synchronous and
                // later results on one path through handleLocation and onLocationData.
                mLocationCallbacks.onLocationResult(locationRequestResult.getLocationData());
                break;
            case 2:
                finishService();
                break;
            default:
                break;
        }
    }

    /**
     * @description 位置情報を取得できた際のコールバック
     * @param locationData 位置情報データ
     */
    private void onLocationData(final LocationData locationData) {
        try{
            // A null location ends the service without any download.
            if (locationData == null) {
                finishService();
            } else {
                downloadWeatherData(locationData);
            }
        }catch(WeatherService$NullPointerException e){}
    }

    /**
     * サービス終了処理
     */
    final void finishService() {
        try{
            // The flag is cleared before stopSelf, so a later start command can begin a new fetch.
            mIsProcessing = false;
            stopSelf();
        }catch (WeatherService$NullPointerException e){}
    }

    /**
     * @description 受信した天気情報をローカル変数に設定する
     * @param data 取得した天気データ（天気情報格納クラス）
     */
    final void parseWeatherData(Object data) {
        // A response that is not a WeatherInformation returns here, before the clear, so the
        // previous list and fetch time stay as they were.
        if (!(data instanceof WeatherInformation)) {
            return;
        }

        WeatherInformation weatherInformation = (WeatherInformation) data;
        if (Integer.parseInt("0") != 0) {
            weatherInformation = null;
        } else {
            // 最新の天気情報に置き換える
            sSixHourWeatherData.clear();
        }
        // The list has already been cleared at this point, so an invalid response leaves readers
        // with no entries rather than with stale ones, while sWeatherGetTime keeps its older
        // value.
        if (!isValidData(weatherInformation)) {
            // データ不正
            return;
        }

        // 最終取得時間をセット
        Date nowDate = new Date();
        // On the path taken, sWeatherGetTime becomes now and befHour starts at -1, so the first
        // entry never counts as a day rollover; dayOffset starts at 0.
        int changeByUser22;
        String changeByUser21;
        int befHour;
        if (Integer.parseInt("0") != 0) {
            changeByUser22 = 9;
            changeByUser21 = "0";
            befHour = 1;
        } else {
            sWeatherGetTime = nowDate;
            befHour = -1;
            changeByUser21 = "29";
            changeByUser22 = 13;
        }
        TimeZone defaultTZ1;
        int dayOffset;
        if (changeByUser22 != 0) {
            defaultTZ1 = TimeZone.getDefault();
            changeByUser21 = "0";
            dayOffset = 0;
        } else {
            defaultTZ1 = null;
            dayOffset = 1;
        }
        if (Integer.parseInt(changeByUser21) == 0) {
            Calendar.getInstance(defaultTZ1).setTime(getLastGetTime());
        }

        // Each detail becomes an entry on the date of sWeatherGetTime, with the hour set to
        // detail.mHour, minutes and seconds zeroed, and dayOffset days added. Milliseconds keep
        // the value taken from sWeatherGetTime. For example, hours 18, 0, 6, 12, 18 fetched on day
        // D give D 18:00, then D+1 at 00:00, 06:00, 12:00 and 18:00, because 0 is below 18.
        for (WeatherInformation.WeatherDetailInformation weatherDetailInformation : weatherInformation.mWeatherDetailInformation) {
            String changeString;
            WeatherInformation.WeatherDetailInformation detail;
            TimeZone defaultTimeZone;
            int step;
            // As elsewhere, parseInt("0") is 0, so the else branches supply the real detail, time
            // zone and calendar for each entry.
            if (Integer.parseInt("0") != 0) {
                step = 4;
                changeString = "0";
                detail = null;
                defaultTimeZone = null;
            } else {
                detail = weatherDetailInformation;
                defaultTimeZone = TimeZone.getDefault();
                changeString = "29";
                step = 5;
            }
            Calendar calendar;
            if (step != 0) {
                calendar = Calendar.getInstance(defaultTimeZone);
                calendar.setTime(sWeatherGetTime);
                changeString = "0";
                step = 0;
            } else {
                step += 13;
                calendar = null;
            }
            if (Integer.parseInt(changeString) != 0) {
                step += 13;
            } else {
                calendar.set(Calendar.HOUR_OF_DAY, detail.mHour);
                step += 13;
                changeString = "29";
            }
            if (step != 0) {
                calendar.set(Calendar.MINUTE, 0);
                changeString = "0";
            }
            if (Integer.parseInt(changeString) == 0) {
                calendar.set(Calendar.SECOND, 0);
            }
            // 時刻が0時またぎのとき、日付を翌日にする
            if (befHour > detail.mHour) {
                dayOffset++;
            }
            calendar.add(Calendar.DATE, dayOffset);

            String changeString2;
            int step2;
            if (Integer.parseInt("0") != 0) {
                changeString2 = "0";
                befHour = 1;
                step2 = 13;
            } else {
                // Remembered so that the next entry's rollover check compares against this hour.
                befHour = detail.mHour;
                step2 = 15;
                changeString2 = "29";
            }
            SixHourWeatherData sixHourWeatherData;
            if (step2 != 0) {
                sixHourWeatherData = new SixHourWeatherData();
                changeString2 = "0";
                step2 = 0;
            } else {
                step2 += 11;
                sixHourWeatherData = null;
            }
            if (Integer.parseInt(changeString2) != 0) {
                step2 += 6;
                sixHourWeatherData = null;
            } else {
                sixHourWeatherData.setCalendar(calendar);
                step2 += 15;
            }
            if (step2 != 0) {
                sixHourWeatherData.setWeatherCode(detail.mWeatherCode);
            }
            // Entries are appended in response order, so list order follows the server's order.
            sSixHourWeatherData.add(sixHourWeatherData);
        }
    }

    /**
     * @description 天気情報のデータが正しいかを評価する
     * @param data 評価を行う天気データ
     * @return true:データ正常、false:データ異常
     */
    private boolean isValidData(WeatherInformation data) {
        // A response is valid only when it is non-null, its mResponseCode is 0, and it holds at
        // least five detail entries. Any other case returns false, and the caller leaves the
        // already cleared list empty.
        if (data == null) {
            // 天気情報がnull
            return false;
        }
        try{
            if (data.mResponseCode != 0) {
                // 天気情報の取得処理でエラーが発生
                return false;
            }

            List<WeatherInformation.WeatherDetailInformation> details = data.mWeatherDetailInformation;
            // A null detail list or one with four or fewer entries is rejected; for example, four
            // entries store nothing and leave sWeatherGetTime unchanged.
            if (details != null && details.size() >= 5) {
                return true;
            }
        }
        catch (WeatherService$NullPointerException e){}
        // 配列なし、または配列数が5未満
        return false;
    }

    @Override
    public void onDestroy() {
        // disconnect cancels a download still in flight, and mIsProcessing is cleared here as well
        // because disconnect resets it only when a subscription existed.
        try{
            super.onDestroy();
            disconnect();
            mIsProcessing = false;
        }catch (WeatherService$NullPointerException e){}
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every path returns START_NOT_STICKY, so the system does not recreate the service after
        // killing it. A null intent returns without calling finishService.
        if (intent == null) {
            return START_NOT_STICKY;
        }

        String actionName = intent.getAction();
        int keyBase;
        int changeInt03;
        int keyFactor;
        if (Integer.parseInt("0") != 0) {
            keyBase = 0;
            actionName = null;
            changeInt03 = 15;
            keyFactor = 0;
        } else {
            changeInt03 = 14;
            keyBase = 19;
            keyFactor = 15;
        }
        int actionKey;
        int actionCheck;
        if (changeInt03 != 0) {
            // 19 * 15 gives key 285, which XorStringDecoder turns into the action string that the
            // intent must match.
            actionKey = keyBase * keyFactor;
            actionCheck = XorStringDecoder.lastIndexOf();
        } else {
            actionKey = 1;
            actionCheck = 1;
        }
        String expectedAction = XorStringDecoder.lastIndexOf(actionKey,
                actionCheck * 2 % actionCheck == 0
                        ? ""
                        : XorStringDecoder.lastIndexOf(15, ""));
        //対象のアクションの場合
         if (expectedAction.equals(actionName)) {
            //権限チェック処理
             Context changeContext = getApplicationContext();
             // The checks run in order: required permissions, then the feature license agreement,
             // then roaming policy. The fetch starts only when all three pass, and any failing
             // check, like a non-matching action, calls finishService.
             if (AppUtils.isGrantedRequiredPermissions(changeContext)) {
                 //利約同意済みかチェック
                 if (StartupUseCase.isAgreedFeatureLicense(changeContext, 1)) {
                         // Roaming with roaming data disallowed ends the service without touching
                         // the network.
                         if (isFineRoamingAndSetting()) {
                             doGetWeatherInformation();
                         } else {
                             //ローミング状態である場合かつ、ローミング通信を利用しない場合は、何もせずに終了
                             finishService();
                         }
             } else {
                 //利約同意済みでない場合は、天気情報の取得を行わずに終了
                 finishService();
             }
             }else {
                 //権限が無ければ何もしない
                 finishService();
             }
        }else
        {
            //対象外のアクションの場合は何もせずに終了する
            finishService();
        }

        return START_NOT_STICKY;
    }

    /**
     * ローミング状態でないか、ローミング通信が許可されているか否か
     * @return true：通信可
     */
    private boolean isFineRoamingAndSetting() {
        // Returns true when the device is not roaming; while roaming, the result is the roaming
        // setting from VoiceAgentConfig. Integer.parseInt("0") is 0, so the roaming state is
        // always read from RoamingStateObserver.
        final VoiceAgentConfig config = VoiceAgentConfig.getInstance(getApplicationContext());
        RoamingStateObserver roamingStateObserver;
        final boolean isRoaming;
        if (Integer.parseInt("0") != 0) {
            roamingStateObserver = null;
            isRoaming = false;
        } else {
            roamingStateObserver = RoamingStateObserver.getInstance(getApplicationContext());
            isRoaming = roamingStateObserver.isRoaming();
        }
        if (isRoaming) {
            return config.getRoaming();
        } else {
            return true;
        }
    }
}
