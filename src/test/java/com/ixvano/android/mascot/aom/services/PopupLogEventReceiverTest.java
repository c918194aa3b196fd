/*
 * Registers a local listener for the disabled-pop-up action, hands PopupLogEventReceiver a
 * matching intent directly, and expects two results: the request id reaches the listener, and the
 * receiver then throws a NumberFormatException from inside ServiceEngine.startService. The app
 * under test is the App subclass from AomLockScreenReceiverTest, whose onCreate catches the
 * IllegalArgumentException its start-up raises.
 */
package com.ixvano.android.mascot.aom.services;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A balloon pop-up was turned off (ACTION_NOTIFY_DISABLED_POPUP): the receiver tells the app's local listeners,
 * then asks AomService to drop that pop-up kind through ApplicationContext.startLocalService, where
 * ServiceEngine.startService stops at a blank Integer.parseInt (ServiceEngine.java:386).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AomLockScreenReceiverTest.App.class)
public class PopupLogEventReceiverTest {

    @Test
    public void aDisabledPopupIsForwardedLocallyThenStopsStartingAomService() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> forwarded = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Records the request-id extra of each local broadcast that matches the filter, so
                // a list with one entry means exactly one forward.
                forwarded.add(intent.getStringExtra(AomConstant.EXTRA_REQ_ID));
            }
        }, new IntentFilter(AomConstant.ACTION_NOTIFY_DISABLED_POPUP));
        Intent disabled = new Intent(AomConstant.ACTION_NOTIFY_DISABLED_POPUP)
                .putExtra(AomConstant.EXTRA_REQ_ID, "req-1");

        // Running onReceive inside the lambda lets assertThrows catch the failure, so the
        // forwarded list can still be checked afterwards.
        NumberFormatException stop = assertThrows(NumberFormatException.class,
                () -> new PopupLogEventReceiver().onReceive(context, disabled));
        // The local forward takes place before the service start fails, so it is still recorded
        // after the exception.
        assertEquals(List.of("req-1"), forwarded);
        assertTrue(hasFrame(stop, PopupLogEventReceiver.class.getName(), "onReceive"));
        // hasFrame checks that the thrown exception's stack contains this class and method.
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.frameworks.service.ServiceEngine", "startService"));
    }
}
