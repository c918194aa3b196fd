/*
 * Holds a GuidanceData together with an OnGuidancePlayListener. Both are stored by the constructor
 * and read back only through the two getters, since the class offers no way to replace them.
 */
package com.ixvano.android.mascot.guidance;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.guidance.load.GuidanceData;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class GuidancePlayData {
    private final static String CLASS = "GuidancePlayData"; //$NON-NLS-1$
    private final static boolean DEBUG = false;

    /**
     * Stored as passed, so it is null if the caller passed null.
     */
    private GuidanceData mData = null;

    /**
     * Not checked for null, so callers must tolerate a missing listener.
     */
    private OnGuidancePlayListener mCallbacks = null;

    public GuidancePlayData(GuidanceData data, OnGuidancePlayListener callbacks) {
        // デコーダ呼び出し（結果は使わない）
        int seed = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(-38, seed * 4 % seed != 0 ? TimerTextHelper.insert("", 84) : "");

        mData = data;
        mCallbacks = callbacks;
    }

    /**
     * @return the callbacks
     */
    public OnGuidancePlayListener getCallbacks() {
        return mCallbacks;
    }

    /**
     * @return the mData
     */
    public GuidanceData getData() {
        return mData;
    }
}
