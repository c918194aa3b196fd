package com.ixvano.android.mascot.top.common;

/** Told when a contents page has been created. */
public interface OnCreatedPageListener {
    void onCreatedPage();
}
