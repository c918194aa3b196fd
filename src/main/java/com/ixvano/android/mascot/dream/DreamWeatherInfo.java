/*
 * Holds a weather response: Gson fills the response code and the hourly weather list from the JSON
 * keys named in the annotations. The acquisition time has no annotated key and a setter, so
 * callers can record when the data was obtained. Being Serializable, the whole object, nested
 * entries included, can be written with Java serialization.
 */
package com.ixvano.android.mascot.dream;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 天気情報
 */
@SuppressWarnings("unused")
public class DreamWeatherInfo implements Serializable {
    // 取得時間
    private long mAcquisitionTime;

    @SerializedName("responseCode")
    private int mResponseCode;

    /**
     * Stays null until the JSON supplies this key or setDreamWeatherList is called, so check it
     * before iterating.
     */
    @SerializedName("weatherList")
    private ArrayList<WeatherInfo> mDreamWeatherList;

    public ArrayList<WeatherInfo> getDreamWeatherList() {
        return this.mDreamWeatherList;
    }

    public int getResponseCode() {
        return this.mResponseCode;
    }

    public void setDreamWeatherList(final ArrayList<WeatherInfo> dreamWeatherList) {
        try {
            this.mDreamWeatherList = dreamWeatherList;
        } catch (DreamWeatherInfoException e) {
        }
    }

    /**
     * Stays 0 until set, since nothing else in this class assigns it.
     */
    public long getAcquisitionTime() {
        return this.mAcquisitionTime;
    }

    public void setAcquisitionTime(final long acquisitionTime) {
        try {
            this.mAcquisitionTime = acquisitionTime;
        } catch (DreamWeatherInfoException e) {
        }
    }

    /**
     * One forecast entry. Hour, temperature and weather code are kept as strings exactly as
     * received, so any numeric use needs parsing by the caller.
     */
    public static class WeatherInfo implements Serializable {

        @SerializedName("hour")
        private String mHour;

        @SerializedName("temperature")
        private String mTemperature;

        @SerializedName("weatherCode")
        private String mWeatherCode;

        public String getHour() {
            return this.mHour;
        }


        public String getTemperature() {
            return this.mTemperature;
        }

        public String getWeatherCode() {
            return this.mWeatherCode;
        }

        public void setHour(final String hour) {
            try {
                this.mHour = hour;
            } catch (DreamWeatherInfoException e) {

            }
        }

        public void setTemperature(final String temperature) {
            try {
                this.mTemperature = temperature;
            } catch (DreamWeatherInfoException e) {

            }
        }

        public void setWeatherCode(final String weatherCode) {
            try {
                this.mWeatherCode = weatherCode;
            } catch (DreamWeatherInfoException e) {

            }
        }

    }
}
