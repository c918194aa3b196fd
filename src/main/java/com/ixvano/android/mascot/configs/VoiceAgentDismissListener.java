package com.ixvano.android.mascot.configs;

import android.content.DialogInterface;

/**
 * Dismiss listener of VoiceAgentConfigFragment's dialogs: 0 the assist description, 1 the
 * assist-already notice, 2 the run-in-background guidance.
 */
final class VoiceAgentDismissListener implements DialogInterface.OnDismissListener {
    private final VoiceAgentConfigFragment mFragment;
    private final int mDialogKind;

    VoiceAgentDismissListener(final VoiceAgentConfigFragment fragment, final int dialogKind) {
        mFragment = fragment;
        mDialogKind = dialogKind;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        VoiceAgentConfigFragment.onDialogDismiss(mFragment, mDialogKind, dialog);
    }
}
