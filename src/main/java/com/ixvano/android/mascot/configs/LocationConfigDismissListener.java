/*
 * Dismiss listener that hands the dismissed dialog to the fragment's performance-diagnosis dismiss
 * handler, together with the LocationConfigFragment and the activity captured at construction.
 */
package com.ixvano.android.mascot.configs;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

public final class LocationConfigDismissListener implements DialogInterface.OnDismissListener {
    public final Activity               activity;
    public final LocationConfigFragment fragment;

    public LocationConfigDismissListener(LocationConfigFragment fragment, FragmentActivity fa) {
        this.fragment = fragment;
        // Held as a plain Activity, but only a FragmentActivity can be passed in.
        this.activity = fa;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        LocationConfigFragment.dismissPerformanceDiagnosisDialogInfo(fragment, activity, di);
    }
}
