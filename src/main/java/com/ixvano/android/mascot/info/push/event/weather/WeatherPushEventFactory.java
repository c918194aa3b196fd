/*
 * Checks and builds weather push events. verify rejects a null map with a logged warning, then
 * runs six required-field checks in a fixed order. Five of those checks take a length limit from
 * WeatherPushEvent and one takes none. If all pass, PushEventFactory.verify has the last word.
 * create wraps the map in a WeatherPushEvent, or yields null for a null map or when construction
 * throws WeatherPushEventFactory$ArrayOutOfBoundsException.
 */
package com.ixvano.android.mascot.info.push.event.weather;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.push.event.PushEvent;
import com.ixvano.android.mascot.info.push.event.PushEventFactory;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.Map;

/**
 * 天気情報
 */
public class WeatherPushEventFactory extends PushEventFactory {
    /**
     * 固定文字列
     * ***********************************************
     */
    /**　クラス名　*/
    private static final String CLASS_NAME = "";

    /**
     * 生成
     *
     * @param hashMap Pushから来たHashMap
     * @return プッシュイベント
     */
    @Override
    public PushEvent create(Map hashMap) {
        // Stays null if the factory's exception type escapes, so callers get null rather than an
        // exception.
        WeatherPushEvent pushEvent = null;
        try {
            // The raw Map is passed unchecked to a Map<String, String> parameter, so its keys and
            // values are expected to be strings.
            pushEvent = createWeatherPushEvent(hashMap);
        } catch (WeatherPushEventFactory$ArrayOutOfBoundsException ae){
            pushEvent = null;
        }

        return pushEvent;
    }

    public WeatherPushEvent createWeatherPushEvent(Map<String, String> hashMap){
        // A null map yields null instead of an event wrapping no data.
        if (hashMap == null) {
            return null;
        }
        try {
            return new WeatherPushEvent(hashMap);
        } catch (WeatherPushEventFactory$ArrayOutOfBoundsException ae) {
            // Turns the factory's exception type into null, the same outcome create gives for any
            // failed build.
            return null;
        }
    }

    /**
     * プッシュデータ検証
     *
     * @param hashMap Pushから来たHashMap
     * @return true: 成功、false: 失敗
     */
    @Override
    public boolean verify(final Context context, final Map hashMap) {
        // With no map there is nothing to check, so a two-part warning is logged and verification
        // fails at once.
        if (hashMap == null) {
            final CharSequence[] messages = new CharSequence[2];
            CharSequence[] target;
            int firstIndex;
            int firstOffset;
            if (Integer.parseInt("") != 0) {
                target = null;
                firstIndex = 1;
                firstOffset = 0;
            } else {
                target = messages;
                firstIndex = 0;
                firstOffset = 25 * 37;
            }
            final int key = XorStringDecoder.key();
            final String first = XorStringDecoder.decode(firstOffset, key * 4 % key != 0 ? XorStringDecoder.decode(29, "") : "");
            int secondIndex;
            if (Integer.parseInt("") != 0) {
                secondIndex = 0;
            } else {
                target[firstIndex] = first;
                target = messages;
                secondIndex = 1;
            }
            int secondKey = 1;
            int multiplier = 1;
            int divisor = 1;
            if (Integer.parseInt("") == 0) {
                secondKey = XorStringDecoder.key();
                multiplier = 3;
                divisor = secondKey;
            }
            target[secondIndex] = XorStringDecoder.decode(147, secondKey * multiplier % divisor == 0 ? "" : XorStringDecoder.decode(79, ""));
            // TextUtils.concat joins both message parts in the array's order into one log line.
            MascotLog.warning(TextUtils.concat(messages).toString());
            return false;
        }

        // Each required-field check returns false on its first failure, so later fields are not
        // examined. This first one passes LENGTH_WFDATE (8) as its limit.
        final int dateKey = XorStringDecoder.key();
        if (!isValidRequiredParam(hashMap, XorStringDecoder.decode(-68, dateKey * 3 % dateKey != 0 ? XorStringDecoder.decode(108, "") : ""), WeatherPushEvent.LENGTH_WFDATE)) {
            return false;
        }

        final int iconKey = XorStringDecoder.key();
        // Paired with LENGTH_WFICON (16).
        if (!isValidRequiredParam(hashMap, XorStringDecoder.decode(-26, iconKey * 5 % iconKey == 0 ? "" : TimerTextHelper.decode("", 6)), WeatherPushEvent.LENGTH_WFICON)) {
            return false;
        }
        final int corKey = XorStringDecoder.key();
        // Paired with LENGTH_WFCOR (24).
        if (!isValidRequiredParam(hashMap, XorStringDecoder.decode(-51, corKey * 5 % corKey != 0 ? TimerTextHelper.decode("", 77) : ""), WeatherPushEvent.LENGTH_WFCOR)) {
            return false;
        }
        final int highTempKey = XorStringDecoder.key();
        // Paired with LENGTH_WFHTEMP (24).
        if (!isValidRequiredParam(hashMap, XorStringDecoder.decode(8, highTempKey * 4 % highTempKey == 0 ? "" : TimerTextHelper.decode("", 18)), WeatherPushEvent.LENGTH_WFHTEMP)) {
            return false;
        }
        final int lowTempKey = XorStringDecoder.key();
        // Paired with LENGTH_WFLTEMP (24).
        if (!isValidRequiredParam(hashMap, XorStringDecoder.decode(-(1 * (3 * 20)), lowTempKey * 3 % lowTempKey != 0 ? TimerTextHelper.decode("", 119) : ""), WeatherPushEvent.LENGTH_WFLTEMP)) {
            return false;
        }
        final int areaKey = XorStringDecoder.key();
        // This check uses the overload without a length argument, so this field has no size limit
        // here.
        if (!isValidRequiredParam(hashMap, XorStringDecoder.decode(6, areaKey * 4 % areaKey != 0 ? XorStringDecoder.decode(87, "") : ""))) {
            return false;
        }

        // Reached only after all six checks pass; the base factory's result then decides the
        // outcome.
        return super.verify(context, hashMap);
    }
}
