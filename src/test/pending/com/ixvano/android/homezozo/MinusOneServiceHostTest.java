package com.ixvano.android.homezozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.ixvano.android.mascot.home.controller.MinusOneController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The -1 screen as the home launcher uses it: the launcher binds MinusOneService, hands over its
 * callback, and is told of the -1 screen's moves. The launcher here is a stand-in that records.
 */
@RunWith(RobolectricTestRunner.class)
public class MinusOneServiceHostTest {

    /** Stand-in of the home launcher's callback: records the calls. */
    static class RecordingHome extends IMinusOneCallback.Stub {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onMove(int x, int y) {
            calls.add("move " + x + "," + y);
        }

        @Override
        public void onRequestShowCapture(int key) {
            calls.add("capture " + key);
        }

        @Override
        public void onShowMinusOne() {
            calls.add("show");
        }

        @Override
        public void onUnbind() {
            calls.add("unbind");
        }

        @Override
        public void onUpdateMinusOneStatus(int status, int percent) {
            calls.add("status " + status + "," + percent);
        }
    }

    @Test
    public void launcherBindsAndIsToldOfMoves() throws Exception {
        MinusOneService service = Robolectric.buildService(MinusOneService.class).create().get();
        IBinder binder = service.onBind(new Intent());
        IMinusOneService minusOne = IMinusOneService.Stub.asInterface(binder);
        RecordingHome home = new RecordingHome();

        minusOne.init(home);
        shadowOf(Looper.getMainLooper()).idle();
        MinusOneController.getInstance(service).notifyMove(1, 40);

        assertEquals("move 1,40", home.calls.get(0));
        assertFalse(minusOne.isVisibleToUser());
    }
}
