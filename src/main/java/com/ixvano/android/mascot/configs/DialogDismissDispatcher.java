/*
 * Sends a dialog dismissal to one of three static callbacks on the always-voice settings fragment.
 * It passes the fragment given at construction, so each static callback can act on that instance.
 */
package com.ixvano.android.mascot.configs;

import android.content.DialogInterface;

public final class DialogDismissDispatcher implements DialogInterface.OnDismissListener {
    public final int selector;
    public final AlwaysVoiceConfigFragment fragment;

    public DialogDismissDispatcher(final AlwaysVoiceConfigFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // 0 picks the sound model clear dialog callback and 1 the enable dialog callback; any
        // other selector is treated as the conflict dialog.
        switch (selector) {
            case 0:
                AlwaysVoiceConfigFragment.onSoundModelClearDialogDismissed(fragment, dialog);
                break;
            case 1:
                AlwaysVoiceConfigFragment.onEnableAlwaysVoiceDialogDismiss(fragment, dialog);
                break;
            default:
                AlwaysVoiceConfigFragment.onConflictDialogDismissed(fragment, dialog);
                break;
        }
    }
}
