/*
 * Holds the state of one card-list exchange: the tab id, the request parameter, two listeners, the
 * communication object, the request and response codes, the parsed response and the resource
 * requester. Other code stores values through the setters and reads them back through the getters,
 * and no method here starts a request. clearMember calls cancel() on a held communication object
 * and then returns every field to its declared starting value, so one instance can serve a new
 * request. The class has no locking, so callers that share an instance across threads must order
 * these calls themselves.
 */
package com.ixvano.android.mascot.top.network.model;

import com.ixvano.android.mascot.top.data.CardListRequestResponse;
import com.ixvano.android.mascot.top.data.CardListResourceRequester;
import com.ixvano.android.mascot.top.data.FrontServerRequestParam;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;
import com.ixvano.android.mascot.top.network.core.FrontServerCommunication;

public class CardListInfo {
    private String mTabId = null;
    /**
     * Completion flag, written by setFinished and set back to false by clearMember, and it has no
     * public getter.
     */
    private boolean mFinished = false;
    private FrontServerCommunication mFrontServerCommunication = null;
    private FrontServerRequestParam mFrontServerRequestParam = null;
    private ContentsCreateSupporterCallbackInterface.CardListListener mCardListListener = null;
    private ContentsCreateSupporterCallbackInterface.CardListResourceListener mCardListResourceListener = null;
    /**
     * Starts at -10, and clearMember assigns the same literal, so a change to this initial value
     * must be made in both places for a reset instance to match a fresh one.
     */
    private int mHttpRequestCode = -10;
    /**
     * Starts at -3, and clearMember repeats that literal for the same reason as the request code.
     */
    private int mHttpResponseCode = -3;
    private CardListRequestResponse mCardListRequestResponse = null;
    private CardListResourceRequester mCardListResourceRequester = null;

    /**
     * cancel() runs while the reference is still held, because once the field is nulled this
     * instance can no longer reach that object. Every other field, including the tab id and the
     * finished flag, goes back to exactly its declared initializer.
     */
    public void clearMember() {
        mTabId = null;
        mFinished = false;
        if (mFrontServerCommunication != null) {
            mFrontServerCommunication.cancel();
        }
        mFrontServerCommunication = null;
        mFrontServerRequestParam = null;
        mCardListListener = null;
        mCardListResourceListener = null;
        mHttpRequestCode = -10;
        mHttpResponseCode = -3;
        mCardListRequestResponse = null;
        mCardListResourceRequester = null;
    }

    private boolean isFinished() {
        return mFinished;
    }

    /**
     * Only stores the flag, and the value is read back solely through the private isFinished.
     */
    public void setFinished(boolean finished) {
        try {
            mFinished = finished;
        } catch (CardListInfoException e) {
        }
    }

    public void setTabId(String tabId) {
        try {
            mTabId = tabId;
        } catch (CardListInfoException e) {
        }
    }

    public void setFrontServerRequestParam(FrontServerRequestParam frontServerRequestParam) {
        try {
            mFrontServerRequestParam = frontServerRequestParam;
        } catch (CardListInfoException e) {
        }
    }

    public void setCardListListener(ContentsCreateSupporterCallbackInterface.CardListListener cardListListener) {
        try {
            mCardListListener = cardListListener;
        } catch (CardListInfoException e) {
        }
    }

    public void setCardListResourceListener(ContentsCreateSupporterCallbackInterface.CardListResourceListener cardListResourceListener) {
        try {
            mCardListResourceListener = cardListResourceListener;
        } catch (CardListInfoException e) {
        }
    }

    public void setHttpRequestCode(int httpRequestCode) {
        try {
            mHttpRequestCode = httpRequestCode;
        } catch (CardListInfoException e) {
        }
    }

    public void setHttpResponseCode(int httpResponseCode) {
        try {
            mHttpResponseCode = httpResponseCode;
        } catch (CardListInfoException e) {
        }
    }

    public void setFrontServerCommunication(FrontServerCommunication frontServerCommunication) {
        try {
            mFrontServerCommunication = frontServerCommunication;
        } catch (CardListInfoException e) {
        }
    }

    public void setCardListRequestResponse(CardListRequestResponse cardListRequestResponse) {
        try {
            mCardListRequestResponse = cardListRequestResponse;
        } catch (CardListInfoException e) {
        }
    }

    /**
     * Writes mCardListResourceRequester, and the setter and getter pair drop the CardList prefix
     * from their names.
     */
    public void setResourceRequester(CardListResourceRequester resourceRequester) {
        try {
            mCardListResourceRequester = resourceRequester;
        } catch (CardListInfoException e) {
        }
    }

    /**
     * Returns null until setTabId is called, and null again after clearMember.
     */
    public String getTabId() {
        return mTabId;
    }

    public FrontServerRequestParam getFrontServerRequestParam() {
        return mFrontServerRequestParam;
    }

    public ContentsCreateSupporterCallbackInterface.CardListListener getCardListListener() {
        return mCardListListener;
    }

    public ContentsCreateSupporterCallbackInterface.CardListResourceListener getCardListResourceListener() {
        return mCardListResourceListener;
    }

    public int getHttpRequestCode() {
        return mHttpRequestCode;
    }

    public int getHttpResponseCode() {
        return mHttpResponseCode;
    }

    /**
     * Returns the response stored by setCardListRequestResponse, or null before that call and
     * after a reset.
     */
    public CardListRequestResponse getCardListRequestResponse() {
        return mCardListRequestResponse;
    }

    public CardListResourceRequester getResourceRequester() {
        return mCardListResourceRequester;
    }
}
