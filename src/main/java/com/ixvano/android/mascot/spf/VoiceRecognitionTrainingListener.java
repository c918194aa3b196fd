package com.ixvano.android.mascot.spf;

import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;

public interface VoiceRecognitionTrainingListener
{
    //-----------------------------------------------------------------------------------------------------
    // Public Method
    //-----------------------------------------------------------------------------------------------------

    /**
     * イベント通知.
     * @param eventCode         EventType イベント種別
     * @param bundle            Object    イベント通知対象データ
     */
    public abstract void onNotifyEvent(EventType eventCode, Object bundle);

    /**
     * エラー通知.
     * @param errorInfo         ErrorInfoEntity エラー内容
     */
    public abstract void onNotifyError(ErrorInfoEntity errorInfo);
}
