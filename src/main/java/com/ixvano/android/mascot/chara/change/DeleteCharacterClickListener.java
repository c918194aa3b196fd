package com.ixvano.android.mascot.chara.change;

import android.content.DialogInterface;

/**
 * "Delete" of the delete and suspension-delete dialogs of MascotChangeActivity: closes the
 * dialog and deletes the character's package.
 */
class DeleteCharacterClickListener implements DialogInterface.OnClickListener {
    private final MascotChangeActivity activity;
    private final MascotChangeMascotListData data;

    DeleteCharacterClickListener(final MascotChangeActivity activity, final MascotChangeMascotListData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
        activity.removeCharacter(data.getFilePath());
    }
}
