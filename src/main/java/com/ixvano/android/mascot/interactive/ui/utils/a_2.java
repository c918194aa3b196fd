package com.ixvano.android.mascot.interactive.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * Outlined helpers that this part's classes call under the name a_2 (their bodies were lost):
 * each one puts a hidden text (text + suffix, as it came) into an intent, intent filter or
 * string builder, or sets a window flag of an activity. A form that gives a check value gives 0
 * (the callers go on only with 0); a form that gives a seed gives a non-zero value.
 */
public final class a_2 {
    private a_2() {
    }

    /** Sets the action of the intent; check value. */
    public static int a(int key, String text, Intent intent, String suffix) {
        String action = text + suffix;
        if (!action.isEmpty()) {
            intent.setAction(action);
        }
        return 0;
    }

    /** Adds an action to the filter; seed. */
    public static int b(int key, String text, IntentFilter filter) {
        filter.addAction(text);
        return TimerTextHelper.insert();
    }

    /** Adds an action to the filter; check value. */
    public static int c(int key, String text, IntentFilter filter, String suffix) {
        filter.addAction(text + suffix);
        return 0;
    }

    /** Appends the text to the builder; check value. */
    public static int f(int key, String text, StringBuilder builder, String suffix) {
        builder.append(text).append(suffix);
        return 0;
    }

    /** Adds an action to the filter; check value. */
    public static int f(int key, String text, IntentFilter filter, String suffix) {
        filter.addAction(text + suffix);
        return 0;
    }

    /** Adds an action to the filter; seed. */
    public static int h(String text, int key, IntentFilter filter) {
        filter.addAction(text);
        return TimerTextHelper.insert();
    }

    /** Adds an action to the filter; check value. */
    public static int i(String text, int key, IntentFilter filter, String suffix) {
        filter.addAction(text + suffix);
        return 0;
    }

    /** Appends the text to the builder and gives the whole. */
    public static String o(int key, String text, StringBuilder builder) {
        return builder.append(text).toString();
    }

    /** Appends the text to the builder and gives the whole. */
    public static String p(String text, int key, StringBuilder builder) {
        return builder.append(text).toString();
    }

    /** The activity shows over the keyguard (API 27+). */
    public static void q(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    /** The activity no longer shows over the keyguard (API 27+). */
    public static void i(Activity activity) {
        activity.setShowWhenLocked(false);
    }

    /** The activity shows over the keyguard (API 27+). */
    public static void l(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    /** The activity turns the screen on (API 27+). */
    public static void t(Activity activity) {
        activity.setTurnScreenOn(true);
    }
}
