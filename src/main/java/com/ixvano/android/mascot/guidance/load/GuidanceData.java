/*
 * Holds one guidance entry, filled from JSON by getGuidanceData through GsonUtils and read back
 * through getters, with setters for code that builds or changes entries. Each entry can hold child
 * entries of the same type in guidanceList, so one JSON document can describe a tree of guidance
 * items. Most getters return their field exactly as stored. getGuidanceSynthesisSoundText caps the
 * returned speech text at GUIDANCE_TEXT_SPEECH_SYNTHESIS_MAX characters, and getPriority turns a
 * missing priority into 0. The sound path and the reload id carry no JSON key annotation, and in
 * this class only their setters assign them.
 */
package com.ixvano.android.mascot.guidance.load;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.gson.GsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * ガイダンス情報の参照/設定を行うクラスです。
 */
public class GuidanceData implements Serializable {
    /**
     * Upper bound, in Java chars, on the speech text returned by getGuidanceSynthesisSoundText.
     * The cap is applied on read only, so the stored field can be longer than this.
     */
    public static final int GUIDANCE_TEXT_SPEECH_SYNTHESIS_MAX = 400;

    private static final String CLASS = "";

    /**
     * Maps the JSON key "guidanceId" and is returned unchanged by getGuidanceId.
     */
    @SerializedName("guidanceId")
    private String mGuidanceId;

    /**
     * Child entries, each deserialized by Gson as another GuidanceData, so entries can nest to any
     * depth. It stays null when the JSON has no "guidanceList" key.
     */
    @SerializedName("guidanceList")
    private ArrayList<GuidanceData> mGuidanceList;

    private String mGuidanceSynthesisSoundPath;
    /**
     * Full speech text as received or set, with no length limit. Truncation to the maximum happens
     * in the getter, not here.
     */
    @SerializedName("guidanceSynthesisSoundText")
    private String mGuidanceSynthesisSoundText;
    @SerializedName("guidanceText")
    private String mGuidanceText;

    /**
     * Primitive int, so a JSON document without "guidanceTextEraseDelay" leaves it at 0.
     */
    @SerializedName("guidanceTextEraseDelay")
    private int mGuidanceTextEraseDelay;

    /**
     * Primitive boolean, so it reads false when the JSON key is absent.
     */
    @SerializedName("isFixedSound")
    private boolean mIsFixedSound;

    /**
     * Same default as mIsFixedSound: false when "isFixedVibration" is missing.
     */
    @SerializedName("isFixedVibration")
    private boolean mIsFixedVibration;

    /**
     * Boxed Integer so that an absent "priority" key can be told apart from an explicit 0. It
     * stays null until set, and getPriority maps that null to 0.
     */
    @SerializedName("priority")
    private Integer mPriority;

    /**
     * No JSON key annotation, and in this class only setReloadGuidanceId assigns it.
     */
    private String mReloadGuidanceId;

    /**
     * ガイダンス情報を取得
     *
     * @param json JSON文字列
     * @return ガイダンス情報
     */
    public static GuidanceData getGuidanceData(String json) {
        try {
            int checkValue = TimerTextHelper.insert();
            String decoded = checkValue * 2 % checkValue != 0
                    ? XorStringDecoder.lastIndexOf(63, "")
                    : "";
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.insert(decoded, 481);
            }
            // Gson builds the whole tree, including nested guidanceList entries, from the JSON
            // string in one call. The result is cast to GuidanceData because deserializeJson is
            // given only the class.
            return (GuidanceData) GsonUtils.deserializeJson(json, GuidanceData.class);
        } catch (GuidanceDataNullPointerException e) {
            // The failure is absorbed here, so callers receive null instead of an exception and
            // must null-check the result.
            return null;
        }
    }

    /**
     * ガイダンスID 取得
     *
     * @return ガイダンス ID
     */
    public String getGuidanceId() {
        int checkValue;
        int divisor;
        int decodeKey;
        if (Integer.parseInt("") != 0) {
            checkValue = 1;
            divisor = 1;
            decodeKey = 1;
        } else {
            checkValue = XorStringDecoder.lastIndexOf();
            divisor = checkValue;
            decodeKey = 3;
        }
        XorStringDecoder.lastIndexOf(decodeKey,
                checkValue * 3 % divisor != 0 ? TimerTextHelper.insert("", 26) : "");
        return mGuidanceId;
    }

    /**
     * 複数のガイダンス情報を取得
     *
     * @return 複数のガイダンス情報
     */
    public ArrayList<GuidanceData> getGuidanceList() {
        int checkValue = TimerTextHelper.insert();
        String decoded = checkValue * 2 % checkValue != 0 ? XorStringDecoder.lastIndexOf(8, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decoded, -123);
        }
        // Returns the list itself, not a copy, so callers that add or remove children change this
        // entry. It can be null when no children were given.
        return mGuidanceList;
    }

    /**
     * ガイダンスの音声合成出力パスを取得
     *
     * @return ガイダンスの音声合成出力パス
     */
    public String getGuidanceSynthesisSoundPath() {
        int checkValue;
        int divisor;
        int decodeKey;
        if (Integer.parseInt("") != 0) {
            checkValue = 1;
            divisor = 1;
            decodeKey = 1;
        } else {
            checkValue = XorStringDecoder.lastIndexOf();
            decodeKey = 3;
            divisor = checkValue;
        }
        XorStringDecoder.lastIndexOf(decodeKey,
                checkValue * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(97, "") : "");
        return mGuidanceSynthesisSoundPath;
    }

    /**
     * ガイダンスの読み上げテキストを取得(最大400文字)
     *
     * @return ガイダンスの読み上げテキスト
     */
    public String getGuidanceSynthesisSoundText() {
        int checkValue = TimerTextHelper.insert();
        String decoded = checkValue * 5 % checkValue == 0 ? ""
                : XorStringDecoder.lastIndexOf(79, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decoded, 5);
        }

        // The early return keeps a null text as null. Without it, StringBuilder.append would turn
        // null into the four-letter text "null".
        if (null == mGuidanceSynthesisSoundText) {
            return null;
        }

        StringBuilder sBuilder = null;
        StringBuilder textBuilder = new StringBuilder();
        if (Integer.parseInt("") == 0) {
            textBuilder.append(mGuidanceSynthesisSoundText);
            sBuilder = textBuilder;
        }

        // Keeps only the first 400 chars. For example, a 450-char text becomes delete(400, 450),
        // leaving indexes 0 to 399. Text of exactly 400 chars is returned whole.
        if (sBuilder.length() > GUIDANCE_TEXT_SPEECH_SYNTHESIS_MAX) {
            sBuilder.delete(
                    GUIDANCE_TEXT_SPEECH_SYNTHESIS_MAX,
                    sBuilder.length());
        }
        // Builds a new String from the builder, so the stored mGuidanceSynthesisSoundText keeps
        // its full length. After setting a 450-char text, the field still holds 450 chars while
        // this getter returns 400.
        return sBuilder.toString();
    }

    /**
     * ガイダンスのテキストを取得
     *
     * @return ガイダンスのテキスト
     */
    public String getGuidanceText() {
        int checkValue;
        int divisor;
        int decodeKey;
        if (Integer.parseInt("") != 0) {
            checkValue = 1;
            divisor = 1;
            decodeKey = 1;
        } else {
            checkValue = XorStringDecoder.lastIndexOf();
            decodeKey = -23;
            divisor = checkValue;
        }
        XorStringDecoder.lastIndexOf(decodeKey,
                checkValue * 3 % divisor != 0 ? TimerTextHelper.insert("", 41) : "");
        return mGuidanceText;
    }

    /**
     * ガイダンスのテキストとしゃべり文を消す遅延時間を取得
     *
     * @return ガイダンスのテキスト消去遅延時間
     */
    public int getGuidanceTextEraseDelay() {
        try {
            int checkValue;
            int divisor;
            int decodeKey;
            if (Integer.parseInt("") != 0) {
                checkValue = 1;
                divisor = 1;
                decodeKey = 1;
            } else {
                checkValue = XorStringDecoder.lastIndexOf();
                decodeKey = 2695;
                divisor = checkValue;
            }
            XorStringDecoder.lastIndexOf(decodeKey,
                    checkValue * 4 % divisor != 0 ? XorStringDecoder.lastIndexOf(76, "") : "");
            // A delay missing from the JSON comes back as 0, the int default.
            return mGuidanceTextEraseDelay;
        } catch (GuidanceDataNullPointerException e) {
            // On this exception the delay is reported as 0, the same value as a missing JSON key.
            return 0;
        }
    }

    /**
     * 固定しゃべり文かの判定
     *
     * @return 固定しゃべり文
     */
    public boolean getIsFixedSound() {
        int checkValue;
        int divisor;
        int decodeKey;
        if (Integer.parseInt("") != 0) {
            checkValue = 1;
            divisor = 1;
            decodeKey = 1;
        } else {
            checkValue = XorStringDecoder.lastIndexOf();
            decodeKey = 861;
            divisor = checkValue;
        }
        XorStringDecoder.lastIndexOf(decodeKey,
                checkValue * 5 % divisor != 0 ? XorStringDecoder.lastIndexOf(69, "") : "");
        return mIsFixedSound;
    }

    /**
     * 固定バイブ設定かの判定
     *
     * @return 固定バイブ設定
     */
    public boolean getIsFixedVibration() {
        int checkValue = TimerTextHelper.insert();
        String decoded = checkValue * 3 % checkValue == 0 ? "" : TimerTextHelper.insert("", 2);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decoded, 6);
        }
        return mIsFixedVibration;
    }

    /**
     * 表示優先度
     *
     * @return 表示優先度
     */
    public int getPriority() {
        int checkValue;
        int divisor;
        int decodeKey;
        if (Integer.parseInt("") != 0) {
            checkValue = 1;
            divisor = 1;
            decodeKey = 1;
        } else {
            checkValue = XorStringDecoder.lastIndexOf();
            decodeKey = -82;
            divisor = checkValue;
        }
        XorStringDecoder.lastIndexOf(decodeKey,
                checkValue * 3 % divisor != 0 ? TimerTextHelper.insert("", 34) : "");
        // Unboxes a set priority and maps null to 0. Callers therefore cannot tell a missing
        // priority from an explicit 0.
        return mPriority != null ? mPriority : 0;
    }

    /**
     * ガイダンスを再取得、再描画すべきtag を取得
     *
     * @return ガイダンスを再取得すべきtag
     */
    public String getReloadGuidanceId() {
        int checkValue;
        int divisor;
        int decodeKey;
        if (Integer.parseInt("") != 0) {
            checkValue = 1;
            divisor = 1;
            decodeKey = 1;
        } else {
            checkValue = XorStringDecoder.lastIndexOf();
            decodeKey = -26;
            divisor = checkValue;
        }
        XorStringDecoder.lastIndexOf(decodeKey,
                checkValue * 4 % divisor != 0 ? XorStringDecoder.lastIndexOf(80, "") : "");
        return mReloadGuidanceId;
    }

    /**
     * ガイダンスのキーを設定
     *
     * @param guidanceId ガイダンスのキー
     */
    public void setGuidanceId(String guidanceId) {
        int checkValue = TimerTextHelper.insert();
        String decoded = checkValue * 4 % checkValue != 0 ? XorStringDecoder.lastIndexOf(30, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decoded, 2);
        }

        mGuidanceId = guidanceId;
    }

    /**
     * ガイダンスの音声合成パスを設定
     *
     * @param soundPath ガイダンスの音声合成パス
     */
    public void setGuidanceSynthesisSoundPath(String soundPath) {
        int checkValue = TimerTextHelper.insert();
        String decoded = checkValue * 4 % checkValue == 0 ? ""
                : XorStringDecoder.lastIndexOf(57, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decoded, 2013);
        }

        mGuidanceSynthesisSoundPath = soundPath;
    }

    /**
     * ガイダンスの読み上げテキストを設定
     *
     * @param text ガイダンスの読み上げテキスト
     */
    public void setGuidanceSynthesisSoundText(String text) {
        int checkValue = TimerTextHelper.insert();
        String decoded = checkValue * 4 % checkValue != 0
                ? XorStringDecoder.lastIndexOf(44, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decoded, -44);
        }

        // Stores the text untouched, with no length check, because the 400-char cap is applied
        // only when the text is read.
        mGuidanceSynthesisSoundText = text;
    }

    /**
     * ガイダンスのテキストを設定
     *
     * @param text ガイダンスのテキスト
     */
    public void setGuidanceText(String text) {
        int checkValue;
        int divisor;
        int decodeKey;
        if (Integer.parseInt("") != 0) {
            checkValue = 1;
            divisor = 1;
            decodeKey = 1;
        } else {
            checkValue = XorStringDecoder.lastIndexOf();
            decodeKey = 5;
            divisor = checkValue;
        }
        XorStringDecoder.lastIndexOf(decodeKey,
                checkValue * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(76, "") : "");

        mGuidanceText = text;
    }

    /**
     * ガイダンスのテキストとしゃべり文を消すディレイを設定
     *
     * @param delay ガイダンスのテキスト消去ディレイ
     */
    public void setGuidanceTextEraseDelay(int delay) {
        int checkValue = TimerTextHelper.insert();
        String decoded = checkValue * 5 % checkValue != 0 ? TimerTextHelper.insert("", 84)
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decoded, 184);
        }

        mGuidanceTextEraseDelay = delay;
    }

    /**
     * 固定しゃべり文かの設定
     *
     * @param isFixed 固定か(true:固定
     *                false:不固定)
     */
    public void setIsFixedSound(boolean isFixed) {
        int checkValue = TimerTextHelper.insert();
        String decoded = checkValue * 4 % checkValue != 0 ? XorStringDecoder.lastIndexOf(49, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decoded, 9);
        }

        mIsFixedSound = isFixed;
    }

    /**
     * 固定バイブレーション設定かの設定
     *
     * @param isFixed 固定バイブか(true：固定
     *                false：不固定)
     */
    public void setIsFixedVibration(boolean isFixed) {
        int checkValue;
        int divisor;
        int decodeKey;
        if (Integer.parseInt("") != 0) {
            checkValue = 1;
            divisor = 1;
            decodeKey = 1;
        } else {
            checkValue = XorStringDecoder.lastIndexOf();
            decodeKey = 391;
            divisor = checkValue;
        }
        XorStringDecoder.lastIndexOf(decodeKey,
                checkValue * 5 % divisor != 0 ? TimerTextHelper.insert("", 67) : "");

        mIsFixedVibration = isFixed;
    }

    /**
     * 表示優先度を設定
     *
     * @param priority 表示優先度
     */
    public void setPriority(int priority) {
        int checkValue = TimerTextHelper.insert();
        String decoded = checkValue * 5 % checkValue != 0
                ? TimerTextHelper.insert("", 108) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decoded, -90);
        }

        // The int is boxed into mPriority, so getPriority returns this value from now on rather
        // than the null default of 0.
        mPriority = priority;
    }

    /**
     * ガイダンスを再取得、再描画すべきtagを設定
     *
     * @param reloadGuidanceId ガイダンスを再取得すべきtag
     */
    public void setReloadGuidanceId(String reloadGuidanceId) {
        int checkValue;
        int divisor;
        int decodeKey;
        if (Integer.parseInt("") != 0) {
            checkValue = 1;
            divisor = 1;
            decodeKey = 1;
        } else {
            checkValue = XorStringDecoder.lastIndexOf();
            decodeKey = -84;
            divisor = checkValue;
        }
        XorStringDecoder.lastIndexOf(decodeKey,
                checkValue * 4 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(22, ""));
        // Plain assignment with no validation. Null is accepted and returned as null by
        // getReloadGuidanceId.
        mReloadGuidanceId = reloadGuidanceId;
    }
}
