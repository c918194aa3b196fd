/*
 * Keeps on/off settings for the room and sky dream screens (battery, date, weather) and a software
 * voice flag in the app's default SharedPreferences, behind one process-wide instance. Callers get
 * that instance through getInstance and then read each flag through a getter that builds its
 * preference key at call time with XorStringDecoder or TimerTextHelper. The six room and sky
 * getters fall back to true when nothing is stored. The voice getter falls back to false and is
 * also gated by VoiceAgentConfig. clearAll removes seven entries in one editor batch so that later
 * reads see the defaults again.
 */
package com.ixvano.android.mascot.dream;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/***
 * <p><b>ドリームの設定情報</b></p>
 * <p>ドリームの設定情報を取得・設定する</p>
 */
public final class DreamInfoPreference {

    // ========================================================== 定数

    private static final String CLASS = "";

    /**
     * Value the six room and sky getters return when their key has never been stored, so those
     * options start enabled.
     */
    private static final boolean CONFIG_DEFAULT_VALUE = true;

    // ========================================================== クラス変数

    private static final boolean DEBUG = false;
    /**
     * Single shared instance, created on the first getInstance call; after that, later calls
     * ignore their Context argument.
     */
    private static DreamInfoPreference sDreamInfoPreference = null;

    // ========================================================== 定数

    private static final String DREAM_ROOM_SETTING_BATTERY_KEY = "";

    private static final String DREAM_ROOM_SETTING_DATE_KEY = "";

    private static final String DREAM_ROOM_SETTING_WEATHER_KEY = "";

    private static final String DREAM_SKY_SETTING_BATTERY_KEY = "";

    private static final String DREAM_SKY_SETTING_DATE_KEY = "";

    private static final String DREAM_SKY_SETTING_WEATHER_KEY = "";

    public static final String DREAM_SETTING_VOICE_HARDWARE_KEY = "";
    public static final String DREAM_SETTING_VOICE_SOFTWARE_KEY = "";

    /**
     * Default for the stored software voice flag, so getVoiceSoftwareConfig returns false until
     * setVoiceSoftwareConfig has stored true.
     */
    private static final boolean SOFTWARE_VOICE_CONFIG_DEFAULT_VALUE = false;

    // ========================================================== インスタンス変数

    private final SharedPreferences mPreferences;
    /**
     * Supplies the always-on software voice setting that getVoiceSoftwareConfig combines with the
     * stored flag.
     */
    private final VoiceAgentConfig mVoiceAgentConfig;

    /***
     * <b>コンストラクタ</b>
     * <p>アプリケーションコンテキストを引数として、シングルトンのためコンストラクタは private</p>
     * @param context ApplicationContext
     */
    private DreamInfoPreference(Context context)
    {
        // Both dependencies are fetched once here and reused by every getter and setter for the
        // life of the singleton.
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mVoiceAgentConfig = VoiceAgentConfig.getInstance(context);
    }

    /***
     * <b>インスタンス生成</b>
     * @param context ApplicationContext
     * @return DreamInfoPreference
     */
    public static DreamInfoPreference getInstance(Context context)
    {
        // The first call decides which Context backs the preferences, so passing the application
        // context, as the Javadoc asks, avoids keeping a shorter-lived one alive.
        if (sDreamInfoPreference == null) {
            sDreamInfoPreference = new DreamInfoPreference(context);
        }
        return sDreamInfoPreference;
    }

    /***
     * <b>ドリームの設定データを全て削除（シングルユーザ）</b>
     */
    public void clearAll()
    {
        // Preference keys are decoded at runtime
        int value;
        int divisor;
        int decodeKey;
        if (Integer.parseInt("") != 0) {
            value = 1;
            divisor = 1;
            decodeKey = 1;
        } else {
            value = XorStringDecoder.key();
            divisor = value;
            decodeKey = 107;
        }
        XorStringDecoder.decode(decodeKey,
                value * 2 % divisor == 0 ? ""
                : TimerTextHelper.decode("",
                92));
        // All removals go into this one editor, so the single apply at the end writes them
        // together.
        SharedPreferences.Editor editor = mPreferences.edit();
        // Before each removal a fresh key() value feeds the ternary that chooses the string passed
        // to decode, and each removal uses its own numeric decode argument.
        int key = XorStringDecoder.key();
        editor.remove(XorStringDecoder.decode(2255,
                key * 3 % key != 0 ? XorStringDecoder.decode(107, "")
                : ""));
        int key1 = XorStringDecoder.key();
        editor.remove(XorStringDecoder.decode(-67,
                key1 * 4 % key1 == 0 ? ""
                : XorStringDecoder.decode(76, "")));
        int key2 = XorStringDecoder.key();
        editor.remove(XorStringDecoder.decode(-44,
                key2 * 2 % key2 == 0 ? ""
                : XorStringDecoder.decode(19, "")));
        int key3 = XorStringDecoder.key();
        editor.remove(XorStringDecoder.decode(6,
                key3 * 5 % key3 != 0 ? XorStringDecoder.decode(36, "")
                : ""));
        int key4 = XorStringDecoder.key();
        editor.remove(XorStringDecoder.decode(651,
                key4 * 3 % key4 != 0 ? XorStringDecoder.decode(115, "")
                : ""));
        int key5 = XorStringDecoder.key();
        editor.remove(XorStringDecoder.decode(43,
                key5 * 5 % key5 == 0 ? ""
                : TimerTextHelper.decode("", 18)));
        int key6 = XorStringDecoder.key();
        editor.remove(XorStringDecoder.decode(153,
                key6 * 2 % key6 == 0 ? ""
                : TimerTextHelper.decode("", 15)));

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // getters called right after already see the entries gone and return their defaults.
        editor.apply();
    }

    /**
     * Reads the room battery flag; the key comes from TimerTextHelper.decode with argument 851
     * applied to a string chosen by the value * multiplier % divisor test, where multiplier is 3
     * and divisor equals value.
     */
    public boolean getRoomBatteryConfig()
    {
        SharedPreferences preferences = mPreferences;
        int value;
        int divisor;
        int multiplier;
        if (Integer.parseInt("") != 0) {
            value = 1;
            divisor = 1;
            multiplier = 1;
        } else {
            value = TimerTextHelper.key();
            multiplier = 3;
            divisor = value;
        }
        return preferences.getBoolean(TimerTextHelper.decode(value * multiplier % divisor == 0
                ? ""
                : XorStringDecoder.decode(28, ""), 851), CONFIG_DEFAULT_VALUE);
    }

    /**
     * Same pattern as getRoomBatteryConfig, with multiplier 5 and decode argument -10; a missing
     * entry yields true.
     */
    public boolean getRoomDateConfig()
    {
        SharedPreferences preferences = mPreferences;
        int value;
        int divisor;
        int multiplier;
        if (Integer.parseInt("") != 0) {
            value = 1;
            divisor = 1;
            multiplier = 1;
        } else {
            value = TimerTextHelper.key();
            multiplier = 5;
            divisor = value;
        }
        return preferences.getBoolean(TimerTextHelper.decode(value * multiplier % divisor == 0 ? ""
                : TimerTextHelper.decode("", 104), -10), CONFIG_DEFAULT_VALUE);
    }

    /**
     * Room weather flag, built the same way with multiplier 5 and decode argument 5; a missing
     * entry yields true.
     */
    public boolean getRoomWeatherConfig()
    {
        SharedPreferences preferences = mPreferences;
        int value;
        int divisor;
        int multiplier;
        if (Integer.parseInt("") != 0) {
            value = 1;
            divisor = 1;
            multiplier = 1;
        } else {
            value = TimerTextHelper.key();
            divisor = value;
            multiplier = 5;
        }
        return preferences.getBoolean(TimerTextHelper.decode(value * multiplier % divisor == 0 ? ""
                : XorStringDecoder.decode(125, ""), 5), CONFIG_DEFAULT_VALUE);
    }

    /**
     * Sky battery flag; the ternary is written with != 0 and its branches swapped, and the outer
     * decode argument is 6.
     */
    public boolean getSkyBatteryConfig()
    {
        SharedPreferences preferences = mPreferences;
        int value;
        int divisor;
        int multiplier;
        if (Integer.parseInt("") != 0) {
            value = 1;
            divisor = 1;
            multiplier = 1;
        } else {
            value = TimerTextHelper.key();
            multiplier = 3;
            divisor = value;
        }
        return preferences.getBoolean(TimerTextHelper.decode(value * multiplier % divisor != 0
                ? XorStringDecoder.decode(2, "")
                : "", 6), CONFIG_DEFAULT_VALUE);
    }

    /**
     * Sky date flag, with multiplier 4 and decode argument 23; a missing entry yields true.
     */
    public boolean getSkyDateConfig()
    {
        SharedPreferences preferences = mPreferences;
        int value;
        int divisor;
        int multiplier;
        if (Integer.parseInt("") != 0) {
            value = 1;
            divisor = 1;
            multiplier = 1;
        } else {
            value = TimerTextHelper.key();
            multiplier = 4;
            divisor = value;
        }
        return preferences.getBoolean(TimerTextHelper.decode(value * multiplier % divisor == 0 ? ""
                : XorStringDecoder.decode(1, ""), 23), CONFIG_DEFAULT_VALUE);
    }

    /**
     * Sky weather flag, with multiplier 3 and decode argument 6; a missing entry yields true.
     */
    public boolean getSkyWeatherConfig() {
        SharedPreferences preferences = mPreferences;
        int value;
        int divisor;
        int multiplier;
        if (Integer.parseInt("") != 0) {
            value = 1;
            divisor = 1;
            multiplier = 1;
        } else {
            value = TimerTextHelper.key();
            multiplier = 3;
            divisor = value;
        }
        return preferences.getBoolean(TimerTextHelper.decode(value * multiplier % divisor == 0 ? ""
                : XorStringDecoder.decode(60, ""), 6), CONFIG_DEFAULT_VALUE);
    }

    /**
     * Returns true only when the stored flag is true and VoiceAgentConfig also reports the
     * always-on software voice setting. Because && short-circuits, VoiceAgentConfig is not asked
     * when the stored flag is false or unset.
     */
    public boolean getVoiceSoftwareConfig() {
        SharedPreferences preferences = mPreferences;
        int decodeKey = Integer.parseInt("") != 0 ? 1 : 47;
        int key = XorStringDecoder.key();
        return preferences.getBoolean(XorStringDecoder.decode(decodeKey,
                key * 4 % key == 0 ? ""
                : TimerTextHelper.decode("", 117)), SOFTWARE_VOICE_CONFIG_DEFAULT_VALUE)
                && mVoiceAgentConfig.getSoftwareAlwaysVoiceSetting();
    }

    /**
     * Stores only the user's flag; reads still combine it with VoiceAgentConfig, so writing true
     * does not by itself make getVoiceSoftwareConfig return true.
     */
    public void setVoiceSoftwareConfig(boolean softwareVoiceConfig)
    {
        SharedPreferences.Editor editor = mPreferences.edit();
        int key = TimerTextHelper.key();
        editor.putBoolean(TimerTextHelper.decode(key * 4 % key == 0 ? ""
                : TimerTextHelper.decode("", 80), 117), softwareVoiceConfig);
        // The write reaches the in-memory preferences at once and disk later, so a getter call
        // right after the setter sees the new value.
        editor.apply();
    }
}
