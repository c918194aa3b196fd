package com.ixvano.android.openidconnectsdk.auth;

import android.content.DialogInterface;

public final class AuthenticationDialogClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final AuthenticationActivity receiver;

    public AuthenticationDialogClickListener(final AuthenticationActivity itsReceiver, final int itsId) {
        this.id = itsId;
        this.receiver = itsReceiver;
    }

    /**
     * This method will be invoked when a button in the dialog is clicked.
     *
     * @param dialog The dialog that received the click.
     * @param which The button that was clicked (e.g.
     *            {@link android.content.DialogInterface#BUTTON1}) or the position
     *            of the item clicked.
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (id) {
            case 0:
                AuthenticationActivity.onIdInductionConfirmed(receiver, dialog, which);
                break;
            case 1: AuthenticationActivity.onIdInductionDeclined(receiver, dialog, which);
                break;
            case 2: AuthenticationActivity.onIdSettingAccepted(receiver, dialog, which);
                break;
            default: AuthenticationActivity.onIdInductionSkipped(receiver, dialog, which);
                break;
        }
    }
}
