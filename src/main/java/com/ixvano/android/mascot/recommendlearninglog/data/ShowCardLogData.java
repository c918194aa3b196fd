/*
 * Builds and merges "show card" log entries. accumulateLog records that an item, made of a main ID
 * and an optional sub ID, was visible for a given url and source. The item is added to the
 * visibleItems list of a matching entry with status 0 in the shared logList, or to a new entry
 * that is appended to that list. deserializeJson reads JSON through a private conversion class and
 * rebuilds each visible item in the same two shapes that accumulateLog stores.
 */
package com.ixvano.android.mascot.recommendlearninglog.data;

import android.text.TextUtils;

import com.bumptech.glide.R$1;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvano.android.mascot.JsonParser;
import com.ixvano.android.mascot.LogDispatcher;
import com.ixvano.android.mascot.recommendlearninglog.data.RecommendLearningLogCommonData.LogMainObject;
import com.ixvano.android.mascot.recommendlearninglog.data.RecommendLearningLogCommonData.LogMainSubObject;

import java.util.ArrayList;

public class ShowCardLogData extends BaseLogData {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    @SerializedName("source")
    @Expose
    private String mSource;

    @SerializedName("url")
    @Expose
    private LogMainObject mUrl = new LogMainObject();

    @SerializedName("widgetName")
    @Expose
    private String mWidgetName;

    @SerializedName("visibleItems")
    @Expose
    private ArrayList<LogMainObject> mVisibleItems = new ArrayList<>();

    /**
     * Adds nothing when getVisibleItemsOfShowCardLog returns null, which happens when a matching
     * entry already holds the same item. Repeated calls for one item therefore record it once.
     */
    public static void accumulateLog(String url, String source, String mainId, String subId,
                                     ArrayList<BaseLogData> logList) {
        // targetItem is used only for the lookup; a separate object is built below for storage.
        LogMainSubObject targetItem = new LogMainSubObject();
        targetItem.setMainId(mainId);
        targetItem.setSubId(subId);
        ArrayList<LogMainObject> logMainObjects = getVisibleItemsOfShowCardLog(logList,
                url, source, targetItem);
        if (null != logMainObjects) {
            LogMainObject logMainObject;
            // A null or empty sub ID is stored as a plain LogMainObject with only the main ID;
            // otherwise a LogMainSubObject keeps both IDs. deserializeJson applies the same split.
            if (TextUtils.isEmpty(targetItem.getSubId())) {
                logMainObject = new LogMainObject();
                logMainObject.setMainId(targetItem.getMainId());
            } else {
                logMainObject = new LogMainSubObject();
                ((LogMainSubObject)logMainObject).setMainId(targetItem.getMainId());
                ((LogMainSubObject)logMainObject).setSubId(targetItem.getSubId());
            }
            logMainObjects.add(logMainObject);
        }
    }

    /**
     * A new entry starts with status 0, so later lookups can keep adding to it. Its visibleItems
     * list is empty, its url main ID is the url argument and its timestamp is LogDispatcher.now().
     */
    private static ShowCardLogData createShowCardLogData(String url, String source) {
        ShowCardLogData createData = new ShowCardLogData();
        createData.setLogn(R$1.split("", -13));
        createData.setType(R$1.split("", 140));
        createData.getUrl().setMainId(url);
        // The widget name is the url with a fixed suffix appended.
        createData.setWidgetName(url + com.android.billingclient.R$1.regionMatches(6, ""));
        createData.setTimestamp(LogDispatcher.now());
        createData.setSource(source);

        createData.setStatus(0);

        return createData;
    }

    public static ShowCardLogData deserializeJson(String json) {
        // The conversion class declares its items as LogMainSubObject, so subId values in the JSON
        // are read. The remaining fields are copied one by one.
        ConversionShowCarLogData conversionData = (ConversionShowCarLogData) JsonParser.fromJson(json, ConversionShowCarLogData.class);

        ShowCardLogData revertData = new ShowCardLogData();
        revertData.setLogn(conversionData.getLogn());
        revertData.setTimestamp(conversionData.getTimestamp());
        revertData.setType(conversionData.getType());
        revertData.setUrl(conversionData.getUrl());
        revertData.setWidgetName(conversionData.getWidgetName());
        revertData.setSource(conversionData.getSource());
        ArrayList<LogMainSubObject> visibleItems = conversionData.getVisibleItems();
        // When the JSON has no visibleItems, the entry keeps its empty initial list.
        if (null != visibleItems) {
            for (LogMainSubObject item : visibleItems) {
                if (TextUtils.isEmpty(item.getSubId())) {
                    LogMainObject logMainObject = new LogMainObject();
                    logMainObject.setMainId(item.getMainId());
                    revertData.getVisibleItems().add(logMainObject);
                } else {
                    LogMainSubObject logMainObject = new LogMainSubObject();
                    logMainObject.setMainId(item.getMainId());
                    logMainObject.setSubId(item.getSubId());
                    revertData.getVisibleItems().add(logMainObject);
                }
            }
        }
        revertData.setStatus(conversionData.getStatus());

        return revertData;
    }

    /**
     * Scans logList in order for entries with the show-card log name, the same main ID (as judged
     * by LogDispatcher.isSameMainId) and an equal source. For example, suppose a sent entry A and
     * then an unsent entry B match. If A already holds the item, null is returned. If not, A is
     * passed over and B's list is returned. With no unsent match, a new entry is created and
     * appended.
     */
    private static ArrayList<LogMainObject> getVisibleItemsOfShowCardLog(ArrayList<BaseLogData> logList,
                                                                         String url, String source,
                                                                         LogMainSubObject targetItem) {
        ArrayList<LogMainObject> visibleItems = null;
        for (BaseLogData logData : logList) {
            if (null == logData) {
                continue;
            }

            String logName = R$1.split(",%'()*+-", 53);

            if (!logName.equals(logData.getLogn())) {
                continue;
            }

            // Any entry carrying this log name is assumed to be a ShowCardLogData.
            ShowCardLogData showCardLogData = (ShowCardLogData) logData;
            if (!LogDispatcher.isSameMainId(showCardLogData.getUrl().getMainId(), url)) {
                continue;
            }

            // The stored source is dereferenced, so matching entries that reach this check need a
            // non-null source.
            if (!showCardLogData.getSource().equals(source)) {
                continue;
            }

            visibleItems = showCardLogData.getVisibleItems();
            boolean containsSubItem = LogDispatcher.containsSubItem(visibleItems,
                        targetItem);
            // Duplicate check runs before the status check, so an item found in an already sent
            // entry still counts as recorded.
            if (containsSubItem) {
                return null;
            }
            // an already sent log is skipped; keep looking for an unsent one
            if (0 != showCardLogData.getStatus()) {
                visibleItems = null;
                continue;
            }

            // The first unsent match wins; later entries are not examined.
            break;
        }

        // The new entry is added to the caller's logList, so the caller sees it after return.
        if (null == visibleItems) {
            ShowCardLogData showCardLogData = createShowCardLogData(url, source);
            logList.add(showCardLogData);
            visibleItems = showCardLogData.getVisibleItems();
        }

        return visibleItems;
    }

    public String getSource() {
        return mSource;
    }

    public LogMainObject getUrl() {
        return mUrl;
    }

    public String getWidgetName() {
        return mWidgetName;
    }

    public ArrayList<LogMainObject> getVisibleItems() {
        return mVisibleItems;
    }

    public void setSource(String source) {
        mSource = source;
    }

    public void setUrl(LogMainObject url) {
        mUrl = url;
    }

    public void setWidgetName(String widgetName) {
        mWidgetName = widgetName;
    }

    public void setVisibleItems(ArrayList<LogMainObject> visibleItems) {
        mVisibleItems = visibleItems;
    }

    /**
     * Mirrors ShowCardLogData except that visible items are typed as LogMainSubObject, letting
     * Gson fill subId, which the base type would not receive.
     */
    private static class ConversionShowCarLogData extends BaseLogData {
        private static final String CLASS = "";

        @SerializedName("source")
        @Expose
        private String mSource;

        @SerializedName("url")
        @Expose
        private LogMainObject mUrl = new LogMainObject();

        @SerializedName("widgetName")
        @Expose
        private String mWidgetName;

        @SerializedName("visibleItems")
        @Expose
        private ArrayList<LogMainSubObject> mVisibleItems = new ArrayList<>();

        public String getSource() {
            return mSource;
        }

        public LogMainObject getUrl() {
            return mUrl;
        }

        public ArrayList<LogMainSubObject> getVisibleItems() {
            return mVisibleItems;
        }

        public String getWidgetName() {
            return mWidgetName;
        }

        public void setSource(String source) {
            mSource = source;
        }

        public void setUrl(LogMainObject url) {
            mUrl = url;
        }

        public void setVisibleItems(ArrayList<LogMainSubObject> visibleItems) {
            mVisibleItems = visibleItems;
        }

        public void setWidgetName(String widgetName) {
            mWidgetName = widgetName;
        }

    }

}
