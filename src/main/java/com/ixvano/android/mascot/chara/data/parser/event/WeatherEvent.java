/*
 * Keeps, beside what EventBase holds, a list of WeatherEventBaseData and a list of
 * WeatherEventChangeData. Unlike the startup and recognizing events, it has no id field of its
 * own. The add methods skip null, and the getters return the live lists.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

import java.util.ArrayList;

/** Weather event of a character package. */
public class WeatherEvent extends EventBase {
    private final ArrayList<WeatherEventBaseData> mBasicData = new ArrayList<WeatherEventBaseData>(100);
    private final ArrayList<WeatherEventChangeData> mChangeData = new ArrayList<WeatherEventChangeData>(100);

    public final void addBasicData(final WeatherEventBaseData data) {
        if (data != null) {
            mBasicData.add(data);
        }
    }

    public final void addChangeData(final WeatherEventChangeData data) {
        if (data != null) {
            mChangeData.add(data);
        }
    }

    public final ArrayList<WeatherEventBaseData> getBasicData() {
        return mBasicData;
    }

    public final ArrayList<WeatherEventChangeData> getChangeData() {
        return mChangeData;
    }
}
