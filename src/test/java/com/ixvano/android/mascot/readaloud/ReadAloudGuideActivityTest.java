package com.ixvano.android.mascot.readaloud;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The read-aloud guide screen, opened from the voice settings (VoiceConfigFragment) with the guide kind under a
 * blank hidden key: onCreate begins with Integer.parseInt(CLASS), CLASS being the blank hidden class tag, and
 * stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadAloudGuideActivityTest {

    @Test
    public void openingTheGuideStopsAtTheBlankClassTag() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReadAloudGuideActivity.class).putExtra("", 2);
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> Robolectric.buildActivity(ReadAloudGuideActivity.class, open).setup());
        boolean inOnCreate = false;
        for (StackTraceElement e : stop.getStackTrace()) {
            inOnCreate |= e.getClassName().equals(ReadAloudGuideActivity.class.getName()) && e.getMethodName().equals("onCreate");
        }
        assertTrue(inOnCreate);
    }
}
