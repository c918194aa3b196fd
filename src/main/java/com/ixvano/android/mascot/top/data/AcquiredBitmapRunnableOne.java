/*
 * Holds one fetched bitmap together with the keys that identify where it belongs, and when run
 * passes all of them to the listener of a LeftMenuListResourceRequester. Every value is fixed at
 * construction, so the notification can be queued and executed later as a Runnable.
 */
package com.ixvano.android.mascot.top.data;

import android.graphics.Bitmap;

/**
 * 取得したビットマップをリスナーへ通知するRunnableです。
 */
/* package */ class AcquiredBitmapRunnableOne implements Runnable {
    /**
     * Requester whose listener field is read only when run() executes, not when this object is
     * built.
     */
    LeftMenuListResourceRequester requester;
    String key;
    int listIndex;
    String resourceKey;
    String url;
    Bitmap bitmap;

    public AcquiredBitmapRunnableOne(LeftMenuListResourceRequester requester, String key, int listIndex, String resourceKey, String url, Bitmap bitmap) {
        this.requester = requester;
        this.key = key;
        this.listIndex = listIndex;
        this.resourceKey = resourceKey;
        this.url = url;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The listener is checked at run time, so if it has been cleared after this object was
        // queued, the bitmap is dropped silently.
        if (requester.mLeftMenuListResourceListener != null) {
            requester.mLeftMenuListResourceListener.onAcquiredBitmap(key, listIndex, resourceKey, url, bitmap);
        }
    }
}
