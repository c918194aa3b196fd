/*
 * Static pass-through helpers with no state. The six string methods ignore the key and give back
 * the same text reference. The sixteen int methods each forward to TimerTextHelper.nextRandom.
 */
package com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager;

import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * Its callers pass their hidden strings through it. No decoder is written here:
 * each string form gives its text back as it came, and each int form gives a
 * non-zero value (the callers divide by it).
 */
public class XorStringDecoder
{
    /**
     * Null text comes back as null, since nothing reads or copies it.
     */
    public static String decode(int key, String text) { return text; }

    public static String decodeString(int key, String text) { return text; }

    public static String decodeText(int key, String text) { return text; }

    public static String getString(int key, String text) { return text; }

    public static String lastIndexOf(int key, String text) { return text; }

    public static String shift(int key, String text) { return text; }

    /**
     * Overloads the two-argument lastIndexOf by arity, so a call with no arguments lands here.
     */
    public static int lastIndexOf() { return TimerTextHelper.nextRandom(); }

    public static int seed() { return TimerTextHelper.nextRandom(); }

    /**
     * Overloads decode(int, String) by arity, as lastIndexOf does.
     */
    public static int decode() { return TimerTextHelper.nextRandom(); }

    public static int key() { return TimerTextHelper.nextRandom(); }

    public static int getKey() { return TimerTextHelper.nextRandom(); }

    public static int getSeed() { return TimerTextHelper.nextRandom(); }

    public static int keySeed() { return TimerTextHelper.nextRandom(); }

    public static int nextKey() { return TimerTextHelper.nextRandom(); }

    /**
     * Shares its name with the TimerTextHelper method it calls. Any rule on the value comes from
     * there alone, since nothing here checks or keeps it.
     */
    public static int nextRandom() { return TimerTextHelper.nextRandom(); }

    public static int checkValue() { return TimerTextHelper.nextRandom(); }

    public static int decodeKey() { return TimerTextHelper.nextRandom(); }

    public static int nonZeroValue() { return TimerTextHelper.nextRandom(); }

    public static int opaqueInt() { return TimerTextHelper.nextRandom(); }

    public static int opaqueKey() { return TimerTextHelper.nextRandom(); }

    public static int opaqueValue() { return TimerTextHelper.nextRandom(); }

    public static int predicateSeed() { return TimerTextHelper.nextRandom(); }
}
