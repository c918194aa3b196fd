package com.ixvano.android.mascot.interactive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Talking to the mascot: the voice agent screen as the top screen, widget and notification open it.
 * Before the user has agreed to the terms (and granted the required permissions) the screen hands over
 * to the top screen (start-up flow, the app's apptop link) with the same trigger, and closes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleVoiceAgentActivityTest {

    @Test
    public void withoutAgreementOpensTheTopScreenAndCloses() {
        SimpleVoiceAgentActivity activity = Robolectric.buildActivity(SimpleVoiceAgentActivity.class,
                new Intent(Intent.ACTION_VIEW)).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("apptop", next.getData().getHost());
        assertTrue(activity.isFinishing());
    }
}
