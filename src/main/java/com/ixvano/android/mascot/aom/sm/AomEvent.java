/*
 * Defines the integer event codes, reason and lock values, and the String extra keys, log tag and
 * per-event log names used by the AOM state machine, and turns an event code back into its log
 * name through getEventName. The int constants are compile-time constants, so other classes inline
 * them and a changed value only reaches callers once they are recompiled. The String constants are
 * instead assigned by the static initializer, so the first read of any of them, or the first call
 * to getEventName, runs that whole block. getEventName only reads the LOG_ strings that block
 * assigned and keeps no state of its own.
 */
package com.ixvano.android.mascot.aom.sm;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * AOM event definition class.
 *
 * Holds the event codes, extra keys and log names used by the AOM state machine.
 *
 */

public final class AomEvent {
    /**
     * The private constructor together with final prevents instantiation and subclassing, so every
     * member is used statically, as in AomEvent.getEventName(AomEvent.PLAY).
     */
    private AomEvent() {
    }

    // mascot start

    /**
     * Mascot start constant
     */
    public static final int MASCOT_START = 2001;
    /**
     * Either setting turned on
     */
    public static final int SETTING_EITHER_ON = 2002;
    /**
     * All settings turned off
     */
    public static final int SETTING_ALL_OFF = 2003;
    /**
     * Screen on constant
     */
    public static final int SCREEN_ON = 2004;
    /**
     * Screen off constant
     */
    public static final int SCREEN_OFF = 2005;

    /**
     * Popup constant
     */
    public static final int POPUP = 2006;

    /**
     * Configuration changed constant
     */
    public static final int CONFIG_CHANGED = 2007;

    /**
     * Home removal constant
     */
    public static final int REMOVE_HOME_MAYBE_TRUSTED = 2008;

    /**
     * Clear event data constant
     */
    public static final int CLEAR_EVENT_DATA = 2009;
    /**
     * Initialization constant
     */
    public static final int INIT = 2010;
    /**
     * Extra with the finish reason
     */
    public static final String EXTRA_FINISH_REASON;
    /**
     * Finish reason: setting off
     */
    public static final int FINISH_REASON_SETTING_OFF = 0;
    /**
     * Finish constant
     */
    public static final int FINISH = 2011;
    /**
     * Play constant
     */
    public static final int PLAY = 2012;
    /**
     * Pause while visible constant
     */
    public static final int VISIBLE_PAUSE = 2013;
    /**
     * Pause while invisible constant
     */
    public static final int INVISIBLE_PAUSE = 2014;
    /**
     * Stop constant
     */
    public static final int STOP = 2015;
    /**
     * Illegal stop constant
     */
    public static final int ILLEGAL_STOP = 4001;
    /**
     * Illegal stop reason: contents changed
     */
    public static final int ILLEGAL_STOP_CONTENTS_CHANGED = 0;
    /**
     * Illegal stop reason: empty rect
     */
    public static final int ILLEGAL_STOP_EMPTY_RECT = 1;

    /**
     * Illegal stop reason: no event data
     */
    public static final int ILLEGAL_STOP_NO_EVENT_DATA = 2;

    /**
     * Extra with illegal stop
     */
    public static final String EXTRA_ILLEGAL_STOP;
    /**
     * Load completion constant
     */
    public static final int LOAD_COMPLETED = 4002;

    /**
     * Extra with the current rect
     */
    public static final String EXTRA_CURRENT_RECT;

    /**
     * Content update constants
     */
    public static final int CONTENTS_CHANGED = 4003;
    /**
     * Extra with position clear
     */
    public static final String EXTRA_POSITION_CLEAR;
    /**
     * Extra with popup long press
     */
    public static final String EXTRA_POPUP_LONG_PRESS;
    /**
     * Touch Down Constant
     */
    public static final int TOUCH_DOWN = 4004;

    /**
     * Update event data constant
     */
    public static final int UPDATE_EVENT_DATA = 4005;

    /**
     * Reload request constant
     */
    public static final int RELOAD_REQUEST = 4006;
    /**
     * Extra with orientation
     */
    public static final String EXTRA_ORIENTATION;
    /**
     * Extra with the event before
     */
    public static final String EXTRA_BEFORE_EVENT;

    /**
     * Extra with the event after
     */
    public static final String EXTRA_AFTER_EVENT;


    /**
     * Popup tap constants
     */
    public static final int POPUP_TAP = 2016;

    /**
     * extra for lock
     */
    public static final int EXTRA_LOCK_MASCOT_VOICE = 1;
    /**
     * extra for lock
     */
    public static final int EXTRA_LOCK_POPUP_WEBTO = 2;
    /**
     * extra for lock
     */
    public static final int EXTRA_LOCK_POPUP_VOICE = 3;
    /**
     * extra for lock
     */
    public static final int EXTRA_LOCK_POPUP_APP = 4;

    /**
     * illegal window delete constants
     */
    public static final int ILLEGAL_WINDOW_DELETE = 2017;

    /**
     * Service resume constant
     */
    public static final int SERVICE_RESUME = 2018;

    /**
     * Service suspend constant
     */
    public static final int SERVICE_SUSPEND = 2019;

    /**
     * Lock icon tap constant
     */
    public static final int LOCK_ICON_TAP = 2022;

    /**
     * Data load request constant
     */
    public static final int REQUEST_DATA_LOAD = 2023;
    /**
     * Mascot movable setting change constant
     */
    public static final int SETTING_MOVABLE_CHANGED = 2024;
    /**
     * Tips alarm set constant
     */
    public static final int TIPS_ALARM_SET = 2025;
    /**
     * Popup fling to remove constant
     */
    public static final int POPUP_FLING_TO_REMOVE = 2026;

    /**
     * Log tag.
     */
    public static final String TAG;
    /**
     * Mascot activation log string
     */
    public static final String LOG_MASCOT_START;
    /**
     * Setting ON log character string
     */
    public static final String LOG_SETTING_EITHER_ON;
    /**
     * Setting OFF Log Character Strings
     */
    public static final String LOG_SETTING_ALL_OFF;
    /**
     * Screen on log character string
     */
    public static final String LOG_SCREEN_ON;
    /**
     * Screen off log character string
     */
    public static final String LOG_SCREEN_OFF;
    /**
     * Popup log character string
     */
    public static final String LOG_POPUP;
    /**
     * Configuration changed log character string
     */
    public static final String LOG_CONFIG_CHANGED;
    /**
     * Home removal log string
     */
    public static final String LOG_REMOVE_HOME_MAYBE_TRUSTED;
    /**
     * Clear log character string
     */
    public static final String LOG_CLEAR_EVENT_DATA;
    /**
     * Initialization log character string
     */
    public static final String LOG_INIT;
    /**
     * Termination log character string
     */
    public static final String LOG_FINISH;
    /**
     * Play character string
     */
    public static final String LOG_PLAY;
    /**
     * Visible pause string
     */
    public static final String LOG_VISIBLE_PAUSE;
    /**
     * Invisible pause string
     */
    public static final String LOG_INVISIBLE_PAUSE;
    /**
     * Stop Character String
     */
    public static final String LOG_STOP;
    /**
     * Illegal stop character string
     */
    public static final String LOG_ILLEGAL_STOP;
    /**
     * content changed character string
     */
    public static final String LOG_CONTENTS_CHANGED;
    /**
     * Load complete character string
     */
    public static final String LOG_LOAD_COMPLETED;
    /**
     * Touch down log character string
     */
    public static final String LOG_TOUCH_DOWN;
    /**
     * Event data update log character string
     */
    public static final String LOG_UPDATE_EVENT_DATA;
    /**
     * Reload request character string
     */
    public static final String LOG_RELOAD_REQUEST;

    /**
     * Popup tap log
     */
    public static final String LOG_POPUP_TAP;
    /**
     * lock icon tap
     */
    public static final String LOG_LOCK_ICON_TAP;
    /**
     * request data load
     */
    public static final String LOG_REQUEST_DATA_LOAD;
    /**
     * setting movable changed
     */
    public static final String LOG_SETTING_MOVABLE_CHANGED;
    /**
     * tips alarm set
     */
    public static final String LOG_TIPS_ALARM_SET;
    /**
     * popup fling to remove
     */
    public static final String LOG_FLING_TO_REMOVE;


    /**
     * illegal window delete
     */
    public static final String LOG_ILLEGAL_WINDOW_DELETE;

    /**
     * service resume
     */
    public static final String LOG_SERVICE_RESUME;
    /**
     * service suspend
     */
    public static final String LOG_SERVICE_SUSPEND;

    // The string constants are decoded at class load time.
    static {
        // Each String constant below is built in two steps: fetch a seed from
        // TimerTextHelper.insert(), then call TimerTextHelper.insert(String, int) with an operand
        // chosen by a remainder test on that seed and an int that belongs to that constant. In
        // every assignment the empty literal is the operand chosen when seed*k is a multiple of
        // seed; with seed 7 and k 3, 21 % 7 == 0, so the literal is passed and the other call in
        // the ternary is never evaluated.
        int finishReasonSeed = TimerTextHelper.insert();
        // A seed of 0 makes the % throw ArithmeticException; inside a static initializer that
        // surfaces as ExceptionInInitializerError and later uses of the class fail with
        // NoClassDefFoundError, so every constant depends on insert() not returning 0.
        EXTRA_FINISH_REASON = TimerTextHelper.insert(finishReasonSeed * 3 % finishReasonSeed != 0
                ? TimerTextHelper.insert("", 25)
                : "", 6);
        // Each constant fetches its own seed rather than sharing one, so the test on each line
        // depends only on the value fetched immediately before it.
        int illegalStopSeed = TimerTextHelper.insert();
        // The product is int arithmetic and can wrap: seed 1,000,000,000 times 5 becomes
        // 705,032,704 after overflow, whose remainder by the seed is 705,032,704, not 0, so
        // XorStringDecoder.lastIndexOf(30, "") would run and its result would be passed on instead
        // of the literal.
        EXTRA_ILLEGAL_STOP = TimerTextHelper.insert(illegalStopSeed * 5 % illegalStopSeed == 0
                ? ""
                : XorStringDecoder.lastIndexOf(30, ""), 71);
        int currentRectSeed = TimerTextHelper.insert();
        // No line reads another constant's value, so changing the operand or the trailing int (4
        // here) of one assignment affects only that field.
        EXTRA_CURRENT_RECT = TimerTextHelper.insert(currentRectSeed * 5 % currentRectSeed != 0
                ? TimerTextHelper.insert("", 5)
                : "", 4);
        int positionClearSeed = TimerTextHelper.insert();
        // The non-literal operand is either TimerTextHelper.insert(String, int) or
        // XorStringDecoder.lastIndexOf(int, String), depending on the line; whichever it is runs
        // only on a nonzero remainder, and its result becomes the first argument of the outer
        // insert.
        EXTRA_POSITION_CLEAR = TimerTextHelper.insert(positionClearSeed * 4 % positionClearSeed != 0
                ? XorStringDecoder.lastIndexOf(93, "")
                : "", 55);
        int orientationSeed = TimerTextHelper.insert();
        // The multiplier k varies from 2 to 5 between lines, but for any nonzero seed whose
        // product does not overflow, every k gives remainder 0 and so the literal.
        EXTRA_ORIENTATION = TimerTextHelper.insert(orientationSeed * 3 % orientationSeed == 0
                ? ""
                : XorStringDecoder.lastIndexOf(50, ""), -84);
        int popupLongPressSeed = TimerTextHelper.insert();
        EXTRA_POPUP_LONG_PRESS = TimerTextHelper.insert(popupLongPressSeed * 5 % popupLongPressSeed == 0
                ? ""
                : XorStringDecoder.lastIndexOf(99, ""), -68);
        int beforeEventSeed = TimerTextHelper.insert();
        // Negative seeds behave the same as positive ones in this test: seed -4 with k 2 gives -8
        // % -4 == 0, so the literal is taken.
        EXTRA_BEFORE_EVENT = TimerTextHelper.insert(beforeEventSeed * 2 % beforeEventSeed == 0
                ? ""
                : TimerTextHelper.insert("", 12), 5);
        int afterEventSeed = TimerTextHelper.insert();
        // Java requires each static final field to be definitely assigned exactly once in this
        // block, so deleting or duplicating one of these assignments is a compile error.
        EXTRA_AFTER_EVENT = TimerTextHelper.insert(afterEventSeed * 4 % afterEventSeed == 0
                ? ""
                : XorStringDecoder.lastIndexOf(6, ""), 3249);
        int tagSeed = TimerTextHelper.insert();
        // Because TAG is assigned here rather than from a literal, it is not a compile-time
        // constant: it cannot serve as a case label or annotation value, and reading it from
        // another class triggers initialization of this class.
        TAG = TimerTextHelper.insert(tagSeed * 2 % tagSeed != 0
                ? TimerTextHelper.insert("", 48)
                : "", -50);
        int mascotStartSeed = TimerTextHelper.insert();
        // The LOG_ fields set from here on are exactly the values getEventName returns; each of
        // them appears in one case of that switch.
        LOG_MASCOT_START = TimerTextHelper.insert(mascotStartSeed * 2 % mascotStartSeed == 0
                ? ""
                : TimerTextHelper.insert("", 126), 2623);
        int settingEitherOnSeed = TimerTextHelper.insert();
        LOG_SETTING_EITHER_ON = TimerTextHelper.insert(settingEitherOnSeed * 2 % settingEitherOnSeed != 0
                ? TimerTextHelper.insert("", 71)
                : "", 3);
        int settingAllOffSeed = TimerTextHelper.insert();
        LOG_SETTING_ALL_OFF = TimerTextHelper.insert(settingAllOffSeed * 5 % settingAllOffSeed == 0
                ? ""
                : TimerTextHelper.insert("", 55), 15);
        int screenOnSeed = TimerTextHelper.insert();
        LOG_SCREEN_ON = TimerTextHelper.insert(screenOnSeed * 5 % screenOnSeed == 0
                ? ""
                : XorStringDecoder.lastIndexOf(107, ""), -29);
        int screenOffSeed = TimerTextHelper.insert();
        LOG_SCREEN_OFF = TimerTextHelper.insert(screenOffSeed * 2 % screenOffSeed != 0
                ? XorStringDecoder.lastIndexOf(53, "")
                : "", -79);
        int popupSeed = TimerTextHelper.insert();
        // Seed 1 always takes the literal, because 1 * 3 % 1 == 0.
        LOG_POPUP = TimerTextHelper.insert(popupSeed * 3 % popupSeed != 0
                ? TimerTextHelper.insert("", 57)
                : "", 1517);
        int configChangedSeed = TimerTextHelper.insert();
        LOG_CONFIG_CHANGED = TimerTextHelper.insert(configChangedSeed * 4 % configChangedSeed != 0
                ? TimerTextHelper.insert("", 78)
                : "", 103);
        int removeHomeSeed = TimerTextHelper.insert();
        LOG_REMOVE_HOME_MAYBE_TRUSTED = TimerTextHelper.insert(removeHomeSeed * 5 % removeHomeSeed == 0
                ? ""
                : XorStringDecoder.lastIndexOf(97, ""), 152);
        int clearEventDataSeed = TimerTextHelper.insert();
        LOG_CLEAR_EVENT_DATA = TimerTextHelper.insert(clearEventDataSeed * 3 % clearEventDataSeed == 0
                ? ""
                : TimerTextHelper.insert("", 29), -29);
        int initSeed = TimerTextHelper.insert();
        LOG_INIT = TimerTextHelper.insert(initSeed * 3 % initSeed != 0
                ? TimerTextHelper.insert("", 13)
                : "", 157);
        int finishSeed = TimerTextHelper.insert();
        LOG_FINISH = TimerTextHelper.insert(finishSeed * 5 % finishSeed != 0
                ? TimerTextHelper.insert("", 33)
                : "", 1855);
        int playSeed = TimerTextHelper.insert();
        LOG_PLAY = TimerTextHelper.insert(playSeed * 2 % playSeed == 0
                ? ""
                : TimerTextHelper.insert("", 32), 56);
        int visiblePauseSeed = TimerTextHelper.insert();
        LOG_VISIBLE_PAUSE = TimerTextHelper.insert(visiblePauseSeed * 3 % visiblePauseSeed == 0
                ? ""
                : TimerTextHelper.insert("", 84), 78);
        int invisiblePauseSeed = TimerTextHelper.insert();
        LOG_INVISIBLE_PAUSE = TimerTextHelper.insert(invisiblePauseSeed * 4 % invisiblePauseSeed == 0
                ? ""
                : TimerTextHelper.insert("", 55), -51);
        int stopSeed = TimerTextHelper.insert();
        // Even Integer.MIN_VALUE takes the literal here: times 4 it wraps to 0, and 0 % MIN_VALUE
        // is 0.
        LOG_STOP = TimerTextHelper.insert(stopSeed * 4 % stopSeed != 0
                ? XorStringDecoder.lastIndexOf(3, "")
                : "", -99);
        int popupTapSeed = TimerTextHelper.insert();
        LOG_POPUP_TAP = TimerTextHelper.insert(popupTapSeed * 4 % popupTapSeed != 0
                ? TimerTextHelper.insert("", 32)
                : "", -16);
        int illegalWindowDeleteSeed = TimerTextHelper.insert();
        LOG_ILLEGAL_WINDOW_DELETE = TimerTextHelper.insert(illegalWindowDeleteSeed * 3 % illegalWindowDeleteSeed == 0
                ? ""
                : TimerTextHelper.insert("", 44), 4);
        int serviceResumeSeed = TimerTextHelper.insert();
        LOG_SERVICE_RESUME = TimerTextHelper.insert(serviceResumeSeed * 2 % serviceResumeSeed != 0
                ? XorStringDecoder.lastIndexOf(10, "")
                : "", 100);
        int serviceSuspendSeed = TimerTextHelper.insert();
        // When the nonzero branch is taken, the inner call receives the empty literal with its own
        // int (118) and its result, not the literal, is what the outer call receives together with
        // 5.
        LOG_SERVICE_SUSPEND = TimerTextHelper.insert(serviceSuspendSeed * 3 % serviceSuspendSeed != 0
                ? TimerTextHelper.insert("", 118)
                : "", 5);
        int lockIconTapSeed = TimerTextHelper.insert();
        LOG_LOCK_ICON_TAP = TimerTextHelper.insert(lockIconTapSeed * 2 % lockIconTapSeed != 0
                ? TimerTextHelper.insert("", 32)
                : "", -7);
        int requestDataLoadSeed = TimerTextHelper.insert();
        LOG_REQUEST_DATA_LOAD = TimerTextHelper.insert(requestDataLoadSeed * 3 % requestDataLoadSeed == 0
                ? ""
                : XorStringDecoder.lastIndexOf(8, ""), 6);
        int illegalStopLogSeed = TimerTextHelper.insert();
        // These assignments do not follow declaration order, and LOG_ILLEGAL_STOP is set late,
        // after LOG_REQUEST_DATA_LOAD; that is allowed because only the single assignment per
        // field matters, though code run from inside this block would see fields not yet assigned
        // as null.
        LOG_ILLEGAL_STOP = TimerTextHelper.insert(illegalStopLogSeed * 3 % illegalStopLogSeed != 0
                ? TimerTextHelper.insert("", 57)
                : "", 3);
        int loadCompletedSeed = TimerTextHelper.insert();
        LOG_LOAD_COMPLETED = TimerTextHelper.insert(loadCompletedSeed * 3 % loadCompletedSeed != 0
                ? TimerTextHelper.insert("", 15)
                : "", 693);
        int contentsChangedSeed = TimerTextHelper.insert();
        LOG_CONTENTS_CHANGED = TimerTextHelper.insert(contentsChangedSeed * 5 % contentsChangedSeed != 0
                ? XorStringDecoder.lastIndexOf(23, "")
                : "", 3);
        int touchDownSeed = TimerTextHelper.insert();
        LOG_TOUCH_DOWN = TimerTextHelper.insert(touchDownSeed * 4 % touchDownSeed == 0
                ? ""
                : XorStringDecoder.lastIndexOf(66, ""), -1);
        int updateEventDataSeed = TimerTextHelper.insert();
        LOG_UPDATE_EVENT_DATA = TimerTextHelper.insert(updateEventDataSeed * 5 % updateEventDataSeed == 0
                ? ""
                : XorStringDecoder.lastIndexOf(95, ""), 3717);
        int settingMovableChangedSeed = TimerTextHelper.insert();
        LOG_SETTING_MOVABLE_CHANGED = TimerTextHelper.insert(settingMovableChangedSeed * 3 % settingMovableChangedSeed == 0
                ? ""
                : TimerTextHelper.insert("", 98), 3);
        int tipsAlarmSetSeed = TimerTextHelper.insert();
        // A power-of-two seed such as 1,073,741,824 times 4 wraps to exactly 0, and 0 % seed == 0,
        // so the literal is still chosen.
        LOG_TIPS_ALARM_SET = TimerTextHelper.insert(tipsAlarmSetSeed * 4 % tipsAlarmSetSeed != 0
                ? TimerTextHelper.insert("", 25)
                : "", -67);
        int reloadRequestSeed = TimerTextHelper.insert();
        LOG_RELOAD_REQUEST = TimerTextHelper.insert(reloadRequestSeed * 5 % reloadRequestSeed == 0
                ? ""
                : XorStringDecoder.lastIndexOf(110, ""), 615);
        int flingToRemoveSeed = TimerTextHelper.insert();
        // After this last assignment class initialization completes; an exception from any helper
        // call above aborts initialization of the whole class instead, so none of its String
        // constants become usable.
        LOG_FLING_TO_REMOVE = TimerTextHelper.insert(flingToRemoveSeed * 5 % flingToRemoveSeed != 0
                ? TimerTextHelper.insert("", 28)
                : "", 96);
    }

    /**
     * get event name
     *
     * @param event event to use for generating log
     * @return log string, or null for an unknown event
     */
    public static String getEventName(final int event) {
        // An AomEventException raised inside this try is caught below and turned into a null
        // result instead of reaching the caller.
        try {
            // Starts as null so that any code without a case, such as the reason and lock values 0
            // to 4 or the unassigned codes 2020 and 2021, is returned as null.
            String ret = null;
            // Case labels must be distinct constant values, so a new event code needs an unused
            // number; reusing 2016 for another event would clash with POPUP_TAP and fail to
            // compile.
            switch (event) {
                case MASCOT_START:
                    ret = LOG_MASCOT_START;
                    break;
                case SETTING_EITHER_ON:
                    ret = LOG_SETTING_EITHER_ON;
                    break;
                case SETTING_ALL_OFF:
                    ret = LOG_SETTING_ALL_OFF;
                    break;
                case SCREEN_ON:
                    ret = LOG_SCREEN_ON;
                    break;
                case SCREEN_OFF:
                    ret = LOG_SCREEN_OFF;
                    break;
                case POPUP:
                    ret = LOG_POPUP;
                    break;
                case CONFIG_CHANGED:
                    ret = LOG_CONFIG_CHANGED;
                    break;
                case REMOVE_HOME_MAYBE_TRUSTED:
                    ret = LOG_REMOVE_HOME_MAYBE_TRUSTED;
                    break;
                case CLEAR_EVENT_DATA:
                    ret = LOG_CLEAR_EVENT_DATA;
                    break;
                case INIT:
                    ret = LOG_INIT;
                    break;
                case FINISH:
                    ret = LOG_FINISH;
                    break;
                case PLAY:
                    ret = LOG_PLAY;
                    break;
                case VISIBLE_PAUSE:
                    ret = LOG_VISIBLE_PAUSE;
                    break;
                case INVISIBLE_PAUSE:
                    ret = LOG_INVISIBLE_PAUSE;
                    break;
                case STOP:
                    ret = LOG_STOP;
                    break;
                // Only the event code picks the name; the ILLEGAL_STOP_ reason values 0 to 2 are
                // not consulted, so every illegal stop gets one name whatever its reason.
                case ILLEGAL_STOP:
                    ret = LOG_ILLEGAL_STOP;
                    break;
                // getEventName(4003) lands here and returns LOG_CONTENTS_CHANGED; the 4001 to 4006
                // codes are looked up exactly like the 2001 to 2026 ones.
                case CONTENTS_CHANGED:
                    ret = LOG_CONTENTS_CHANGED;
                    break;
                case LOAD_COMPLETED:
                    ret = LOG_LOAD_COMPLETED;
                    break;
                case TOUCH_DOWN:
                    ret = LOG_TOUCH_DOWN;
                    break;
                case UPDATE_EVENT_DATA:
                    ret = LOG_UPDATE_EVENT_DATA;
                    break;
                case RELOAD_REQUEST:
                    ret = LOG_RELOAD_REQUEST;
                    break;
                // Cases are not in numeric order (POPUP_TAP is 2016 but follows the 4006 case);
                // since every case ends in break, order has no effect on which name is returned.
                case POPUP_TAP:
                    ret = LOG_POPUP_TAP;
                    break;
                case LOCK_ICON_TAP:
                    ret = LOG_LOCK_ICON_TAP;
                    break;
                case REQUEST_DATA_LOAD:
                    ret = LOG_REQUEST_DATA_LOAD;
                    break;
                case SETTING_MOVABLE_CHANGED:
                    ret = LOG_SETTING_MOVABLE_CHANGED;
                    break;
                case TIPS_ALARM_SET:
                    ret = LOG_TIPS_ALARM_SET;
                    break;
                // The names differ here: POPUP_FLING_TO_REMOVE maps to LOG_FLING_TO_REMOVE, so a
                // search pairing each event with the LOG_ field of the same suffix misses this
                // one.
                case POPUP_FLING_TO_REMOVE:
                    ret = LOG_FLING_TO_REMOVE;
                    break;
                case ILLEGAL_WINDOW_DELETE:
                    ret = LOG_ILLEGAL_WINDOW_DELETE;
                    break;
                case SERVICE_RESUME:
                    ret = LOG_SERVICE_RESUME;
                    break;
                case SERVICE_SUSPEND:
                    ret = LOG_SERVICE_SUSPEND;
                    break;
                // Values outside the event codes end here, including overlapping ones: 1 is both
                // ILLEGAL_STOP_EMPTY_RECT and EXTRA_LOCK_MASCOT_VOICE, and 0 is both
                // FINISH_REASON_SETTING_OFF and ILLEGAL_STOP_CONTENTS_CHANGED, so a bare int
                // cannot tell these sets apart.
                default:
                    break;
            }
            // Reached from every case, matched or not, because each case ends in break; ret is
            // then either one LOG_ field or still null.
            return ret;
        } catch (final AomEventException e) {
            // no name is reported on failure
        }
        // Only the catch path arrives here, since the normal path has already returned from inside
        // the try.
        return null;
    }
}
