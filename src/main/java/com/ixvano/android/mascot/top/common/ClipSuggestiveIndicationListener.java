package com.ixvano.android.mascot.top.common;

/** Updates the clip suggestion shown for a tab. */
public interface ClipSuggestiveIndicationListener {
    void updateClipSuggestiveIndication(String tabId, String text, int iconCode);
}
