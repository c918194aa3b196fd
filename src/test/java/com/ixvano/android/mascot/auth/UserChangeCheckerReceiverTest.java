package com.ixvano.android.mascot.auth;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The ID-status expiration alarm as UserChangeChecker sets it: its PendingIntent names UserChangeCheckerReceiver, which
 * hands the intent to UserChangeChecker.onExpirationAlarm. That method reads a hidden (blank) flag with
 * Integer.parseInt("") (UserChangeChecker.java:60) before comparing the action, so the alarm's work stops there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserChangeCheckerReceiverTest {

    @Test
    public void theAlarmReachesTheCheckerAndStopsAtTheBlankFlag() {
        ReflectionHelpers.setStaticField(UserChangeChecker.class, "sUserChangeChecker", null);
        Application app = RuntimeEnvironment.getApplication();
        Intent alarm = new Intent(app, UserChangeCheckerReceiver.class);

        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> new UserChangeCheckerReceiver().onReceive(app, alarm));
        assertTrue(hasFrame(stop, UserChangeCheckerReceiver.class.getName(), "onReceive"));
        assertTrue(hasFrame(stop, UserChangeChecker.class.getName(), "onExpirationAlarm"));
    }
}
