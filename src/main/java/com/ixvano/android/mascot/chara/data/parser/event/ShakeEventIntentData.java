/*
 * Holds the parts of an intent as plain strings: action, category, data, type, package name and
 * class name. It also keeps a list of ShakeEventExtraData for the extras. The strings start null
 * and are set one at a time. addExtra drops null and keeps insertion order, and getExtra returns
 * the live list. ShakeEvent stores one of these through setIntentData.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

import java.util.ArrayList;

/** The intent that a shake event sends: action, category, data, type, target and extras. */
public class ShakeEventIntentData {
    /**
     * Only the extras form a list; every other part holds a single value that its setter
     * overwrites.
     */
    private final ArrayList<ShakeEventExtraData> mExtra = new ArrayList<ShakeEventExtraData>(100);
    private String mAction;
    private String mCategory;
    private String mData;
    private String mType;
    private String mPackageName;
    private String mClassName;

    public final String getAction() {
        return mAction;
    }

    public final void setAction(final String value) {
        mAction = value;
    }

    public final String getCategory() {
        return mCategory;
    }

    public final void setCategory(final String value) {
        mCategory = value;
    }

    public final String getData() {
        return mData;
    }

    public final void setData(final String value) {
        mData = value;
    }

    public final String getType() {
        return mType;
    }

    public final void setType(final String value) {
        mType = value;
    }

    public final String getPackageName() {
        return mPackageName;
    }

    public final void setPackageName(final String value) {
        mPackageName = value;
    }

    public final String getClassName() {
        return mClassName;
    }

    public final void setClassName(final String value) {
        mClassName = value;
    }

    public final void addExtra(final ShakeEventExtraData data) {
        if (data != null) {
            mExtra.add(data);
        }
    }

    public final ArrayList<ShakeEventExtraData> getExtra() {
        return mExtra;
    }
}
