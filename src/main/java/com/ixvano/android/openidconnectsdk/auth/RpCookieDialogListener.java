/*
 * One listener class serves four dialog buttons. Each instance keeps the activity and an index
 * fixed at construction, and onClick forwards the dialog and the button to the matching static
 * handler on that activity.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.content.DialogInterface;

// Dispatches a dialog button click to the RpCookieAuthenticationActivity handler selected by caseIndex.
public final class RpCookieDialogListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final RpCookieAuthenticationActivity activity;

    public RpCookieDialogListener(
                           RpCookieAuthenticationActivity activity,
                           int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.caseIndex) {
            case 0:
                RpCookieAuthenticationActivity.onIdInductionSkipped(this.activity, dialog, which);
                return;
            case 1:
                RpCookieAuthenticationActivity.onIdInductionAccepted(this.activity, dialog, which);
                return;
            case 2:
                RpCookieAuthenticationActivity.onIdInductionDeclined(this.activity, dialog, which);
                return;
            // Indexes 0 to 2 are handled explicitly, and every other value, not only 3, reaches
            // onIdInductionOpenIdApp.
            default:
                RpCookieAuthenticationActivity.onIdInductionOpenIdApp(this.activity, dialog, which);
                return;
        }
    }
}
