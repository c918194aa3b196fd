/*
 * Holds shared strings: a log tag, a default charset name, and date-time, date and time format
 * patterns. Each is decoded once in the static initializer when the class is first loaded.
 * ContentData uses DEFAULT_CHARSET when no charset is given, and the private constructor blocks
 * instantiation.
 */
package com.ixvano.android.mascot.spf;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public final class Const {
    public static final String DATE_FORMAT;
    public static final String DATE_TIME_FORMAT;
    public static final String DEFAULT_CHARSET;
    public static final String TAG;
    public static final String TIME_FORMAT;

    static {
        int tagSeed = XorStringDecoder.lastIndexOf();
        TAG = new String(XorStringDecoder.lastIndexOf(3465, (tagSeed * 3) % tagSeed == 0 ? "" : TimerTextHelper.insert("", 123)));
        int charsetSeed = XorStringDecoder.lastIndexOf();
        DEFAULT_CHARSET = new String(XorStringDecoder.lastIndexOf(5, (charsetSeed * 2) % charsetSeed != 0 ? TimerTextHelper.insert("", 113) : ""));
        int dateTimeSeed = XorStringDecoder.lastIndexOf();
        DATE_TIME_FORMAT = new String(XorStringDecoder.lastIndexOf(1161, (dateTimeSeed * 4) % dateTimeSeed == 0 ? "" : XorStringDecoder.lastIndexOf(5, "")));
        int dateSeed = XorStringDecoder.lastIndexOf();
        DATE_FORMAT = new String(XorStringDecoder.lastIndexOf(6, (dateSeed * 4) % dateSeed != 0 ? XorStringDecoder.lastIndexOf(73, "") : ""));
        int timeSeed = XorStringDecoder.lastIndexOf();
        TIME_FORMAT = new String(XorStringDecoder.lastIndexOf(-63, (timeSeed * 4) % timeSeed != 0 ? TimerTextHelper.insert("", 14) : ""));
    }

    private Const() {
    }
}
