/*
 * Builds and restores tap-card log records for recommendation learning. accumulateLog keeps the
 * supplied log items that match a location and passes them, with the clicked item, to
 * createTapCardLogData to make a new record. It then appends that record to both the final list
 * and the accumulation queue and hands both to LogDispatcher. deserializeJson goes the other way.
 * Gson fills the nested ConversionTapCardLogData, whose item fields all use the sub-ID type, and
 * those values are copied into a TapCardLogData in which each entry without a sub ID becomes a
 * plain main-ID object.
 */
package com.ixvano.android.mascot.recommendlearninglog.data;

import android.text.TextUtils;

import com.bumptech.glide.R$1;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvano.android.mascot.JsonParser;
import com.ixvano.android.mascot.LogDispatcher;
import com.ixvano.android.mascot.LogItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

/**
 * TapCardログ
 */
public class TapCardLogData extends BaseLogData {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * Starts as an empty object so createTapCardLogData can set its main ID through getUrl without
     * a null check.
     */
    @SerializedName("url")
    @Expose
    private RecommendLearningLogCommonData.LogMainObject mUrl = new RecommendLearningLogCommonData.LogMainObject();

    @SerializedName("widgetName")
    @Expose
    private String mWidgetName;

    @SerializedName("source")
    @Expose
    private String mSource;

    /**
     * Elements may be LogMainSubObject instances, since that type is assignable to LogMainObject.
     * Both builders keep the sub-ID type only for entries that have a sub ID.
     */
    @SerializedName("visibleItems")
    @Expose
    private ArrayList<RecommendLearningLogCommonData.LogMainObject> mVisibleItems = new ArrayList<>();

    /**
     * Preset so that deserializeJson can fill in the main ID in place when the parsed click item
     * has no sub ID.
     */
    @SerializedName("clickUrl")
    @Expose
    private RecommendLearningLogCommonData.LogMainObject mClickUrl = new RecommendLearningLogCommonData.LogMainObject();

    /**
     * 積算しログの出力
     *
     * @param widgetName    ウィジッドの名称
     * @param locationId    ログ出力Location
     * @param allLogItems   すべての取得対象データ
     * @param clickLogItem  ログをクリックするID
     * @param finalList     最終ログリスト
     * @param accumulateMap 積算ログキュー
     */
    public static void accumulateLog(String widgetName, String locationId,
            List<LogItem> allLogItems,
            RecommendLearningLogCommonData.LogMainSubObject clickLogItem,
            ArrayList<BaseLogData> finalList, Queue<BaseLogData> accumulateMap) {
        // Only items whose ID equals locationId are kept, in their original order. For items with
        // IDs A, B, A and locationId A, two entries result. locationId must not be null, because
        // equals is called on it. Items with an empty or null sub ID become plain main-ID objects;
        // the others keep both IDs.
        ArrayList<RecommendLearningLogCommonData.LogMainObject> logArray = new ArrayList<>();
        for (LogItem item : allLogItems) {
            if (locationId.equals(item.getId())) {
                if (TextUtils.isEmpty(item.getSubId())) {
                    RecommendLearningLogCommonData.LogMainObject mainObject = new RecommendLearningLogCommonData.LogMainObject();
                    mainObject.setMainId(item.getMainId());
                    logArray.add(mainObject);
                } else {
                    RecommendLearningLogCommonData.LogMainSubObject mainObject = new RecommendLearningLogCommonData.LogMainSubObject();
                    mainObject.setMainId(item.getMainId());
                    mainObject.setSubId(item.getSubId());
                    logArray.add(mainObject);
                }
            }
        }
        TapCardLogData data = createTapCardLogData(widgetName, locationId, logArray, clickLogItem);
        // The same record goes into both collections before dispatch, so the list and the queue
        // share one instance, and later changes to it show in both.
        finalList.add(data);
        accumulateMap.add(data);
        LogDispatcher.dispatch(finalList, accumulateMap);
    }

    /**
     * Json→ログオブジェクト
     *
     * @param json Json文字列
     * @return ログオブジェクト
     */
    public static TapCardLogData deserializeJson(String json) {
        // Parses into the nested class because its item fields use the sub-ID type, which lets
        // Gson read any subId present in the JSON.
        ConversionTapCardLogData logData =
                (ConversionTapCardLogData) JsonParser.fromJson(json, ConversionTapCardLogData.class);
        TapCardLogData uploadData = new TapCardLogData();
        // The base fields are copied one by one, and status is copied last.
        uploadData.setLogn(logData.getLogn());
        uploadData.setTimestamp(logData.getTimestamp());
        uploadData.setType(logData.getType());
        uploadData.setUrl(logData.getUrl());
        uploadData.setWidgetName(logData.getWidgetName());
        uploadData.setSource(logData.getSource());
        ArrayList<RecommendLearningLogCommonData.LogMainSubObject> array =
                logData.getVisibleItems();
        // When the JSON gives null for visibleItems, the record keeps its preset empty list.
        if (array != null) {
            for (RecommendLearningLogCommonData.LogMainSubObject object : array) {
                if (TextUtils.isEmpty(object.getSubId())) {
                    RecommendLearningLogCommonData.LogMainObject mainObject =
                            new RecommendLearningLogCommonData.LogMainObject();
                    mainObject.setMainId(object.getMainId());
                    uploadData.getVisibleItems().add(mainObject);
                } else {
                    RecommendLearningLogCommonData.LogMainSubObject mainObject =
                            new RecommendLearningLogCommonData.LogMainSubObject();
                    mainObject.setMainId(object.getMainId());
                    mainObject.setSubId(object.getSubId());
                    uploadData.getVisibleItems().add(mainObject);
                }
            }
        }
        RecommendLearningLogCommonData.LogMainSubObject clickUrl = logData.getClickUrl();
        // Only a non-null click item without a sub ID is flattened into the preset object. An item
        // with a sub ID, or a null one, replaces the field as it is, so a null click item leaves
        // the click URL null.
        if (clickUrl != null && TextUtils.isEmpty(clickUrl.getSubId())) {
            uploadData.getClickUrl().setMainId(clickUrl.getMainId());
        } else {
            uploadData.setClickUrl(clickUrl);
        }
        uploadData.setStatus(logData.getStatus());
        return uploadData;
    }

    /**
     * ログ項目作成
     *
     * @param widgetName   ウィジッド名
     * @param locationId   ログ出力場所
     * @param allContents  すべての取得対象データ
     * @param clickLogItem ログをクリックするID
     * @return ログデータ
     */
    private static TapCardLogData createTapCardLogData(String widgetName, String locationId,
            ArrayList<RecommendLearningLogCommonData.LogMainObject> allContents,
            RecommendLearningLogCommonData.LogMainSubObject clickLogItem) {
        // Assembles a fresh record whose status is 0. clickLogItem must not be null, because its
        // sub ID is read without a check.
        TapCardLogData logData = new TapCardLogData();
        // ログ出力フラグ
        logData.setLogn(com.android.billingclient.R$1.regionMatches(-73, ""));
        // 出力タイミング
        logData.setTimestamp(LogDispatcher.timestamp());
        // ログType
        logData.setType(com.android.billingclient.R$1.regionMatches(50, ""));
        // The URL's main ID is the bare widget name, while the widgetName field gets a suffix
        // appended.
        logData.getUrl().setMainId(widgetName);
        logData.setWidgetName(widgetName + R$1.split("", 255));
        logData.setSource(locationId);
        // allContents is stored as it is, so the caller's list becomes the record's list.
        logData.setVisibleItems(allContents);

        // The same narrowing as for the visible items. With no sub ID, only the main ID goes into
        // a new object; otherwise the passed item itself is stored, not a copy.
        if (TextUtils.isEmpty(clickLogItem.getSubId())) {
            RecommendLearningLogCommonData.LogMainObject mainObject =
                    new RecommendLearningLogCommonData.LogMainObject();
            mainObject.setMainId(clickLogItem.getMainId());
            logData.setClickUrl(mainObject);
        } else {
            logData.setClickUrl(clickLogItem);
        }
        // 状態
        logData.setStatus(0);
        return logData;
    }

    public RecommendLearningLogCommonData.LogMainObject getUrl() {
        return mUrl;
    }

    public void setUrl(RecommendLearningLogCommonData.LogMainObject mainObject) {
        mUrl = mainObject;
    }

    public String getWidgetName() {
        return mWidgetName;
    }

    public void setWidgetName(String mWidgetName) {
        this.mWidgetName = mWidgetName;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(String mSource) {
        this.mSource = mSource;
    }

    /**
     * Returns the live list, and deserializeJson adds entries through it.
     */
    public ArrayList<RecommendLearningLogCommonData.LogMainObject> getVisibleItems() {
        return mVisibleItems;
    }

    public void setVisibleItems(
            ArrayList<RecommendLearningLogCommonData.LogMainObject> mVisibleItems) {
        this.mVisibleItems = mVisibleItems;
    }

    public RecommendLearningLogCommonData.LogMainObject getClickUrl() {
        return mClickUrl;
    }

    public void setClickUrl(RecommendLearningLogCommonData.LogMainObject mClickUrl) {
        this.mClickUrl = mClickUrl;
    }

    /**
     * json変換ログオブジェクト
     */
    private static class ConversionTapCardLogData extends BaseLogData {
        /**
         * Declares the same JSON names as the outer class but types the visible items and the
         * click item as LogMainSubObject so that parsing keeps sub IDs. Within this file it serves
         * only as the parsing target for deserializeJson.
         */
        private static final String CLASS = "";

        @SerializedName("url")
        @Expose
        private RecommendLearningLogCommonData.LogMainObject mUrl = new RecommendLearningLogCommonData.LogMainObject();

        @SerializedName("widgetName")
        @Expose
        private String mWidgetName;

        @SerializedName("source")
        @Expose
        private String mSource;

        @SerializedName("visibleItems")
        @Expose
        private ArrayList<RecommendLearningLogCommonData.LogMainSubObject> mVisibleItems =
                new ArrayList<>();

        @SerializedName("clickUrl")
        @Expose
        private RecommendLearningLogCommonData.LogMainSubObject mClickUrl =
                new RecommendLearningLogCommonData.LogMainSubObject();

        public RecommendLearningLogCommonData.LogMainObject getUrl() {
            return mUrl;
        }

        public void setUrl(RecommendLearningLogCommonData.LogMainObject mainObject) {
            mUrl = mainObject;
        }

        public String getWidgetName() {
            return mWidgetName;
        }

        public void setWidgetName(String mWidgetName) {
            this.mWidgetName = mWidgetName;
        }

        public String getSource() {
            return mSource;
        }

        public void setSource(String mSource) {
            this.mSource = mSource;
        }

        /**
         * Returns null when the parsed JSON sets visibleItems to null, which deserializeJson
         * checks before iterating.
         */
        public ArrayList<RecommendLearningLogCommonData.LogMainSubObject> getVisibleItems() {
            return mVisibleItems;
        }

        public void setVisibleItems(
                ArrayList<RecommendLearningLogCommonData.LogMainSubObject> mVisibleItems) {
            this.mVisibleItems = mVisibleItems;
        }

        public RecommendLearningLogCommonData.LogMainSubObject getClickUrl() {
            return mClickUrl;
        }

        public void setClickUrl(RecommendLearningLogCommonData.LogMainSubObject mClickUrl) {
            this.mClickUrl = mClickUrl;
        }
    }
}
