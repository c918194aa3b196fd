package com.ixvano.android.mascot.aom.weather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the weather server for the AOM weather popup (read by gson, same names as the screen saver's
 * DreamWeatherInfo): a response code (0 = OK) and the forecast per hour.
 */
public class WeatherInformation {

    @SerializedName("responseCode")
    int mResponseCode;

    @SerializedName("weatherList")
    List<WeatherDetailInformation> mWeatherDetailInformation;

    /** The forecast of one hour of the day. */
    public static class WeatherDetailInformation {
        @SerializedName("hour")
        int mHour;

        @SerializedName("weatherCode")
        String mWeatherCode;
    }
}
