/*
 * Gson-bound pair of string settings, FeedingTime and ResumeTime, for the notice list screen. Both
 * are returned as the raw JSON text, or null when a key is absent, and no conversion to a time
 * happens here.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

/**
 * RemoteConfig お知らせ一覧画面報時関連パラメータ
 */
public class NoticeAreaSettingsInformation {

    @SerializedName("FeedingTime")
    private String mFeedingTime;

    @SerializedName("ResumeTime")
    private String mResumeTime;

    /**
     * お知らせ一覧画面の報時関連パラメータ のFeedingTimeを取得する
     *
     * @return FeedingTime
     */
    public String getFeedingTime() {
        return mFeedingTime;
    }

    /**
     * お知らせ一覧画面の報時関連パラメータ のResumeTimeを取得する
     *
     * @return ResumeTime
     */
    public String getResumeTime() {
        return mResumeTime;
    }
}
