/*
 * Handles completion of the card feedback HTTP task. It parses the body only on success and
 * records the codes and parsed result in the shared CardFeedbackInfo. It clears the front server
 * communication and posts the info to the main handler as message 23.
 */
package com.ixvano.android.mascot.top.network.listener;

import android.os.Handler;
import android.os.Message;

import com.ixvano.android.mascot.top.data.CardFeedbackRequestResponse;
import com.ixvano.android.mascot.top.network.core.GeneralHttpTask;
import com.ixvano.android.mascot.top.network.model.CardFeedbackInfo;

public class CardFeedbackGetListener implements GeneralHttpTask.GeneralHttpTaskListener{
    private CardFeedbackInfo mCardFeedbackInfo;
    private Handler mMainHandler;

    private static final String CLASS_NAME = CardFeedbackGetListener.class
            .getSimpleName();

    public CardFeedbackGetListener(CardFeedbackInfo cardFeedbackInfo, Handler mainHandler){
        this.mCardFeedbackInfo = cardFeedbackInfo;
        this.mMainHandler = mainHandler;
    }

    @Override
    public void onComplete(int httpRequestCode, int httpResponseCode, String responseData) {
        CardFeedbackRequestResponse cardFeedbackRequestResponse =
                null;
        // Only request code 0 together with HTTP 200 is parsed. For example, code 0 with status
        // 500 stores a null response alongside both codes.
        if (httpRequestCode == 0 && httpResponseCode == 200) {
            cardFeedbackRequestResponse = CardFeedbackRequestResponse.convertResponse(responseData);
        }
        this.mCardFeedbackInfo.setHttpRequestCode(httpRequestCode);
        this.mCardFeedbackInfo.setHttpResponseCode(httpResponseCode);
        this.mCardFeedbackInfo.setCardFeedbackRequestResponse(cardFeedbackRequestResponse);
        // Reset to null on every completion, whether the request succeeded or failed.
        this.mCardFeedbackInfo.setFrontServerCommunication(null);
        Message message = null;
        // Sent with what 23, the request code in arg1, the HTTP status in arg2 and the info
        // object, delivered on the handler's thread.
        message = Message.obtain(this.mMainHandler, 23, httpRequestCode, httpResponseCode, this.mCardFeedbackInfo);
        this.mMainHandler.sendMessage(message);

    }
}
