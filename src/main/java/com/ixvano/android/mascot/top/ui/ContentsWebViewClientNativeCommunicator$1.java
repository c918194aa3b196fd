/*
 * Receives bitmaps from ResourceAcquirer for a communicator and its WebViewContentsFragment. A
 * bitmap is accepted only when its request id and URL match the communicator's current
 * mResourceAcquireRequestId and mIconUrl. An accepted bitmap is wrapped in a ShowingModeRunnable
 * of kind 0 and posted to the communicator's handler, so it is shown on that handler's thread. The
 * static helpers hand a bitmap straight to the fragment's onAcquiredConversationBitmap. No cached
 * bitmaps are offered.
 */
package com.ixvano.android.mascot.top.ui;

import android.graphics.Bitmap;

import com.ixvano.android.mascot.top.network.core.ResourceAcquirer;

/**
 * The resource acquirer listener
 */
class ContentsWebViewClientNativeCommunicator$1 implements ResourceAcquirer.ResourceAcquireListener {
    final ContentsWebViewClientNativeCommunicator communicator;

    final WebViewContentsFragment fragment;

    public ContentsWebViewClientNativeCommunicator$1(final ContentsWebViewClientNativeCommunicator communicator,
                                                     final WebViewContentsFragment fragment) {
        super();
        this.communicator = communicator;
        this.fragment = fragment;
    }

    @Override

    public void onAcquiredBitmap(final String url, final int requestId, final int cardLocation,
                                 final Bitmap bitmap) {
        try {
            // Stale replies are dropped. For example, a reply for request 5 arriving after the
            // communicator has moved to request 6 is ignored, and so is a null URL.
            if ((communicator.mResourceAcquireRequestId == requestId) && (url != null) && (url.equals(communicator.mIconUrl))) {
                communicator.mHandler.post(new ShowingModeRunnable(fragment, 0,url,bitmap));
            }
        } catch (ContentsWebViewClientException e) {
        }

    }

    public static void deliverAcquiredBitmap(final WebViewContentsFragment fragment, final String url,
                                             final Bitmap bitmap) {
        _lambda$onAcquiredBitmap$0(fragment, url, bitmap);
    }

    private static void _lambda$onAcquiredBitmap$0(final WebViewContentsFragment fragment, final String url,
                                                   final Bitmap bitmap) {
        try {
            fragment.onAcquiredConversationBitmap(url, bitmap);
        } catch (ContentsWebViewClientException e) {
        }
    }

    @Override
    public Bitmap getCachedBitmap(final String url) {
        // Returns null for every URL, so this listener never supplies a cached image.
        return null;
    }

    /** ShowingModeRunnable kind 0: the conversation image arrived. */
    public static void postAcquiredBitmap(final WebViewContentsFragment fragment, final String url, final Bitmap bitmap) {
        deliverAcquiredBitmap(fragment, url, bitmap);
    }
}
