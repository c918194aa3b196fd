/*
 * Sets activity transition animations, using ActivityTransitions from UPSIDE_DOWN_CAKE onward and
 * overridePendingTransition before that. Opening transitions travel in the Intent.
 * setOverrideActivityTransitionParams stores a true flag keyed by the target activity's class
 * name, plus the enter and exit animation ids. openOverrideActivityTransition, run in the started
 * activity, reads them back, applies them and clears the flag. The setter must therefore run
 * before the Intent is used to start the activity.
 */
package com.ixvano.android.mascot.utils.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.menu.ActivityTransitions;

public class AnimationUtils {

    private static final String CLASS_NAME = "";
    private static final String ENTER_ANIMATION = "";
    private static final String EXIT_ANIMATION = "";

    /**
     * Closing transitions need no Intent data; a null activity returns without overriding
     * anything.
     */
    public static void closeOverrideActivityTransition(final Activity activity, final int enterAnim,
                                                          final int exitAnim) {
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 2 % seed != 0
                ? XorStringDecoder.lastIndexOf(81, "") : "",
                -12);
        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.overrideCloseTransition(activity, enterAnim, exitAnim);
        } else {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }


    /**
     * Acts only when the Intent carries a true flag under this activity's class name. A null
     * intent, a null activity or a missing flag leaves the transition unchanged.
     */
    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    public static void openOverrideActivityTransition(
            final Intent intent,  final Activity activity) {
        int seed;
        if (Integer.parseInt("") != 0) {
            seed = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
        }
        XorStringDecoder.lastIndexOf(1,
                seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(50, "")
                : "");

        if (null == intent) {
            return;
        }
        if (null == activity) {
            return;
        }

        // The key matches only when the activity's runtime class name equals the component class
        // name the setter used, so a subclass or a different component never picks the values up.
        final String className = activity.getClass().getName();

        // The transition stored for this activity is applied only once
        if (intent.getBooleanExtra(className, false)) {
            int enterSeed = XorStringDecoder.lastIndexOf();
            // Missing animation extras default to 0 for both enter and exit.
            final int enterAnim = intent.getIntExtra(XorStringDecoder.lastIndexOf(103,
                    enterSeed * 2 % enterSeed != 0 ? XorStringDecoder.lastIndexOf(56, "")
                    : ""), 0);
            int exitSeed = XorStringDecoder.lastIndexOf();
            final int exitAnim = intent.getIntExtra(XorStringDecoder.lastIndexOf(1325,
                    exitSeed * 4 % exitSeed != 0
                    ? XorStringDecoder.lastIndexOf(68, "")
                    : ""), 0);
            if (Integer.parseInt("") == 0) {
                ActivityTransitions.overrideOpenTransition(activity, enterAnim, exitAnim);
            }
            // Resetting the flag on this same Intent object means a later call with it skips the
            // override.
            intent.putExtra(className, false);
        }
    }

    /**
     * An Intent with no explicit component is left untouched, because the flag key comes from the
     * component's class name.
     */
    public static void setOverrideActivityTransitionParams(
            Intent intent, final int enterAnim, final int exitAnim) {
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 4 % seed != 0
                ? TimerTextHelper.insert("", 71)
                : "", 58);
        if (intent != null && intent.getComponent() != null) {
            intent.putExtra(intent.getComponent().getClassName(), true);
            int enterSeed = TimerTextHelper.insert();
            intent.putExtra(TimerTextHelper.insert(enterSeed * 5 % enterSeed == 0 ? ""
                    : TimerTextHelper.insert("", 124), 385), enterAnim);
            int exitSeed = TimerTextHelper.insert();
            intent.putExtra(TimerTextHelper.insert(exitSeed * 5 % exitSeed == 0 ? ""
                    : XorStringDecoder.lastIndexOf(86, ""), 1215), exitAnim);
        }
    }
}
