/*
 * Holds seven per-event settings for the mascot, six on/off flags and an unread-mail threshold, in
 * memory and mirrors them to a private SharedPreferences file named MascotEventStatus. Callers
 * construct it with a Context, call load to pull stored values into the fields, read or change
 * them through the accessors, then call save to write them back. The setters change only the
 * in-memory fields, so nothing persists until save runs. Values read before load are the field
 * defaults, which match the defaults load uses for absent keys.
 */
package com.ixvano.android.mascot.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvano.android.mascot.MascotLog;

/**
 * マスコットのイベント毎の状態を保持するクラス.
 *
 */
public final class MascotEventStatus {

    /** スケジュール通知イベントの状態 */
    private boolean mIsScheduleEventEnable         = false;
    /** インフォメーション通知イベントの状態 */
    private boolean mIsInformationEventEnable      = false;
    /** アラーム通知イベントの状態 */
    private boolean mIsAlarmEventEnable            = false;
    /** 不在着通知イベントの状態 */
    private boolean mIsAbsentArrivingEventEnable   = false;
    /** 新着通知イベントの状態 */
    private boolean mIsMailArrivingEventEnable     = false;
    /** 未読メール通知イベントの状態 */
    private boolean mIsUnreadMailEventEnable       = false;
    /** 未読メール数閾値 */
    private int     mUnreadMailThreshold           = 0;
    /** SharedPreferences. */
    private SharedPreferences mPreference          = null;

    public MascotEventStatus(final Context context) {
        // Every instance opens the same constant file name, so all instances share the stored
        // keys; each instance's fields are a snapshot taken at its own load.
        mPreference = context.getSharedPreferences("MascotEventStatus", Context.MODE_PRIVATE);
    }

    /**
     * ファイルからロードする.
     */
    public void load() {
        // Overwrites all seven fields from storage, discarding any setter changes on this instance
        // that were not saved.
        MascotLog.enter("MascotEventStatus.load");
        // 各種フラグ設定
        mIsScheduleEventEnable          = mPreference.getBoolean("ScheduleEvent", false);
        // Each flag falls back to false when its key is absent, so a fresh install has every event
        // off. These keys must stay identical to those written in save, or a saved value would
        // never be read back.
        mIsInformationEventEnable       = mPreference.getBoolean("InformationEvent", false);
        mIsAlarmEventEnable             = mPreference.getBoolean("AlarmEvent", false);
        mIsAbsentArrivingEventEnable    = mPreference.getBoolean("AbsentArrivingEvent", false);
        mIsMailArrivingEventEnable      = mPreference.getBoolean("MailArrivingEvent", false);
        mIsUnreadMailEventEnable        = mPreference.getBoolean("UnreadMailEvent", false);
        // The threshold defaults to 0 when never saved, and no range check is applied, so a
        // negative stored value is returned as is.
        mUnreadMailThreshold            = mPreference.getInt("UnreadMailThreshold", 0);

        // Trace output of the loaded values only; it does not change any state.
        MascotLog.checkIf("mIsScheduleEventEnable      :" + mIsScheduleEventEnable);
        MascotLog.checkIf("mIsInformationEventEnable   :" + mIsInformationEventEnable);
        MascotLog.checkIf("mIsAlarmEventEnable         :" + mIsAlarmEventEnable);
        MascotLog.checkIf("mIsAbsentArrivingEventEnable:" + mIsAbsentArrivingEventEnable);
        MascotLog.checkIf("mIsMailArrivingEventEnable  :" + mIsMailArrivingEventEnable);
        MascotLog.checkIf("mIsUnreadMailEventEnable    :" + mIsUnreadMailEventEnable);
        MascotLog.checkIf("mUnreadMailThreshold        :" + mUnreadMailThreshold);
        MascotLog.exit("MascotEventStatus.load");
    }

    /**
     * ファイルに保存する.
     */
    public void save() {
        MascotLog.enter("MascotEventStatus.save");
        // All seven values go into one editor so that a single commit writes them together.
        SharedPreferences.Editor editor = mPreference.edit();
        editor.putBoolean("ScheduleEvent",          mIsScheduleEventEnable);
        editor.putBoolean("InformationEvent",       mIsInformationEventEnable);
        editor.putBoolean("AlarmEvent",             mIsAlarmEventEnable);
        editor.putBoolean("AbsentArrivingEvent",    mIsAbsentArrivingEventEnable);
        editor.putBoolean("MailArrivingEvent",      mIsMailArrivingEventEnable);
        editor.putBoolean("UnreadMailEvent",        mIsUnreadMailEventEnable);
        editor.putInt("UnreadMailThreshold",        mUnreadMailThreshold);
        // commit writes synchronously before returning, so a later load on any instance sees these
        // values.
        editor.commit();
        MascotLog.exit("MascotEventStatus.save");
    }

    /**
     * スケジュールイベントの稼動状態取得.
     * @return true:ON  false:OFF
     */
    public boolean isScheduleEventEnable() {
        return mIsScheduleEventEnable;
    }
    /**
     * スケジュールイベントの稼動状態設定.
     * @param v true:ON  false:OFF
     */
    public void setScheduleEventEnable(final boolean v) {
        mIsScheduleEventEnable = v;
    }

    /**
     * インフォメーションイベントの稼動状態取得.
     * @return true:ON  false:OFF
     */
    public boolean isInformationEventEnable() {
        return mIsInformationEventEnable;
    }
    /**
     * インフォメーションイベントの稼動状態設定.
     * @param v true:ON  false:OFF
     */
    public void setInformationEventEnable(final boolean v) {
        mIsInformationEventEnable = v;
    }

    /**
     * アラームイベントの稼動状態取得.
     * @return true:ON  false:OFF
     */
    public boolean isAlarmEventEnable() {
        return mIsAlarmEventEnable;
    }
    /**
     * アラームイベントの稼動状態設定.
     * @param v true:ON  false:OFF
     */
    public void setAlarmEventEnable(final boolean v) {
        mIsAlarmEventEnable = v;
    }

    /**
     * 不在着イベントの稼動状態取得.
     * @return true:ON  false:OFF
     */
    public boolean isAbsentArrivingEventEnable() {
        return mIsAbsentArrivingEventEnable;
    }
    /**
     * 不在着イベントの稼動状態設定.
     * @param v true:ON  false:OFF
     */
    public void setAbsentArrivingEventEnable(final boolean v) {
        mIsAbsentArrivingEventEnable = v;
    }

    /**
     * 新着イベントの稼動状態取得.
     * @return true:ON  false:OFF
     */
    public boolean isMailArrivingEventEnable() {
        return mIsMailArrivingEventEnable;
    }
    /**
     * 新着イベントの稼動状態設定.
     * @param v true:ON  false:OFF
     */
    public void setMailArrivingEventEnable(final boolean v) {
        mIsMailArrivingEventEnable = v;
    }

    /**
     * 未読メールイベントの稼動状態取得.
     * @return true:ON  false:OFF
     */
    public boolean isUnreadMailEventEnable() {
        return mIsUnreadMailEventEnable;
    }
    /**
     * 未読メールイベントの稼動状態設定.
     * @param v true:ON  false:OFF
     */
    public void setUnreadMailEventEnable(final boolean v) {
        mIsUnreadMailEventEnable = v;
    }

    /**
     * 未読メール数閾値の取得.
     * @return 閾値
     */
    public int getUnreadMailThreshold() {
        return mUnreadMailThreshold;
    }

    /**
     * 未読メール数閾値を設定
     * @param val 閾値
     */
    public void setUnreadMailThreshold(final int val) {
        // The value is stored unchecked; zero or negative values are kept as given and persist on
        // the next save.
        mUnreadMailThreshold = val;
    }
} // class MascotEventStatus
