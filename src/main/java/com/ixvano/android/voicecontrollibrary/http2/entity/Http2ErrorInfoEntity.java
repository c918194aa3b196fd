package com.ixvano.android.voicecontrollibrary.http2.entity;

import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.http2.enums.MessageType;

/**
 * Http2ErrorInfoEntityのクラスです。
 *
 */
public class Http2ErrorInfoEntity {
    /** メッセージ種別*/
    private MessageType messageType = null;
    /** エラータイプ */
    private ErrorType errorType;
    /** エラー詳細情報 */
    private String errorDetail;
    /** エラーレスポンスコード*/
    private Integer errorResponseCode = null;

    /**
     * エラー情報通知用エンティティです。
     *
     * @param messageType メッセージタイプ
     * @param errorType エラータイプ
     * @param errorResponseCode エラーレスポンスコード
     * @param errorDetail エラー詳細情報
     */
    public Http2ErrorInfoEntity(MessageType messageType, ErrorType errorType, int errorResponseCode, String errorDetail) {
        this.errorType = errorType;
        this.errorDetail = errorDetail;
        this.errorResponseCode = errorResponseCode;
        this.messageType = messageType;
    }

    /**
     * エラー詳細情報を返却します。
     * @return エラー詳細情報
     */
    public String getErrorDetail() {
        return errorDetail;
    }

    /**
     * エラーレスポンスコードを返却します。
     * @return エラーレスポンスコード
     */
    public int getErrorResponseCode() {
        try {
            return errorResponseCode;
        } catch (NullValueException e) {
            return 0;
        }
    }

    /**
     * エラータイプを返却します。
     * @return エラータイプ
     */
    public ErrorType getErrorType() {
        return errorType;
    }

    /**
     * メッセージ種別を取得します。
     *
     * @return messageType メッセージ種別
     */
    public MessageType getMessageType() {
        return messageType;
    }
}
