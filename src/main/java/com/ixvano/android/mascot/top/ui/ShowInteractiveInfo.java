/*
 * Mutable pair of a showing mode and interpretation text with public fields, which callers read
 * and assign directly.
 */
package com.ixvano.android.mascot.top.ui;

import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;

/**
 * 表示モードと発話内容を保持するためのクラス
 */
class ShowInteractiveInfo {

    /** 表示モード **/
    public InteractiveInterface.ShowingMode mShowingMode;
    /** 発話内容 */
    public String mInterpretationText;

    /**
     * A new instance starts with VOICE_GONE and null text until callers assign fields.
     */
    public ShowInteractiveInfo() {
        mShowingMode = InteractiveInterface.ShowingMode.VOICE_GONE;
        mInterpretationText = null;
    }
}
