/*
 * Declares the callbacks a recognition client implements to receive server notices, recognition
 * results, errors carrying a recognizer return value and HTTP status code, requests to stop a mode
 * controller, and a notice that speech ran too long.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.entity.NoticeRecognitionServer;
import jp.co.brimeto.vgate.asr.recognizer.RecognizerResultDefault;
import jp.co.garrebex.vrg.local.ext.Ret;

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
