package com.ixvano.android.mascot.top.common;

/** Implemented by screens that can request the left menu. */
public interface RequestGetLeftMenuInterface {
    void requestGetLeftMenu(RequestGetLeftMenuCallback callback);
}
