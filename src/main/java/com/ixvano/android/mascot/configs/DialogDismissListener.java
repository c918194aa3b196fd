/*
 * Forwards a dialog dismissal to one of two fragment classes, casting the stored Fragment to the
 * type the selector implies.
 */
package com.ixvano.android.mascot.configs;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int selector;
    public final Fragment fragment;

    public DialogDismissListener(final Fragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
        // The fragment must match the selector: 0 expects an AlwaysVoiceServiceDescriptionFragment
        // and anything else a ReadAloudAppConfigFragment; a mismatch throws ClassCastException
        // only when the dialog is dismissed.
        switch (selector) {
            case 0:
                AlwaysVoiceServiceDescriptionFragment.onRoamingDialogDismissed((AlwaysVoiceServiceDescriptionFragment) fragment, dialogInterface);
                break;
            default:
                ReadAloudAppConfigFragment.onAttentionDialogDismiss((ReadAloudAppConfigFragment) fragment, dialogInterface);
        }
    }
}
