/*
 * Carries the state of one character-recommendation exchange: the communication object, the
 * listener, the request and response codes and the parsed response. Callers store values through
 * the setters and read them through the getters, and the class sends nothing itself. clearMember
 * cancels any held communication object and then restores every field to its declared initial
 * value, so the instance can be reused. Unlike the card-list holder it keeps no tab id, request
 * parameter or finished flag, and its communication object has a setter but no getter.
 */
package com.ixvano.android.mascot.top.network.model;

import com.ixvano.android.mascot.top.data.CharacterRecommendRequestResponse;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;
import com.ixvano.android.mascot.top.network.core.FrontServerCommunication;

public class CharacterRecommendInfo {
    private FrontServerCommunication mFrontServerCommunication = null;
    private ContentsCreateSupporterCallbackInterface.CharacterRecommendListener mCharacterRecommendListener = null;
    /**
     * The -10 here and the -3 below are repeated in clearMember, and the two places must match for
     * a reset to equal a fresh instance.
     */
    private int mHttpRequestCode = -10;
    private int mHttpResponseCode = -3;
    private CharacterRecommendRequestResponse mCharacterRecommendRequestResponse = null;

    /**
     * cancel() must come before the null assignment, since afterwards the object is no longer
     * reachable through this instance.
     */
    public void clearMember() {
        if (mFrontServerCommunication != null) {
            mFrontServerCommunication.cancel();
        }
        mFrontServerCommunication = null;
        mCharacterRecommendListener = null;
        mHttpRequestCode = -10;
        mHttpResponseCode = -3;
        mCharacterRecommendRequestResponse = null;
    }

    public void setCharacterRecommendListener(ContentsCreateSupporterCallbackInterface.CharacterRecommendListener characterRecommendListener) {
        try {
            mCharacterRecommendListener = characterRecommendListener;
        } catch (CharacterRecommendInfoException e) {
        }
    }

    public void setHttpRequestCode(int httpRequestCode) {
        try {
            mHttpRequestCode = httpRequestCode;
        } catch (CharacterRecommendInfoException e) {
        }
    }

    public void setHttpResponseCode(int httpResponseCode) {
        try {
            mHttpResponseCode = httpResponseCode;
        } catch (CharacterRecommendInfoException e) {
        }
    }

    public void setFrontServerCommunication(FrontServerCommunication frontServerCommunication) {
        try {
            mFrontServerCommunication = frontServerCommunication;
        } catch (CharacterRecommendInfoException e) {
        }
    }

    public void setCharacterRecommendRequestResponse(CharacterRecommendRequestResponse characterRecommendRequestResponse) {
        try {
            mCharacterRecommendRequestResponse = characterRecommendRequestResponse;
        } catch (CharacterRecommendInfoException e) {
        }
    }

    public ContentsCreateSupporterCallbackInterface.CharacterRecommendListener getCharacterRecommendListener() {
        return mCharacterRecommendListener;
    }

    public int getHttpRequestCode() {
        return mHttpRequestCode;
    }

    public int getHttpResponseCode() {
        return mHttpResponseCode;
    }

    /**
     * Returns null until a response is stored, and null again after clearMember.
     */
    public CharacterRecommendRequestResponse getCharacterRecommendRequestResponse() {
        return mCharacterRecommendRequestResponse;
    }
}
