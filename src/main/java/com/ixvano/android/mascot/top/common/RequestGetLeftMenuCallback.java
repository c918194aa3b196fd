package com.ixvano.android.mascot.top.common;

/** Told when the left menu request has finished. */
public interface RequestGetLeftMenuCallback {
    void onCompleteGetLeftMenu(boolean result);
}
