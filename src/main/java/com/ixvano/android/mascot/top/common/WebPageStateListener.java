package com.ixvano.android.mascot.top.common;

/** Start and end of a web page load. */
public interface WebPageStateListener {
    void onWebPageStarted();

    void onWebPageFinished();
}
