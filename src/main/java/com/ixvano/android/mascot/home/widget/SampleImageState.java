/*
 * Keeps one download-state record per widget id for sample images, in insertion order. Callers
 * register widgets with addState, report results through either updateState, and poll isFinished.
 * setOnError forces every record that is still downloading to failed. Lookups are linear scans by
 * widget id or by URL. The state constants are private, so outside code sees states only as ints.
 */
package com.ixvano.android.mascot.home.widget;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.ArrayList;

public class SampleImageState {
    /**
     * Every new record starts as downloading, and isFinished waits only on this value, so complete
     * and failed both count as done.
     */
    private static final int STATE_DOWNLOADING = 0;
    private static final int STATE_DOWNLOAD_COMPLEATE = 1;
    private static final int STATE_DOWNLOAD_FAILED = 2;

    public class SampleImageInfo {
        private int mState = STATE_DOWNLOADING;
        private final String mWidgetId;
        private final String mUrl;
        public SampleImageInfo(String widgetId, String url) {
            mWidgetId = widgetId;
            mUrl = url;
        }

        public int getState() {
            return mState;
        }

        public String getUrl() {
            return mUrl;
        }

        public String getWidgetId() {
            return mWidgetId;
        }

        public void setState(int state) {
            mState = state;
        }
    }

    private final ArrayList<SampleImageInfo> mInfos = new ArrayList<>();

    public void addState(String widgetId, String url) {
        // A duplicate widget id is ignored, so the first URL registered for an id stays and a
        // later call with another URL does not replace it.
        if (!contains(widgetId)) {
            mInfos.add(new SampleImageInfo(widgetId, url));
        }
    }

    public void clear() {
        mInfos.clear();
    }

    public boolean contains(final String widgetId) {
        return getInfo(widgetId) != null ;
    }

    private SampleImageInfo getInfo(String widgetId) {
        // Empty or null ids match nothing, so contains is false for them and addState adds a fresh
        // record for such an id on every call.
        if (TextUtils.isEmpty(widgetId)) {
            return null;
        }
        for (SampleImageInfo info : mInfos) {
            if (widgetId.equals(info.getWidgetId())) {
                return info;
            }
        }
        return null;
    }

    public String getWidgetIdFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // When several records share a URL, the first one added wins.
        for(SampleImageInfo info : mInfos) {
            if (url.equals(info.getUrl())) {
                return info.getWidgetId();
            }
        }
        return null;
    }

    public boolean isFinished() {
        for (SampleImageInfo info : mInfos) {
            if (info.getState() == STATE_DOWNLOADING) {
                return false;
            }
        }
        // An empty list also counts as finished.
        return true;
    }

    private int getState(String widgetId) {
        SampleImageInfo info = getInfo(widgetId);
        // Unknown ids read as downloading, so isSampleImageDownloadFailed returns false for them.
        return (info != null) ? info.getState() : STATE_DOWNLOADING;
    }

    public boolean isSampleImageDownloadFailed(String widgetId) {
        return getState(widgetId) == STATE_DOWNLOAD_FAILED;
    }

    /**
     * Only records still downloading are flipped to failed and returned. For example, states
     * downloading, complete, downloading give a two-item list, and a second call then returns an
     * empty list.
     */
    public ArrayList<SampleImageInfo> setOnError() {
        ArrayList<SampleImageInfo> list = new ArrayList<>();
        for (SampleImageInfo info : mInfos) {
            if (info.getState() == STATE_DOWNLOADING) {
                info.setState(STATE_DOWNLOAD_FAILED);
                list.add(info);
            }
        }
        return list;
    }

    public void updateState(String url, Bitmap bitmap) {
        String widgetId = getWidgetIdFromUrl(url);
        if (TextUtils.isEmpty(widgetId)) {
            return;
        }
        SampleImageInfo info = getInfo(widgetId);
        if (info != null) {
            // A null bitmap counts as a failed download.
            info.setState((bitmap != null) ? STATE_DOWNLOAD_COMPLEATE : STATE_DOWNLOAD_FAILED);
        }
    }

    public void updateState(String widgetId, int state) {
        if (!contains(widgetId)) {
            return;
        }
        SampleImageInfo info = getInfo(widgetId);
        if (info != null) {
            // The int is stored as given, with no check against the three known states.
            info.setState(state);
        }
    }

    private static final String CLASS = "";
    private static final boolean DEBUG = false;
}
