/*
 * Groups the mascot's per-event keyword data: a default action set, four single-object event slots
 * (alarm, today's schedule, missed call, new mail) and two growable lists (information and
 * unread-mail entries). The slot fields start as new objects and their setters ignore null, so
 * their getters never return null. The two lists are final and have no setters. Entries are
 * appended through the add methods, and the getters hand back the live list, so callers can also
 * read or alter it in place.
 */
package com.ixvano.android.mascot.data;

import java.util.ArrayList;

/**マスコットイベントリスト格納ステージクラス.
 *
 */
public class MascotVariousEventData
{
    /** デフォルトアクションイベントのリスト. */
    private DefaultEvent mDefaultEventList = new DefaultEvent();
    /** アラームイベントの種類に対応するキーワード情報のリスト. */
    private AllEvent mAlarmEventList = new AllEvent();
    /** インフォメーションイベントの種類に対応するキーワード情報のリスト. */
    private final ArrayList<InfomationEvent> mInformationEventList = new ArrayList<InfomationEvent>(100);
    /** スケジュールイベント（今日の予定）に対応するキーワード情報のリスト. */
    private AllEvent mTodayEventList = new AllEvent();
    /** 不在着イベントの種類に対応するキーワード情報のリスト. */
    private AllEvent mMissedCallEventList = new AllEvent();
    /** 未読メールイベントの未読メール数閾値と種類に対応するキーワード情報のリスト. */
    private final ArrayList<UnReadMailEvent> mUnreadMailEventList = new ArrayList<UnReadMailEvent>(100);
    /** 新着通知イベントの「高速アクション再生」と種類に対応するキーワード情報のリスト. */
    private AllEvent mReceiveMailEventList = new AllEvent();

    /**
     * デフォルトアクションイベントのリスト.
     * @return デフォルトアクションイベントのリスト
     */
    public final DefaultEvent getDefaultEventList() {
        // Returns the stored object itself, so changes the caller makes are seen by every other
        // holder of this instance.
        return mDefaultEventList;
    }
    /**
     * デフォルトアクションイベントのリスト.
     * @param data デフォルトアクションイベントのリスト.
     */
    public final void setDefaultEventList(final DefaultEvent data) {
        // A null argument leaves the current object in place rather than clearing it, which keeps
        // the getter's non-null guarantee.
        if (data != null) {
        mDefaultEventList = data;
    }
    }

    /**
     * アラームイベントの種類に対応するキーワード情報のリスト.
     * @return アラームイベントの種類に対応するキーワード情報のリスト
     */
    public final AllEvent getAlarmEventList() {
        return mAlarmEventList;
    }
    /**
     * アラームイベントの種類に対応するキーワード情報のリスト.
     * @param data アラームイベントの種類に対応するキーワード情報のリスト
     */
    public final void setAlarmEventList(final AllEvent data) {
        if (data != null) {
            this.mAlarmEventList = data;
        }
    }

    /**
     * インフォメーションイベントの種類に対応するキーワード情報のリスト.
     * @return インフォメーションイベントの種類に対応するキーワード情報のリスト
     */
    public final ArrayList<InfomationEvent> getInformationEventList() {
        // Returns the live list, not a copy; adding or removing through this reference changes the
        // stored data directly.
        return mInformationEventList;
    }
    /**
     * インフォメーションイベントの種類に対応するキーワード情報のリスト リストの項目追加.
     * @param data インフォメーションイベントの種類に対応するキーワード情報のリスト
     */
    public final void addInformationEventList(final InfomationEvent data) {
        if (data != null) {
            // Null entries are dropped and duplicates are kept. The initial capacity of 100 is not
            // a limit, so the list grows past it.
            mInformationEventList.add(data);
        }
    }

    /**
     * スケジュールイベント（今日の予定）に対応するキーワード情報のリスト.
     * @return スケジュールイベント（今日の予定）に対応するキーワード情報のリスト
     */
    public final AllEvent getTodayEventList() {
        return mTodayEventList;
    }
    /**
     * スケジュールイベント（今日の予定）に対応するキーワード情報のリスト.
     * @param data スケジュールイベント（今日の予定）に対応するキーワード情報のリスト
     */
    public final void setTodayEventList(final AllEvent data) {
        if (data != null) {
            this.mTodayEventList = data;
        }
    }

    /**
     * 不在着イベントの種類に対応するキーワード情報のリスト.
     * @return 不在着イベントの種類に対応するキーワード情報のリスト
     */
    public final AllEvent getMissedCallEventList() {
        return mMissedCallEventList;
    }
    /**
     * 不在着イベントの種類に対応するキーワード情報のリスト.
     * @param data 不在着イベントの種類に対応するキーワード情報のリスト
     */
    public final void setMissedCallEventList(final AllEvent data) {
        if (data != null) {
            this.mMissedCallEventList = data;
        }
    }

    /**
     * 未読メールイベントの未読メール数閾値と種類に対応するキーワード情報のリスト.
     * @return 未読メールイベントの未読メール数閾値と種類に対応するキーワード情報のリスト
     */
    public final ArrayList<UnReadMailEvent> getUnreadMailEventList() {
        // This is also the live list, and entries keep the order in which addUnreadMailEventList
        // appended them.
        return mUnreadMailEventList;
    }
    /**
     * 未読メールイベントの未読メール数閾値と種類に対応するキーワード情報のリスト.
     * @param data 未読メールイベントの未読メール数閾値と種類に対応するキーワード情報のリスト
     */
    public final void addUnreadMailEventList(final UnReadMailEvent data) {
        if (data != null) {
            // Follows the same rule as the information list: null is skipped, and anything else is
            // appended at the end.
            mUnreadMailEventList.add(data);
        }
    }

    /**
     * 新着通知イベントの「高速アクション再生」と種類に対応するキーワード情報のリスト.
     * @return 新着通知イベントの「高速アクション再生」と種類に対応するキーワード情報のリスト
     */
    public final AllEvent getReceiveMailEventList() {
        return mReceiveMailEventList;
    }
    /**
     * 新着通知イベントの「高速アクション再生」と種類に対応するキーワード情報のリスト.
     * @param data 新着通知イベントの「高速アクション再生」と種類に対応するキーワード情報のリスト
     */
    public final void setReceiveMailEventList(final AllEvent data) {
        if (data != null) {
            this.mReceiveMailEventList = data;
        }
    }
}
