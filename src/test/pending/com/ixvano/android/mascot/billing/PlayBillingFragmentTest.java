package com.ixvano.android.mascot.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The purchase dialog: Play billing is missing, so confirming the purchase ends it unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayBillingFragmentTest {

    @Test
    public void confirmingThePurchaseDialogEndsThePurchaseUnpaid() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> events = new ArrayList<>();
        PlayBillingLibraryManager manager = new PlayBillingLibraryManager(activity,
                (m, event) -> events.add(event));
        assertEquals(manager, PlayBillingLibraryManager.getInstance());

        PlayBillingFragment fragment = new PlayBillingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "billing").commitNow();
        fragment.showDialog(android.R.string.dialog_alert_title, android.R.string.ok, android.R.string.ok,
                android.R.string.cancel);
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(manager.isPurchased());
        assertNull(PlayBillingLibraryManager.getInstance());
        assertEquals(PlayBillingLibraryManager.EVENT_STARTED, (int) events.get(0));
        assertEquals(PlayBillingLibraryManager.EVENT_FINISHED, (int) events.get(events.size() - 1));
    }
}
