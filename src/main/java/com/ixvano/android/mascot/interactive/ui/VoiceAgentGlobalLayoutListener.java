/*
 * Forwards every global layout pass of the observed view tree to the VoiceAgentFragment given at
 * construction.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.os.Build;
import android.view.ViewTreeObserver;

/**
 * レイアウト変更をVoiceAgentFragmentへ通知するリスナー。
 */
class VoiceAgentGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    protected static final boolean DEBUG = false;
    protected static final String CLASS = "VoiceAgentGlobalLayoutListener";

    private VoiceAgentFragment mVoiceAgentFragment;

    public VoiceAgentGlobalLayoutListener(VoiceAgentFragment voiceAgentFragment) {
        mVoiceAgentFragment = voiceAgentFragment;
    }

    @Override
    public void onGlobalLayout() {
        //SdkがAndroid 11以上かの判定
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Below API level 30 (R) the fragment handles the change without window insets; from
            // 30 on, layoutChangeWithWindowInsets is called instead.
            mVoiceAgentFragment.layoutChange();
        } else {
            mVoiceAgentFragment.layoutChangeWithWindowInsets();
        }
    }
}
