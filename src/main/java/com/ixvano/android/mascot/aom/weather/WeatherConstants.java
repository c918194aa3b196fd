package com.ixvano.android.mascot.aom.weather;

import com.ixvano.android.mascot.chara.data.parser.Const;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Constants of the weather shown by the mascot on the home screen.
 */
public final class WeatherConstants {

    /**
     * Weather code of the weather server (three digits; the first one is the kind, as
     * dream.DreamUtil reads it: 1 sunny, 2 cloudy, 3 rain, 4 snow) to the mascot's weather event.
     */
    public static final Map<String, String> WEATHER_ACTION_MAP;

    static {
        Map<String, String> map = new HashMap<>();
        String[] events = {Const.SUNNY, Const.CLOUDY, Const.RAIN, Const.SNOW};
        for (int kind = 1; kind <= events.length; kind++) {
            for (int detail = 0; detail < 100; detail++) {
                map.put(String.valueOf(kind * 100 + detail), events[kind - 1]);
            }
        }
        WEATHER_ACTION_MAP = Collections.unmodifiableMap(map);
    }

    private WeatherConstants() {
    }
}
