/*
 * Sets the window animations for the app's screens as they open and close, with one static helper
 * per screen and direction, each calling Activity.overrideActivityTransition on the activity it is
 * given. The helpers use four call shapes. Enter methods give OVERRIDE_TRANSITION_OPEN
 * ui_contents_start_in for the incoming screen and ui_contents_start_out for the screen it covers.
 * Exit methods give OVERRIDE_TRANSITION_CLOSE no enter animation and ui_contents_finish_out for
 * the closing screen. Clear methods zero the open animation, and reset methods zero the close
 * animation. The override stays on the activity for later transitions of that type, so the last
 * call for a type is the one used.
 */
package com.ixvano.android.mascot.configs;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.home.MinusOneActivity;
import com.ixvano.android.mascot.home.SchemeMinusOneActivity;
import com.ixvano.android.mascot.home.ui.RequestSystemAlertWindowPermissionActivity;
import com.ixvano.android.mascot.interactive.ui.SimpleVoiceAgentActivity;
import com.ixvano.android.mascot.interactive.ui.VoiceAgentProxy;
import com.ixvano.android.mascot.location.LocationHistoryActivity;
import com.ixvano.android.mascot.startup.LauncherActivity;
import com.ixvano.android.mascot.top.ui.TabContentsActivity;
import com.ixvano.android.mascot.top.ui.TabSettingActivity;
import com.ixvano.android.mascot.top.ui.UiBaseActivity;
import com.ixvano.android.mascot.top.ui.advertisement.AdvertisementDetailActivity;
import com.ixvano.android.mascot.top.ui.menu.AppsInfoActivity;
import com.ixvano.android.mascot.top.ui.menu.ContentsListActivity;

/**
 * Holds only static methods and no state. overrideActivityTransition is an API 34 method, so every
 * helper here needs a device at API 34 or later.
 */
public final class ActivityTransitions {

    /**
     * Passing 0 for both resources means no animation, so a launcher that finishes after this call
     * disappears without playing any close animation.
     */
    public static void resetLauncherTransition(final LauncherActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0);
    }

    /**
     * The OPEN counterpart of resetLauncherTransition: with 0 and 0 the launcher appears without
     * animation when it opens. A later enterLauncher call replaces this, since the newest override
     * of a type is the one used.
     */
    public static void clearLauncherTransition(final LauncherActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0);
    }

    /**
     * With this call, the launcher plays ui_contents_start_in as it opens and the screen it covers
     * plays ui_contents_start_out.
     */
    public static void enterLauncher(final LauncherActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
    }

    /**
     * Enter animation 0 leaves the screen revealed underneath static while the launcher plays
     * ui_contents_finish_out as it closes. Every exit helper in this class uses this same CLOSE
     * shape.
     */
    public static void exitLauncher(final LauncherActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0,
                R.anim.ui_contents_finish_out);
    }

    public static void clearTabContentsTransition(final TabContentsActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0);
    }

    public static void enterTabContents(final TabContentsActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
    }

    public static void clearTabSettingTransition(final TabSettingActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0);
    }

    public static void enterTabSetting(final TabSettingActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
    }

    public static void exitTabSetting(final TabSettingActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0,
                R.anim.ui_contents_finish_out);
    }

    /**
     * Makes the same call as disableTransition further down; either one turns off the close
     * animation for this activity.
     */
    public static void resetTrainingRecommendTransition(final TrainingRecommendActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0);
    }

    public static void clearTrainingRecommendTransition(final TrainingRecommendActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0);
    }

    /**
     * VoiceAgentProxy is passed straight in, so it must itself provide overrideActivityTransition;
     * the call turns off its close animation.
     */
    public static void resetVoiceAgentProxy(VoiceAgentProxy proxy) {
        proxy.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0);
    }

    public static void clearVoiceAgentTransition(SimpleVoiceAgentActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0);
    }

    public static void enterVoiceAgent(SimpleVoiceAgentActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
    }

    public static void resetUiBaseTransition(UiBaseActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0);
    }

    public static void exitUiBase(UiBaseActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0,
                R.anim.ui_contents_finish_out);
    }

    /**
     * Accepts any AppCompatActivity rather than one screen type, so it can turn off the close
     * animation for screens that have no helper of their own.
     */
    public static void resetAppCompatTransition(AppCompatActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0);
    }

    /**
     * Accepts AppCompatBaseActivity, a narrower type than resetAppCompatTransition takes, and
     * applies the shared exit shape with ui_contents_finish_out.
     */
    public static void exitAppCompatBase(AppCompatBaseActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0,
                R.anim.ui_contents_finish_out);
    }

    public static void resetLocationHistoryTransition(LocationHistoryActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0);
    }

    public static void clearLocationHistoryTransition(LocationHistoryActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0);
    }

    public static void clearAdvertisementDetailTransition(AdvertisementDetailActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0);
    }

    public static void exitAdvertisementDetail(AdvertisementDetailActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0,
                R.anim.ui_contents_finish_out);
    }

    public static void enterContentsList(ContentsListActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
    }

    public static void exitContentsList(ContentsListActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0,
                R.anim.ui_contents_finish_out);
    }

    public static void clearSchemeMinusOneTransition(SchemeMinusOneActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0);
    }

    public static void enterSchemeMinusOne(SchemeMinusOneActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
    }

    public static void resetMinusOneTransition(MinusOneActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0);
    }

    public static void enterAppsInfo(AppsInfoActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
    }

    public static void exitAppsInfo(AppsInfoActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0,
                R.anim.ui_contents_finish_out);
    }

    public static void enterPermissionRequest(RequestSystemAlertWindowPermissionActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
    }

    /** Opens the training recommendation with the contents animation. */
    public static void applyStartupTransition(final TrainingRecommendActivity activity) {
        // Uses the same arguments as the enter helpers above, so TrainingRecommendActivity opens
        // with the same animation pair as the launcher and tab screens.
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
    }

    /** Closes the training recommendation without animation. */
    public static void disableTransition(final TrainingRecommendActivity activity) {
        // Matches resetTrainingRecommendTransition call for call.
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0);
    }

    /**
     * Makes the same call as exitUiBase; calling both on one UiBaseActivity leaves the same close
     * override in place.
     */
    public static void overrideFinishTransition(UiBaseActivity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0,
                R.anim.ui_contents_finish_out);
    }
}
