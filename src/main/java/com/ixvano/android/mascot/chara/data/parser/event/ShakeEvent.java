/*
 * Gathers one shake event on top of EventBase: an id, a browser URL, an install URL, the intent
 * data it sends, and two lists of ShakeEventBaseData and ShakeEventChangeData. Each single value
 * is replaced by its setter. The two lists grow only through the add methods, which drop null and
 * keep insertion order. The getters return the lists themselves, so callers can change them in
 * place.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

import java.util.ArrayList;

/** Shake event of a character package: its id, the links it opens and the intent it sends. */
public class ShakeEvent extends EventBase {
    private final ArrayList<ShakeEventBaseData> mBasicData = new ArrayList<ShakeEventBaseData>(100);
    private final ArrayList<ShakeEventChangeData> mChangeData = new ArrayList<ShakeEventChangeData>(100);
    /**
     * None of the four strings or the intent data has an initial value, so their getters return
     * null until the matching setter has been called.
     */
    private String mShakeId;
    private String mBrowserUrl;
    private String mInstallUrl;
    private ShakeEventIntentData mIntentData;

    public final String getShakeId() {
        return mShakeId;
    }

    public final void setShakeId(final String value) {
        mShakeId = value;
    }

    public final String getBrowserUrl() {
        return mBrowserUrl;
    }

    public final void setBrowserUrl(final String value) {
        mBrowserUrl = value;
    }

    public final String getInstallUrl() {
        return mInstallUrl;
    }

    public final void setInstallUrl(final String value) {
        mInstallUrl = value;
    }

    public final ShakeEventIntentData getIntentData() {
        return mIntentData;
    }

    public final void setIntentData(final ShakeEventIntentData value) {
        mIntentData = value;
    }

    public final void addBasicData(final ShakeEventBaseData data) {
        if (data != null) {
            mBasicData.add(data);
        }
    }

    public final void addChangeData(final ShakeEventChangeData data) {
        if (data != null) {
            mChangeData.add(data);
        }
    }

    public final ArrayList<ShakeEventBaseData> getBasicData() {
        return mBasicData;
    }

    public final ArrayList<ShakeEventChangeData> getChangeData() {
        return mChangeData;
    }
}
