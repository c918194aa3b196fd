package com.ixvano.android.mascot.top.common;

/** Refresh and reload requests of a page. */
public interface OnPageRefreshListener {
    void onRefresh(String tabId);

    void onRefreshScreen(String tabId, String pageId);

    void onReload(String tabId, int reloadType);
}
