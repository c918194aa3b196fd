/*
 * Lets callers ask whether the implementing pager is currently scrolling.
 */
package com.ixvano.android.mascot.top.ui;

public interface PagerContentsActivityInterface {

    boolean isPagerScrolling();
}
