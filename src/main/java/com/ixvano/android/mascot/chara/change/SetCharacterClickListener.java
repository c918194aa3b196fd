/*
 * Handles a button in a confirmation dialog to apply a chosen character. It closes the dialog and
 * passes the list entry's file path and partner id, with the stored character type, to the
 * activity's setCharacter. Only when it was constructed with isUpdate true does it then ask the
 * activity to show the update view for the same entry.
 */
package com.ixvano.android.mascot.chara.change;

import android.content.DialogInterface;

class SetCharacterClickListener implements DialogInterface.OnClickListener {
    private final MascotChangeActivity activity;
    private final MascotChangeMascotListData data;
    private final int charaType;
    private final boolean isUpdate;

    public SetCharacterClickListener(MascotChangeActivity activity, MascotChangeMascotListData data, int charaType,
                                     boolean isUpdate) {
        this.activity = activity;
        this.data = data;
        this.charaType = charaType;
        this.isUpdate = isUpdate;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();

        MascotChangeActivity mascotChangeActivity;
        String filePath;
        String partnerId;

        // Integer.parseInt("0") yields 0, so this test is false and the activity field is the one
        // used; the partner id below likewise always comes from data.
        if (Integer.parseInt("0") != 0) {
            mascotChangeActivity = null;
        } else {
            mascotChangeActivity = activity;
        }
        filePath = data.getFilePath();
        if (Integer.parseInt("0") != 0) {
            partnerId = null;
        } else {
            partnerId = data.getPartnerId();
        }
        mascotChangeActivity.setCharacter(filePath, partnerId, charaType);
        if (isUpdate) {
            activity.showUpdate(data);
        }
    }
}
