package com.ixvano.android.mascot.interactive.model.synthesis;

import android.content.Context;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.model.util.HttpsPostClient2;

import java.io.IOException;
import java.net.URL;

/**
 * Client of the speech synthesis server: posts a synthesis request (text) or a fixed-voice
 * request and gives the server's answer. The server URLs come from the resources
 * ({@code speech_synthesis_url}, {@code speech_synthesis_fixed_url}).
 */
public class SpeechSynthesisHttpsClient extends HttpsPostClient2 {
    private final Context mContext;

    public SpeechSynthesisHttpsClient(Context context) {
        mContext = context.getApplicationContext();
    }

    /** Posts a synthesis request; gives the HTTP status code. */
    public int requestForSynthesis(byte[] data) throws IOException {
        return post(mContext.getString(R.string.speech_synthesis_url), data);
    }

    /** Posts a fixed-voice request; gives the HTTP status code. */
    public int requestForFixed(byte[] data) throws IOException {
        return post(mContext.getString(R.string.speech_synthesis_fixed_url), data);
    }

    private int post(String url, byte[] data) throws IOException {
        disconnect();
        connect(new URL(url), null);
        return request(data);
    }
}
