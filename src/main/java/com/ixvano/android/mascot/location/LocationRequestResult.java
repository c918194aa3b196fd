/*
 * Result of LocationInterfaceManager.requestLocation: a response code and optional location data,
 * both fixed at construction. In the shown callers, data is non-null only with RECENT_DATA_EXISTS.
 * START_ONESHOT and CANNOT_START_ONESHOT carry null, and a started request delivers its fix later
 * through the callback.
 */
package com.ixvano.android.mascot.location;

/**
 * 位置情報リクエスト結果.
 */

public class LocationRequestResult {

    /**
     * 応答コード:直近のデータが存在し、ONESHOT要求も行っていない.
     */
    public static final int RESPONSE_CODE_RECENT_DATA_EXISTS = 0;

    /**
     * 応答コード:ONESHOTを実行.
     */
    public static final int RESPONSE_CODE_START_ONESHOT = 1;

    /**
     * 応答コード:ONESHOTを実行できない.
     */
    public static final int RESPONSE_CODE_CANNOT_START_ONESHOT = 2;


    /**
     * 取得位置情報データ.
     */
    private LocationData mLocationData;

    /** 応答コード. */
    private int mResponseCode;

    /**
     * @param responseCode 応答コード.
     * @param locationData 位置情報.
     */
    public LocationRequestResult(int responseCode, LocationData locationData) {
        mResponseCode = responseCode;
        mLocationData = locationData;
    }

    /**
     * 取得位置情報データを取得する.
     * @return 位置情報データ
     */
    public LocationData getLocationData() {
        return mLocationData;
    }

    /**
     * 応答コードを取得する.
     * @return 応答コード
     */
    public int getResponseCode() {
        return mResponseCode;
    }

}
