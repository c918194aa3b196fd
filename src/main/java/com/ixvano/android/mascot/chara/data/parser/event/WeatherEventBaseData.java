/*
 * Sorts base entries into six lists, one per weather kind: sunny, cloudy, rain, heavy rain, snow
 * and thunder. It also keeps a priority flag that starts false. Each kind has its own add method,
 * which drops null, and its own getter, which returns the live list. Entries therefore land only
 * in the list for the kind they were added under. A WeatherEventBaseDetailData entry carries only
 * a mascot id; that id defaults to "" and ignores null.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

import java.util.ArrayList;

/** Basic data of the weather event: the mascot entries for each kind of weather. */
public class WeatherEventBaseData {
    /**
     * The capacity of 100 per list is only an initial size, not a limit on entries.
     */
    private final ArrayList<WeatherEventBaseDetailData> mBaseSunny = new ArrayList<WeatherEventBaseDetailData>(100);
    private final ArrayList<WeatherEventBaseDetailData> mBaseCloudy = new ArrayList<WeatherEventBaseDetailData>(100);
    private final ArrayList<WeatherEventBaseDetailData> mBaseRain = new ArrayList<WeatherEventBaseDetailData>(100);
    private final ArrayList<WeatherEventBaseDetailData> mBaseHeavyRain = new ArrayList<WeatherEventBaseDetailData>(100);
    private final ArrayList<WeatherEventBaseDetailData> mBaseSnow = new ArrayList<WeatherEventBaseDetailData>(100);
    private final ArrayList<WeatherEventBaseDetailData> mBaseThunder = new ArrayList<WeatherEventBaseDetailData>(100);
    /**
     * Changed only by setIsHighPriority; getIsHighPriorityEvent reads it back.
     */
    private boolean mIsHighPriority = false;

    /**
     * Null is dropped rather than stored, so no list here ever holds null; the other five add
     * methods behave the same way.
     */
    public final void addBaseSunny(final WeatherEventBaseDetailData data) {
        if (data != null) {
            mBaseSunny.add(data);
        }
    }

    /**
     * Returns the list itself, not a copy; clearing it empties this object's sunny entries too.
     */
    public final ArrayList<WeatherEventBaseDetailData> getBaseSunny() {
        return mBaseSunny;
    }

    public final void addBaseCloudy(final WeatherEventBaseDetailData data) {
        if (data != null) {
            mBaseCloudy.add(data);
        }
    }

    public final ArrayList<WeatherEventBaseDetailData> getBaseCloudy() {
        return mBaseCloudy;
    }

    public final void addBaseRain(final WeatherEventBaseDetailData data) {
        if (data != null) {
            mBaseRain.add(data);
        }
    }

    public final ArrayList<WeatherEventBaseDetailData> getBaseRain() {
        return mBaseRain;
    }

    public final void addBaseHeavyRain(final WeatherEventBaseDetailData data) {
        if (data != null) {
            mBaseHeavyRain.add(data);
        }
    }

    public final ArrayList<WeatherEventBaseDetailData> getBaseHeavyRain() {
        return mBaseHeavyRain;
    }

    public final void addBaseSnow(final WeatherEventBaseDetailData data) {
        if (data != null) {
            mBaseSnow.add(data);
        }
    }

    public final ArrayList<WeatherEventBaseDetailData> getBaseSnow() {
        return mBaseSnow;
    }

    public final void addBaseThunder(final WeatherEventBaseDetailData data) {
        if (data != null) {
            mBaseThunder.add(data);
        }
    }

    public final ArrayList<WeatherEventBaseDetailData> getBaseThunder() {
        return mBaseThunder;
    }

    public final boolean getIsHighPriorityEvent() {
        return mIsHighPriority;
    }

    public final void setIsHighPriority(final boolean flg) {
        mIsHighPriority = flg;
    }
}
