/*
 * Runs one sendRequest call on its own thread for Http2RequestSender.sendAsync. A VCLException
 * raised while building or enqueuing the request is logged and passed to the sender's listener
 * through notifyFailure.
 */
package com.ixvano.android.voicecontrollibrary.http2;

import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.http2.enums.MessageType;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

/**
 * リクエスト送信用スレッドタスク
 *
 */
public class SendTask implements Runnable {
    public final Http2RequestSender requestSender;
    public final MessageType messageType;

    public SendTask(Http2RequestSender sender, MessageType type) {
        this.requestSender = sender;
        this.messageType = type;
    }

    @Override
    public void run() {
        try {
            this.requestSender.sendRequest(this.messageType);
        } catch (VCLException e) {
            DcmLog.error(StringSlicer.substring(3, ""), StringSlicer.substring(16, ""), StringSlicer.substring(51, ""), e);
            Http2RequestSender.getListener(this.requestSender).notifyFailure(e);
            DcmLog.exit(StringSlicer.substring(172, ""), StringSlicer.substring(141, ""));
        }
    }
}
