package com.ixvano.android.mascot.interactive.ui.timer.timermanager;

/**
 * String helper forms that callers name under this class; they are the forms of {@link TimerTextHelper}.
 */
public class StringDecoder {
    public static String decode(String text, int key) {
        return TimerTextHelper.insert(text, key);
    }
}
