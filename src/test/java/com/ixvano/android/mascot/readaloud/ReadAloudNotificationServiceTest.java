package com.ixvano.android.mascot.readaloud;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Read-aloud: the notification listener (bound by the system through its manifest filter) is told of another
 * app's notification and asks ReadAloudValidator whether to read it; the check begins with a hidden number
 * (Integer.parseInt("")) and stops there, before ReadAloudService is asked to speak.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadAloudNotificationServiceTest {

    @Test
    public void aPostedNotificationStopsInTheReadAloudCheck() {
        ReadAloudNotificationService service = Robolectric.buildService(ReadAloudNotificationService.class).create().get();
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "mail")
                .setContentTitle("New mail").setContentText("Hello").build();
        StatusBarNotification sbn = new StatusBarNotification("com.example.mail", "com.example.mail", 1, null,
                1000, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis());

        NumberFormatException stop = assertThrows(NumberFormatException.class, () -> service.onNotificationPosted(sbn));
        boolean inCheck = false;
        for (StackTraceElement e : stop.getStackTrace()) {
            inCheck |= e.getClassName().equals(ReadAloudValidator.class.getName())
                    && e.getMethodName().equals("checkNotificationReadAloud");
        }
        assertTrue(inCheck);
    }
}
