package com.ixvano.android.mascot.top.common;

/** Contents that can scroll back to the top. */
public interface ContentsScrollInterface {
    void scrollToTop();
}
