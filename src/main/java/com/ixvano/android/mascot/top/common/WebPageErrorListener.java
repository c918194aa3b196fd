package com.ixvano.android.mascot.top.common;

/** Told when a web page failed to load. */
public interface WebPageErrorListener {
    void onWebPageError();
}
