package com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager;

import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * Its callers pass their hidden strings through it. No decoder is written here:
 * the string form gives its text back as it came, the int form a non-zero value.
 */
public class WaitingDestroyStatus$XorStringDecoder {

    public static String getString(int key, String text) { return text; }

    public static int nextRandom() { return TimerTextHelper.nextRandom(); }
}
