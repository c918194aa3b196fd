/*
 * Builds a CommandThread for a date-range schedule search, starts it as a real thread and checks
 * that the command fails with code 1 and that the thread then ends.
 */
package com.ixvano.android.mascot.externals.schedulememo.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixvano.android.mascot.externals.schedulememo.interpretation.OrderInfo;
import com.ixvano.android.mascot.externals.schedulememo.interpretation.OrderParameterScheduleSearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The worker thread that runs one schedule command and tells its listener on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class CommandThreadTest {

    @Test
    public void aFailedCommandTellsTheListenerAndEndsTheThread() throws Exception {
        // The search uses the same Calendar instant for both bounds, a null third argument and the
        // NONE constant with 0.
        OrderParameterScheduleSearch search = new OrderParameterScheduleSearch(Calendar.getInstance(),
                Calendar.getInstance(), null, OrderParameterScheduleSearch.NONE, 0);
        CommandThread thread = new CommandThread(RuntimeEnvironment.getApplication(), new OrderInfo(search));
        // Starting at -1, a value no failure code here uses, means 1 can only come from onFailure.
        AtomicInteger failure = new AtomicInteger(-1);
        thread.setCommandThreadListener(new CommandThreadListener() {
            @Override public void onFinish() { }
            @Override public void onCancel() { }
            @Override public void onFailure(int errorCode) { failure.set(errorCode); }
        });
        thread.start();
        // Up to 40 rounds of 50 ms joins (about 2 seconds); idling the main looper each round lets
        // the listener call posted to the main thread run while the worker may still be alive.
        for (int i = 0; i < 40 && thread.isAlive(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            thread.join(50);
        }
        assertEquals(1, failure.get());
        // The thread must have ended, not merely reported; a thread still alive after the loop
        // fails here.
        assertFalse(thread.isAlive());
    }
}
