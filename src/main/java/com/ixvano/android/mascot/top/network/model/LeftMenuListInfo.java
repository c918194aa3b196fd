/*
 * Holds the state of one left-menu-list exchange: the communication object, the request parameter,
 * the list and resource listeners, the request and response codes, the parsed response and the
 * resource requester. Other code stores values with the setters and reads them with the getters,
 * and no request is made here. clearMember cancels a held communication object before nulling it
 * and returns each field to its declared starting value, so the instance can serve another
 * request. The resource listener's setter is private, so code outside the class can read that
 * listener but cannot assign it.
 */
package com.ixvano.android.mascot.top.network.model;

import com.ixvano.android.mascot.top.data.FrontServerRequestParam;
import com.ixvano.android.mascot.top.data.LeftMenuListRequestResponse;
import com.ixvano.android.mascot.top.data.LeftMenuListResourceRequester;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;
import com.ixvano.android.mascot.top.network.core.FrontServerCommunication;

public class LeftMenuListInfo {
    private FrontServerCommunication mFrontServerCommunication = null;
    private FrontServerRequestParam mFrontServerRequestParam = null;
    private ContentsCreateSupporterCallbackInterface.LeftMenuListListener mLeftMenuListListener = null;
    private ContentsCreateSupporterCallbackInterface.LeftMenuListResourceListener mLeftMenuListResourceListener = null;
    private int mHttpRequestCode = -10;
    private int mHttpResponseCode = -3;
    private LeftMenuListRequestResponse mLeftMenuListRequestResponse = null;
    private LeftMenuListResourceRequester mLeftMenuListResourceRequester = null;

    /**
     * The communication object is cancelled first, while it is still referenced, and both codes
     * return to -10 and -3, the same values as their initializers.
     */
    public void clearMember() {
        if (mFrontServerCommunication != null) {
            mFrontServerCommunication.cancel();
        }
        mFrontServerCommunication = null;
        mFrontServerRequestParam = null;
        mLeftMenuListListener = null;
        mLeftMenuListResourceListener = null;
        mHttpRequestCode = -10;
        mHttpResponseCode = -3;
        mLeftMenuListRequestResponse = null;
        mLeftMenuListResourceRequester = null;
    }

    public void setFrontServerRequestParam(FrontServerRequestParam frontServerRequestParam) {
        try {
            mFrontServerRequestParam = frontServerRequestParam;
        } catch (LeftMenuListInfoException e) {
        }
    }

    public void setLeftMenuListListener(ContentsCreateSupporterCallbackInterface.LeftMenuListListener listListener) {
        try {
            mLeftMenuListListener = listListener;
        } catch (LeftMenuListInfoException e) {
        }
    }

    public ContentsCreateSupporterCallbackInterface.LeftMenuListListener getLeftMenuListListener() {
        return mLeftMenuListListener;
    }

    /**
     * Private, so only code inside this class can assign the resource listener, and the public
     * getter returns whatever it holds, which is null after clearMember.
     */
    private void setLeftMenuListResourceListener(ContentsCreateSupporterCallbackInterface.LeftMenuListResourceListener listResourceListener) {
        try {
            mLeftMenuListResourceListener = listResourceListener;
        } catch (LeftMenuListInfoException e) {
        }
    }

    public ContentsCreateSupporterCallbackInterface.LeftMenuListResourceListener getLeftMenuListResourceListener() {
        return mLeftMenuListResourceListener;
    }

    public void setHttpRequestCode(int httpRequestCode) {
        try {
            mHttpRequestCode = httpRequestCode;
        } catch (LeftMenuListInfoException e) {
        }
    }
    public int getHttpRequestCode() {
        return mHttpRequestCode;
    }

    public void setHttpResponseCode(int httpResponseCode) {
        try {
            mHttpResponseCode = httpResponseCode;
        } catch (LeftMenuListInfoException e) {
        }
    }
    public int getHttpResponseCode() {
        return mHttpResponseCode;
    }

    public void setFrontServerCommunication(FrontServerCommunication frontServerCommunication) {
        try {
            mFrontServerCommunication = frontServerCommunication;
        } catch (LeftMenuListInfoException e) {
        }
    }

    public void setLeftMenuListRequestResponse(LeftMenuListRequestResponse leftMenuListRequestResponse) {
        try {
            mLeftMenuListRequestResponse = leftMenuListRequestResponse;
        } catch (LeftMenuListInfoException e) {
        }
    }

    /**
     * Returns null until setLeftMenuListRequestResponse runs, and again after clearMember.
     */
    public LeftMenuListRequestResponse getLeftMenuListRequestResponse() {
        return mLeftMenuListRequestResponse;
    }

    /**
     * Writes mLeftMenuListResourceRequester under the same shorter accessor name that CardListInfo
     * uses.
     */
    public void setResourceRequester(LeftMenuListResourceRequester resourceRequester) {
        try {
            mLeftMenuListResourceRequester = resourceRequester;
        } catch (LeftMenuListInfoException e) {
        }
    }

    public LeftMenuListResourceRequester getResourceRequester() {
        return mLeftMenuListResourceRequester;
    }

    /**
     * Returns the parameter given to setFrontServerRequestParam, or null before that call and
     * after clearMember.
     */
    public FrontServerRequestParam getFrontServerRequestParam() {
        return mFrontServerRequestParam;
    }

}
