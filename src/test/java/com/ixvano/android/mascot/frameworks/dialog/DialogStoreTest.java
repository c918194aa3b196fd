/*
 * A DialogStore shows a dialog through the activity's fragment manager, writes its state to a
 * Bundle, and a second store built on the same manager restores that Bundle. The restored store
 * must see the dialog as shown and dismiss it so the tag no longer resolves.
 */
package com.ixvano.android.mascot.frameworks.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
public class DialogStoreTest {

    @Test
    public void shownDialogsSurviveTheSavedStateAndAreDismissedTogether() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        // Both stores use the same bundle key, so the second finds the state the first saved.
        DialogStore store = new DialogStore(activity.getSupportFragmentManager(), DialogStore.BUNDLE_KEY_UI_DIALOG);
        // A null Bundle is the first-launch case and must leave the store with no dialog.
        store.onRestoreInstanceState(null);
        assertFalse(store.isShowAnyDialog());

        store.requestShowDialog(new DialogFragment(), "first");
        // Idling runs the pending fragment transaction so the dialog is added before the state is
        // saved.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Bundle saved = new Bundle();
        store.onSaveInstanceState(saved);

        // A fresh store on the same fragment manager plays the part of the one rebuilt after
        // recreation; it knows about the dialog only through the saved Bundle.
        DialogStore restored = new DialogStore(activity.getSupportFragmentManager(), DialogStore.BUNDLE_KEY_UI_DIALOG);
        restored.onRestoreInstanceState(saved);
        assertTrue(restored.isShowAnyDialog());

        restored.dismissAllDialogFragment();
        // Dismissal is also a fragment transaction, so the looper is idled again before checking.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(restored.isShowAnyDialog());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("first"));
    }
}
