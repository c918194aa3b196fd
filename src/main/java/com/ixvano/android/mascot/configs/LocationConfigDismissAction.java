/*
 * Dismiss listener for dialogs shown by LocationConfigFragment. The mode given at construction
 * picks which fragment handler receives the dismissed dialog: 0 for the battery dialog and any
 * other value for the background-access dialog.
 */
package com.ixvano.android.mascot.configs;

import android.content.DialogInterface;

public final class LocationConfigDismissAction implements DialogInterface.OnDismissListener {
    public final int                    mode;
    public final LocationConfigFragment fragment;

    public LocationConfigDismissAction(LocationConfigFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        switch (mode) {
            case 0:
                LocationConfigFragment.dismissBatteryDialogInfo(fragment, di);
                break;
            default:
                LocationConfigFragment.dismissAccessBackgroundDialogInfo(fragment, di);
                break;
        }
    }
}
