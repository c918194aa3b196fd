package com.ixvano.android.mascot.configs;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixvano.android.mascot.utils.view.AnimationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings hub as the top screen's menu opens it: on Android 14+ onCreate first sets the opening
 * transition; AnimationUtils.openOverrideActivityTransition reads a hidden value with Integer.parseInt("")
 * and the screen stops there, before its fragments are added.
 */
@RunWith(RobolectricTestRunner.class)
public class DAgentConfigActivityTest {

    @Test
    public void openingTheSettingsStopsAtTheHiddenTransitionValue() {
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> Robolectric.buildActivity(DAgentConfigActivity.class).setup());
        assertTrue(hasFrame(stop, AnimationUtils.class.getName(), "openOverrideActivityTransition"));
        assertTrue(hasFrame(stop, DAgentConfigActivity.class.getName(), "onCreate"));
    }

    /** The intent that reaches the open screen is the one it keeps for its back handling. */
    @Test
    public void aNewIntentReplacesTheIntentTheScreenReadsLater() {
        DAgentConfigActivity activity = Robolectric.buildActivity(DAgentConfigActivity.class).get();
        Intent next = new Intent(Intent.ACTION_VIEW);

        activity.onNewIntent(next);

        assertSame(next, activity.getIntent());
    }
}
