/*
 * Carries the settings for one speech balloon as a view parameter under property ID 40: text,
 * speaker, emotion, voice ID, phone-book name, read-out kind and timer count. Callers fill it
 * through setters after the no-arg constructor. setPattern and setReadOut accept only their listed
 * constants and throw IllegalArgumentException otherwise. getFeelings depends on the pattern.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public final class BalloonViewParameter extends ViewParameter {
    /** 範囲-最小値. */
    static final int ID_MIN = Integer.parseInt("0");
    /** 範囲-最大値. */
    static final int ID_MAX;
    /** 主人公が発言することを表す定数. */
    public static final int MACHICHARA = 1;

    /** ユーザが発言することを表す定数. */
    public static final int USER = 2;

    /** バルーンに表示するテキスト. */
    private String mText = null;

    /** 表示パターン. */
    private int mPattern;

    /** 感情表現. */
    private int mFeelings;

    /** 音声合成ID. */
    private int mVoiceId = -1;

    /** 読み上げ電話帳名. */
    private String mPhoneBookName = null;

    /** 読み上げ対象種別. */
    private int mReadout;

    /** タイマーカウント. */
    private String mTimerCount = null;

    /**
     * 静的初期化.
     */
    static {
        // ID_MAX is the integer parsed from the helper's result; the seed from the first call
        // decides which string the helper receives.
        int seed = TimerTextHelper.insert();
        ID_MAX = Integer.parseInt(TimerTextHelper.insert(seed * 4 % seed != 0
                ? XorStringDecoder.lastIndexOf(31, "wturp>*)kgjkgdb}{?4a") : "tw", 109));
    }

    /**
     * 引数なしコンストラクタ
     */
    public BalloonViewParameter() {
        super(40);
    }

    /**
     * 感情表現を取得.
     *
     * @return feelings
     */
    public int getFeelings() {
        int feelings = 0;
        try {
            // Emotion is reported only for the mascot's own speech: with pattern USER (2), or
            // before any pattern is set (0), this returns 0 whatever setFeelings stored.
            feelings = this.mPattern == MACHICHARA ? this.mFeelings : 0;
        } catch (BalloonViewParameterParseException e) {
        }
        return feelings;
    }

    /**
     * 表示パターンを取得.
     *
     * @return pattern
     */
    public int getPattern() {
        // Returns 0 until setPattern succeeds, since the constructor sets no pattern.
        return this.mPattern;
    }

    /**
     * 読み上げ電話帳名を取得.
     *
     * @return read out phone book name
     */
    public String getPhoneBookName() {
        return mPhoneBookName;
    }

    /**
     * 読み上げ対象種別を取得.
     *
     * @return readout
     */
    public int getReadOut() {
        // Returns 0, equal to CommandParameter.NONE, until setReadOut stores a value.
        return this.mReadout;
    }

    /**
     * バルーンに表示するテキストを取得.
     *
     * @return text
     */
    public String getText() {
        return this.mText;
    }

    /**
     * タイマーカウントを取得.
     *
     * @return timer count
     */
    public String getTimerCount() {
        return mTimerCount;
    }

    /**
     * 音声合成IDを取得.
     *
     * @return voice id
     */
    public int getVoiceId() {
        // Returns the initial -1 until setVoiceId is called.
        return mVoiceId;
    }

    /**
     * 感情表現を設定.
     *
     * @param feelings
     *            感情表現
     */
    public void setFeelings(int feelings) {
        try {
            // Stored as given with no range check, unlike setPattern and setReadOut.
            this.mFeelings = feelings;
        } catch (BalloonViewParameterParseException e) {
        }
    }

    /**
     * 表示パターンを設定.
     *
     * @param pattern
     *            表示パターン
     */
    public void setPattern(int pattern) {
        try {
            // Only MACHICHARA (1) or USER (2) pass; for example, 3 throws
            // IllegalArgumentException, which this catch does not handle, so the old pattern is
            // kept and the caller gets the exception.
            if (pattern != MACHICHARA && pattern != USER) {
                throw new IllegalArgumentException();
            }

            this.mPattern = pattern;
        } catch (BalloonViewParameterParseException e) {
        }
    }

    /**
     * 読み上げ電話帳名を設定.
     *
     * @param name
     *            読み上げ電話帳名
     */
    public void setPhoneBookName(String name) {
        try {
            this.mPhoneBookName = name;
        } catch (BalloonViewParameterParseException e) {
        }
    }

    /**
     * 読み上げ対象種別を設定.
     *
     * @param readout
     *            読み上げ対象種別
     */
    public void setReadOut(int readout) {
        try {
            // NONE (0) and EXECUTE (1) are stored and return early; any other value, for example
            // 2, reaches the throw below with mReadout unchanged.
            if (readout == CommandParameter.NONE || readout == CommandParameter.EXECUTE) {
                this.mReadout = readout;
                return;
            }

            throw new IllegalArgumentException();
        } catch (BalloonViewParameterParseException e) {
        }
    }

    /**
     * バルーンに表示するテキストを設定.
     *
     * @param text
     *            バルーンに表示するテキスト
     */
    public void setText(String text) {
        try {
            // Stored as given, null included; no length check is made here.
            this.mText = text;
        } catch (BalloonViewParameterParseException e) {
        }
    }

    /**
     * タイマーカウントを設定.
     *
     * @param timercount
     *            タイマーカウント
     */
    public void setTimerCount(String timercount) {
        try {
            this.mTimerCount = timercount;
        } catch (BalloonViewParameterParseException e) {
        }
    }

    /**
     * 音声合成IDを設定.
     *
     * @param voiceId
     *            音声合成ID
     */
    public void setVoiceId(int voiceId) {
        try {
            this.mVoiceId = voiceId;
        } catch (BalloonViewParameterParseException e) {
        }
    }
}
