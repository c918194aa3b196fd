/*
 * Forwards an AlertDialog button click to QuestionnaireFreeInputDialog, passing the click's
 * DialogInterface and which-button value through unchanged.
 */
package com.ixvano.android.mascot.interactive.ui.dialog;

import android.content.DialogInterface;

/**
 * ButtonListener
 *
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {

    /**
     * Set once at construction. Only 0 selects onPositiveButtonClicked, so 1, -1 or any other
     * value goes to onNegativeButtonClicked.
     */
    public final int buttonIndex;
    public final QuestionnaireFreeInputDialog dialog;

    public DialogButtonListener(QuestionnaireFreeInputDialog dialog, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int type) {
        // 0: positive button, otherwise: negative button
        switch (this.buttonIndex) {
            case 0:
                dialog.onPositiveButtonClicked(dialogInterface, type);
                return;
            default:
                dialog.onNegativeButtonClicked(dialogInterface, type);
                return;
        }
    }
}
