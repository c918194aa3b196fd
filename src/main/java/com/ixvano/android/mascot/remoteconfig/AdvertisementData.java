/*
 * Gson model for one advertisement entry, holding a placement ID and a display line. Entries are
 * ordered by that line read as an integer, so lists of them can be sorted.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

/**
 * 広告情報の個々のデータを保持するためのモデルクラス。<br>
 */
public class AdvertisementData implements Comparable {
    private static final String CLASS_NAME = "AdvertisementData";

    private static final boolean DEBUG = false;
    /**
     * 広告表示の優先順位
     */
    @SerializedName("Line")
    private String mLine;

    /**
     * 広告ユニットID
     */
    @SerializedName("PlacementId")
    private String mPlacementId;

    /**
     * 広告表示の優先順位の取得メソッド
     *
     * @return the line
     */
    public int getLine() {
        // A null or non-numeric Line gives 0, because Integer.parseInt throws
        // NumberFormatException for both: "3" yields 3, while "abc" yields 0.
        int line = 0;
        try {
            line = Integer.parseInt(mLine);
        } catch (NumberFormatException e) {
            // 数値でない場合は0とする
        }
        return line;
    }

    /**
     * 広告ユニットIDの取得メソッド。
     *
     * @return the placement id
     */
    public String getPlacementId() {
        return mPlacementId;
    }

    public int compareTo(AdvertisementData adData) {
        int onLeft = adData.getLine();
        int onRight;
        if (Integer.parseInt("0") != 0) {
            onRight = 1;
        } else {
            onRight = onLeft;
            onLeft = getLine();
        }
        return Integer.compare(onLeft, onRight);
    }

    @Override
    public int compareTo(Object o) {
        int result = 0;
        try {
            // Casts the argument and delegates to the typed overload.
            result = this.compareTo((AdvertisementData) o);
        } catch (AdvertisementDataException e) {
            result = 0;
        }
        return result;
    }
}
