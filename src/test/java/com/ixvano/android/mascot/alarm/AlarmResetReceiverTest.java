/*
 * Finds the receivers this package declares for the boot-completed broadcast, builds the
 * AlarmResetReceiver among them by reflection, and delivers the same broadcast to it directly. The
 * test passes only when onReceive throws NumberFormatException and that exception's stack holds a
 * frame of AlarmResetReceiver.onReceive.
 */
package com.ixvano.android.mascot.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Re-arming after boot or a time change: the system's broadcast reaches AlarmResetReceiver through its
 * manifest filter. onReceive begins with a hidden number (Integer.parseInt("")) and stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmResetReceiverTest {

    @Test
    public void bootReachesTheResetReceiverWhichStopsAtAHiddenNumber() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package limits the query to this app's manifest receivers, so boot receivers of
        // other packages are not listed.
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName());
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(boot, 0);
        BroadcastReceiver receiver = null;
        for (ResolveInfo info : receivers) {
            if (info.activityInfo.name.equals(AlarmResetReceiver.class.getName())) {
                // Built through the no-argument constructor; if no entry matches, receiver stays
                // null and the next check ends in a NullPointerException instead of an assertion
                // message.
                receiver = (BroadcastReceiver) Class.forName(info.activityInfo.name).getConstructor().newInstance();
            }
        }
        assertEquals(AlarmResetReceiver.class, receiver.getClass());

        // The lambda needs an effectively final variable, and receiver is reassigned inside the
        // loop.
        BroadcastReceiver reset = receiver;
        NumberFormatException stop = assertThrows(NumberFormatException.class, () -> reset.onReceive(context, boot));
        boolean inReceiver = false;
        for (StackTraceElement e : stop.getStackTrace()) {
            // The |= keeps the flag true once any frame matches, the same test
            // StackFrames.hasFrame makes.
            inReceiver |= e.getClassName().equals(AlarmResetReceiver.class.getName()) && e.getMethodName().equals("onReceive");
        }
        assertTrue(inReceiver);
    }
}
