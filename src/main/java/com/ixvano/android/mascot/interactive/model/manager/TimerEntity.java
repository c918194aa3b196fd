/*
 * Holds timer data passed to and from the dialogue processing. An outer holder has two
 * TimerContent slots, one for display and one for a cooperating app and display. Each TimerContent
 * carries a reference type and a specified time kept as a string. Both slots start null, and each
 * TimerContent starts at REFERENCE_TYPE_NONE with a null time, so callers must null-check before
 * reading. Nothing here validates the values that are set.
 */
package com.ixvano.android.mascot.interactive.model.manager;

/**
 * 対話処理とのデータ授受用Entity.
 */
public class TimerEntity {
    /** 画面表示用Entity. */
    private TimerContent mDisplayContent = null;
    /** 連携アプリ/画面表示用Entity. */
    private TimerContent mCooperationContent = null;

    /**
     * @return cooperationContent
     */
    public TimerContent getCooperationContent() {
        // Returns null until setCooperationContent has been given a value. The stored instance
        // itself is returned, so changes made through it are seen by every holder of that
        // reference.
        return mCooperationContent;
    }

    /**
     * @return displayContent
     */
    public TimerContent getDisplayContent() {
        return mDisplayContent;
    }

    /**
     * @param cooperationContent 設定する cooperationContent
     */
    public void setCooperationContent(TimerContent cooperationContent) {
        try {
            mCooperationContent = cooperationContent;
        } catch (TimerEntityException e) {
            // 何もしない
        }
    }

    /**
     * @param displayContent 設定する displayContent
     */
    public void setDisplayContent(TimerContent displayContent) {
        try {
            mDisplayContent = displayContent;
        } catch (TimerEntityException e) {
            // 何もしない
        }
    }

    /**
     * タイマー情報格納用Entity.
     */
    public static class TimerContent {

        /** 参照タイプ: 参照無し. */
        public static final int REFERENCE_TYPE_NONE = 0;
        /** 参照タイプ: 検索結果を参照. */
        public static final int REFERENCE_TYPE_SEARCH_RESULT = 1;

        /** 参照タイプ. */
        private int mReferenceType = REFERENCE_TYPE_NONE;
        /** 指定時間. */
        private String mSpecifiedTime = null;

        /**
         * @return referenceType
         */
        public int getReferenceType() {
            // Returns 0 (REFERENCE_TYPE_NONE) unless it has been set; setReferenceType accepts any
            // int, not only the two constants.
            return mReferenceType;
        }

        /**
         * @return specifiedTime
         */
        public String getSpecifiedTime() {
            // Kept as the raw string given, with no format check or parsing applied here; null
            // means no time was set.
            return mSpecifiedTime;
        }

        /**
         * @param referenceType 設定する referenceType
         */
        public void setReferenceType(int referenceType) {
            try {
                mReferenceType = referenceType;
            } catch (TimerEntityException e) {
                // 何もしない
            }
        }

        /**
         * @param specifiedTime 設定する specifiedTime
         */
        public void setSpecifiedTime(String specifiedTime) {
            try {
                mSpecifiedTime = specifiedTime;
            } catch (TimerEntityException e) {
                // 何もしない
            }
        }
    }
}
