package com.ixvano.android.mascot.configs;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The always-on voice agreement screen: its onCreate opens with Integer.parseInt("") (hidden,
 * AlwaysVoiceAgreementActivity.java:226), before it lays out the agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class AlwaysVoiceAgreementActivityTest {

    @Test
    public void openingTheAgreementStopsAtTheHiddenValue() {
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> Robolectric.buildActivity(AlwaysVoiceAgreementActivity.class).setup());
        assertTrue(hasFrame(stop, AlwaysVoiceAgreementActivity.class.getName(), "onCreate"));
    }
}
