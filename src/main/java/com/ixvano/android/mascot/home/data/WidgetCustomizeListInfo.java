package com.ixvano.android.mascot.home.data;

import java.util.ArrayList;
import java.util.List;

/** One row of the widget customize list of the -1 screen: a category of widgets, or the setting anchor. */
public class WidgetCustomizeListInfo {

    /** Kind of a row; the view type of the list is its ordinal. */
    public enum ViewType {
        UNKNOWN,
        CATEGORY,
        SETTING_ANCHOR;

        public static ViewType getByViewType(int viewType) {
            ViewType[] values = values();
            return viewType >= 0 && viewType < values.length ? values[viewType] : UNKNOWN;
        }
    }

    /** One widget of a category: its id, sample image and whether it is shown on the -1 screen. */
    public static class WidgetListData {
        private String mWidgetId;
        private String mSampleUrl;
        private String mSampleTapUrl;
        private boolean mIsVisible;

        public WidgetListData(String widgetId, String sampleUrl, String sampleTapUrl, boolean isVisible) {
            mWidgetId = widgetId;
            mSampleUrl = sampleUrl;
            mSampleTapUrl = sampleTapUrl;
            mIsVisible = isVisible;
        }

        public String getWidgetId() {
            return mWidgetId;
        }

        public String getSampleUrl() {
            return mSampleUrl;
        }

        public String getSampleTapUrl() {
            return mSampleTapUrl;
        }

        public boolean isIsVisible() {
            return mIsVisible;
        }

        public void setIsVisible(boolean isVisible) {
            mIsVisible = isVisible;
        }
    }

    private final ViewType mType;
    private final String mContentName;
    private final List<WidgetListData> mWidgetInfoList;

    public WidgetCustomizeListInfo(ViewType type, String contentName, List<WidgetListData> widgetInfoList) {
        mType = type;
        mContentName = contentName;
        mWidgetInfoList = widgetInfoList == null ? new ArrayList<>() : widgetInfoList;
    }

    public ViewType getType() {
        return mType;
    }

    public String getContentName() {
        return mContentName;
    }

    public List<WidgetListData> getWidgetInfoList() {
        return mWidgetInfoList;
    }
}
