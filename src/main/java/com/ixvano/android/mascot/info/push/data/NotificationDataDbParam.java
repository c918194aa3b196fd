/*
 * Immutable pair of notification tag and ID used as a notification DB parameter. Values are stored
 * exactly as given, with no null checks.
 */
package com.ixvano.android.mascot.info.push.data;

/**
 * 通知DB用のパラメータクラス
 *
 */
public class NotificationDataDbParam {

    /** 通知タグ */
    private String mNotifyTag;
    /** 通知ID */
    private int mNotifyId;

    public NotificationDataDbParam(final String notifyTag, final int notifyId) {
        mNotifyTag = notifyTag;
        mNotifyId = notifyId;
    }

    public int getNotifyId() {
        return mNotifyId;
    }

    public String getNotifyTag() {
        return mNotifyTag;
    }

}
