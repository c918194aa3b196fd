/*
 * Dialog button listener that passes the dialog and which to one of two static handlers picked by
 * mode. firstArg and secondArg are untyped and cast only when the button is clicked, so their
 * types must match the mode or the click fails with ClassCastException.
 */
package com.ixvano.android.mascot.alarm;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.ixvano.android.mascot.spf.VoiceRecognitionConflictControl;

public final class AlarmConflictClickListener implements DialogInterface.OnClickListener {
    public final Object secondArg;
    public final Object firstArg;
    public final int mode;

    public AlarmConflictClickListener(Object firstArg, Object secondArg, int mode) {
        this.mode = mode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                AlarmUtils.onConflictUserDialogClick((Context) firstArg,
                        (VoiceRecognitionConflictControl.UserKind) secondArg, dialog, which);
                return;
            // Every mode other than 0 reaches the number-picker handler, not only 1.
            default:
                AlarmDialog.invokeNumberPickerPositive((AlarmDialog) firstArg, (NumberPicker) secondArg, dialog, which);
        }
    }
}
