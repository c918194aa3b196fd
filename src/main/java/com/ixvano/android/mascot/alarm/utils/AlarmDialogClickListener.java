/*
 * Routes a dialog button press to one of two static handlers on AlarmDialogBase, chosen by a kind
 * fixed when the listener is built. The same dialog instance and the pressed button id are passed
 * through unchanged.
 */
package com.ixvano.android.mascot.alarm.utils;

import android.content.DialogInterface;

/**
 * アラームダイアログ ボタン押下リスナー
 */
public final class AlarmDialogClickListener implements DialogInterface.OnClickListener {

    /** 種類 */
    public final int kind;

    /** アラームダイアログ */
    public final AlarmDialogBase dialog;

    /**
     * アラームダイアログ ボタン押下リスナーを生成する。
     *
     * @param dialog アラームダイアログ
     * @param kind 種類
     */
    public AlarmDialogClickListener(AlarmDialogBase dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int pid) {
        // Only kind 0 goes to the positive handler; any other value, such as 1 or -1, falls to the
        // negative handler.
        switch (kind) {
            case 0:
                AlarmDialogBase.onPositiveButtonClick(dialog, dialogInterface, pid);
                break;
            default:
                AlarmDialogBase.onNegativeButtonClick(dialog, dialogInterface, pid);
                break;
        }
    }

}
