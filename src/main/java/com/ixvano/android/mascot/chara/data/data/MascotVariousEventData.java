/*
 * Collects parsed mascot event definitions, grouped by what triggers them. There are two kinds of
 * slot. Single-object slots such as weather, charge or headset start null, and their setters
 * replace the stored object. List slots such as startup, recognizing, category, information, shake
 * and conversation start empty, and their setters or adders append. Every setter and adder except
 * addConversationEventList ignores null, so a filled single slot cannot be reset. Getters hand out
 * the stored objects and the live lists themselves, so changes made through a returned list change
 * this holder.
 */
package com.ixvano.android.mascot.chara.data.data;

import com.ixvano.android.mascot.chara.data.parser.event.AllEvent;
import com.ixvano.android.mascot.chara.data.parser.event.BatteryTemperatureEvent;
import com.ixvano.android.mascot.chara.data.parser.event.CategoryEvent;
import com.ixvano.android.mascot.chara.data.parser.event.ChargeEvent;
import com.ixvano.android.mascot.chara.data.parser.event.ConversationEvent;
import com.ixvano.android.mascot.chara.data.parser.event.DefaultEvent;
import com.ixvano.android.mascot.chara.data.parser.event.EventBase;
import com.ixvano.android.mascot.chara.data.parser.event.HeadSetEvent;
import com.ixvano.android.mascot.chara.data.parser.event.IlluminanceEvent;
import com.ixvano.android.mascot.chara.data.parser.event.InfomationEvent;
import com.ixvano.android.mascot.chara.data.parser.event.RecognizingEvent;
import com.ixvano.android.mascot.chara.data.parser.event.ShakeEvent;
import com.ixvano.android.mascot.chara.data.parser.event.StartupEvent;
import com.ixvano.android.mascot.chara.data.parser.event.WeatherEvent;

import java.util.ArrayList;

public class MascotVariousEventData {
    private AllEvent mProcessingEventList;
    private DefaultEvent mDefaultEventList;
    /**
     * Final and created in the constructor, so it is never null; only its contents change.
     */
    private final ArrayList<EventBase> mInformationEventList;
    private ArrayList<EventBase> mStartupEventList;
    private ArrayList<EventBase> mRecognizingEventList;
    private final ArrayList<EventBase> mConversationEventList;
    private AllEvent mEvacuatingEventList;
    private AllEvent mEvacuatedEventList;
    /**
     * Not assigned in the constructor, so it starts at Java's default null like the other
     * single-object slots.
     */
    private WeatherEvent mWeatherEventList;
    private HeadSetEvent mHeadsetEventList;
    private ChargeEvent mChargeEventList;
    private BatteryTemperatureEvent mBatteryTemperatureEventList;
    private IlluminanceEvent mIlluminanceEventList;
    private AllEvent mScreenOnEventList;
    private ArrayList<EventBase> mShakeEventList;
    private ArrayList<EventBase> mCategoryEventList;
    public MascotVariousEventData () {
        mProcessingEventList = null;
        mDefaultEventList = null;
        // 100 is only the initial capacity; each list starts empty and grows past it as needed.
        mInformationEventList = new ArrayList<>(100);
        mStartupEventList = new ArrayList<>(100);
        mRecognizingEventList = new ArrayList<>(100);
        mConversationEventList = new ArrayList<>(100);
        mEvacuatingEventList = null;
        mEvacuatedEventList = null;
        mHeadsetEventList = null;
        mChargeEventList = null;
        mBatteryTemperatureEventList = null;
        mIlluminanceEventList = null;
        mScreenOnEventList = null;
        mShakeEventList = new ArrayList<>(100);
        mCategoryEventList = new ArrayList<>(100);
    }
    public final void addConversationEventList(final ConversationEvent data) {
        // The test is on the list, which is always non-null, not on data, so a null event is
        // appended as is and readers of getConversationEventList may see null entries.
        if (mConversationEventList != null) {
            mConversationEventList.add(data);
        }
    }
    public final void addInformationEventList(final InfomationEvent data) {
        if (data != null) {
            mInformationEventList.add(data);
        }
    }
    public final void addShakeEventList(final ShakeEvent data) {
        if (data != null) {
            mShakeEventList.add(data);
        }
    }
    public final BatteryTemperatureEvent getBatteryTemperatureEventList() {
        return mBatteryTemperatureEventList;
    }
    /**
     * Returns the internal list, not a copy; adding or removing through it changes what later
     * readers see.
     */
    public final ArrayList<EventBase> getCategoryEventList() {
        return mCategoryEventList;
    }
    public final ChargeEvent getChargeEventList() {
        return mChargeEventList;
    }
    public final ArrayList<EventBase> getConversationEventList() {
        return mConversationEventList;
    }
    public final DefaultEvent getDefaultEventList() {
        return mDefaultEventList;
    }
    public final AllEvent getEvacuatedEventList() {
        return mEvacuatedEventList;
    }
    public final AllEvent getEvacuatingEventList() {
        return mEvacuatingEventList;
    }
    public final HeadSetEvent getHeadsetEventList() {
        return mHeadsetEventList;
    }
    public final IlluminanceEvent getIlluminanceEventList() {
        return mIlluminanceEventList;
    }
    public final ArrayList<EventBase> getInformationEventList() {
        return mInformationEventList;
    }
    public final AllEvent getProcessingEventList() {
        return mProcessingEventList;
    }
    public final ArrayList<EventBase> getRecognizingEventList() {
        return mRecognizingEventList;
    }
    public final AllEvent getScreenOnEventList() {
        return mScreenOnEventList;
    }
    public final ArrayList<EventBase> getShakeEventList() {
        return mShakeEventList;
    }
    public final ArrayList<EventBase> getStartupEventList() {
        return mStartupEventList;
    }
    public final WeatherEvent getWeatherEventList() {
        return mWeatherEventList;
    }
    /**
     * Replaces any earlier BatteryTemperatureEvent; null leaves the current one in place.
     */
    public final void setBatteryTemperatureEventList(final BatteryTemperatureEvent eventList) {
        if (eventList != null) {
            mBatteryTemperatureEventList = eventList;
        }
    }
    /**
     * Despite the set prefix this appends, so each call adds one more CategoryEvent and earlier
     * ones remain.
     */
    public final void setCategoryEventList(final CategoryEvent data) {
        if (data != null) {
            mCategoryEventList.add(data);
        }
    }
    /**
     * Replaces the single ChargeEvent; a later call wins, and null leaves the current one.
     */
    public final void setChargeEventList(final ChargeEvent data) {
        if (data != null) {
            mChargeEventList = data;
        }
    }
    public final void setDefaultEventList(final DefaultEvent data) {
        if (data != null) {
            mDefaultEventList = data;
        }
    }
    /**
     * Evacuated, evacuating, processing and screen-on are four independent AllEvent slots; setting
     * one never touches the others.
     */
    public final void setEvacuatedEventList(final AllEvent eventList) {
        if (eventList != null) {
            mEvacuatedEventList = eventList;
        }
    }
    public final void setEvacuatingEventList(final AllEvent data) {
        if (data != null) {
            mEvacuatingEventList = data;
        }
    }
    public final void setHeadsetEventList(final HeadSetEvent data) {
        if (data != null) {
            mHeadsetEventList = data;
        }
    }
    public final void setIlluminanceEventList(final IlluminanceEvent data) {
        if (data != null) {
            mIlluminanceEventList = data;
        }
    }
    public final void setProcessingEventList(final AllEvent eventList) {
        if (eventList != null) {
            mProcessingEventList = eventList;
        }
    }
    /**
     * Appends like setCategoryEventList; the order of the calls decides the list order.
     */
    public final void setRecognizingEventList(final RecognizingEvent data) {
        if (data != null) {
            mRecognizingEventList.add(data);
        }
    }
    public final void setScreenOnEventList(final AllEvent data) {
        if (data != null) {
            mScreenOnEventList = data;
        }
    }
    /**
     * Appends rather than replacing; repeated calls with the same event add it again, since
     * duplicates are not checked.
     */
    public final void setStartupEventList(final StartupEvent data) {
        if (data != null) {
            mStartupEventList.add(data);
        }
    }
    /**
     * Replaces the weather slot only for a non-null argument, so the slot stays null until the
     * first valid call.
     */
    public final void setWeatherEventList(final WeatherEvent data) {
        if (data != null) {
            mWeatherEventList = data;
        }
    }
}
