/*
 * When a dialog is cancelled, hands the activity captured at construction and the dialog to a
 * single static handler on the service description fragment; with only one target there is no
 * selector.
 */
package com.ixvano.android.mascot.configs;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

public final class ServiceDescriptionCancelDispatcher implements DialogInterface.OnCancelListener {
    public final Activity activity;

    public ServiceDescriptionCancelDispatcher(final FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(final DialogInterface dialogInterface) {
        AlwaysVoiceServiceDescriptionFragment.finishActivityOnDismiss(activity, dialogInterface);
    }
}
