/*
 * Gson model for the AddonMakerNotificationPriority entry: a list of AomPriorityList objects, each
 * holding one priority string per notification kind. Gson fills the private fields by reflection,
 * matching them to JSON through their SerializedName keys, and callers read them only through
 * getters. Nothing here sets, checks or converts the values. A key absent from the JSON leaves its
 * field null, and a missing list makes getAomPriorityList return null.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * AddonMakerNotificationPriorityを読み込むためのモデル。<br>
 *
 * 通知種別ごとの優先度の管理用データモデル。<br>
 *
 */
class AddonMakerNotificationPriorityInformation {
    /**
     * AomPriorityListのオブジェクトのリストを保持する。
     */
    @SerializedName("AddonMakerNotificationPriority")
    private List< AomPriorityList > mAomPriorityList;

    /**
     * Gets AomPriorityList.
     *
     * @return the AomPriorityList
     */
    public List< AomPriorityList> getAomPriorityList() {
        // Returns the field itself rather than a copy, so changes made through the returned list
        // are seen by every holder of this object.
        return mAomPriorityList;
    }

    /**
     * No-argument constructor that lets Gson create the outer object before filling its fields.
     */
    public AddonMakerNotificationPriorityInformation() {}

    /**
     * The type Aom priority list.
     */
    public class AomPriorityList {
        /**
         * IConciergePopupMessage優先度
         */
        @SerializedName("IConciergePopupMessage")
        private String mIConciergePopupMessagePriority;

        /**
         * 未読メール優先度
         */
        @SerializedName("UnreadMail")
        private String mUnreadMailPriority;

        /**
         * 新着メール優先度
         */
        @SerializedName("IncomingMail")
        private String mIncomingMailPriority;

        /**
         * スケジュールアラーム優先度
         */
        @SerializedName("ScheduleAlarm")
        private String mScheduleAlarmPriority;

        /**
         * 不在着信優先度
         */
        @SerializedName("MissedCall")
        private String mMissedCallPriority;

        /**
         * 電話帳更新優先度
         */
        @SerializedName("PhoneBookUpdate")
        private String mPhoneBookUpdatePriority;

        /**
         * UpdatedCharacterLibrary2nd優先度
         */
        @SerializedName("UpdatedCharacterLibrary2nd")
        private String mUpdatedCharacterLibrary2ndPriority;

        /**
         * Gets IConciergePopupMessage優先度.
         *
         * @return the IConciergePopupMessage優先度
         */
        public String getIConciergePopupMessagePriority() {
            // Priorities are kept as the strings read from JSON; any numeric parsing or ordering
            // is left to the caller.
            return mIConciergePopupMessagePriority;
        }

        /**
         * Get the 未読メール優先度.
         *
         * @return the 未読メール優先度
         */
        public String getUnreadMailPriority() {
            return mUnreadMailPriority;
        }

        /**
         * Gets 新着メール優先度.
         *
         * @return the 新着メール優先度
         */
        public String getIncomingMailPriority() {
            return mIncomingMailPriority;
        }

        /**
         * Gets スケジュールアラーム優先度.
         *
         * @return the スケジュールアラーム優先度
         */
        public String getScheduleAlarmPriority() {
            return mScheduleAlarmPriority;
        }

        /**
         * Gets 不在着信優先度.
         *
         * @return the 不在着信優先度
         */
        public String getMissedCallPriority() {
            return mMissedCallPriority;
        }

        /**
         * Gets 電話帳更新優先度.
         *
         * @return the 電話帳更新優先度
         */
        public String getPhoneBookUpdatePriority() {
            return mPhoneBookUpdatePriority;
        }

        /**
         * Gets UpdatedCharacterLibrary2nd優先度.
         *
         * @return the UpdatedCharacterLibrary2nd優先度
         */
        public String getUpdatedCharacterLibraryPriority() {
            // Returns the value read from the UpdatedCharacterLibrary2nd key, although the method
            // name leaves out the 2nd.
            return mUpdatedCharacterLibrary2ndPriority;
        }
    }
}
