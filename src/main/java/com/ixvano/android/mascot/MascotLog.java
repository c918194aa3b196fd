/*
 * Static logging facade. Each method builds a tag string through the helper classes and forwards
 * the message with it to the matching DcmLog method. Only the two-argument error, info and trace
 * catch MascotLogException and drop it; the other methods let it reach the caller.
 */
package com.ixvano.android.mascot;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * Logクラス
 */
public final class MascotLog {
    /* =========================================================
     * ユーザ設定
     */
    /** デバッグログを出すか */
    public static final boolean DATA_DEBUG = false;
    /** Whether debug-level lines are written (DcmLog's switch). */
    public static final boolean ENABLE_LOG_DEBUG = BuildConfig.DEBUG;

    /* =========================================================
     * 内部設定
     */
    /** Log TAG */
    private static final String TAG = "";

    private MascotLog() {
    }

    /**
     * Forwards to DcmLog.checkIf. A MascotLogException raised here propagates to the caller.
     */
    public static void checkIf(String msg) {
        int seed = TimerTextHelper.insert();
        DcmLog.checkIf(TimerTextHelper.insert(seed * 5 % seed == 0 ? ""
            : TimerTextHelper.insert("", 104), 1647), msg);
    }

    public static void debug(String msg) {
        int seed = TimerTextHelper.insert();
        DcmLog.debug(TimerTextHelper.insert(seed * 5 % seed != 0
            ? TimerTextHelper.insert("", 15) : "", 3721), msg);
    }

    public static void error(String msg, Throwable th) {
        try {
            int seed;
            int divisor;
            int keyIndex;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                keyIndex = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                keyIndex = 19;
                divisor = seed;
            }
            DcmLog.error(XorStringDecoder.lastIndexOf(keyIndex,
                seed * 5 % divisor != 0 ? TimerTextHelper.insert("", 120) : ""), msg);
        } catch(MascotLogException e) {
            // Log失敗時は握りつぶす。
        }
    }

    public static void error(String msg) {
        int seed;
        int divisor;
        int keyIndex;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            keyIndex = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            keyIndex = 87;
            divisor = seed;
        }
        // Same DcmLog.error target as the overload above, but without a try/catch, so a
        // MascotLogException here reaches the caller.
        DcmLog.error(XorStringDecoder.lastIndexOf(keyIndex,
            seed * 4 % divisor == 0 ? "" : TimerTextHelper.insert("", 79)), msg);
    }

    /**
     * enter and exit each forward independently and keep no state, so nothing checks that the
     * calls are paired.
     */
    public static void enter(String msg) {
        int seed = TimerTextHelper.insert();
        DcmLog.enter(TimerTextHelper.insert(seed * 3 % seed == 0 ? ""
            : TimerTextHelper.insert("", 99), 6), msg);
    }

    public static void exit(String msg) {
        int seed = TimerTextHelper.insert();
        DcmLog.exit(TimerTextHelper.insert(seed * 3 % seed == 0 ? ""
            : XorStringDecoder.lastIndexOf(47, ""), 95), msg);
    }

    public static void info(String msg) {
        try {
            int seed = TimerTextHelper.insert();
            // Info messages go out through DcmLog.debug, so they appear at debug level rather than
            // a separate info level.
            DcmLog.debug(TimerTextHelper.insert(seed * 2 % seed != 0
                ? TimerTextHelper.insert("", 46) : "", -15), msg);
        } catch (MascotLogException e) {
            // Log失敗時は握りつぶす。
        }
    }

    public static void trace(String msg) {
        try {
            int seed;
            int divisor;
            int keyIndex;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                keyIndex = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                keyIndex = 533;
                divisor = seed;
            }
            DcmLog.trace(XorStringDecoder.lastIndexOf(keyIndex,
                seed * 4 % divisor != 0 ? TimerTextHelper.insert("", 55) : ""), msg);
        } catch (MascotLogException e) {
            // Log失敗時は握りつぶす。
        }
    }

    public static void warning(String msg) {
        int seed = TimerTextHelper.insert();
        DcmLog.warning(TimerTextHelper.insert(seed * 5 % seed != 0
            ? XorStringDecoder.lastIndexOf(39, "") : "", 78), msg);
    }

    /**
     * getTracker in DcmAnalyticsApplication uses this overload to report a malformed tracker URL.
     */
    public static void warning(String msg, Throwable th) {
        int seed;
        int divisor;
        int keyIndex;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            keyIndex = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            keyIndex = 3;
            divisor = seed;
        }
        DcmLog.warning(XorStringDecoder.lastIndexOf(keyIndex,
            seed * 2 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(1, "")), msg);
    }
}
