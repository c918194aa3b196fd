package com.ixvano.android.mascot.widget;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Enabling the widget builds a new control and starts it; the control's start starts the load timer, whose
 * first trace line (MascotLog.trace) stops at a hidden string (Integer.parseInt("") at MascotLog.java:104),
 * before the loading popup is sent. Disabling the last widget hides the mascot on the lock screen: the lock-screen
 * views go out by the overlay mascot's broadcast (aom.externals.MascotAppCooperation.sendRemoteViews), whose action
 * and extra name are hidden (blank).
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

    @Test
    public void disablingTheWidgetSendsTheLockScreenViewsByTheOverlayMascotsBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        MascotSingleton.getInstance().setControl(null);

        new MascotWidget().onDisabled(app);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("", sent.get(0).getAction());
        assertTrue(sent.get(0).getParcelableExtra("") instanceof RemoteViews);
    }
}
