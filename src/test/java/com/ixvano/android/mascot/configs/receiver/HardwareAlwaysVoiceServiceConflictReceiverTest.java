package com.ixvano.android.mascot.configs.receiver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.configs.DAgentConfigActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The hardware voice service's conflict notice: the settings hub registers the receiver when the hardware
 * voice setting screen returns OK (request 2), on the hidden (blank) conflict action; the notice reaches the
 * hub, which hands it to the always-on voice fragment if shown and unregisters the receiver. (The hub's
 * onCreate stops at a hidden value, DAgentConfigActivityTest, so the activity is not created here.)
 */
@RunWith(RobolectricTestRunner.class)
public class HardwareAlwaysVoiceServiceConflictReceiverTest {

    @Test
    public void theConflictNoticeReachesTheSettingsHubOnce() {
        DAgentConfigActivity hub = Robolectric.buildActivity(DAgentConfigActivity.class).get();
        hub.onActivityResult(2, Activity.RESULT_OK, null);
        assertNotNull(ReflectionHelpers.getField(hub, "mHardwareAlwaysVoiceServiceConflictReceiver"));

        LocalBroadcastManager.getInstance(hub).sendBroadcast(new Intent(""));
        ShadowLooper.idleMainLooper();
        assertNull(ReflectionHelpers.getField(hub, "mHardwareAlwaysVoiceServiceConflictReceiver"));
    }
}
