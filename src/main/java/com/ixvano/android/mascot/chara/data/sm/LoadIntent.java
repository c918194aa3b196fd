/*
 * Intent asking for a content load, tagged with event id 2003, that holds the caller's
 * LoadCallback through a WeakReference. getCallback yields null when no callback was set or after
 * it has been collected, so the handler must check before calling it. setCallback with null clears
 * the reference.
 */
package com.ixvano.android.mascot.chara.data.sm;

import android.content.Intent;

import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

import java.lang.ref.WeakReference;

/**
 * 読み込み要求Intent
 *
 */
public final class LoadIntent extends Intent {
    /**
     * 受信Callback
     */
    private WeakReference<MascotData.LoadCallback> mLoadCallback;

    public LoadIntent() {
        AbsStatusManager.setEventId(this, 2003);
    }

    public MascotData.LoadCallback getCallback() {
        try {
            if (mLoadCallback == null) {
                return null;
            } else {
                return mLoadCallback.get();
            }
        } catch (LoadIntentException e) {
            return null;
        }
    }

    public void setCallback(MascotData.LoadCallback callback) {
        try {
            // null clears the reference rather than storing a WeakReference to null.
            if (callback == null) {
                mLoadCallback = null;
            } else {
                mLoadCallback = new WeakReference<MascotData.LoadCallback>(callback);
            }
        } catch (LoadIntentException e) {
        }
    }
}
