package com.ixvano.android.mascot.interactive.ui.timer.timermanager;

/**
 * String helper forms that callers name under this class; they are the forms of {@link TimerTextHelper}.
 */
public class StringLookupHelper {
    public static String lastIndexOf(String text, int key) {
        return TimerTextHelper.insert(text, key);
    }
    public static int lastIndexOf() {
        return TimerTextHelper.insert();
    }
}
