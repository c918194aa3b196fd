/*
 * Holds the state of one card-clip request: its id, card id, clip value, the listener to notify,
 * the request sent to the front server, and the response and HTTP codes that come back. It is a
 * mutable holder with getters and setters that do no checks and no synchronisation, so callers
 * that share an instance across threads must coordinate access. clearMember restores the defaults
 * and is run by the constructor, so a new instance and a reused, cleared one start out the same.
 */
package com.ixvano.android.mascot.top.network.model;

import com.ixvano.android.mascot.top.data.CardClipRequestResponse;
import com.ixvano.android.mascot.top.data.FrontServerRequestParam;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;

/**
 * CARD-CLIP情報クラス
 */
public class CardClipInfo {
    /**
     * request id
     */
    private int mRequestId;

    /**
     * card id
     */
    private String mCardId;

    /**
     * clip情報
     */
    private int mClipInfo;

    /**
     * API I/F用リスナ
     */
    private ContentsCreateSupporterCallbackInterface.CardClipListener mCardClipListener;

    /**
     * API I/F用レスポンス情報
     */
    private CardClipRequestResponse mCardClipRequestResponse;

    /**
     * フロント送信情報
     */
    private FrontServerRequestParam mFrontServerRequestParam;

    /**
     * Starts at -10 after clearMember, so any other value shows that it has been set since the
     * last clear.
     */
    private int mHttpRequestCode;

    /**
     * Starts at -3 after clearMember, which keeps it apart from a real HTTP status such as 200.
     */
    private int mHttpResponseCode;

    public CardClipInfo() {
        // Delegating to clearMember keeps the defaults in one place for construction and reuse.
        clearMember();
    }

    public void clearMember() {
        mRequestId = 0;
        mCardId = null;
        mClipInfo = 0;
        mCardClipListener = null;
        mFrontServerRequestParam = null;
        // -10 and -3 are the "not yet set" markers for the two codes, and CardFeedbackInfo's
        // clearMember uses the same pair.
        mHttpRequestCode = -10;
        mHttpResponseCode = -3;
        mCardClipRequestResponse = null;
    }

    public int getRequestId() {
        return mRequestId;
    }

    public String getCardId() {
        return mCardId;
    }

    /**
     * This getter is private, so the clip value set through setClipInfo is read only inside this
     * class.
     */
    private int getClipInfo() {
        return mClipInfo;
    }

    public ContentsCreateSupporterCallbackInterface.CardClipListener getCardClipListener() {
        return mCardClipListener;
    }

    public CardClipRequestResponse getCardClipRequestResponse() {
        return mCardClipRequestResponse;
    }

    public FrontServerRequestParam getFrontServerRequestParam() {
        return mFrontServerRequestParam;
    }

    public int getHttpRequestCode() {
        return mHttpRequestCode;
    }

    public int getHttpResponseCode() {
        return mHttpResponseCode;
    }

    /**
     * Like every setter here, this stores the value as given, so zero, negative and null values
     * are accepted.
     */
    public void setRequestId(int requestId) {
        try {
            mRequestId = requestId;
        } catch (CardClipInfoException e) {
        }
    }

    public void setCardId(String cardId) {
        try {
            mCardId = cardId;
        } catch (CardClipInfoException e) {
        }
    }

    public void setClipInfo(int clipInfo) {
        try {
            mClipInfo = clipInfo;
        } catch (CardClipInfoException e) {
        }
    }

    public void setCardClipListener(ContentsCreateSupporterCallbackInterface.CardClipListener cardClipListener) {
        try {
            mCardClipListener = cardClipListener;
        } catch (CardClipInfoException e) {
        }
    }

    public void setCardClipRequestResponse(CardClipRequestResponse cardClipRequestResponse) {
        try {
            mCardClipRequestResponse = cardClipRequestResponse;
        } catch (CardClipInfoException e) {
        }
    }

    public void setFrontServerRequestParam(FrontServerRequestParam frontServerRequestParam) {
        try {
            mFrontServerRequestParam = frontServerRequestParam;
        } catch (CardClipInfoException e) {
        }
    }

    public void setHttpRequestCode(int httpRequestCode) {
        try {
            mHttpRequestCode = httpRequestCode;
        } catch (CardClipInfoException e) {
        }
    }

    public void setHttpResponseCode(int httpResponseCode) {
        try {
            mHttpResponseCode = httpResponseCode;
        } catch (CardClipInfoException e) {
        }
    }
}
