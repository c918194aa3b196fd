package com.ixvano.android.mascot.configs;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The device-authentication error screen after a configuration change: the fragment manager
 * recreates it through its default constructor, and its button must still reach the screen under it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAuthenticationErrorFragmentTest {

    /** A settings screen that shows the error screen over itself. */
    public static class CoveredScreen extends Fragment
            implements DeviceAuthenticationErrorFragment.ReauthenticationPressedListener {
        static int sPressed;

        @Override
        public void onReauthenticationPressed() {
            sPressed++;
        }
    }

    @Test
    public void reauthenticateButtonStillWorksAfterRotation() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        CoveredScreen screen = new CoveredScreen();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, screen, "screen").commitNow();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DeviceAuthenticationErrorFragment.newInstance("title", "message", screen),
                        "error").commitNow();

        controller.recreate();
        CoveredScreen.sPressed = 0;
        Fragment error = controller.get().getSupportFragmentManager().findFragmentByTag("error");
        error.requireView().findViewById(R.id.device_auth_error_reauthenticate).performClick();

        assertEquals(1, CoveredScreen.sPressed);
    }
}
