/*
 * Sends a dialog button click to one of two static PartnerAddEditActivity handlers, chosen by the
 * kind set in the constructor. 0 goes to the disconnect-dialog handler and any other value goes to
 * the error-dialog handler, with the dialog and the pressed button passed on unchanged.
 */
package com.ixvano.android.mascot.top.ui.menu;

import android.content.DialogInterface;

public final class PartnerAddEditDialogListener implements DialogInterface.OnClickListener {

	public final int kind;
	public final PartnerAddEditActivity activity;

	public PartnerAddEditDialogListener(PartnerAddEditActivity activity, final int kind) {
		this.kind = kind;
		this.activity = activity;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (kind) {
            case 0:
				PartnerAddEditActivity.onDisconnectDialogClick(activity, dialog, which);
                break;

            default:
				PartnerAddEditActivity.onErrorDialogClick(activity, dialog, which);
				break;
		}

	}
}
