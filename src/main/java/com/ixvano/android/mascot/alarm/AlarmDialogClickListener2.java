/*
 * Dialog listener that passes the dialog and which to one of four static AlarmDialog handlers,
 * always with the stored AlarmDialog as the first argument.
 */
package com.ixvano.android.mascot.alarm;

import android.content.DialogInterface;

public final class AlarmDialogClickListener2 implements DialogInterface.OnClickListener {
    public final AlarmDialog inst;
    public final int mode;

    public AlarmDialogClickListener2(AlarmDialog alarmDialog, int i) {
        this.mode = i;
        this.inst = alarmDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                AlarmDialog.invokeNumberDialogNegative(this.inst, dialogInterface, i);
                return;
            case 1:
                AlarmDialog.invokeRepeatDateNegative(this.inst, dialogInterface, i);
                return;
            case 2:
                AlarmDialog.invokeRadioDialogNegative(this.inst, dialogInterface, i);
                return;
            // Any mode above 2 or below 0 falls through to invokeRadioCheckSelected, so an
            // unexpected mode value still runs a handler.
            default:
                AlarmDialog.invokeRadioCheckSelected(this.inst, dialogInterface, i);
        }
    }
}
