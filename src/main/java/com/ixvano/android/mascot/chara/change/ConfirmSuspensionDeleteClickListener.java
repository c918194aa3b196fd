package com.ixvano.android.mascot.chara.change;

import android.content.DialogInterface;

/**
 * "Delete" of the resume-or-delete dialog of a suspended character: closes the dialog and asks
 * for confirmation with the suspension-delete dialog.
 */
class ConfirmSuspensionDeleteClickListener implements DialogInterface.OnClickListener {
    private final MascotChangeActivity activity;
    private final MascotChangeMascotListData data;

    ConfirmSuspensionDeleteClickListener(final MascotChangeActivity activity, final MascotChangeMascotListData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
        activity.showSuspensionDeleteDialog(data);
    }
}
