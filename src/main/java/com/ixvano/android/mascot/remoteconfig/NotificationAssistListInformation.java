/*
 * Gson-bound assist settings for service notifications: a pattern number and a list of TalkButton
 * entries, each holding display text and interpretation text. The getters return the parsed values
 * unchanged. A missing pattern number reads as 0 and a missing list as null.
 */
package com.ixvano.android.mascot.remoteconfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * サービス通知時のAssistList
 */
public class NotificationAssistListInformation {

    @SerializedName("NotificationAssistPatternNo")
    private int mPatternNo;

    @SerializedName("NotificationAssistList")
    private List<TalkButton> mAssistList ;

    /**
     * サービス通知時のAssist表示パターンNoを返却
     * @return パターンNo
     */
    public int getPatternNo() {
        // Returns 0 when the JSON has no NotificationAssistPatternNo key.
        return mPatternNo;
    }

    /**
     * サービス通知時のAssistListを返却
     * @return サービス通知時のAssistList
     */
    public List<TalkButton> getAssistList() {
        return mAssistList;
    }

    /**
     * サービス通知時のTalk Assist
     */
    public class TalkButton {
        /**
         * TalkButton has no no-argument constructor, so Gson creates it without running the
         * constructor and sets these final fields by reflection. Because TalkButton is a
         * non-static inner class, code calling the constructor needs an enclosing
         * NotificationAssistListInformation instance.
         */
        @SerializedName("InputAssistText")
        private final String mText;
        @SerializedName("InputAssistInterpretationText")
        private final String mInterpretationText;

        /**
         * Constructor
         *
         * @param text 表示テキスト
         * @param interpretationText 解釈文テキスト
         */
        public TalkButton(String text, String interpretationText) {
            this.mText = text;
            this.mInterpretationText = interpretationText;
        }

        /**
         * 表示テキストを取得する。
         *
         * @return 表示テキスト
         */
        public String getAssistText() {
            return mText;
        }

        /**
         * 解釈文テキストを取得する。
         *
         * @return 解釈文テキスト
         */
        public String getInterpretationText() {
            return mInterpretationText;
        }
    }
}
