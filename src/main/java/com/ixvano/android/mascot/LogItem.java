package com.ixvano.android.mascot;

/**
 * One item shown at a log location: the location id, the item's main id (card id) and sub id (tag).
 */
public class LogItem {
    private final String mId;
    private final String mMainId;
    private final String mSubId;

    public LogItem(String id, String mainId, String subId) {
        mId = id;
        mMainId = mainId;
        mSubId = subId;
    }

    public String getId() {
        return mId;
    }

    public String getMainId() {
        return mMainId;
    }

    public String getSubId() {
        return mSubId;
    }
}
