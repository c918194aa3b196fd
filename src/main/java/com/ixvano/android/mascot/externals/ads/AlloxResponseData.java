/*
 * Holds one Allox ad response and its placement ID, both fixed at construction. The ad view and
 * response data are attached later through setViewResponse. Until that call, getAdView and
 * getALXResponseData return null, and each call replaces both values together.
 */
package com.ixvano.android.mascot.externals.ads;

import android.view.View;

import jp.ne.d2c.allox.sdk.ALXAdResponse;
import jp.ne.d2c.allox.sdk.ALXResponseData;

public class AlloxResponseData {
    private final String mPlacementId;
    private final ALXAdResponse mAlxAdResponse;

    private View mAdView;
    private ALXResponseData mALXResponseData;

    public AlloxResponseData(String placementId, ALXAdResponse response) {
        this.mPlacementId = placementId;
        this.mAlxAdResponse = response;
    }

    public void setViewResponse(View adView, ALXResponseData responseData){
        try {
            mAdView = adView;
            mALXResponseData = responseData;
        } catch (AlloxResponseDataException e) {

        }
    }

    public ALXAdResponse getAlxResponse(){
        return mAlxAdResponse;
    }

    public String getPlacementId(){
        return mPlacementId;
    }

    public View getAdView(){
        return mAdView;
    }

    public ALXResponseData getALXResponseData(){
        return mALXResponseData;
    }
}
