/*
 * Streams queued voice data for the CONNECT message as an OkHttp request body, writing each chunk
 * to the sink's output stream as it is taken from the frame facade. Each loop pass first reads the
 * facade's cancel flag for CONNECT, then fetches the next queued message, writes its bytes, and
 * either closes the stream on the final chunk or flushes it. Writing stops on cancel, on an empty
 * queue, on the final chunk, or on a library exception, which goes to the event listener instead
 * of being thrown. Log texts are produced by StringDecoder at runtime.
 */
package com.ixvano.android.voicecontrollibrary.http2.entity;

import com.ixvano.android.voicecontrollibrary.exception.OtherAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.ResourceAbnormalityException;
import com.ixvano.android.voicecontrollibrary.http2.Http2APIEventListener;
import com.ixvano.android.voicecontrollibrary.http2.Http2FrameFacade;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.enums.MessageType;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;
import java.io.OutputStream;

import okio.BufferedSink;

/**
 * Connectメッセージボディのクラスです。
 *
 */
public class ConnectRequestBody extends RequestBody {
    /** フレームインターフェース */
    private Http2FrameFacade frameFacade;
    /** イベント通知用リスナー */
    private Http2APIEventListener eventListener;
    /** 有効な文字列無し。 */
    private final static String emptyString = "";

    /**
     * Connectメッセージボディのコンストラクタです。
     *
     * @param frameFacade フレームインターフェース
     * @param eventListener イベント通知用リスナー
     */
    public ConnectRequestBody(Http2FrameFacade frameFacade, Http2APIEventListener eventListener) {
        this.frameFacade = frameFacade;
        this.eventListener = eventListener;
    }

    /**
     * メッセージボディのContent-Typeを取得する
     *
     * @return メッセージボディのContent-Type
     */
    @Override
    public MediaType contentType() {
        MediaType contentType = null;
        try {
            // The media type is parsed from a StringSlicer result on each call; if the caught
            // exception occurs, null is returned, and OkHttp then sends no Content-Type for this
            // body.
            contentType = MediaType.parse(StringSlicer.substring(144, ""));
        } catch (ConnectRequestBodyException e) {
            // 例外処理不要
        }
        return contentType;
    }

    /**
     * ボディにデータを書き込みます。
     *
     * @param sink ボディの出力先
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        DcmLog.enter(StringDecoder.toString("", 425), StringDecoder.toString("", 89));
        DcmLog.debug(StringDecoder.toString("", 3599), StringDecoder.toString("", 5), StringDecoder.toString("", 56) + MessageType.CONNECT);
        OutputStream http2OutputStream = sink.outputStream();
        // Stays false on the cancel, no-data and error paths, so those leave the loop only through
        // their break.
        boolean isFinal = false;
        // キャンセル、データ無し、異常、または最終データの書き込みまで音声データを送信する
        do {
            try {
                Boolean isCanceled = frameFacade.getOkHttpClientCancelFlag(MessageType.CONNECT);
                DcmLog.debug(StringDecoder.toString("", 63), StringDecoder.toString("", 65), StringDecoder.toString("", 6) + isCanceled);
                // A null flag counts as not canceled, so streaming continues.
                if (isCanceled != null && isCanceled == true) {
                    DcmLog.debug(StringDecoder.toString("", 539), StringDecoder.toString("", 115), StringDecoder.toString("", 4));
                    DcmLog.exit(StringDecoder.toString("", -82), StringDecoder.toString("", 47));
                    // Closing the stream ends the request body, so the server sees the audio as
                    // finished.
                    http2OutputStream.close();
                    break;
                }
                // A null result means no audio is available, which ends the body like a cancel.
                QueueVoiceMessage sendVoiceData = frameFacade.getVoiceData(MessageType.CONNECT);
                if (sendVoiceData == null) {
                    DcmLog.debug(StringDecoder.toString("", 117), StringDecoder.toString("", 58), StringDecoder.toString("", -78));
                    DcmLog.exit(StringDecoder.toString("", 78), StringDecoder.toString("", 4));
                    http2OutputStream.close();
                    break;
                }

                http2OutputStream.write(sendVoiceData.getVoiceMessage());
                // For chunks A (not final) then B (final), A is written and flushed, then B is
                // written and the stream closed, and the while test ends the loop.
                isFinal = sendVoiceData.getIsFinal();
                DcmLog.debug(StringDecoder.toString("", 35), StringDecoder.toString("", 3), StringDecoder.toString("", 1833) + isFinal);
                if (isFinal) {
                    http2OutputStream.close();
                } else {
                    // Flushing sends each partial chunk right away, so the server receives audio
                    // progressively.
                    http2OutputStream.flush();
                }
            } catch (OtherAbnormalityException | ResourceAbnormalityException e) {
                DcmLog.error(StringDecoder.toString("", 80), StringDecoder.toString("", 4), StringDecoder.toString("", 2079), e);
                eventListener.notifyFailure(e);
                break;
            }
        } while (!isFinal);

        // An IOException from write, flush or close skips this line and propagates to OkHttp.
        DcmLog.exit(StringDecoder.toString("", 1325), StringDecoder.toString("", 7));
    }
}
