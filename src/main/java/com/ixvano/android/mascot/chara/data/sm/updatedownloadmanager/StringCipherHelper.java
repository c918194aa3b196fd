package com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager;

import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * Helper of the hidden strings, like XorStringDecoder: the string form gives its string back as
 * it came (nothing is decoded), the int form gives a non-zero seed for the callers' own checks.
 */
public final class StringCipherHelper {

    private StringCipherHelper() {
    }

    public static String startsWith(final int key, final String text) {
        return text;
    }

    public static int startsWith() {
        return TimerTextHelper.nextRandom();
    }
}
