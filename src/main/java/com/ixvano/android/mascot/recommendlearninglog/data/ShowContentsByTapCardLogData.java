/*
 * Creates a log entry each time card contents are shown by a tap. The tapped item becomes the url
 * and the url where the tap happened becomes the referrer. accumulateLog appends the entry to both
 * the log list and the mini-batch queue, then hands both to LogDispatcher.dispatch.
 * deserializeJson parses the JSON twice to restore a url that carries a sub ID.
 */
package com.ixvano.android.mascot.recommendlearninglog.data;

import android.text.TextUtils;

import com.android.billingclient.R$1;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvano.android.mascot.JsonParser;
import com.ixvano.android.mascot.LogDispatcher;
import com.ixvano.android.mascot.recommendlearninglog.data.RecommendLearningLogCommonData.LogMainObject;
import com.ixvano.android.mascot.recommendlearninglog.data.RecommendLearningLogCommonData.LogMainSubObject;

import java.util.ArrayList;
import java.util.Queue;

public class ShowContentsByTapCardLogData extends BaseLogData {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    @SerializedName("url")
    @Expose
    private LogMainObject mUrl = new LogMainObject();

    @SerializedName("referrer")
    @Expose
    private LogMainObject mReferrer = new LogMainObject();

    /**
     * Unlike the show-card log there is no duplicate check; every call adds one entry to each
     * collection before dispatch.
     */
    public static void accumulateLog(String eventUrl, LogMainSubObject eventItem,
                                     ArrayList<BaseLogData> logList, Queue<BaseLogData> miniBatchLogQueue) {
        ShowContentsByTapCardLogData data = createShowContentsByTapCardLogData(eventItem, eventUrl);
        logList.add(data);
        miniBatchLogQueue.add(data);
        LogDispatcher.dispatch(logList, miniBatchLogQueue);
    }

    private static ShowContentsByTapCardLogData createShowContentsByTapCardLogData(LogMainSubObject eventItem,
                                                                                   String eventUrl) {
        ShowContentsByTapCardLogData showContentsByTapLogData = new ShowContentsByTapCardLogData();
        showContentsByTapLogData.setLogn(R$1.regionMatches(116, ""));
        showContentsByTapLogData.setTimestamp(LogDispatcher.now());
        showContentsByTapLogData.setType(com.bumptech.glide.R$1.split("", 4));

        // With no sub ID, a new base object holding only the main ID is stored; otherwise
        // eventItem itself is stored by reference.
        if (TextUtils.isEmpty(eventItem.getSubId())) {
            LogMainObject item = new LogMainObject();
            item.setMainId(eventItem.getMainId());
            showContentsByTapLogData.setUrl(item);
        } else {
            showContentsByTapLogData.setUrl(eventItem);
        }

        // The referrer holds only a main ID, set to the url where the tap occurred.
        showContentsByTapLogData.getReferrer().setMainId(eventUrl);

        return showContentsByTapLogData;
    }

    public static ShowContentsByTapCardLogData deserializeJson(String json) {
        // This parse reads url with its declared LogMainObject type, so any subId is not kept.
        ShowContentsByTapCardLogData logData = (ShowContentsByTapCardLogData) JsonParser.fromJson(json, ShowContentsByTapCardLogData.class);
        ConversionUrl conversionUrl = (ConversionUrl) JsonParser.fromJson(json, ConversionUrl.class);
        // The url is replaced only when the second parse found a non-empty sub ID; otherwise the
        // url from the first parse stays.
        if (conversionUrl != null && conversionUrl.mUrl != null && !TextUtils.isEmpty(conversionUrl.mUrl.getSubId())) {
            logData.setUrl(conversionUrl.mUrl);
        }

        return logData;
    }

    public LogMainObject getReferrer() {
        return mReferrer;
    }

    public LogMainObject getUrl() {
        return mUrl;
    }

    public void setReferrer(LogMainObject referrer) {
        mReferrer = referrer;
    }

    public void setUrl(LogMainObject url) {
        mUrl = url;
    }

    /**
     * json変換用 url(サブIDを含む)
     */
    private static class ConversionUrl {
        /**
         * Typed as LogMainSubObject so Gson reads subId; only this key is taken from the JSON.
         */
        @SerializedName("url")
        @Expose
        private LogMainSubObject mUrl;
    }
}
