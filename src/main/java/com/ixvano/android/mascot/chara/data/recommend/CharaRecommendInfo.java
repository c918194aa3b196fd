/*
 * Holds one received recommendation payload: a receive-date string and a list of character
 * entries. Each entry carries a display period, button type, link and character URLs, a styled
 * name, a summary and a background pattern name. All three types are value holders filled by
 * constructors and read through getters. Only getCharaInfo changes state, by replacing a null
 * list. getBackgroundPatternID maps the stored pattern name to one of the BACKGROUND_PATTERN ids.
 * One CharaRecommendInfo owns many CharaInfo, and each CharaInfo owns one CharaName.
 */
package com.ixvano.android.mascot.chara.data.recommend;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CharaRecommendInfo {
    public static final int NOT_SPECIFY_NUMBER = -1;
    /**
     * Intended values for CharaInfo's button type; the CharaInfo constructor stores any int
     * without checking it against these.
     */
    public static final int BUTTON_TYPE_NEW = 1;
    public static final int BUTTON_TYPE_OSUSUME = 2;
    /**
     * Ids returned by getBackgroundPatternID: 1 to 5 when the name matches, and UNKNOWN (-1) when
     * no name matches.
     */
    public static final int BACKGROUND_PATTERN_UNKNOWN = -1;
    public static final int BACKGROUND_PATTERN_BLUE = 1;
    public static final int BACKGROUND_PATTERN_LIGHT_BLUE = 2;
    public static final int BACKGROUND_PATTERN_ORANGE = 3;
    public static final int BACKGROUND_PATTERN_PINK = 4;
    public static final int BACKGROUND_PATTERN_YELLOW = 5;
    //受信日時
    private String mRecvDate;
    //キャラリスト
    private List<CharaInfo> mCharaInfo;

    /**
     * Both arguments are assigned directly, not copied, so later changes the caller makes to the
     * list show through getCharaInfo.
     */
    public CharaRecommendInfo(String recvDate, List<CharaInfo> charaInfo) {
        mRecvDate = recvDate;
        mCharaInfo = charaInfo;
    }

    /**
     * One recommended character entry. Every field is set once in the constructor, and there are
     * no setters.
     */
    public static class CharaInfo {
        /**
         * Start and end of the entry's period; the getters hand out these same Calendar objects.
         */
        private Calendar mStartDate;
        private Calendar mEndDate;
        private int mButtonType;
        private String mLinkUrl;
        private String mCharaUrl;
        private CharaName mCharaName;
        private String mSummary;
        /**
         * A pattern name, not an id; getBackgroundPatternID converts it.
         */
        private String mBackgroundPattern;

        public CharaInfo(Calendar startDate, Calendar endDate, int buttonType
                , String linkUrl, String charaUrl, CharaName charaName, String summary, String background) {
            mStartDate = startDate;
            mEndDate = endDate;
            mButtonType = buttonType;
            mLinkUrl = linkUrl;
            mCharaUrl = charaUrl;
            mCharaName = charaName;
            mSummary = summary;
            mBackgroundPattern = background;
        }

        public final Calendar getStartDate() {
            // Returns the stored Calendar instance itself, so a caller that modifies it also
            // changes this entry's start; getEndDate behaves the same way.
            return mStartDate;
        }

        public final Calendar getEndDate() {
            return mEndDate;
        }

        public final int getButtonType() {
            return mButtonType;
        }

        public final String getLinkUrl() {
            return mLinkUrl;
        }

        public final String getCharaUrl() {
            return mCharaUrl;
        }

        public final CharaName getCharaName() {
            return mCharaName;
        }

        public final String getSummary() {
            return mSummary;
        }

        public final String getBackgroundPattern() {
            return mBackgroundPattern;
        }

        /**
         * 背景パターン名－＞ID変換
         *
         * @return id：背景パターンID
         *              int
         */
        public final int getBackgroundPatternID() {
            // Compares mBackgroundPattern with five decoded names in a fixed order; the first
            // match decides the result, so the order of these branches matters.
            try {
                // 背景パターン名を順に比較し、一致したIDを返す（不一致は-1）
                int flag = Integer.parseInt("");
                // Starts at 1, so a match on the first name returns BACKGROUND_PATTERN_BLUE
                // without another assignment.
                int id = 1;
                String pattern;
                int key;
                if (flag != 0) {
                    pattern = null;
                    key = 1;
                } else {
                    pattern = this.mBackgroundPattern;
                    key = TimerTextHelper.keySeed();
                }
                // The test is negated: a match on the first name skips every later branch and
                // returns the initial 1.
                if (!pattern.equals(TimerTextHelper.decode(key * 3 % key != 0
                        ? TimerTextHelper.decode("", 108) : "", 301))) {
                    String pattern2 = this.mBackgroundPattern;
                    int flag2 = Integer.parseInt("");
                    int factor = 3;
                    int key2;
                    int divisor2;
                    int multiplier2;
                    if (flag2 != 0) {
                        key2 = 1;
                        divisor2 = 1;
                        multiplier2 = 1;
                    } else {
                        key2 = TimerTextHelper.keySeed();
                        divisor2 = key2;
                        multiplier2 = 3;
                    }
                    if (pattern2.equals(TimerTextHelper.decode(key2 * multiplier2 % divisor2 == 0 ? ""
                            : TimerTextHelper.decode("", 17), 793))) {
                        // Second name matched, giving BACKGROUND_PATTERN_LIGHT_BLUE.
                        id = 2;
                    } else {
                        String pattern3 = this.mBackgroundPattern;
                        int key3;
                        int divisor3;
                        int multiplier3;
                        if (Integer.parseInt("") != 0) {
                            key3 = 1;
                            divisor3 = 1;
                            multiplier3 = 1;
                        } else {
                            key3 = TimerTextHelper.keySeed();
                            divisor3 = key3;
                            multiplier3 = 4;
                        }
                        if (pattern3.equals(TimerTextHelper.decode(key3 * multiplier3 % divisor3 != 0
                                ? XorStringDecoder.decode(7, "") : "", 3))) {
                            // Third name matched, giving BACKGROUND_PATTERN_ORANGE.
                            id = 3;
                        } else {
                            String pattern4 = this.mBackgroundPattern;
                            int key4;
                            int divisor4;
                            int multiplier4;
                            if (Integer.parseInt("") != 0) {
                                key4 = 1;
                                divisor4 = 1;
                                multiplier4 = 1;
                            } else {
                                key4 = TimerTextHelper.keySeed();
                                divisor4 = key4;
                                multiplier4 = 4;
                            }
                            if (pattern4.equals(TimerTextHelper.decode(key4 * multiplier4 % divisor4 != 0
                                    ? TimerTextHelper.decode("", 19) : "", 4))) {
                                // Fourth name matched, giving BACKGROUND_PATTERN_PINK.
                                id = 4;
                            } else {
                                String pattern5 = this.mBackgroundPattern;
                                int divisor5;
                                if (Integer.parseInt("") != 0) {
                                    divisor5 = 1;
                                    factor = 1;
                                } else {
                                    // id is borrowed here to hold the key seed, which is why it is
                                    // set again to 5 before the last comparison.
                                    id = TimerTextHelper.keySeed();
                                    divisor5 = id;
                                }
                                String encoded5 = id * factor % divisor5 != 0
                                        ? TimerTextHelper.decode("", 20)
                                        : "";
                                id = 5;
                                // Last candidate: a mismatch gives -1
                                // (BACKGROUND_PATTERN_UNKNOWN), and a match keeps 5
                                // (BACKGROUND_PATTERN_YELLOW).
                                if (!pattern5.equals(TimerTextHelper.decode(encoded5, 5))) {
                                    id = -1;
                                }
                            }
                        }
                    }
                }
                return id;
            } catch (CharaRecommendInfoException e) {
                // A CharaRecommendInfoException yields 0, which is neither 1 to 5 nor -1, so
                // callers can tell it apart from an unmatched name.
                return 0;
            }
        }
    }

    /**
     * キャラ名の情報
     */
    public static class CharaName {
        private String mText;
        /**
         * The colour is kept as the string received; its format is not checked here.
         */
        private String mTextColor;
        private boolean mUnderline;

        public CharaName(String text, String textColor, boolean underline) {
            mText = text;
            mTextColor = textColor;
            mUnderline = underline;
        }

        public final String getText() {
            return mText;
        }

        public final String getTextColor() {
            return mTextColor;
        }

        public final boolean isUnderline() {
            return mUnderline;
        }
    }

    /**
     * キャラ情報リストを返す
     *
     * @return mCharaInfo
     */
    public final List<CharaInfo> getCharaInfo() {
        // 初期化
        if (null == mCharaInfo) {
            // The new list is stored, not just returned, so callers never get null and items they
            // add stay in this object.
            mCharaInfo = new ArrayList<CharaInfo>();
        }

        return mCharaInfo;
    }

    /**
     * 受信日時
     *
     * @return mRecvDate
     */
    public final String getReceiveDate() {
        // Returned exactly as given to the constructor, possibly null.
        return mRecvDate;
    }
}
