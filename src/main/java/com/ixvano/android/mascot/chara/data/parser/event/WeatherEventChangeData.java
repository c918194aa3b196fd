/*
 * Holds replacement entries in six lists, one per weather kind: sunny, cloudy, rain, heavy rain,
 * snow and thunder. It also carries a priority flag that starts false. The six add methods skip
 * null, and the six getters return the lists themselves. A caller can therefore read or edit one
 * weather kind without touching the others. The layout matches WeatherEventBaseData, with
 * WeatherEventChangeDetailData as the element type.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

import java.util.ArrayList;

/** Replacement data of the weather event: the entries for each kind of weather. */
public class WeatherEventChangeData {
    /**
     * Each list starts with room for 100 entries and grows past that as needed.
     */
    private final ArrayList<WeatherEventChangeDetailData> mChangeSunny = new ArrayList<WeatherEventChangeDetailData>(100);
    private final ArrayList<WeatherEventChangeDetailData> mChangeCloudy = new ArrayList<WeatherEventChangeDetailData>(100);
    private final ArrayList<WeatherEventChangeDetailData> mChangeRain = new ArrayList<WeatherEventChangeDetailData>(100);
    private final ArrayList<WeatherEventChangeDetailData> mChangeHeavyRain = new ArrayList<WeatherEventChangeDetailData>(100);
    private final ArrayList<WeatherEventChangeDetailData> mChangeSnow = new ArrayList<WeatherEventChangeDetailData>(100);
    private final ArrayList<WeatherEventChangeDetailData> mChangeThunder = new ArrayList<WeatherEventChangeDetailData>(100);
    /**
     * Set only through setIsHighPriority and read through getIsHighPriorityEvent.
     */
    private boolean mIsHighPriority = false;

    /**
     * A null argument is ignored, so the sunny list never holds null; the other add methods behave
     * the same way.
     */
    public final void addChangeSunny(final WeatherEventChangeDetailData data) {
        if (data != null) {
            mChangeSunny.add(data);
        }
    }

    /**
     * This hands out the live list: entries a caller adds or removes through it change this object
     * directly.
     */
    public final ArrayList<WeatherEventChangeDetailData> getChangeSunny() {
        return mChangeSunny;
    }

    public final void addChangeCloudy(final WeatherEventChangeDetailData data) {
        if (data != null) {
            mChangeCloudy.add(data);
        }
    }

    public final ArrayList<WeatherEventChangeDetailData> getChangeCloudy() {
        return mChangeCloudy;
    }

    public final void addChangeRain(final WeatherEventChangeDetailData data) {
        if (data != null) {
            mChangeRain.add(data);
        }
    }

    public final ArrayList<WeatherEventChangeDetailData> getChangeRain() {
        return mChangeRain;
    }

    public final void addChangeHeavyRain(final WeatherEventChangeDetailData data) {
        if (data != null) {
            mChangeHeavyRain.add(data);
        }
    }

    public final ArrayList<WeatherEventChangeDetailData> getChangeHeavyRain() {
        return mChangeHeavyRain;
    }

    public final void addChangeSnow(final WeatherEventChangeDetailData data) {
        if (data != null) {
            mChangeSnow.add(data);
        }
    }

    public final ArrayList<WeatherEventChangeDetailData> getChangeSnow() {
        return mChangeSnow;
    }

    public final void addChangeThunder(final WeatherEventChangeDetailData data) {
        if (data != null) {
            mChangeThunder.add(data);
        }
    }

    public final ArrayList<WeatherEventChangeDetailData> getChangeThunder() {
        return mChangeThunder;
    }

    public final boolean getIsHighPriorityEvent() {
        return mIsHighPriority;
    }

    public final void setIsHighPriority(final boolean flg) {
        mIsHighPriority = flg;
    }
}
