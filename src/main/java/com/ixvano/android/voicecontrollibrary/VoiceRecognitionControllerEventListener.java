package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;

public interface VoiceRecognitionControllerEventListener {
    /**
     * イベント通知を行う。
     * @param eventType イベント種別
     * @param parameterObject イベント通知毎のオブジェクト
     */
    void notifyEvent(EventType eventType, Object parameterObject);

    /**
     * エラー時のパラメータを維持したイベント通知を行う。
     * @param errorInfo エラー時のパラメータ
     */
    void notifyError(ErrorInfoEntity errorInfo);

}
