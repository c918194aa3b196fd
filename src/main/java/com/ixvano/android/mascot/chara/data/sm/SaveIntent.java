/*
 * Intent describing a save request. The constructor picks event id 2012 for an update or 2005 for
 * a new save, and records the same flag for isUpdate to report. Callers fill in the temp file
 * name, download URL, DRM version, DB parameters and status code through setters, all held as
 * plain fields. The SaveCallback is held weakly, so getCallback returns null once the callback is
 * collected or when none was set.
 */
package com.ixvano.android.mascot.chara.data.sm;

import android.content.Intent;

import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

import java.lang.ref.WeakReference;

/**
 * 保存要求Intent
 *
 */
public class SaveIntent extends Intent {
    private WeakReference<MascotData.SaveCallback> mSaveCallback;
    private MascotDataDbParam mParameter;
    private String mTempFileName;
    private String mDlUrl;
    /**
     * Both int fields start at 0 until their setters are called.
     */
    private int mDrmVer;
    private boolean mIsUpdate;
    private int mStatusCode;

    public SaveIntent(boolean isUpdate) {
        // The event id and mIsUpdate come from the same argument and always agree, since the
        // flag's only setter is private.
        AbsStatusManager.setEventId(this, (isUpdate ? 2012 : 2005));
        setUpdateFlag(isUpdate);
    }

    private void setUpdateFlag(boolean value) {
        try {
            mIsUpdate = value;
        } catch (SaveIntentException e) {
        }
    }

    public final boolean isUpdate() {
        return mIsUpdate;
    }

    public final String getTempFileName() {
        return mTempFileName;
    }

    public final void setTempFileName(String tempFileName) {
        try {
            mTempFileName = tempFileName;
        } catch (SaveIntentException e) {
        }
    }

    public final String getDlUrl() {
        return mDlUrl;
    }

    public final void setDlUrl(String dlUrl) {
        try {
            mDlUrl = dlUrl;
        } catch (SaveIntentException e) {
        }
    }

    public final int getDrmVersion() {
        return mDrmVer;
    }

    public final void setDrmVersion(int version) {
        try {
            mDrmVer = version;
        } catch (SaveIntentException e) {
        }
    }

    public final MascotDataDbParam getParameter() {
        return mParameter;
    }

    public final void setParameter(MascotDataDbParam parameter) {
        try {
            mParameter = parameter;
        } catch (SaveIntentException e) {
        }
    }

    public final int getStatusCode() {
        return mStatusCode;
    }

    public final void setStatusCode(int statusCode) {
        try {
            mStatusCode = statusCode;
        } catch (SaveIntentException e) {
        }
    }

    public final MascotData.SaveCallback getCallback() {
        try {
            if (mSaveCallback == null) {
                return null;
            } else {
                return mSaveCallback.get();
            }
        } catch (SaveIntentException e) {
            return null;
        }
    }

    public final void setCallback(MascotData.SaveCallback callback) {
        try {
            // null clears the reference rather than storing a WeakReference to null.
            if (callback == null) {
                mSaveCallback = null;
            } else {
                mSaveCallback = new WeakReference<MascotData.SaveCallback>(callback);
            }
        } catch (SaveIntentException e) {
        }
    }
}
