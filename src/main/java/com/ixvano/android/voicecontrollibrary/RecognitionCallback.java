package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.entity.NoticeRecognitionServer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerResultDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.Ret;

/*
コールバックインタフェース定義クラス
 */
public interface RecognitionCallback {
    void onNotice(NoticeRecognitionServer notice);

    void onResult(int result, RecognizerResultDefault resultinfo, String resultString);

    void onError(int eventNo, Ret recognizerRet, ErrorType errorType, int httpStatusCode);

    void stopModeController(EventType event);

    void notifyTooLongSpeech();
}
