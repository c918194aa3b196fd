/*
 * Serves one-shot location requests. A stored fix no older than five minutes is returned at once;
 * otherwise a positioning service is started and the caller's callback waits until a local
 * broadcast brings the result. requestLocation may first show a settings notification, then checks
 * the stored data, the callback and positioning availability before calling
 * requestLocationExecution. mCallbackList, mIsWaitLocation and mCompletePositioningReceiver are
 * shared by every caller: while one request is running, later callers only join the list. When the
 * result arrives, or removeLocationCallback drops the last callback, the receiver is unregistered
 * and the flag is reset.
 */
package com.ixvano.android.mascot.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 外部からの位置情報取得.
 */

public class LocationInterfaceManager {

    /**
     * コンストラクタ.
     */
    private LocationInterfaceManager() {
    }

    /**
     * コールバックIF.
     */
    public interface LocationInterfaceCallback {
        /**
         * 取得完了通知.
         *
         * @param locationData 取得した位置情報
         */
        void onLocationResult(LocationData locationData);
    }

    /** デバッグ用クラス名. */
    private static final String CLASS = "";

    /**
     * 直近のデータとするタイミング(ミリ秒).
     */
    private static final long RECENT_DATA_TIME = 5 * 60 * 1000;


    /**
     * インスタンス.
     */
    private static LocationInterfaceManager sLocationInterfaceManager = null;

    /**
     * コールバックリスト.
     */
    private List<LocationInterfaceCallback> mCallbackList = new ArrayList<>();

    /** 位置情報取得中フラグ. */
    private boolean mIsWaitLocation = false;

    /**
     * 位置情報受付応答.
     */
    private BroadcastReceiver mCompletePositioningReceiver = null;

    /**
     * インスタンスを取得する.
     *
     * @return インスタンス
     */
    public static LocationInterfaceManager getInstance() {
        // Created on the first call and reused afterwards, so every caller shares the same
        // callback list, running flag and receiver.
        if (sLocationInterfaceManager == null) {
            sLocationInterfaceManager = new LocationInterfaceManager();
        }
        return sLocationInterfaceManager;
    }

    /**
     * 位置情報が直近のデータか否かを判定する.
     *
     * @param locationData 保持している位置情報
     * @return true:直近の位置情報, false:直近の位置情報ではない
     */
    private boolean isRecentLocationData(LocationData locationData) {
        // Worked example: a fix stamped 4 minutes ago gives 240000 <= 300000, so it is recent; at
        // 6 minutes, 360000 > 300000, so it is not. A timestamp in the future gives a negative
        // difference and also counts as recent.
        boolean result = false;
        try {
            long currentTime = System.currentTimeMillis();
            long updateTime = locationData.getTime();
            if (currentTime - updateTime <= RECENT_DATA_TIME) {
                result = true;
            }
        } catch (LocationInterfaceManager$ParseException e) {
            // 判定できない場合は直近ではないとする
        }

        return result;
    }

    /**
     * 位置情報取得を依頼.
     *
     * @param callback コールバック
     */
    private void requestLocationExecution(Context context, LocationInterfaceCallback callback) {
        // While a request is running, the callback only joins the list and gets the same broadcast
        // result, so the service is not started twice and no second receiver is registered.
        if (mIsWaitLocation) {
            // コールバックリストが存在する場合は値をセットし、位置情報受付応答にて返却する。
            synchronized (mCallbackList) {
                mCallbackList.add(callback);
            }
        } else {
            // コールバックリスト保持する。
            mIsWaitLocation = true;
            // The callback is added before the service starts and the receiver is registered, so
            // it is already in the list when the result broadcast arrives.
            synchronized (mCallbackList) {
                mCallbackList.add(callback);
            }
            // サービスを開始する.
            Intent intent = new Intent(context, LocationPositioningService.class);
            a_2.a(105, "", intent, "");
            ((ApplicationContext) context).startLocalService(intent);

            //位置情報受付応答を登録する。
            IntentFilter intentFilter = new IntentFilter();
            a_2.c(195, "", intentFilter, "");
            mCompletePositioningReceiver = new CompletePositioningReceiver();
            LocalBroadcastManager.getInstance(context).registerReceiver(mCompletePositioningReceiver, intentFilter);
        }
    }

    /**
     * コールバックをリストから削除.
     *
     * @param context  コンテキスト
     * @param callback 削除するコールバック
     */
    public void removeLocationCallback(Context context, LocationInterfaceCallback callback) {
        // A null callback, or one not in the list, returns at once, so removing the same callback
        // twice does nothing the second time.
        if (callback == null || mCallbackList.size() == 0
                || !mCallbackList.contains(callback)) {
            return;
        }

        // コールバック情報をリストから削除
        synchronized (mCallbackList) {
            mCallbackList.remove(callback);
        }

        // コールバックリストが一件も残っていない場合は位置情報のリスナーを削除し、サービスへ要求を送る。
        if (mCallbackList.size() == 0) {
            // Unregistering and clearing the field here stops a later broadcast from reaching
            // callbacks that no longer exist.
            if (mCompletePositioningReceiver != null) {
                // 位置情報取得完了受付を解除する
                Context applicationContext = context.getApplicationContext();
                LocalBroadcastManager.getInstance(applicationContext)
                        .unregisterReceiver(mCompletePositioningReceiver);
                mCompletePositioningReceiver = null;
            }

            // サービスへ要求を送る
            Context applicationContext = context.getApplicationContext();
            // This action intent goes to the service even when no receiver was registered,
            // whenever the list empties through this method.
            Intent intent = new Intent(context, LocationPositioningService.class);
            intent.setAction(TimerTextHelper.decode("", 24));
            ((ApplicationContext) applicationContext).startLocalService(intent);

            // Clearing the flag lets the next requestLocation start the service and register a new
            // receiver instead of waiting on this one.
            mIsWaitLocation = false;
        }
    }

    /**
     * 位置情報取得依頼.
     *
     * @param context  コンテキスト情報.
     * @param callback コールバック処理
     * @return 結果
     */
    public LocationRequestResult requestLocation(Context context, LocationInterfaceCallback callback) {
        // A null context returns CANNOT_START_ONESHOT with no data before any notification or
        // storage access.
        if (context == null) {
            return new LocationRequestResult(LocationRequestResult.RESPONSE_CODE_CANNOT_START_ONESHOT, null);
        }
        Context applicationContext = context.getApplicationContext();

        // 位置情報設定状態を確認します
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // OSVersionがAndroid9以上の場合
            final int deviceLocationMode = LocationUtils.getLocationEnable(applicationContext);
            // On Android 9 and later the prompt shows only when the device mode is 1 and the
            // Google mode is 0; on older versions it shows when the device mode is 1 or 2.
            // LocationNotification limits it to once a day.
            final int googleLocationMode = LocationUtils.getGoogleLocationEnable(applicationContext);
            if (deviceLocationMode == 1
                    && googleLocationMode == 0) {
                LocationNotification.showLocationSettingStatusNotification(applicationContext);
            }
        } else {
            final int mode = LocationUtils.getDeviceLocationMode(applicationContext);
            if (mode == 1
                    || mode == 2) {
                LocationNotification.showLocationSettingStatusNotification(applicationContext);
            }
        }

        // 直近のデータが存在する場合
        LocationStorage locationStorage = LocationStorage.getInstance(applicationContext);
        // A recent stored fix is returned with RECENT_DATA_EXISTS before the callback is checked,
        // so a caller passing a null callback still gets fresh data.
        LocationData locationData = locationStorage.getLatestData();
        if (locationData != null) {
            if (isRecentLocationData(locationData)) {
                // 直近のデータの場合
                return new LocationRequestResult(LocationRequestResult.RESPONSE_CODE_RECENT_DATA_EXISTS, locationData);
            }
        }

        // A null callback could never receive a later result, so the service is not started for
        // it.
        if (callback == null) {
            // 該当コールバックが存在しない場合
            return new LocationRequestResult(LocationRequestResult.RESPONSE_CODE_CANNOT_START_ONESHOT, null);
        }

        // 位置情報取得可否評価.
        PositioningStateChecker positioningStateChecker = new PositioningStateChecker(applicationContext, null);
        // Any state other than RESULT_OK for the ONESHOT type refuses the request without touching
        // the callback list.
        PositioningStateChecker.StateResult stateResult = positioningStateChecker.checkLocationPositioningAvailable(LocationConstants.LocationType.ONESHOT);
        if (stateResult != PositioningStateChecker.StateResult.RESULT_OK) {
            // 位置情報取得不可能な場合
            return new LocationRequestResult(LocationRequestResult.RESPONSE_CODE_CANNOT_START_ONESHOT, null);
        }

        // START_ONESHOT carries null data: the fix arrives later through the callback. A caller
        // that joins a running request gets the same code.
        requestLocationExecution(applicationContext, callback);
        return new LocationRequestResult(LocationRequestResult.RESPONSE_CODE_START_ONESHOT, null);
    }

    /**
     * 位置情報受付応答
     */
    public class CompletePositioningReceiver extends BroadcastReceiver {
        private CompletePositioningReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts with any other action are ignored, and the callbacks and receiver stay in
            // place.
            if (XorStringDecoder.decode(129, "").equals(action)) {

                // If the extra is missing, getSerializableExtra returns null, and that null is
                // passed unchanged to each callback.
                LocationData locationData = (LocationData) intent.getSerializableExtra(XorStringDecoder.decode(1025, ""));

                // Every queued callback gets the same data under the list lock. The list is then
                // cleared so the next request starts empty.
                synchronized (outer().mCallbackList) {
                    for (LocationInterfaceCallback callback : outer().mCallbackList) {
                        callback.onLocationResult(locationData);
                    }
                    outer().mCallbackList.clear();
                }

                // 位置情報取得完了受付を解除する
                if (mCompletePositioningReceiver != null) {
                    // Unregistering after the first matching broadcast means the receiver handles
                    // at most one result for each started request.
                    Context applicationContext = context.getApplicationContext();
                    LocalBroadcastManager.getInstance(applicationContext)
                            .unregisterReceiver(mCompletePositioningReceiver);
                    mCompletePositioningReceiver = null;
                }

                // 位置情報取得中フラグを落とす
                mIsWaitLocation = false;
            }
        }

        /**
         * インナークラスのouterクラスインスタンスを取得する.
         *
         * @return LocationInterfaceManagerインスタンス
         */
        private LocationInterfaceManager outer() {
            return LocationInterfaceManager.this;
        }
    }

}
