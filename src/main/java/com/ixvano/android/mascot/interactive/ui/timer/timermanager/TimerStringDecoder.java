package com.ixvano.android.mascot.interactive.ui.timer.timermanager;

/**
 * String helper forms that callers name under this class; they are the forms of {@link TimerTextHelper}.
 */
public class TimerStringDecoder {
    public static String insert(String text, int key) {
        return TimerTextHelper.insert(text, key);
    }
    public static int insert() {
        return TimerTextHelper.insert();
    }
}
