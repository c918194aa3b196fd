/*
 * Pairs a click-through URL with an array of click-tracking URLs; either may be null, and
 * DSVast.trackClick checks both for null before use.
 */
package jp.fensavia.android.model;

public class DSVastVideoClicks {
    private String clickThrough;
    private String[] clickTracking;

    public String getClickThrough() {
        return clickThrough;
    }

    public String[] getClickTracking() {
        return clickTracking;
    }

    public DSVastVideoClicks(String ct, String[] tracking) {
        this.clickThrough = ct;
        this.clickTracking = tracking;
    }
}
