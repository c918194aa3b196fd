/*
 * Handles the asynchronous OkHttp answer to the MicGain request. Whatever the status, the response
 * body goes to the listener with its status code and the call. A status other than 200 then raises
 * the MicGain cancel flag on the frame facade. Network failures, body read errors and listener
 * errors all reach the listener as failures.
 */
package com.ixvano.android.voicecontrollibrary.http2.entity;

import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.http2.Http2APIEventListener;
import com.ixvano.android.voicecontrollibrary.http2.Http2FrameFacade;
import com.ixvano.android.voicecontrollibrary.http2.enums.MessageType;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Answer of the MicGain request: its body goes to the listener (MicGainAnalyze reads it). */
public class MicGainCallback implements Callback {
    private final Http2FrameFacade frameFacade;
    private final Http2APIEventListener listener;

    public MicGainCallback(Http2FrameFacade frameFacade, Http2APIEventListener listener) {
        this.frameFacade = frameFacade;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The IOException is wrapped in VCLException, so the listener receives one failure type on
        // both paths.
        listener.notifyFailure(new VCLException(e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // The body is read and passed on before the status check, so the listener also sees
            // error bodies. If bytes() or the listener throws, the cancel flag is never set.
            listener.notifyResponseBody(MessageType.MicGain, response.code(), response.body().bytes(), call);
            if (response.code() != 200) {
                frameFacade.putOkHttpClientCancelFlag(MessageType.MicGain, true);
            }
        } catch (IOException e) {
            listener.notifyFailure(new VCLException(e));
        } catch (VCLException e) {
            listener.notifyFailure(e);
        }
    }
}
