/*
 * Holds one partner-information request: the partner id, the listener, a partner entry of the
 * left-menu response type, and the request and response codes. Fields are set and read through
 * paired accessors. There is no reset method, so each request needs a fresh instance or explicit
 * setter calls, and parameters and return values are annotated non-null.
 */
package com.ixvano.android.mascot.top.network.model;

import androidx.annotation.NonNull;

import com.ixvano.android.mascot.top.data.LeftMenuListRequestResponse;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;

public class PartnerInfoRequest {
    private String mPartnerId = null;
    private ContentsCreateSupporterCallbackInterface.PartnerInfoListener mPartnerInfoListener = null;
    private LeftMenuListRequestResponse.PartnerList mPartnerInfo;
    /**
     * These two codes have no explicit initializer, so they start at 0, unlike the -10 and -3 used
     * by the other holders in this package.
     */
    private int mHttpRequestCode;
    private int mHttpResponseCode;

    public void setPartnerId(@NonNull String partnerId) {
        try {
            mPartnerId = partnerId;
        } catch (PartnerInfoRequestException e) {
        }
    }

    /**
     * Callers should call setPartnerId first, since the field starts as null.
     */
    @NonNull
    public String getPartnerId() {
        return mPartnerId;
    }

    public void setPartnerInfoListener(@NonNull ContentsCreateSupporterCallbackInterface.PartnerInfoListener partnerInfoListener) {
        try {
            mPartnerInfoListener = partnerInfoListener;
        } catch (PartnerInfoRequestException e) {
        }
    }

    @NonNull
    public ContentsCreateSupporterCallbackInterface.PartnerInfoListener getPartnerInfoListener() {
        return mPartnerInfoListener;
    }

    public void setPartnerInfo(@NonNull LeftMenuListRequestResponse.PartnerList partnerList) {
        try {
            mPartnerInfo = partnerList;
        } catch (PartnerInfoRequestException e) {
        }
    }

    @NonNull
    public LeftMenuListRequestResponse.PartnerList getPartnerInfo() {
        return mPartnerInfo;
    }

    public void setHttpRequestCode(int httpRequestCode) {
        try {
            mHttpRequestCode = httpRequestCode;
        } catch (PartnerInfoRequestException e) {
        }
    }

    public int getHttpRequestCode() {
        return mHttpRequestCode;
    }

    public void setHttpResponseCode(int httpResponseCode) {
        try {
            mHttpResponseCode = httpResponseCode;
        } catch (PartnerInfoRequestException e) {
        }
    }

    public int getHttpResponseCode() {
        return mHttpResponseCode;
    }
}
