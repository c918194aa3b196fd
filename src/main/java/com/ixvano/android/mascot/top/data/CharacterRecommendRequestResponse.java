/*
 * Models the JSON reply of the character recommendation endpoint: a response code, an acceptance
 * time string and a list of recommendation entries, each with description, icon, background,
 * dates, a type, a link and a styled name. convertResponse builds the whole tree in one GsonUtils
 * call, and Gson fills the nested RecommendList and CharacterName objects by their SerializedName
 * keys. The class has no request builder. Getters hand back the parsed fields as they are, so
 * strings, objects and lists are null whenever the reply leaves out their keys.
 */
package com.ixvano.android.mascot.top.data;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.gson.GsonUtils;

import java.util.ArrayList;

public class CharacterRecommendRequestResponse {

    public static final String APP_CHARACTER_RECOMMEND = "/character/recommend";

    private static final String CLASS_NAME = CharacterRecommendRequestResponse.class.getSimpleName();
    /**
     * Values expected in mResponseCode: 0 for success, 1 for failure.
     */
    public static final int CHARACTER_RECOMMEND_RESPONSE_CODE_OK = 0;
    public static final int CHARACTER_RECOMMEND_RESPONSE_CODE_NG = 1;

    /**
     * Values of RecommendList.mRecommendType: 1 new, 2 recommended.
     */
    public static final int RECOMMEND_TYPE_NEW = 1;
    public static final int RECOMMEND_TYPE_RECOMMENDED = 2;
    /**
     * Values of CharacterName.mUnderLine: 0 none, 1 present.
     */
    public static final int CHARACTER_UNDER_LINE_NONE = 0;
    public static final int CHARACTER_UNDER_LINE_EXIST = 1;

    /**
     * Kept as the raw string from the reply; no date or time parsing happens here.
     */
    @SerializedName("acceptedAt")
    private String mAcceptedAt;

    @SerializedName("responseCode")
    private int mResponseCode;

    /**
     * Null, not an empty list, when the reply has no recommendList key.
     */
    @SerializedName("recommendList")
    private ArrayList<RecommendList> mRecommendList;

    public static CharacterRecommendRequestResponse convertResponse(String result) {
        int seed = TimerTextHelper.seed();
        String text = seed * 3 % seed != 0 ? XorStringDecoder.decode(37, "")
                : "";
        if (Integer.parseInt("0") == 0) {
            TimerTextHelper.decode(text, 2623);
        }
        // Nested objects are filled in the same deserialization pass; nothing is validated
        // afterwards.
        CharacterRecommendRequestResponse r = GsonUtils.deserializeJson(result, CharacterRecommendRequestResponse.class);
        return r;
    }

    public String getAcceptedAt() {
        return mAcceptedAt;
    }

    /**
     * Returns the list Gson built, not a copy, so a caller's changes are seen by every later call.
     */
    public ArrayList<RecommendList> getRecommendList() {
        return mRecommendList;
    }

    public int getResponseCode() {
        return mResponseCode;
    }

    /**
     * Display name of a character: the text with its font colour and an underline flag, all as
     * given by the reply.
     */
    public static class CharacterName {
        private static final String CLASS_NAME = CharacterName.class.getSimpleName();

        /**
         * The colour stays a string; turning it into a usable colour value is left to the caller.
         */
        @SerializedName("fontColor")
        private String mFontColor;

        @SerializedName("text")
        private String mText;

        /**
         * Compared against CHARACTER_UNDER_LINE_NONE and CHARACTER_UNDER_LINE_EXIST; 0 when the
         * key is absent.
         */
        @SerializedName("underLine")
        private int mUnderLine;

        public String getFontColor() {
            return mFontColor;
        }

        public String getText() {
            return mText;
        }

        public int getUnderLine() {
            return mUnderLine;
        }
    }

    /**
     * A single recommendation entry, one element of the outer mRecommendList.
     */
    public static class RecommendList {
        private static final String CLASS_NAME = RecommendList.class.getSimpleName();

        @SerializedName("backgroundPattern")
        private String mBackgroundPattern;

        @SerializedName("characterDescription")
        private String mCharacterDescription;

        @SerializedName("characterIcon")
        private String mCharacterIcon;

        @SerializedName("characterName")
        private CharacterName mCharacterName;

        /**
         * Start and end dates stay strings as received, and nothing here compares them or checks
         * that start precedes end.
         */
        @SerializedName("recommendEndDate")
        private String mRecommendEndDate;

        @SerializedName("recommendStartDate")
        private String mRecommendStartDate;

        /**
         * Expected to hold RECOMMEND_TYPE_NEW or RECOMMEND_TYPE_RECOMMENDED; 0 when the key is
         * missing.
         */
        @SerializedName("recommendType")
        private int mRecommendType;

        @SerializedName("transitionUrl")
        private String mTransitionUrl;

        public String getBackgroundPattern() {
            return mBackgroundPattern;
        }

        public String getCharacterDescription() {
            return mCharacterDescription;
        }

        public String getCharacterIcon() {
            return mCharacterIcon;
        }

        public CharacterName getCharacterName() {
            return mCharacterName;
        }

        public String getRecommendEndDate() {
            return mRecommendEndDate;
        }

        public String getRecommendStartDate() {
            return mRecommendStartDate;
        }

        public int getRecommendType() {
            return mRecommendType;
        }

        public String getTransitionUrl() {
            return mTransitionUrl;
        }
    }
}
