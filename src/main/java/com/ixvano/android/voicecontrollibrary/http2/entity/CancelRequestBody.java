/*
 * Streams queued cancel-message data from the frame facade into an OkHttp request body. writeTo
 * polls the facade in a loop: it checks the cancel flag, takes the next queued message, writes its
 * bytes, and closes the stream on the final chunk or flushes otherwise. A set cancel flag or an
 * empty queue closes the stream and ends the loop early. Exceptions from the facade are passed to
 * the listener instead of being thrown.
 */
package com.ixvano.android.voicecontrollibrary.http2.entity;

import com.ixvano.android.voicecontrollibrary.exception.OtherAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.ResourceAbnormalityException;
import com.ixvano.android.voicecontrollibrary.http2.Http2APIEventListener;
import com.ixvano.android.voicecontrollibrary.http2.Http2FrameFacade;
import com.ixvano.android.voicecontrollibrary.http2.enums.MessageType;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;
import java.io.OutputStream;

import okio.BufferedSink;

/**
 * 強制終了時のリクエストボディ
 */
public class CancelRequestBody extends RequestBody {
    private static final String EMPTY_TEXT = "";
    /**
     * Source of both the cancel flag and the queued data, always queried with MessageType.CANCEL.
     */
    private Http2FrameFacade frameFacade;
    /**
     * Receives notifyFailure when the facade throws during writeTo.
     */
    private Http2APIEventListener listener;

    /**
     * @param aFrameFacade フレームファサード
     * @param aListener イベントリスナー
     */
    public CancelRequestBody(final Http2FrameFacade aFrameFacade, final Http2APIEventListener aListener) {
        frameFacade = aFrameFacade;
        listener = aListener;
    }

    /**
     * コンテントタイプの取得
     *
     * @return MediaType コンテントタイプ
     */
    @Override
    public MediaType contentType() {
        try {
            // If parsing throws ParseException, null is returned and the body carries no content
            // type.
            return MediaType.parse(StringSlicer.substring(76, ""));
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * メッセージ送信処理
     *
     * @param sink I/Oストリーム
     */
    @Override
    public void writeTo(final BufferedSink sink) throws IOException {
        DcmLog.enter(StringSlicer.substring(45, ""), StringSlicer.substring(1357, ""));
        DcmLog.debug(StringSlicer.substring(105, ""), StringSlicer.substring(235, ""),
                StringSlicer.substring(87, "") + MessageType.CANCEL);
        // Obtained once; every write, flush and close in the loop goes through this stream.
        OutputStream stream = sink.outputStream();
        try {
            boolean isFinal;
            do {
                // The flag is a Boolean that may be null, and null counts as not cancelled.
                Boolean bcancel = frameFacade.getOkHttpClientCancelFlag(MessageType.CANCEL);
                DcmLog.debug(StringSlicer.substring(23, ""), StringSlicer.substring(-89, ""),
                        StringSlicer.substring(89, "") + bcancel);
                // Cancellation wins over pending data: the stream is closed before any further
                // queued message is read.
                if (bcancel != null && bcancel) {
                    DcmLog.debug(StringSlicer.substring(1311, ""), StringSlicer.substring(589, ""),
                            StringSlicer.substring(4, ""));
                    DcmLog.exit(StringSlicer.substring(3, ""), StringSlicer.substring(5, ""));
                    stream.close();
                    break;
                }
                QueueVoiceMessage voiceData = frameFacade.getVoiceData(MessageType.CANCEL);
                // A null message means nothing is left to send, so the stream is closed even if no
                // final chunk has arrived.
                if (voiceData == null) {
                    DcmLog.debug(StringSlicer.substring(945, ""), StringSlicer.substring(6, ""),
                            StringSlicer.substring(6, ""));
                    DcmLog.exit(StringSlicer.substring(-17, ""), StringSlicer.substring(7, ""));
                    stream.close();
                    break;
                }
                stream.write(voiceData.getVoiceMessage());
                isFinal = voiceData.getIsFinal();
                DcmLog.debug(StringSlicer.substring(1785, ""), StringSlicer.substring(-103, ""),
                        StringSlicer.substring(46, "") + isFinal);
                // 最終データならストリームを閉じ、それ以外は送信を継続する
                if (isFinal) {
                    stream.close();
                } else {
                    // Flushing pushes each non-final chunk to the sink before the next poll of the
                    // queue.
                    stream.flush();
                }
            } while (!isFinal);
        } catch (OtherAbnormalityException | ResourceAbnormalityException e) {
            DcmLog.error(StringSlicer.substring(5, ""), StringSlicer.substring(6, ""),
                    StringSlicer.substring(-72, ""), e);
            // writeTo then returns normally, so OkHttp receives no IOException from this path.
            listener.notifyFailure(e);
        }
        // The break paths also reach this line after logging their own exit.
        DcmLog.exit(StringSlicer.substring(12, ""), StringSlicer.substring(71, ""));
    }
}
