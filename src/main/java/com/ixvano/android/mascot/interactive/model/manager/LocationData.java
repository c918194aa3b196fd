package com.ixvano.android.mascot.interactive.model.manager;

import java.util.Calendar;

/** 位置情報データ */
public class LocationData {

    /**
     * 測位方式
     */
    public int positioningMethod;

    /**
     * 緯度
     */
    public String latitude;

    /**
     * 経度
     */
    public String longitude;

    /**
     * 市区町村コード
     */
    public String areaCode;

    /**
     * 地域名
     */
    public String areaName;

    /**
     * MCC
     */
    public String mcc;

    /**
     * 時刻
     */
    public Calendar timeStamp;

}
