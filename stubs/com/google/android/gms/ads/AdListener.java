// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry serves. There is no ad
// network here: every ad request ends in onAdFailedToLoad with "no fill".
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
