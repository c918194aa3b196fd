/*
 * Holds the shared keys, Intent action and extra names, permission names, setting keys and bit
 * flags used across the package. Integer flags and most setting keys are fixed literals. The
 * action, extra, trigger and permission strings are filled in once by the static block when the
 * class initializes. Each of those is built by fetching a fresh `XorStringDecoder.seed()`, using
 * it in a modulo test to pick one of two string operands, and passing that operand with a fixed
 * integer to `XorStringDecoder.decode`.
 */
package com.ixvano.android.mascot.aom.services;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * Aom定数やAomファイル名と一致する定数を全て保持する
 */

public class AomConstant {

    private static final String TAG = "";

    /**
     * パッケージ名
     */
    public static String PACKAGE_SCHEME;

    /**
     * Intentエクストラキー Prefix
     */
    public static final String EXTRA_PREFIX;

    /**
     * This and every other `final` field declared without an initializer gets its only value in
     * the static block below. Java requires exactly one assignment there, so deleting or
     * duplicating an assignment will not compile. Reading any of these fields triggers class
     * initialization, and so runs every decode call.
     */
    public static final String ACTION_SERVICE_START;

    public static final String EXTRA_TRIGGER;

    /**
     * トリガーインテント
     * 起動トリガーの定義
     */
    public static final String TRIGGER_RESTART;

    public static final String TRIGGER_MASCOTAPPLICATION;

    public static final String TRIGGER_MASCOTROOM;

    public static final String TRIGGER_DOWNLOAD;

    public static final String ACTION_SETTING;

    public static final String EXTRA_SETTING_VALUE;

    public static final String ACTION_EVENTDATA_CLEAR;

    public static final String EXTRA_CLEAR_TYPE;

    public static final String ACTION_ENABLE_POPUP_ABSENT_ARRIVING;

    public static final String ACTION_ENABLE_POPUP_MAIL_ARRIVING;

    public static final String ACTION_ENABLE_POPUP_TIPS;

    public static final String EXTRA_TIPS_TYPE;

    public static final String EXTRA_TIPS_START_PARAM;

    public static final String ACTION_ENABLE_POPUP_NEW_FEATURE;

    public static final String ACTION_DISABLE_POPUP_NEW_FEATURE;

    /**
     * ブロードキャストインテント
     */
    public static final String ACTION_NOTIFY_DISABLED_POPUP;

    public static final String EXTRA_POPUP_KIND;

    public static final String EXTRA_REQ_ID;

    public static final String EXTRA_PUSH_ID;

    public static final String EXTRA_DMLINK;

    public static final String EXTRA_POPUP_CLEAR_TAP_FLAG;

    public static final String EXTRA_ICON_PATH;

    public static final String EXTRA_PRIORITY;

    public static final String EXTRA_TEXT;

    public static final String EXTRA_OPTIONS;

    public static final String EXTRA_DELTIME;

    public static final String EXTRA_RECEIVE_TIME;

    public static final String ACTION_ENABLE_POPUP_FCM_INFORMATION;

    public static final String ACTION_DISABLE_POPUP_FCM_INFORMATION;

    public static final String ACTION_DISABLE_POPUP_KIND_SPECIFIED;

    public static final String ACTION_ENABLE_POPUP_VERSION_UP_NOTIFY;

    public static final String ACTION_LOCKSCREEN_CHARACTER_CLICK;

    public static final String ACTION_LOCKSCREEN_POPUP_CLICK;

    public static final String ACTION_TIPS_ALARM_SET;

    /**
     * パーミッション
     */
    public static final String AOM_LIBRARY_CUSTOM_PERMISSION;

    /**
     * Both permission names are the last two assignments in the static block. Any exception thrown
     * by an earlier decode call stops initialization before they are set.
     */
    public static final String AOM_LIBRARY_2ND_PERMISSION;

    /**
     * 共通
     */
    protected final static String SETTING_TAG = "";

    protected static final String UTF8 = "";

    /**
     * `MAIL_COUNT_CHECK` sets bit 0 and `ALL_CLEAR` sets no bits, so the two values differ only in
     * that bit.
     */
    public static final int MAIL_COUNT_CHECK = 0x01;
    public static final int ALL_CLEAR = 0x00;

    /**
     * The nonzero values 1, 2 and 4 each occupy a separate bit, so they can be OR-ed together. For
     * example, 1 | 2 | 4 = 7 marks the service as started and both bindings as present.
     * `FLAG_SERVICE_OFF` (0) matches the case where no bit is set.
     */
    public static final int FLAG_SERVICE_OFF = 0;
    public static final int FLAG_SERVICE_STARTED = 1;
    public static final int FLAG_AOM_SERVICE_BOUND = 2;
    public static final int FLAG_SESSION_SERVICE_BOUND = 4;

    /**
     * Both are compile-time constants, so javac copies their values into any class that reads
     * them. Changing either value only takes effect in callers that are recompiled.
     */
    protected static final int GET_KEYGUARD_INTERVAL = 100;
    protected static final int GET_KEYGUARD_RETRY_MAX_COUNT = 30;

    /**
     * Because this is a compile-time constant `false`, `if` blocks that test it can be dropped at
     * compile time in the classes that use it.
     */
    public static final boolean IMMEDIATELY_TIPS_START_FLAG = false;

    //設定項目(キャラ変、キャラ表表示、吹き出し表示、新機能)
    protected static final String CHARACTER_SETTING_NAME = "";

    protected final static String MOVING_SETTING_NAME = "";

    protected static final String POPUP_SETTING_NAME = "";

    protected final static String AOM_SETTING_PREFERENCES = "";

    protected final static String ATTRIBUTE_NAME_KEY = "";

    protected final static String ATTRIBUTE_VALUE_KEY = "";

    public static final String SHOW_CHARACTER_KEY = "";

    public static final String SHOW_POPUP_KEY = "";

    public static final String MOVE_CHARACTER_KEY = "";

    public static final String MASCOT_CHANGE_KEY = "";

    /**
     * Unlike the keys above it, this value is a readable literal. Like the other
     * literal-initialized constants, it is inlined into readers and reading it does not trigger
     * the static block.
     */
    protected final static String OFF_VALUE = "off";
    /**
     * `SETTING_CHARACTER`, `SETTING_POPUP` and `SETTING_MOVABLE` each use a different bit, so any
     * mix of them can be combined with OR. For example, 0x01 | 0x04 = 0x05 means character and
     * movable without popup.
     */
    public final static int SETTING_CHARACTER = 0x01;
    public final static int SETTING_POPUP = 0x02;
    public final static int SETTING_MOVABLE = 0x04;
    /**
     * Zero is the combined value when none of the three setting bits is present.
     */
    public final static int SETTING_OFF = 0x00;

    /**
     * 吹き出し
     */
    public static final String PREFERENCES_KEY_IS_LIBRARY_UPDATE_NOTIFIED = "";

    // Values are decoded when the class loads.
    static {
        // The block calls `seed()` again before each field, so every condition below uses its own
        // value. Any call that returns 0 makes the following `%` throw `ArithmeticException`,
        // which fails initialization of the whole class.
        int seed = XorStringDecoder.seed();
        // `PACKAGE_SCHEME` is the only decoded field that is not `final`, so other code may later
        // replace the value assigned here.
        PACKAGE_SCHEME = XorStringDecoder.decode(5,
                seed * 5 % seed == 0 ? ""
                : XorStringDecoder.decode(65, ""));
        int seed1 = XorStringDecoder.seed();
        // This test is written with `!=`, so the branch order is reversed compared with the line
        // above. Here the literal operand sits in the `false` branch and is the one used when the
        // remainder is 0.
        EXTRA_PREFIX = XorStringDecoder.decode(7,
                seed1 * 4 % seed1 != 0 ? XorStringDecoder.decode(31, "")
                : "");
        int seed2 = XorStringDecoder.seed();
        ACTION_SERVICE_START = XorStringDecoder.decode(4,
                seed2 * 2 % seed2 != 0 ? TimerTextHelper.decode("", 43)
                : "");
        int seed3 = XorStringDecoder.seed();
        // A negative first argument is passed to `decode` unchanged. Whatever it does with the
        // sign is decided inside that method.
        EXTRA_TRIGGER = XorStringDecoder.decode(-41,
                seed3 * 4 % seed3 == 0
                ? ""
                : TimerTextHelper.decode("", 37));
        int seed4 = XorStringDecoder.seed();
        TRIGGER_RESTART = XorStringDecoder.decode(121,
                seed4 * 4 % seed4 == 0
                ? ""
                : TimerTextHelper.decode("", 55));
        int seed5 = XorStringDecoder.seed();
        TRIGGER_MASCOTAPPLICATION = XorStringDecoder.decode(47,
                seed5 * 3 % seed5 != 0
                ? TimerTextHelper.decode("", 50)
                : "");
        int seed6 = XorStringDecoder.seed();
        TRIGGER_MASCOTROOM = XorStringDecoder.decode(4,
                seed6 * 3 % seed6 != 0
                ? XorStringDecoder.decode(28, "")
                : "");
        int seed7 = XorStringDecoder.seed();
        TRIGGER_DOWNLOAD = XorStringDecoder.decode(3,
                seed7 * 5 % seed7 != 0 ? XorStringDecoder.decode(31, "")
                : "");
        int seed8 = XorStringDecoder.seed();
        ACTION_SETTING = XorStringDecoder.decode(-60,
                seed8 * 5 % seed8 != 0
                ? XorStringDecoder.decode(43, "")
                : "");
        int seed9 = XorStringDecoder.seed();
        EXTRA_SETTING_VALUE = XorStringDecoder.decode(-19,
                seed9 * 5 % seed9 == 0
                ? ""
                : TimerTextHelper.decode("", 116));
        int seed10 = XorStringDecoder.seed();
        ACTION_EVENTDATA_CLEAR = XorStringDecoder.decode(136,
                seed10 * 4 % seed10 == 0
                ? ""
                : XorStringDecoder.decode(13, ""));
        int seed11 = XorStringDecoder.seed();
        EXTRA_CLEAR_TYPE = XorStringDecoder.decode(124,
                seed11 * 3 % seed11 != 0
                ? XorStringDecoder.decode(23, "")
                : "");
        int seed12 = XorStringDecoder.seed();
        ACTION_ENABLE_POPUP_ABSENT_ARRIVING = XorStringDecoder.decode(16,
                seed12 * 3 % seed12 != 0 ? TimerTextHelper.decode("", 83)
                : "");
        int seed13 = XorStringDecoder.seed();
        ACTION_ENABLE_POPUP_MAIL_ARRIVING = XorStringDecoder.decode(1881,
                seed13 * 3 % seed13 == 0
                ? ""
                : TimerTextHelper.decode("", 46));
        int seed14 = XorStringDecoder.seed();
        ACTION_ENABLE_POPUP_TIPS = XorStringDecoder.decode(265,
                seed14 * 2 % seed14 == 0
                ? ""
                : TimerTextHelper.decode("", 68));
        int seed15 = XorStringDecoder.seed();
        EXTRA_TIPS_TYPE = XorStringDecoder.decode(4,
                seed15 * 2 % seed15 != 0
                ? TimerTextHelper.decode("", 54)
                : "");
        int seed16 = XorStringDecoder.seed();
        EXTRA_TIPS_START_PARAM = XorStringDecoder.decode(29,
                seed16 * 3 % seed16 == 0
                ? ""
                : XorStringDecoder.decode(33, ""));
        int seed17 = XorStringDecoder.seed();
        ACTION_ENABLE_POPUP_NEW_FEATURE = XorStringDecoder.decode(-35,
                seed17 * 3 % seed17 != 0 ? TimerTextHelper.decode("", 115)
                : "");
        int seed18 = XorStringDecoder.seed();
        ACTION_DISABLE_POPUP_NEW_FEATURE = XorStringDecoder.decode(17,
                seed18 * 2 % seed18 != 0
                ? TimerTextHelper.decode("", 12)
                : "");
        int seed19 = XorStringDecoder.seed();
        ACTION_NOTIFY_DISABLED_POPUP = XorStringDecoder.decode(182,
                seed19 * 4 % seed19 != 0
                ? XorStringDecoder.decode(29, "")
                : "");
        int seed20 = XorStringDecoder.seed();
        EXTRA_POPUP_KIND = XorStringDecoder.decode(25,
                seed20 * 5 % seed20 == 0 ? ""
                : XorStringDecoder.decode(78, ""));
        int seed21 = XorStringDecoder.seed();
        // Here the whole conditional fits on one line, but it follows the same rule: a zero
        // remainder picks the literal operand.
        EXTRA_REQ_ID = XorStringDecoder.decode(-58,
                seed21 * 5 % seed21 == 0 ? "" : TimerTextHelper.decode("", 100));
        int seed22 = XorStringDecoder.seed();
        EXTRA_PUSH_ID = XorStringDecoder.decode(123,
                seed22 * 4 % seed22 == 0 ? ""
                : TimerTextHelper.decode("", 105));
        int seed23 = XorStringDecoder.seed();
        EXTRA_DMLINK = XorStringDecoder.decode(137,
                seed23 * 2 % seed23 != 0
                ? XorStringDecoder.decode(65, "") : "");
        int seed24 = XorStringDecoder.seed();
        EXTRA_POPUP_CLEAR_TAP_FLAG = XorStringDecoder.decode(6,
                seed24 * 5 % seed24 != 0
                ? XorStringDecoder.decode(58, "") : "");
        int seed25 = XorStringDecoder.seed();
        EXTRA_ICON_PATH = XorStringDecoder.decode(6,
                seed25 * 3 % seed25 == 0 ? ""
                : XorStringDecoder.decode(107, ""));
        int seed26 = XorStringDecoder.seed();
        EXTRA_PRIORITY = XorStringDecoder.decode(23,
                seed26 * 5 % seed26 != 0
                ? TimerTextHelper.decode("", 8) : "");
        int seed27 = XorStringDecoder.seed();
        EXTRA_TEXT = XorStringDecoder.decode(1333,
                seed27 * 4 % seed27 == 0 ? ""
                : TimerTextHelper.decode("", 86));
        int seed28 = XorStringDecoder.seed();
        EXTRA_OPTIONS = XorStringDecoder.decode(2,
                seed28 * 4 % seed28 != 0
                ? TimerTextHelper.decode("", 106) : "");
        int seed29 = XorStringDecoder.seed();
        EXTRA_DELTIME = XorStringDecoder.decode(3,
                seed29 * 2 % seed29 == 0 ? "" : TimerTextHelper.decode("", 76));
        int seed30 = XorStringDecoder.seed();
        EXTRA_RECEIVE_TIME = XorStringDecoder.decode(4,
                seed30 * 2 % seed30 == 0 ? ""
                : XorStringDecoder.decode(13, ""));
        int seed31 = XorStringDecoder.seed();
        ACTION_ENABLE_POPUP_FCM_INFORMATION = XorStringDecoder.decode(6,
                seed31 * 2 % seed31 == 0
                ? ""
                : XorStringDecoder.decode(78, ""));
        int seed32 = XorStringDecoder.seed();
        ACTION_DISABLE_POPUP_FCM_INFORMATION = XorStringDecoder.decode(3,
                seed32 * 4 % seed32 != 0
                ? XorStringDecoder.decode(29, "")
                : "");
        int seed33 = XorStringDecoder.seed();
        ACTION_DISABLE_POPUP_KIND_SPECIFIED = XorStringDecoder.decode(4,
                seed33 * 5 % seed33 == 0
                ? ""
                : TimerTextHelper.decode("", 7));
        int seed34 = XorStringDecoder.seed();
        ACTION_ENABLE_POPUP_VERSION_UP_NOTIFY = XorStringDecoder.decode(2257,
                seed34 * 3 % seed34 == 0
                ? ""
                : XorStringDecoder.decode(32, ""));
        int seed35 = XorStringDecoder.seed();
        ACTION_LOCKSCREEN_CHARACTER_CLICK = XorStringDecoder.decode(18,
                seed35 * 2 % seed35 != 0 ? XorStringDecoder.decode(35, "")
                : "");
        int seed36 = XorStringDecoder.seed();
        ACTION_LOCKSCREEN_POPUP_CLICK = XorStringDecoder.decode(3,
                seed36 * 5 % seed36 == 0
                ? ""
                : TimerTextHelper.decode("", 97));
        int seed37 = XorStringDecoder.seed();
        ACTION_TIPS_ALARM_SET = XorStringDecoder.decode(2107,
                seed37 * 5 % seed37 != 0
                ? TimerTextHelper.decode("", 44)
                : "");
        int seed38 = XorStringDecoder.seed();
        // Whichever operand the condition picks is itself passed through `decode` before it is
        // stored. So the inner call, when it runs, is decoded a second time using the outer key
        // 1333.
        AOM_LIBRARY_CUSTOM_PERMISSION = XorStringDecoder.decode(1333,
                seed38 * 2 % seed38 == 0
                ? ""
                : XorStringDecoder.decode(11, ""));
        int seed39 = XorStringDecoder.seed();
        // This is the final assignment in the block. Once it completes, every blank final in the
        // class has been set and initialization finishes.
        AOM_LIBRARY_2ND_PERMISSION = XorStringDecoder.decode(5,
                seed39 * 3 % seed39 == 0
                ? ""
                : XorStringDecoder.decode(51, ""));
    }
}
