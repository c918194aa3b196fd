/*
 * Gson-bound pair of holiday data settings, a version string and a download URL, each returned as
 * read. Either one is null when its key is absent from the JSON.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

/**
 * RemoteConfig　HolidayDataInformation用リモートコンフィグインスタンス
 */
public class HolidayDataInformation {

    @SerializedName("HolidayDataVersion")
    private String mHolidayDataVersion;

    @SerializedName("HolidayDataURL")
    private String mHolidayDataUrl;

    /**
     * 祝日情報取得用URL
     * @return URL
     */
    public String getHolidayDataUrl() {
        return mHolidayDataUrl;
    }

    /**
     * 祝日情報ファイルのversion
     * @return version
     */
    public String getHolidayDataVersion() {
        return mHolidayDataVersion;
    }
}
