/*
 * A dialog button listener that forwards the dialog and the pressed-button index to one of two
 * static confirmation handlers on MinusOneWidgetCustomizeFragment, selected by the kind given at
 * construction.
 */
package com.ixvano.android.mascot.home.widget;

import android.content.DialogInterface;

public final class MinusOneWidgetCustomizeDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MinusOneWidgetCustomizeFragment fragment;

    public MinusOneWidgetCustomizeDialogListener(MinusOneWidgetCustomizeFragment minusOneWidgetCustomizeFragment, int i) {
        this.kind = i;
        this.fragment = minusOneWidgetCustomizeFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 routes to onAuthErrorConfirmed and any other kind to onNetworkErrorConfirmed. The
        // which value i is passed on unchanged, so the handler can still tell which dialog button
        // was pressed.
        switch (this.kind) {
            case 0:
                MinusOneWidgetCustomizeFragment.onAuthErrorConfirmed(this.fragment, dialogInterface, i);
                return;
            default:
                MinusOneWidgetCustomizeFragment.onNetworkErrorConfirmed(this.fragment, dialogInterface, i);
                return;
        }
    }
}
