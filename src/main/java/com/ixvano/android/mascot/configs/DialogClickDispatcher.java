/*
 * Maps an integer selector to one of twelve static dialog click handlers spread over several
 * settings and UI classes, and forwards the dialog and the pressed button index unchanged. It
 * holds no owner reference, so it serves only handlers that need nothing beyond the dialog. The
 * selector is fixed at construction, and each instance serves exactly one handler.
 */
package com.ixvano.android.mascot.configs;

import android.content.DialogInterface;

import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.top.ui.dialog.ContentsDialogFragment;
import com.ixvano.android.mascot.top.ui.menu.PartnerAddEditActivity;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int selector;

    public DialogClickDispatcher(final int selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Selectors 0 to 10 each name a handler; any other value, such as 11 or -1, reaches
        // finishAllActivities, so an out-of-range selector runs that default rather than failing.
        switch (selector) {
            case 0:
                AlwaysVoiceConfigFragment.ignoreSoundModelClearDialogCancel(dialog, which);
                break;
            case 1:
                AlwaysVoiceConfigFragment.ignoreEnableAlwaysVoiceCancel(dialog, which);
                break;
            case 2:
                AlwaysVoiceConfigFragment.ignoreConflictDialogButton(dialog, which);
                break;
            case 3:
                AlwaysVoiceServiceDescriptionFragment.cancelDialog(dialog, which);
                break;
            case 4:
                LocationConfigFragment.ignorePerformanceDiagnosisClick(dialog, which);
                break;
            case 5:
                LocationConfigFragment.noopAccessBackgroundDismiss(dialog, which);
                break;
            case 6:
                VoiceAgentConfigFragment.ignoreAssistDescriptionButton(dialog, which);
                break;
            case 7:
                VoiceAgentConfigFragment.ignoreAssistAlreadyButton(dialog, which);
                break;
            case 8:
                VoiceAgentConfigFragment.ignoreRunInBackgroundDialogButton(dialog, which);
                break;
            case 9:
                ContentsDialogFragment.cancelDialog(dialog, which);
                break;
            case 10:
                PartnerAddEditActivity.onFinishDialogClick(dialog, which);
                break;
            default:
                DialogFactory.finishAllActivities(dialog, which);
                break;
        }
    }
}
