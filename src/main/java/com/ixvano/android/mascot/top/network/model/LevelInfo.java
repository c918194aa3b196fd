/*
 * Carries the state of one level request: the communication object, the listener, the request and
 * response codes and the parsed level response. Values go in through the setters and come out
 * through the getters, and the class sends nothing itself. clearMember cancels a held
 * communication object and then resets each field to its declared initial value, so the instance
 * can be reused for another request. The communication object can be set here but has no getter.
 */
package com.ixvano.android.mascot.top.network.model;

import com.ixvano.android.mascot.top.data.LevelRequestResponse;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;
import com.ixvano.android.mascot.top.network.core.FrontServerCommunication;

public class LevelInfo {
    private FrontServerCommunication mFrontServerCommunication = null;
    private ContentsCreateSupporterCallbackInterface.LevelListener mLevelListener = null;
    private int mHttpRequestCode = -10;
    private int mHttpResponseCode = -3;
    private LevelRequestResponse mLevelRequestResponse = null;

    /**
     * The order matters: cancel() must run before the reference is cleared, because nothing else
     * in this class keeps the object.
     */
    public void clearMember() {
        if (mFrontServerCommunication != null) {
            mFrontServerCommunication.cancel();
        }
        mFrontServerCommunication = null;
        mLevelListener = null;
        mHttpRequestCode = -10;
        mHttpResponseCode = -3;
        mLevelRequestResponse = null;
    }

    public void setLevelListener(ContentsCreateSupporterCallbackInterface.LevelListener levelListener) {
        try {
            mLevelListener = levelListener;
        } catch (LevelInfoException e) {
        }
    }

    public void setHttpRequestCode(int httpRequestCode) {
        try {
            mHttpRequestCode = httpRequestCode;
        } catch (LevelInfoException e) {
        }
    }

    public void setHttpResponseCode(int httpResponseCode) {
        try {
            mHttpResponseCode = httpResponseCode;
        } catch (LevelInfoException e) {
        }
    }

    public void setFrontServerCommunication(FrontServerCommunication frontServerCommunication) {
        try {
            mFrontServerCommunication = frontServerCommunication;
        } catch (LevelInfoException e) {
        }
    }

    public void setLevelRequestResponse(LevelRequestResponse levelRequestResponse) {
        try {
            mLevelRequestResponse = levelRequestResponse;
        } catch (LevelInfoException e) {
        }
    }

    public ContentsCreateSupporterCallbackInterface.LevelListener getLevelListener() {
        return mLevelListener;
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
    public LevelRequestResponse getLevelRequestResponse() {
        return mLevelRequestResponse;
    }
}
