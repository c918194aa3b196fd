/*
 * Checks the keyword entry screen. Pressing start with text passes that text, trimmed of
 * surrounding spaces, to SoundModelTrainingActivity under EXTRA_UDK_TEXT and finishes this screen.
 * Text made only of spaces counts as empty, so nothing is started.
 */
package com.ixvano.android.mascot.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.ixvano.android.mascot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** The user-defined keyword screen hands the entered keyword to the sound model training. */
@RunWith(RobolectricTestRunner.class)
public class UdkSettingActivityTest {

    @Test
    public void startsTheTrainingWithTheEnteredKeyword() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // text is set.
        ActivityController<UdkSettingActivity> controller = Robolectric.buildActivity(UdkSettingActivity.class).setup();
        UdkSettingActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.udk_setting_keyword)).setText("  hello mascot ");
        activity.findViewById(R.id.udk_setting_start).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SoundModelTrainingActivity.class.getName(), next.getComponent().getClassName());
        // The two leading spaces and the one trailing space are dropped, while the inner space
        // stays, giving "hello mascot".
        assertEquals("hello mascot", next.getStringExtra(SoundModelTrainingActivity.EXTRA_UDK_TEXT));
        // The keyword screen closes once the training screen is started.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusesAnEmptyKeyword() {
        UdkSettingActivity activity = Robolectric.buildActivity(UdkSettingActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.udk_setting_keyword)).setText("   ");
        activity.findViewById(R.id.udk_setting_start).performClick();

        // Three spaces trim to empty, and the click starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
