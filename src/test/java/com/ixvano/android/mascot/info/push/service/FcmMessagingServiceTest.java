package com.ixvano.android.mascot.info.push.service;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A push as Firebase delivers it: an intent with the MESSAGING_EVENT action handed to the manifest's
 * FcmMessagingService. A notification message is left to the system; a data message goes to
 * PushMessageHandleService.onReceivePushMessage, which checks whether the SIM changed before it would start the
 * handling service (and PushEventCreator); UserChangeChecker.shouldSimChanged parses a hidden (blank) number with
 * Integer.parseInt(""), so the push stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class FcmMessagingServiceTest {

    @Test
    public void aDataPushStopsAtTheSimChangeCheck() {
        FcmMessagingService service = Robolectric.buildService(FcmMessagingService.class).create().get();

        service.handleIntent(new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", "shown by the system").putExtra("type", "1"));

        Intent data = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("type", "1").putExtra("id", "42");
        NumberFormatException stop = assertThrows(NumberFormatException.class, () -> service.handleIntent(data));
        assertTrue(hasFrame(stop, FcmMessagingService.class.getName(), "onMessageReceived"));
        assertTrue(hasFrame(stop, PushMessageHandleService.class.getName(), "onReceivePushMessage"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.auth.UserChangeChecker", "shouldSimChanged"));
    }
}
