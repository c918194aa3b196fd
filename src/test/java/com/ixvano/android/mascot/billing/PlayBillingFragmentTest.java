package com.ixvano.android.mascot.billing;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The purchase dialog. Its builder, DialogFactory.createDefaultDialog, picks the layout through a
 * hidden value (Integer.parseInt("") at DialogFactory.java:161), so building the dialog stops there;
 * the purchase stays open and unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayBillingFragmentTest {

    @Test
    public void showingThePurchaseDialogStopsInTheDialogBuilderAndLeavesThePurchaseUnpaid() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> events = new ArrayList<>();
        PlayBillingLibraryManager manager = new PlayBillingLibraryManager(activity,
                (m, event) -> events.add(event));
        PlayBillingFragment fragment = new PlayBillingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "billing").commitNow();

        NumberFormatException stop = assertThrows(NumberFormatException.class, () -> {
            fragment.showDialog(android.R.string.dialog_alert_title, android.R.string.ok, android.R.string.ok,
                    android.R.string.cancel);
            ShadowLooper.idleMainLooper();
        });
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.billing.PlayBillingFragment$BillingDialogFragment",
                "onCreateDialog"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.frameworks.dialog.DialogFactory", "createDefaultDialog"));

        assertFalse(manager.isPurchased());
        assertSame(manager, PlayBillingLibraryManager.getInstance());
        assertEquals(Collections.singletonList(PlayBillingLibraryManager.EVENT_STARTED), events);
    }
}
