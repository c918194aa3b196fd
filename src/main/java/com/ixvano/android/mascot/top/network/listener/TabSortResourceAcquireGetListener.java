/*
 * Moves bitmap results for tab-sort resources from the thread that delivers them onto the
 * Handler's thread, then on to a TabSortListener. Both references come from the constructor and
 * may be null: a null Handler drops the callback, and a null listener makes the posted task do
 * nothing.
 */
package com.ixvano.android.mascot.top.network.listener;

import android.graphics.Bitmap;
import android.os.Handler;

import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;

/**
 * TAB情報リソース情報取得Listener
 */
public class TabSortResourceAcquireGetListener implements ContentsCreateSupporterCallbackInterface.TabSortResourceAcquireListener {
    private static final String CLASS_NAME = "TabSortResourceAcquireGetListener";
    private Handler mMainHandler;
    private ContentsCreateSupporterCallbackInterface.TabSortListener mTabSortListener;

    public TabSortResourceAcquireGetListener(Handler mainHandler, ContentsCreateSupporterCallbackInterface.TabSortListener tabSortListener) {
        this.mMainHandler = mainHandler;
        this.mTabSortListener = tabSortListener;
    }

    @Override
    public void onCallBackBitmap(String key, Bitmap responseValue) {
        if (mMainHandler != null) {
            // Posting means the listener runs on the Handler's looper, after any work already
            // queued there.
            mMainHandler.post(() -> notifyCallbackBitmap(key, responseValue));
        }
    }

    private void notifyCallbackBitmap(String key, Bitmap responseValue) {
        if (mTabSortListener != null) {
            mTabSortListener.onCallbackBitmap(key, responseValue);
        }
    }
}
