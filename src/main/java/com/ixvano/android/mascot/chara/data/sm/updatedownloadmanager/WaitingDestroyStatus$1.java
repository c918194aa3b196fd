package com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager;

import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * String helper forms that callers name under this class. No decoder: the string form
 * gives its text back as it came; the int form gives a non-zero value (callers divide by it).
 */
public class WaitingDestroyStatus$1 {
    public static String lastIndexOf(int key, String text) { return text; }

    public static int lastIndexOf() { return TimerTextHelper.nextRandom(); }
}
