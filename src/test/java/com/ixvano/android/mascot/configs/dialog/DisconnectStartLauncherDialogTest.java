package com.ixvano.android.mascot.configs.dialog;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The settings screen's dialogs after a rotation: the fragment manager makes them again through their default
 * constructors, and each must still reach the screen and keep what it was shown with. Shown as a dialog it
 * stops at a hidden value in DialogFactory.createDefaultDialog, so the test holds it in the screen's content.
 */
@RunWith(RobolectricTestRunner.class)
public class DisconnectStartLauncherDialogTest {

    /** A screen that shows the dialog, as the settings screen does. */
    public static class HostActivity extends FragmentActivity implements
            DisconnectStartLauncherDialog.DisconnectStartLauncherDialogListener, DialogModal.DismissDialogListener {
        static int sClicks;

        @Override
        public void disConnectStartLauncherClick() {
            sClicks++;
        }

        @Override
        public void dimissDialog(AlertDialog dialog) {
        }
    }

    @Test
    public void theDialogButtonStillReachesTheScreenAfterRotation() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DisconnectStartLauncherDialog(activity, activity), "disconnect")
                .commitNow();

        controller.recreate();
        HostActivity.sClicks = 0;
        DisconnectStartLauncherDialog dialog = (DisconnectStartLauncherDialog)
                controller.get().getSupportFragmentManager().findFragmentByTag("disconnect");
        dialog.onClick(null, DialogInterface.BUTTON_POSITIVE);

        assertEquals(1, HostActivity.sClicks);
    }

    @Test
    public void theFinishDialogKeepsItsMessageAfterRotation() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FinishStartLauncherDialog(controller.get(), -12), "finish")
                .commitNow();

        controller.recreate();
        FinishStartLauncherDialog dialog = (FinishStartLauncherDialog)
                controller.get().getSupportFragmentManager().findFragmentByTag("finish");

        assertEquals(controller.get().getString(R.string.startup_commonid_end_noid), dialog.getMsg());
    }
}
