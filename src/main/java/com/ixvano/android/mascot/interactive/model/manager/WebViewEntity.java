package com.ixvano.android.mascot.interactive.model.manager;

/**
 * WebViewエンティティ
 * WebView表示に必要なデータを格納する
 */
public final class WebViewEntity {
    /**
     * url
     */
    private String mUrl;
    /**
     * データ
     */
    private String mData;
    /**
     * ベースURL
     */
    private String mBaseUrl;
    /**
     * エンコーディング
     */
    private String mEncoding;
    /**
     * 地図フラグ
     */
    private boolean mMap;
    /**
     * 車情報フラグ
     */
    private boolean mVehicleInfo;

    /**
     * ベースURLを取得する
     * @return String ベースURL
     */
    public String getBaseUrl() {
        // Getters return fields exactly as stored, with no checks; each String stays null until
        // its setter runs.
        return mBaseUrl;
    }

    /**
     * データを取得する
     * @return String データ
     */
    public String getData() {
        return mData;
    }

    /**
     * エンコーディングを取得する
     * @return String エンコーディング
     */
    public String getEncoding() {
        return mEncoding;
    }

    /**
     * URLを取得する
     * @return String URL
     */
    public String getUrl() {
        return mUrl;
    }

    /**
     * 地図フラグを取得する
     * @return boolean 地図フラグ
     */
    public boolean isMap() {
        // Both flags default to false and are independent, so one entity may have both set.
        return mMap;
    }

    /**
     * 車情報フラグを取得する
     * @return boolean 車情報フラグ
     */
    public boolean isVehicleInfo() {
        return mVehicleInfo;
    }

    /**
     * ベースURLを設定する
     * @param baseUrl String ベースURL
     */
    public void setBaseUrl(String baseUrl) {
        // Setters accept any value, null included, and overwrite the previous one. Nothing is
        // synchronized, so threads sharing an entity must order access themselves.
        mBaseUrl = baseUrl;
    }

    /**
     * データを設定する
     * @param data String データ
     */
    public void setData(String data) {
        mData = data;
    }

    /**
     * エンコーディングを設定する
     * @param encoding エンコーディング
     */
    public void setEncoding(String encoding) {
        mEncoding = encoding;
    }

    /**
     * 地図を設定する
     * @param map boolean
     */
    public void setMap(boolean map) {
        mMap = map;
    }

    /**
     * URLを設定する
     * @param url String URL
     */
    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * 車情報を設定する
     * @param vehicleInfo boolean 車情報
     */
    public void setVehicleInfo(boolean vehicleInfo) {
        mVehicleInfo = vehicleInfo;
    }
}
