package com.ixvano.android.voicecontrollibrary.entity;

import com.ixvano.android.voicecontrollibrary.enums.KeywordType;

/**
 * キーワード判定結果entity
 */
public class ResultKeywordInfoEntity {

    /**
     * 判定されたキーワードの種別
     */
    private final KeywordType mKeywordType;

    /**
     * Detected keyword included in the uttered string
     */
    private final String mDetectedKeyword;

    /**
     * Uttered text
     */
    private final String mUtterance;

    /**
     * ResultKeywordInfoEntity Constructor.
     *
     * @param keywordType    Determined keyword type
     * @param detectedKeyword Detected keyword included in the uttered string
     * @param utterance      Uttered text
     */
    public ResultKeywordInfoEntity(KeywordType keywordType, String detectedKeyword, String utterance) {
        // All fields are final, so the entity cannot change after construction; null arguments are
        // kept as given.
        mKeywordType = keywordType;
        mDetectedKeyword = detectedKeyword;
        mUtterance = utterance;
    }

    /**
     * 発話されたキーワードの種別を返却
     *
     * @return キーワード判定結果
     */
    public KeywordType getResultState() {
        // Despite its name, this returns the KeywordType passed to the constructor.
        return mKeywordType;
    }

    /**
     * 発話に含まれる判定されたキーワードを返却
     *
     * @return 発話に含まれる判定されたキーワード
     */
    public String getDetectedKeyword() {
        return mDetectedKeyword;
    }

    /**
     * 判定された発話を返却
     *
     * @return Determined utterance
     */
    public String getUtterance() {
        return mUtterance;
    }
}
