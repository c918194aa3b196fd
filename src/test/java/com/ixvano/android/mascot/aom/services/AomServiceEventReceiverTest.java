package com.ixvano.android.mascot.aom.services;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * AomService's screen receiver, as AomService.startService makes it (for screen on/off and user present), given a
 * screen-off broadcast. The actions it compares with are hidden (blank, AomServiceEventReceiver.java:67, :84,
 * :93), so a real screen-off broadcast matches none of them: the receiver keeps the screen "on" and sends the
 * status manager no event (it has none here, so any event would fail).
 */
@RunWith(RobolectricTestRunner.class)
public class AomServiceEventReceiverTest {

    @Test
    public void aScreenOffBroadcastIsNotRecognisedUnderTheHiddenActionNames() {
        Context context = RuntimeEnvironment.getApplication();
        AomServiceEventReceiver receiver = new AomServiceEventReceiver(context, null);

        receiver.onReceive(context, new Intent(Intent.ACTION_SCREEN_OFF));

        assertTrue(receiver.getIsScreenOn());
    }
}
