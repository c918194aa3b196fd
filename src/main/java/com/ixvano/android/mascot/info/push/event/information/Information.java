/*
 * Parses a push notification's payload once, in the constructor, into fields that the getters
 * later return unchanged. Each field is read with its own key, decoded at run time through
 * TimerTextHelper. A key that is absent from the payload leaves its field null. Two values are
 * derived rather than copied: the ring setting becomes a boolean by comparing its text with a
 * decoded value, and the delete time is converted from minutes to milliseconds, or set to
 * DEL_TIME_UNDEFINED (-1) when absent. The raw map is also kept so callers can reach entries that
 * have no field of their own.
 */
package com.ixvano.android.mascot.info.push.event.information;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.util.TimeUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * プッシュ通知のインフォメーション情報
 */
public class Information implements Serializable {

    /** pushID情報 */
    private final String mPushId;
    /** リクエストID */
    private final String mReqId;
    /** フリーワード */
    private final String mFreeWord;
    /** DMリンク */
    private final String mDmLink;
    /** 鳴動するか */
    private final boolean mIsRing;
    /** 重要度。 */
    private final String mPriority;
    /** タイトル。 */
    private final String mTitle;
    /** アイコンのパートナーID */
    private final String mIconPartnerId;
    /** アイコンID */
    private final String mIconId;
    /** アイコンのURL */
    private final String mIconUrl;
    /**
     * 削除予定時間
     * -1は指定しない
     */
    private final long mDelTimeMills;
    /** カードID */
    private final String mCardId;
    /** 吹きだし非表示フラグ */
    private final String mNotTalkFlg;
    /** タップ時アプリ名 */
    private final String mTappName;
    /** タップ時タイトル */
    private final String mTtitle;
    /** タップ時フリーワード */
    private final String mTfeeword;


    /** 削除時間指定なし */
    public static final long DEL_TIME_UNDEFINED = -1;

    /**
     * payload
     */
    private HashMap<String, String> mPayload;

    /**
     * コンストラクタ
     *
     * @param payload プッシュデータ
     */
    public Information(final HashMap<String, String> payload) {
        // Only the reference is stored, so later changes to the caller's map show through
        // getPayload. A null payload makes the first payload.get throw NullPointerException.
        mPayload = payload;
        int pushIdCheck = TimerTextHelper.seed();
        // The same pattern repeats for every field: a seed-based modulo test picks an operand, the
        // result is decoded with a per-field key, and that key is used for payload.get.
        this.mPushId = payload.get(TimerTextHelper.decode(pushIdCheck * 2 % pushIdCheck == 0 ? ""
                : TimerTextHelper.decode("", 101), 3843));
        int reqIdCheck = TimerTextHelper.seed();
        this.mReqId = payload.get(TimerTextHelper.decode(reqIdCheck * 5 % reqIdCheck != 0
                ? XorStringDecoder.decode(44, "") : "", 46));
        int freeWordCheck = TimerTextHelper.seed();
        this.mFreeWord = payload.get(TimerTextHelper.decode(freeWordCheck * 3 % freeWordCheck != 0
                ? XorStringDecoder.decode(37, "") : "", 4));
        int dmLinkCheck = TimerTextHelper.seed();
        this.mDmLink = payload.get(TimerTextHelper.decode(dmLinkCheck * 2 % dmLinkCheck != 0
                ? TimerTextHelper.decode("", 7) : "", 1449));
        int isRingCheck = TimerTextHelper.seed();
        final String isRing = payload.get(TimerTextHelper.decode(isRingCheck * 3 % isRingCheck == 0 ? ""
                : XorStringDecoder.decode(1, ""), 1375));
        int ringValueCheck = TimerTextHelper.seed();
        // TextUtils.equals accepts null, so a missing ring entry does not throw. The flag is true
        // only when the texts match.
        this.mIsRing = TextUtils.equals(isRing,
                TimerTextHelper.decode(ringValueCheck * 5 % ringValueCheck != 0
                ? TimerTextHelper.decode("", 112) : "", 3));
        int priorityCheck = TimerTextHelper.seed();
        this.mPriority = payload.get(TimerTextHelper.decode(priorityCheck * 2 % priorityCheck != 0
                ? XorStringDecoder.decode(51, "") : "", 1539));
        int titleCheck = TimerTextHelper.seed();
        this.mTitle = payload.get(TimerTextHelper.decode(titleCheck * 4 % titleCheck != 0
                ? XorStringDecoder.decode(81, "") : "", 2193));
        int iconPartnerIdCheck = TimerTextHelper.seed();
        this.mIconPartnerId = payload.get(TimerTextHelper.decode(iconPartnerIdCheck * 5 % iconPartnerIdCheck == 0 ? ""
                : XorStringDecoder.decode(20, ""), -17));
        int iconIdCheck = TimerTextHelper.seed();
        this.mIconId = payload.get(TimerTextHelper.decode(iconIdCheck * 5 % iconIdCheck == 0 ? ""
                : XorStringDecoder.decode(69, ""), 3));
        int iconUrlCheck = TimerTextHelper.seed();
        this.mIconUrl = payload.get(TimerTextHelper.decode(iconUrlCheck * 2 % iconUrlCheck != 0
                ? XorStringDecoder.decode(49, "") : "", 2501));
        int delTimeCheck = TimerTextHelper.seed();
        final String delTime = payload.get(TimerTextHelper.decode(delTimeCheck * 2 % delTimeCheck == 0 ? ""
                : XorStringDecoder.decode(60, ""), 22));
        // An absent delete time is stored as -1 instead of being converted.
        if (delTime == null) {
            mDelTimeMills = DEL_TIME_UNDEFINED;
        } else {
            // The text must be a decimal integer, or parseInt throws NumberFormatException. For
            // example, "30" is passed on as 30 minutes.
            mDelTimeMills = TimeUtils.minutesToMilliSeconds(Integer.parseInt(delTime));
        }
        int cardIdCheck = TimerTextHelper.seed();
        this.mCardId = payload.get(TimerTextHelper.decode(cardIdCheck * 2 % cardIdCheck != 0
                ? XorStringDecoder.decode(78, "") : "", 183));
        int notTalkFlgCheck = TimerTextHelper.seed();
        this.mNotTalkFlg = payload.get(TimerTextHelper.decode(notTalkFlgCheck * 5 % notTalkFlgCheck == 0 ? ""
                : TimerTextHelper.decode("", 112), 86));
        int tappNameCheck = TimerTextHelper.seed();
        this.mTappName = payload.get(TimerTextHelper.decode(tappNameCheck * 4 % tappNameCheck != 0
                ? TimerTextHelper.decode("", 86) : "", -22));
        int ttitleCheck = TimerTextHelper.seed();
        this.mTtitle = payload.get(TimerTextHelper.decode(ttitleCheck * 5 % ttitleCheck == 0 ? ""
                : XorStringDecoder.decode(118, ""), 27));
        int tfeewordCheck = TimerTextHelper.seed();
        this.mTfeeword = payload.get(TimerTextHelper.decode(tfeewordCheck * 3 % tfeewordCheck != 0
                ? XorStringDecoder.decode(119, "") : "", -89));
    }

    /**
     * push通知ID
     */
    @NonNull
    public String getPushId() {
        return mPushId;
    }
    /**
     * @return リクエストID
     */
    @NonNull
    public String getReqId() {
        return mReqId;
    }
    /**
     * @return フリーワード
     */
    @NonNull
    public String getFreeWord() {
        return mFreeWord;
    }
    /**
     * @return DMリンク
     */
    @NonNull
    public String getDmLink() {
        return mDmLink;
    }
    /**
     * @return 鳴動するか
     */
    public boolean isRing() {
        return mIsRing;
    }
    /**
     * @return 重要度。
     */
    @NonNull
    public String getPriority() {
        return mPriority;
    }
    /**
     * @return タイトル。
     */
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    /**
     * @return アイコンのpartnerId。
     */
    @Nullable
    public String getIconPartnerId() {
        return mIconPartnerId;
    }
    /**
     * @return アイコンID。
     */
    @Nullable
    public String getIconId() {
        return mIconId;
    }
    /**
     * @return アイコンのURL。
     */
    @Nullable
    public String getIconUrl() {
        return mIconUrl;
    }
    /**
     * @return 削除予定時間
     */
    public long getDelTimeMills() {
        // Returns DEL_TIME_UNDEFINED (-1) when the payload had no delete time.
        return mDelTimeMills;
    }
    /** カードID */
    public String getCardId() {
    	return mCardId;
    }
    /**
     * @return 生データを返す。
     */
    @NonNull
    public Map<String, String> getPayload() {
        // Returns the same map instance that was given to the constructor, not a copy.
        return mPayload;
    }
    /** 吹きだし非表示フラグ */
    public String getNotTalkFlg(){
    	return mNotTalkFlg;
    }
    /** タップ時アプリ名 */
    public String getTappName(){
    	return mTappName;
    }
    /** タップ時タイトル */
    public String getTtitle(){
    	return mTtitle;
    }
    /** タップ時フリーワード */
    public String getTfeeword(){
    	return mTfeeword;
    }
}
