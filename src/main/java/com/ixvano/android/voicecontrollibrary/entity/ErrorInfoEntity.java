/*
 * Immutable error record that pairs an ErrorType with a numeric code and a detail string. The
 * two-argument constructor delegates to the three-argument one with code -1. A caller that gives
 * no code therefore gets -1 from getErrorCode.
 */
package com.ixvano.android.voicecontrollibrary.entity;

import com.ixvano.android.voicecontrollibrary.enums.ErrorType;

/**
 * エラー情報Entityクラス
 */
public class ErrorInfoEntity {
    //-------------------------------------------------------------------
    // field
    //-------------------------------------------------------------------
    // エラー種別
    private final ErrorType mErrorType;
    // エラーコード
    private final int mErrorCode;
    // カテゴリ
    private final String mErrorDetail;

    //-------------------------------------------------------------------
    // method
    //-------------------------------------------------------------------

    /**
     * コンストラクタ
     * @param errorType エラー種別
     * @param errorDetail エラーカテゴリ
     */
    public ErrorInfoEntity(ErrorType errorType, String errorDetail) {
        // The two-argument form stores -1 as the code, so a caller can tell it apart from any code
        // passed in explicitly.
        this(errorType, -1, errorDetail);
    }

    /**
     * エラーコード取得
     * @return エラーコード
     */
    public int getErrorCode() {
        return this.mErrorCode;
    }

    /**
     * カテゴリ取得
     * @return カテゴリ
     */
    public String getErrorDetail() {
        return this.mErrorDetail;
    }

    /**
     * エラー種別取得
     * @return エラー種別
     */
    public ErrorType getErrorType() {
        return this.mErrorType;
    }

    /**
     * Full constructor; all three fields are final, so these values stay fixed for the object's
     * life.
     */
    public ErrorInfoEntity(ErrorType errorType, int errorCode, String errorDetail)
    {
        this.mErrorType = errorType;
        this.mErrorCode = errorCode;
        this.mErrorDetail = errorDetail;
    }
}
