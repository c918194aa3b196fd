package com.ixvano.android.mascot.chara.change;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Changing the character: the change screen, as the settings and the top screen open it, reads a hidden
 * value with Integer.parseInt("") at the start of onCreate and stops there, before its list is built.
 */
@RunWith(RobolectricTestRunner.class)
public class MascotChangeActivityTest {

    @Test
    public void openingTheChangeScreenStopsAtTheHiddenValueInOnCreate() {
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> Robolectric.buildActivity(MascotChangeActivity.class).setup());
        assertTrue(hasFrame(stop, MascotChangeActivity.class.getName(), "onCreate"));
    }
}
