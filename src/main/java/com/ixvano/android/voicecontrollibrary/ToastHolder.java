package com.ixvano.android.voicecontrollibrary;

/**
 * What ToastDisplayTask and ToastDisplayAltTask show their Toast for: the mode controller whose context they use.
 */
public class ToastHolder {
    public final BaseRecognitionModeController controller;

    public ToastHolder(BaseRecognitionModeController controller) {
        this.controller = controller;
    }
}
