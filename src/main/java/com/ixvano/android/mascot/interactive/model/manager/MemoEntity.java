package com.ixvano.android.mascot.interactive.model.manager;

import com.ixvano.android.mascot.interactive.model.interpretation.ScheduleMemoData;

/** メモエンティティ */
public final class MemoEntity {
    /** id */
    private int mId = -1;
    /** カレンダID */
    private int mCalendarId = -1;
    /** 説明 */
    private String mDescription;
    /** 呼出説明 */
    private String mInvokeDescription;
    /** ショッピングメモステータス */
    private int mShoppingMemoStatus = -1;
    /** sid */
    private String mSid;

    /**
     * カレンダHDIの取得
     * @return int カレンダHDI
     */
    public int getCalendarId() {
        return mCalendarId;
    }

    /**
     * メモの説明の取得
     * @return String メモの説明
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     * idの取得
     * @return int id
     */
    public int getId() {
        return mId;
    }

    /**
     * 呼出説明の取得
     * @return String 呼出説明
     */
    public String getInvokeDescription() {
        return mInvokeDescription;
    }

    /**
     * スケジュールメモの取得
     * @return ScheduleMemoData スケジュールメモ
     */
    public ScheduleMemoData getScheduleMemoData() {
        ScheduleMemoData data = new ScheduleMemoData();
        // The type is always 2 for a memo built here.
        data.setType(2);

        // The title is set only from a non-empty invoke description. mDescription is never put
        // into the result.
        if (null != mInvokeDescription && !mInvokeDescription.isEmpty()) {
            data.setTitle(mInvokeDescription);
        }

        // IDs are passed as decimal strings, so an unset ID gives "-1". For example, mId 42 gives
        // "42".
        data.setCalendarId(Integer.toString(mCalendarId));
        data.setScheduleMemoId(Integer.toString(mId));
        return data;
    }

    /**
     * ショッピングメモステータスの取得
     * @return ショッピングメモステータス
     */
    public int getShoppingMemoStatus() {
        return mShoppingMemoStatus;
    }

    /**
     * sidの取得
     * @return String sid
     */
    public String getSid() {
        return mSid;
    }

    /**
     * idの有無取得
     * @return boolean id有りの場合、true、それ以外、false
     */
    public boolean hasId() {
        boolean result = false;
        try {
            // -1 is the unset default for both fields, and both must be set. For example, id 5
            // with calendarId -1 returns false.
            if ((-1 != mId) && (-1 != mCalendarId)) {
                result = true;
            }
        } catch (MemoEntityException e) { }

        return result;
    }

    /**
     * カレンダHDIの設定
     * @param calendarId カレンダHDI
     */
    public void setCalendarId(int calendarId) {
        try {
        mCalendarId = calendarId;
        } catch (MemoEntityException e) { }
    }

    /**
     * メモの説明の設定
     * @param description メモの説明
     */
    public void setDescription(String description) {
        try {
        mDescription = description;
        } catch (MemoEntityException e) { }
    }

    /**
     * idの設定
     * @param id id
     */
    public void setId(int id) {
        try {
        mId = id;
        } catch (MemoEntityException e) { }
    }

    /**
     * 呼出説明の設定
     * @param invokeDescription 呼出説明
     */
    public void setInvokeDescription(String invokeDescription) {
        try {
        mInvokeDescription = invokeDescription;
        } catch (MemoEntityException e) { }
    }

    /**
     * ショッピングメモステータスの設定
     * @param shoppingMemoStatus ショッピングメモステータス
     */
    public void setShoppingMemoStatus(int shoppingMemoStatus) {
        try {
        mShoppingMemoStatus = shoppingMemoStatus;
        } catch (MemoEntityException e) { }
    }

    /**
     * sidの設定
     * @param sid sid
     */
    public void setSid(String sid) {
        try {
        mSid = sid;
        } catch (MemoEntityException e) { }
    }
}
