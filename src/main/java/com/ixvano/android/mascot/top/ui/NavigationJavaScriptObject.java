package com.ixvano.android.mascot.top.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.ixvano.android.mascot.guidance.NavigationManager;
import com.ixvano.android.mascot.guidance.load.GuidanceData;

import java.lang.ref.WeakReference;

/**
 * The object that a web content page of {@link WebViewContentsFragment} calls for the read-aloud
 * guidance (navigation): it hands the page's guidance JSON and direction requests to the
 * {@link NavigationManager} on the main thread.
 */
public class NavigationJavaScriptObject {

    private final WeakReference<WebViewContentsFragment> mFragment;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public NavigationJavaScriptObject(WebViewContentsFragment fragment) {
        mFragment = new WeakReference<>(fragment);
    }

    private NavigationManager getNavigationManager() {
        WebViewContentsFragment fragment = mFragment.get();
        Context context = fragment != null ? fragment.getContext() : null;
        return context == null ? null : NavigationManager.getInstance(context, null);
    }

    /** The page asks for its guidance voices (a guidance list in JSON). */
    @JavascriptInterface
    public void requestStartVoiceData(final String json) {
        final GuidanceData data = GuidanceData.getGuidanceData(json);
        mMainHandler.post(() -> {
            NavigationManager manager = getNavigationManager();
            if (manager != null && data != null) {
                manager.requestStartVoiceData(data);
            }
        });
    }

    /** The page asks to play one guidance (JSON). */
    @JavascriptInterface
    public void playById(final String json, final boolean canMerge) {
        final GuidanceData data = GuidanceData.getGuidanceData(json);
        mMainHandler.post(() -> {
            NavigationManager manager = getNavigationManager();
            if (manager != null && data != null) {
                manager.playById(data, canMerge);
            }
        });
    }

    /** The page stops the guidance. */
    @JavascriptInterface
    public void stopNavigation() {
        mMainHandler.post(() -> {
            NavigationManager manager = getNavigationManager();
            if (manager != null) {
                manager.stopNavigation();
            }
        });
    }

    /** The page starts the direction detection (target points in JSON). */
    @JavascriptInterface
    public void startDetectDirection(final String json) {
        mMainHandler.post(() -> {
            NavigationManager manager = getNavigationManager();
            if (manager != null) {
                manager.startDetectDirection(json);
            }
        });
    }

    /** The page stops the direction detection. */
    @JavascriptInterface
    public void stopDetectDirection() {
        mMainHandler.post(() -> {
            NavigationManager manager = getNavigationManager();
            if (manager != null) {
                manager.stopDetectDirection();
            }
        });
    }
}
