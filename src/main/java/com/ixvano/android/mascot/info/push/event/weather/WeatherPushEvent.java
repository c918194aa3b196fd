/*
 * Wraps a weather push payload map and stores it on the device. execute builds a
 * WeatherInformationControl from the given Context and passes it the raw payload from
 * PushEvent.getLawData(). It reports success only when saveWeatherInformation returns exactly 8.
 * The public length constants are the limits that WeatherPushEventFactory.verify passes to its
 * required-field checks.
 */
package com.ixvano.android.mascot.info.push.event.weather;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.push.event.PushEvent;
import com.ixvano.android.mascot.info.weather.WeatherInformationControl;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.Map;

/**
 * @brief 天気情報受信
 *
 */
public class WeatherPushEvent extends PushEvent {
    /* ***********************************************
     * 固定文字列
     * *********************************************** */
    /**　クラス名　*/
    private static final String CLASS_NAME = "WeatherPushEvent";
    /**
     * 拠点名
     */
    public static final String KEY_PAYLOAD_WFAREA = "WFarea";
    /**
     * 日付
     */
    public static final String KEY_PAYLOAD_WFDATE = "WFdate";
    /**
     * アイコン
     */
    public static final String KEY_PAYLOAD_WFICON = "WFicon";
    /**
     * 天気のメッセージ
     */
    public static final String KEY_PAYLOAD_WFCOR = "WFcor";
    /**
     * 最高気温
     */
    public static final String KEY_PAYLOAD_WFHTEMP = "WFhtemp";
    /**
     * 最低気温
     */
    public static final String KEY_PAYLOAD_WFLTEMP = "WFltemp";

    /** WFdate の長さ */
    public static final int LENGTH_WFDATE = 8;
    /** WFicon の長さ */
    public static final int LENGTH_WFICON = 16;
    /** WFcor の長さ */
    public static final int LENGTH_WFCOR = 24;
    /** WFhtemp の長さ */
    public static final int LENGTH_WFHTEMP = 24;
    /** WFltemp の長さ */
    public static final int LENGTH_WFLTEMP = 24;

    /**
     * The map goes to PushEvent unchanged; WeatherPushEventFactory.createWeatherPushEvent calls
     * this only with a non-null map.
     */
    public WeatherPushEvent(final Map<String, String> hashMap) {
        super(hashMap);
    }

    @Override
    public boolean execute(final Context context) {
        // Without a Context no WeatherInformationControl can be built, so the event logs a warning
        // and fails before touching storage.
        if(context == null){
            final int key = XorStringDecoder.key();
            final String first = XorStringDecoder.decode(3, key * 2 % key != 0 ? TimerTextHelper.decode("", 4) : "");
            final int secondKey = XorStringDecoder.key();
            MascotLog.warning(TextUtils.concat(
                    first,
                    XorStringDecoder.decode(25, secondKey * 4 % secondKey == 0 ? "" : XorStringDecoder.decode(66, ""))
            ).toString());
            return false;
        }

        final WeatherInformationControl weatherInformationControl = new WeatherInformationControl(context);
        // The stored data is whatever PushEvent kept from the constructor's map, so nothing is
        // re-validated here; verify is where field checks happen.
        final long result = weatherInformationControl.saveWeatherInformation(this.getLawData());

        // saveWeatherInformation returns 8 on success
        if (result != 8L) {
            final int key = XorStringDecoder.key();
            // The returned code is appended to the warning so the actual non-8 value, for example
            // 0 or -1, shows in the log.
            MascotLog.warning(new StringBuilder().append(XorStringDecoder.decode(43, key * 5 % key != 0 ? TimerTextHelper.decode("", 31) : "")).append(result).toString());
            return false;
        }

        // Reached only with a non-null Context and a save result of exactly 8.
        return true;
    }
}
