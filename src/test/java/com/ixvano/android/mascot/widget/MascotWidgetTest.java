package com.ixvano.android.mascot.widget;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Enabling the widget builds a new control and starts it; the control's start starts the load timer, whose
 * first trace line (MascotLog.trace) stops at a hidden string (Integer.parseInt("") at MascotLog.java:104),
 * before the loading popup is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class MascotWidgetTest {

    @Test
    public void enablingTheWidgetStopsAtTheLoadTimersHiddenTraceTag() {
        Context context = RuntimeEnvironment.getApplication();

        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> new MascotWidget().onEnabled(context));
        assertTrue(hasFrame(stop, MascotWidget.class.getName(), "onEnabled"));
        assertTrue(hasFrame(stop, MascotWidgetControl.class.getName(), "start"));
        assertTrue(hasFrame(stop, MascotLoadTimer.class.getName(), "start"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.MascotLog", "trace"));
    }
}
