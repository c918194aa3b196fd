package com.ixvano.android.mascot.configs;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.DataLifecycleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Resetting the settings on a data clear: InitializeBroadcastReceiver takes the data-lifecycle broadcast.
 * It reads a hidden value with Integer.parseInt("") first thing in onReceive, and stops there before it
 * resets VoiceAgentConfig.
 */
@RunWith(RobolectricTestRunner.class)
public class InitializeBroadcastReceiverTest {

    @Test
    public void aDataClearBroadcastStopsAtTheHiddenValueInOnReceive() {
        Context context = RuntimeEnvironment.getApplication();
        Intent clear = new Intent(DataLifecycleManager.ACTION);
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> new InitializeBroadcastReceiver().onReceive(context, clear));
        assertTrue(hasFrame(stop, InitializeBroadcastReceiver.class.getName(), "onReceive"));
    }
}
