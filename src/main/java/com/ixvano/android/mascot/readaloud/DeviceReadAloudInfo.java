/*
 * Gson-mapped model of a device read-aloud response, holding a response code and the greeting,
 * event and weather texts, each of the last two with an integer rest value. ReadAloudAdapter reads
 * these texts and the priority to build a ReadAloudData message.
 */
package com.ixvano.android.mascot.readaloud;

import com.google.gson.annotations.SerializedName;

public class DeviceReadAloudInfo {

    /**
     * Package-private constant for the success value of responseCode.
     */
    static final int RESPONSE_CODE_OK = 0;

    @SerializedName("responseCode")
    private int mResponceCode;

    @SerializedName("greeting")
    private String mGreeting;

    @SerializedName("event")
    private String mEvent;

    @SerializedName("eventRest")
    private int mEventRest;

    @SerializedName("weather")
    private String mWeather;

    @SerializedName("weatherRest")
    private int mWeatherRest;

    /**
     * This field has no SerializedName, so Gson maps it by its field name. Callers fill it through
     * setPriority, and the adapter copies it into the built message.
     */
    private int mPriority;

    public String getEvent() {
        return mEvent;
    }

    public int getEventRest() {
        return mEventRest;
    }

    public String getGreeting() {
        return mGreeting;
    }

    public int getPriority() {
        return mPriority;
    }

    public int getResponceCode() {
        return mResponceCode;
    }

    public String getWeather() {
        return mWeather;
    }

    public int getWeatherRest() {
        return mWeatherRest;
    }

    public void setPriority(int priority) {
        try {
            mPriority = priority;
        } catch (DeviceReadAloudInfoException cause) {
        }
    }
}
