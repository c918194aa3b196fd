package com.ixvano.android.voicecontrollibrary.http2;

import com.ixvano.android.voicecontrollibrary.http2.entity.Http2ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.http2.entity.NoticeRecognitionServer;
import com.ixvano.android.voicecontrollibrary.http2.enums.HTTP2EventType;
import jp.co.brimeto.vgate.asr.recognizer.RecognizerResultDefault;

/**
 * 認識結果通知インタフェース
 *
 * Http2リクエスト結果をApplicationへ通知するインタフェースクラスを提供します。
 */
public interface ServerRecognitionEventListener {
    /**
     * 認識結果通知インタフェース
     *
     * @param type   イベントタイプ
     * @param result 音声認識結果情報
     * @param errMsg エラーメッセージ
     */
    public void notifyEvent(HTTP2EventType type, RecognizerResultDefault result, String errMsg);

    /**
     * キャンセル・　異常終了通知インタフェース
     *
     * @param entity HTTP2 error情報
     */
    public void notifyAbort(Http2ErrorInfoEntity entity);

    /**
     * 直接応答イベント通知インタフェース
     *
     * @param type   HTTP2イベントタイプ
     * @param result 直接応答情報
     */
    public void notifyNoticeEvent(HTTP2EventType type, NoticeRecognitionServer result);
}
