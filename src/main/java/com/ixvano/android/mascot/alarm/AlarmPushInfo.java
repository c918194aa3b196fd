/*
 * Holds the push ID, request ID and DM link used for an alarm's push notification. The constructor
 * sets all three and only getters follow, so the values never change after creation. The receiver
 * reads the push and request IDs from it for the early-alarm tap log.
 */
package com.ixvano.android.mascot.alarm;

//**********************************************************************
/**
 * アラームのプッシュ通知 情報.
 */
public class AlarmPushInfo {
    private String mPushId;
    private String mRequestId;
    private String mDmLink;

    //**********************************************************************
    /**
     * コンストラクタ.
     *
     * @param pushId    : プッシュ通知に使用したプッシュID<br>
     * @param requestId : プッシュ通知に使用したリクエストID<br>
     * @param dmLink    : プッシュ通知に使用したDMリンク<br>
     */
    public AlarmPushInfo(String pushId, String requestId, String dmLink) {
        mPushId = pushId;
        mRequestId = requestId;
        mDmLink = dmLink;
    }

    //**********************************************************************
    public String getDmLink() {
        return mDmLink;
    }

    //**********************************************************************
    public String getPushId() {
        return mPushId;
    }

    //**********************************************************************
    public String getRequestId() {
        return mRequestId;
    }

}
