package com.ixvano.android.mascot.readaloud;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Timing settings of the read-aloud and the state kept between read-alouds: the wait before a notification is
 * read, the wait before the notification sound and before the speech, the time of the last device read-aloud
 * and the heads-up notices shown.
 */
public class ReadAloudConfigurator {

    static final String PREFERENCE_NAME = "read_aloud_configurator";
    static final String KEY_DELAY = "delay";
    static final String KEY_PRE_SOUND_DELAY = "pre_sound_delay";
    static final String KEY_PRE_READALOUD_DELAY = "pre_readaloud_delay";
    static final String KEY_HEADS_UP_PREFIX = "heads_up_";
    static final String KEY_HEADS_UP_RESTRICTED = KEY_HEADS_UP_PREFIX + "restricted";
    static final String KEY_HEADS_UP_COUNT = KEY_HEADS_UP_PREFIX + "count";
    static final String KEY_HEADS_UP_REMOVE_RESTRICT_DATE = KEY_HEADS_UP_PREFIX + "remove_restrict_date";
    static final String KEY_EVENT_REST = "event_rest";
    static final String KEY_LAST_TIME_EVENT = "last_time_event";
    static final String KEY_WEATHER_REST = "weather_rest";
    static final String KEY_LAST_TIME_WEATHER = "last_time_weather";

    /** Wait before a notification is read, in milliseconds. */
    static final int DEFAULT_DELAY = 1000;
    /** Wait before the notification sound, in milliseconds. */
    static final long DEFAULT_PRE_SOUND_DELAY = 500L;
    /** Wait between the notification sound and the speech, in milliseconds. */
    static final long DEFAULT_PRE_READALOUD_DELAY = 700L;

    private final SharedPreferences mPreferences;

    public ReadAloudConfigurator(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public int getDelaySetting() {
        return mPreferences.getInt(KEY_DELAY, DEFAULT_DELAY);
    }

    public long getPreSoundDelaySetting() {
        return mPreferences.getLong(KEY_PRE_SOUND_DELAY, DEFAULT_PRE_SOUND_DELAY);
    }

    public long getPreReadaloudDelaySetting() {
        return mPreferences.getLong(KEY_PRE_READALOUD_DELAY, DEFAULT_PRE_READALOUD_DELAY);
    }

    /** Forgets the time of the last device read-aloud (a new headset connection reads again). */
    public void clearTime() {
        mPreferences.edit().remove(KEY_LAST_TIME_EVENT).remove(KEY_LAST_TIME_WEATHER).apply();
    }

    /** Forgets the heads-up notices shown. */
    public void clearHeadsUpData() {
        SharedPreferences.Editor editor = mPreferences.edit();
        for (String key : mPreferences.getAll().keySet()) {
            if (key.startsWith(KEY_HEADS_UP_PREFIX)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    /** Least time (ms) between two event read-alouds, and the elapsed-realtime of the last one. */
    public long getEventRest() {
        return mPreferences.getLong(KEY_EVENT_REST, 0L);
    }

    public long getLastTimeEvent() {
        return mPreferences.getLong(KEY_LAST_TIME_EVENT, 0L);
    }

    public void setEventRest(long rest) {
        mPreferences.edit().putLong(KEY_EVENT_REST, rest).apply();
    }

    public void setLastTimeEvent(long time) {
        mPreferences.edit().putLong(KEY_LAST_TIME_EVENT, time).apply();
    }

    /** Least time (ms) between two weather read-alouds, and the elapsed-realtime of the last one. */
    public long getWeatherRest() {
        return mPreferences.getLong(KEY_WEATHER_REST, 0L);
    }

    public long getLastTimeWeather() {
        return mPreferences.getLong(KEY_LAST_TIME_WEATHER, 0L);
    }

    public void setWeatherRest(long rest) {
        mPreferences.edit().putLong(KEY_WEATHER_REST, rest).apply();
    }

    public void setLastTimeWeather(long time) {
        mPreferences.edit().putLong(KEY_LAST_TIME_WEATHER, time).apply();
    }

    public boolean getHeadsUpRestrictedFlag() {
        return mPreferences.getBoolean(KEY_HEADS_UP_RESTRICTED, false);
    }

    public void setHeadsUpRestrictedFlag(boolean restricted) {
        mPreferences.edit().putBoolean(KEY_HEADS_UP_RESTRICTED, restricted).apply();
    }

    public int getNotificationHeadsUpCount() {
        return mPreferences.getInt(KEY_HEADS_UP_COUNT, 0);
    }

    public void setNotificationHeadsUpCount(int count) {
        mPreferences.edit().putInt(KEY_HEADS_UP_COUNT, count).apply();
    }

    public String getHeadsUpRemoveRestrictDate() {
        return mPreferences.getString(KEY_HEADS_UP_REMOVE_RESTRICT_DATE, "");
    }

    public void setHeadsUpRemoveRestrictDate(String date) {
        mPreferences.edit().putString(KEY_HEADS_UP_REMOVE_RESTRICT_DATE, date).apply();
    }
}
