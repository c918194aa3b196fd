package com.ixvano.android.mascot.interactive.model.manager;

import java.util.Calendar;

/**
 * アラーム管理クラス用パラメータクラス.<br>
 * 
 */
public final class AlarmClockEntity {

    // 表示時刻
    private String mViewTime;

    // 表示タイトル
    private String mViewTitle;

    // 起動時刻
    private String mInvokeTime;

    // 起動タイトル
    private String mInvokeTitle;

    // アラームID
    private int mAlarmId;

    // 起動時刻登録Calendar
    private Calendar mCalendar;

    /**
     * コンストラクタ.<br>
     * 
     * @param viewTime 表示時刻
     * @param viewTitle 表示タイトル
     * @param invokeTime 起動時刻
     * @param invokeTitle 起動タイトル
     * @param calendar 起動時刻登録Calendar
     */
    public AlarmClockEntity(String viewTime, String viewTitle,
            String invokeTime, String invokeTitle, Calendar calendar) {
        // The alarm ID is not set here and stays 0 until setAlarmId is called. The Calendar
        // reference is kept as passed, so later changes to it by the caller show through.
        this.mViewTime = viewTime;
        this.mViewTitle = viewTitle;
        this.mInvokeTime = invokeTime;
        this.mInvokeTitle = invokeTitle;
        this.mCalendar = calendar;
    }

    /**
     * 該当アラームID取得.<br>
     * 
     * @return 該当アラームID
     */
    public int getAlarmId() {
        return this.mAlarmId;
    }

    /**
     * 起動時刻登録Calendar取得.<br>
     * 
     * @return Calendar オブジェクト
     */
    public Calendar getInvokeCalendar() {
        return this.mCalendar;
    }

    /**
     * 起動時刻取得.<br>
     * 
     * @return 起動時刻
     */
    public String getInvokeTime() {
        return this.mInvokeTime;
    }

    /**
     * 起動タイトル取得.<br>
     * 
     * @return 起動タイトル
     */
    public String getInvokeTitle() {
        return this.mInvokeTitle;
    }

    /**
     * 表示時刻取得.<br>
     * 
     * @return 表示時刻
     */
    public String getViewTime() {
        return this.mViewTime;
    }

    /**
     * 表示タイトル取得.<br>
     * 
     * @return 表示タイトル
     */
    public String getViewTitle() {
        return this.mViewTitle;
    }

    /**
     * 該当アラームIDセット.<br>
     * 
     * @param alarmId 該当アラームID
     */
    public void setAlarmId(int alarmId) {
        // AlarmCooperation opens the detail screen for values 0 and up, uses a mode for -3, and
        // reports an error for anything else. InsertAlarmTask stores the insert result here,
        // including -2.
        this.mAlarmId = alarmId;
    }
}
