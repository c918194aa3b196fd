/*
 * Handles completion of the card clip HTTP task. It parses the body only on success, records the
 * request code, HTTP status and parsed result in the shared CardClipInfo, and posts that object to
 * the main handler as message 28.
 */
package com.ixvano.android.mascot.top.network.listener;

import android.os.Handler;
import android.os.Message;

import com.ixvano.android.mascot.top.data.CardClipRequestResponse;
import com.ixvano.android.mascot.top.network.core.GeneralHttpTask;
import com.ixvano.android.mascot.top.network.model.CardClipInfo;

public class CardClipGetListener implements GeneralHttpTask.GeneralHttpTaskListener {
    private CardClipInfo mCardClipInfo;
    private Handler mMainHandler;

    private static final String CLASS_NAME = CardClipGetListener.class
            .getSimpleName();

    public CardClipGetListener(CardClipInfo cardClipInfo, Handler mainHandler){
        this.mCardClipInfo = cardClipInfo;
        this.mMainHandler = mainHandler;
    }

    @Override
    public void onComplete(int httpRequestCode, int httpResponseCode, String responseData) {
        CardClipRequestResponse cardClipRequestResponse =
                null;
        // Parsing requires both request code 0 and HTTP 200. For any other pair the stored
        // response stays null, so receivers must check the codes first.
        if (httpRequestCode == 0 && httpResponseCode == 200) {
            cardClipRequestResponse = CardClipRequestResponse.convertResponse(responseData);
        }
        this.mCardClipInfo.setHttpRequestCode(httpRequestCode);
        this.mCardClipInfo.setHttpResponseCode(httpResponseCode);
        this.mCardClipInfo.setCardClipRequestResponse(cardClipRequestResponse);
        Message message = null;
        // The message carries what 28, the request code in arg1, the HTTP status in arg2 and the
        // info object as obj, and is handled on the handler's thread.
        message = Message.obtain(this.mMainHandler, 28, httpRequestCode, httpResponseCode, this.mCardClipInfo);
        this.mMainHandler.sendMessage(message);

    }
}
