/*
 * Handles completion of the character recommendation HTTP task. It parses the body only on
 * success, stores the request code, HTTP status and parsed result in the shared
 * CharacterRecommendInfo, and clears its front server communication. It then posts that info to
 * the main handler as message 26, so the result is consumed on the handler's thread.
 */
package com.ixvano.android.mascot.top.network.listener;

import android.os.Handler;
import android.os.Message;

import com.ixvano.android.mascot.top.data.CharacterRecommendRequestResponse;
import com.ixvano.android.mascot.top.network.core.GeneralHttpTask;
import com.ixvano.android.mascot.top.network.model.CharacterRecommendInfo;

public class CharacterRecommendGetListener implements GeneralHttpTask.GeneralHttpTaskListener {
    private CharacterRecommendInfo mCharacterRecommendInfo;
    private Handler mMainHandler;

    private static final String CLASS_NAME = CharacterRecommendGetListener.class
            .getSimpleName();

    public CharacterRecommendGetListener(CharacterRecommendInfo characterRecommendInfo, Handler mainHandler){
        this.mCharacterRecommendInfo = characterRecommendInfo;
        this.mMainHandler = mainHandler;
    }

    @Override
    public void onComplete(int httpRequestCode, int httpResponseCode, String responseData) {
        CharacterRecommendRequestResponse characterRecommendRequestResponse =
                null;
        // Parsing happens only for request code 0 with HTTP 200. Any other combination, such as a
        // nonzero request code, leaves the stored response null while both codes are still
        // recorded.
        if (httpRequestCode == 0 && httpResponseCode == 200) {
            characterRecommendRequestResponse = CharacterRecommendRequestResponse.convertResponse(responseData);
        }
        this.mCharacterRecommendInfo.setHttpRequestCode(httpRequestCode);
        this.mCharacterRecommendInfo.setHttpResponseCode(httpResponseCode);
        this.mCharacterRecommendInfo.setCharacterRecommendRequestResponse(characterRecommendRequestResponse);
        // Cleared on every completion, before the message is sent.
        this.mCharacterRecommendInfo.setFrontServerCommunication(null);
        Message message = null;
        // Carries what 26, the request code in arg1, the HTTP status in arg2 and the info object
        // as obj.
        message = Message.obtain(this.mMainHandler, 26, httpRequestCode, httpResponseCode, this.mCharacterRecommendInfo);
        this.mMainHandler.sendMessage(message);

    }
}
