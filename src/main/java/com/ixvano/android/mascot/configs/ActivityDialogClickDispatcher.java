/*
 * Routes a dialog button click to one of two static handlers, chosen by the integer selector fixed
 * at construction, and passes along the stored activity with the dialog and the index of the
 * pressed button.
 */
package com.ixvano.android.mascot.configs;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

public final class ActivityDialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int selector;
    public final Activity activity;

    public ActivityDialogClickDispatcher(final FragmentActivity activity, final int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Selector 0 goes to openConflictSettings; every other value, negatives included, falls
        // through to the location handler.
        switch (selector) {
            case 0:
                AlwaysVoiceConfigFragment.openConflictSettings(activity, dialog, which);
                break;
            default:
                LocationConfigFragment.noopAccessBackgroundKey(activity, dialog, which);
                break;
        }
    }
}
