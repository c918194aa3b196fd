/*
 * One listener class serves many unrelated dialogs. caseIndex, fixed at construction, picks a
 * static handler. The handler receives target, cast to the type it expects, along with the dialog
 * and the button that was clicked. Each creator must pair the index with a matching target object,
 * because nothing checks the pairing until the click arrives.
 */
package com.ixvano.android.mascot.auth.delegate;

import android.content.DialogInterface;

import androidx.preference.SwitchPreference;

import com.ixvano.android.mascot.configs.AlwaysVoiceConfigFragment;
import com.ixvano.android.mascot.configs.LocationConfigFragment;
import com.ixvano.android.mascot.configs.NotificationReadAloudConfigFragment;
import com.ixvano.android.mascot.configs.ReadAloudAppConfigFragment;
import com.ixvano.android.mascot.configs.VoiceAgentConfigFragment;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.interactive.ui.dialog.InteractiveErrorDialogFragment;
import com.ixvano.android.mascot.optout.ui.OptOutNotifyDialogFragment;
import com.ixvano.android.mascot.top.ui.UiBaseActivity;
import com.ixvano.android.mascot.top.ui.menu.HelpActivity;

import jp.ne.d2c.allox.activity.fragment.TraceDialogFragment;

// Routes a dialog button click to the handler selected by caseIndex.
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    /**
     * Selects the handler; 0 to 10 map to specific handlers and every other value takes the
     * default branch.
     */
    public final int caseIndex;
    /**
     * Stored as Object; its real type must match what the chosen case casts it to.
     */
    public final Object target;

    /**
     * The arguments come target first and index second, the reverse of the field order above.
     */
    public DialogClickDispatcher(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // A target of the wrong type for its index throws ClassCastException only when the button
        // is clicked, not when the listener is built.
        switch (this.caseIndex) {
            case 0:
                DeviceAuthenticateDelegate.onDialogButtonClick((DeviceAuthenticateDelegate) this.target, dialogInterface, which);
                return;
            case 1:
                AlwaysVoiceConfigFragment.onSoundModelClearConfirmed((AlwaysVoiceConfigFragment) this.target, dialogInterface, which);
                return;
            case 2:
                LocationConfigFragment.noopIgnoreBatteryDismiss((LocationConfigFragment) this.target, dialogInterface, which);
                return;
            case 3:
                NotificationReadAloudConfigFragment.onDialogButtonClick((NotificationReadAloudConfigFragment) this.target, dialogInterface, which);
                return;
            case 4:
                ReadAloudAppConfigFragment.onAttentionDialogButtonClick((ReadAloudAppConfigFragment) this.target, dialogInterface, which);
                return;
            case 5:
                VoiceAgentConfigFragment.onAssistDescriptionDialogConfirm((VoiceAgentConfigFragment) this.target, dialogInterface, which);
                return;
            // Unlike the other cases, the target here is the SwitchPreference itself, not a
            // fragment.
            case 6:
                VoiceAgentConfigFragment.uncheckRunInBackgroundPreference((SwitchPreference) this.target, dialogInterface, which);
                return;
            case 7:
                InteractiveErrorDialogFragment.dispatchErrorButtonClick((InteractiveErrorDialogFragment) this.target, dialogInterface, which);
                return;
            case 8:
                HelpActivity.onStartLauncherClicked((HelpActivity) this.target, dialogInterface, which);
                return;
            // The target is the activity, and DialogFactory's static handler acts on it.
            case 9:
                DialogFactory.goBackOnClick((UiBaseActivity) this.target, dialogInterface, which);
                return;
            case 10:
                OptOutNotifyDialogFragment.onPositiveButtonClick((OptOutNotifyDialogFragment) this.target, dialogInterface, which);
                return;
            // Every index outside 0 to 10, including negative ones, lands here, so the target must
            // then be a TraceDialogFragment.
            default:
                // The debug trace dialog's OK button: finishes the host activity.
                androidx.fragment.app.FragmentActivity host = ((TraceDialogFragment) this.target).getActivity();
                // getActivity is null once the fragment is detached, and then the click does
                // nothing.
                if (host != null) {
                    host.finish();
                }
                return;
        }
    }
}
