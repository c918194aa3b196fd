/*
 * Intent asking for the content list, tagged with event id 2004, that carries the caller's
 * GetListCallback. The callback is held through a WeakReference, so keeping this intent does not
 * keep the callback alive. getCallback returns null when no callback was set or after it has been
 * collected.
 */
package com.ixvano.android.mascot.chara.data.sm;

import android.content.Intent;

import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

import java.lang.ref.WeakReference;

/**
 * リスト取得要求Intent
 *
 */
public final class GetListIntent extends Intent {
    /**
     * 受信Callback
     */
    private WeakReference<MascotData.GetListCallback> mGetListCallback;

    public GetListIntent() {
        AbsStatusManager.setEventId(this, 2004);
    }

    public MascotData.GetListCallback getCallback() {
        try {
            if (mGetListCallback == null) {
                return null;
            } else {
                return mGetListCallback.get();
            }
        } catch (GetListIntentException e) {
            return null;
        }
    }

    public void setCallback(MascotData.GetListCallback callback) {
        try {
            // Passing null clears any earlier callback rather than wrapping null in a reference.
            if (callback == null) {
                mGetListCallback = null;
            } else {
                mGetListCallback = new WeakReference<MascotData.GetListCallback>(callback);
            }
        } catch (GetListIntentException e) {
        }
    }
}
