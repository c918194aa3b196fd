package com.ixvano.android.mascot.location;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The location history screen: onCreate sets its layout, then adds the permission fragment behind a hidden
 * number (Integer.parseInt("")) and stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationHistoryActivityTest {

    @Test
    public void openingTheHistoryScreenStopsAtAHiddenNumber() {
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> Robolectric.buildActivity(LocationHistoryActivity.class).setup());
        boolean inOnCreate = false;
        for (StackTraceElement e : stop.getStackTrace()) {
            inOnCreate |= e.getClassName().equals(LocationHistoryActivity.class.getName())
                    && e.getMethodName().equals("onCreate");
        }
        assertTrue(inOnCreate);
    }
}
