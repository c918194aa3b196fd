/*
 * Back-gesture callback that calls one parameterless static method chosen by the integer mode
 * given at construction. The modes are grouped by owning class: 0 AlarmDialog, 1
 * DeviceAuthenticateDelegate, 2 to 8 MascotChangeActivity dialog hooks, 9 and 10
 * MascotChangeHaActivity, 11 the permission dialog activity, 12 to 14 AlwaysVoiceConfigFragment,
 * 15 the service description fragment, 16 to 18 LocationConfigFragment, 19 and 20 the read-aloud
 * fragments, 21 to 23 VoiceAgentConfigFragment, and 24 to 27 DialogModal, TabContentsFragment,
 * HelpActivity and PartnerAddEditActivity. No screen or dialog instance is held, so the targets
 * get nothing from this object except the call itself.
 */
package com.ixvano.android.mascot.alarm;

import android.window.OnBackInvokedCallback;

import com.ixvano.android.mascot.auth.delegate.DeviceAuthenticateDelegate;
import com.ixvano.android.mascot.chara.change.MascotChangeActivity;
import com.ixvano.android.mascot.chara.change.MascotChangeHaActivity;
import com.ixvano.android.mascot.chara.change.MascotListHaRequestPermissionDialogActivity;
import com.ixvano.android.mascot.configs.AlwaysVoiceConfigFragment;
import com.ixvano.android.mascot.configs.AlwaysVoiceServiceDescriptionFragment;
import com.ixvano.android.mascot.configs.LocationConfigFragment;
import com.ixvano.android.mascot.configs.NotificationReadAloudConfigFragment;
import com.ixvano.android.mascot.configs.ReadAloudAppConfigFragment;
import com.ixvano.android.mascot.configs.VoiceAgentConfigFragment;
import com.ixvano.android.mascot.configs.dialog.DialogModal;
import com.ixvano.android.mascot.top.ui.TabContentsFragment;
import com.ixvano.android.mascot.top.ui.menu.HelpActivity;
import com.ixvano.android.mascot.top.ui.menu.PartnerAddEditActivity;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;

// Routes a back gesture to the screen-specific handler chosen by mode.
public final class BackInvokedRouter implements OnBackInvokedCallback {
    /**
     * Fixed at construction and read on every gesture. Any value outside 0 to 27, negative values
     * included, reaches the default branch.
     */
    public final int mode;

    public BackInvokedRouter(int mode) {
        this.mode = mode;
    }

    /**
     * Each case returns right after its call, so exactly one target runs for each back gesture.
     */
    public final void onBackInvoked() {
        switch (this.mode) {
            // Mode 0 is the only target in the alarm package; the other modes lead into config,
            // mascot-change and menu screens.
            case 0:
                AlarmDialog.runNoOp();
                return;
            case 1:
                DeviceAuthenticateDelegate.handleBackInvoked();
                return;
            case 2:
                MascotChangeActivity.noOpUpdateSelectDialogHook();
                return;
            case 3:
                MascotChangeActivity.noOpResumeOrDeleteDialogHook();
                return;
            case 4:
                MascotChangeActivity.noOpDeleteDialogHook();
                return;
            case 5:
                MascotChangeActivity.noOpUpdateDialogHook();
                return;
            case 6:
                MascotChangeActivity.noOpSuspensionDialogHook();
                return;
            case 7:
                MascotChangeActivity.noOpSettingDialogHook();
                return;
            case 8:
                MascotChangeActivity.noOpSuspensionDeleteDialogHook();
                return;
            case 9:
                MascotChangeHaActivity.invokeSettingDialogNoOp();
                return;
            case 10:
                MascotChangeHaActivity.invokeDisableSettingDialogNoOp();
                return;
            case 11:
                MascotListHaRequestPermissionDialogActivity.emptyAction();
                return;
            case 12:
                AlwaysVoiceConfigFragment.ignoreSoundModelClearDialogDismiss();
                return;
            case 13:
                AlwaysVoiceConfigFragment.ignoreEnableAlwaysVoiceConfirm();
                return;
            case 14:
                AlwaysVoiceConfigFragment.ignoreConflictDialogDismiss();
                return;
            case 15:
                AlwaysVoiceServiceDescriptionFragment.noOpDialogAction();
                return;
            case 16:
                LocationConfigFragment.noopPerformanceDiagnosisAgree();
                return;
            case 17:
                LocationConfigFragment.noopIgnoreBatteryOptimization();
                return;
            case 18:
                LocationConfigFragment.noopAccessBackgroundLocation();
                return;
            case 19:
                NotificationReadAloudConfigFragment.handleBackInvoked();
                return;
            case 20:
                ReadAloudAppConfigFragment.doNothing();
                return;
            case 21:
                VoiceAgentConfigFragment.ignoreRunInBackgroundGuidanceAction();
                return;
            case 22:
                VoiceAgentConfigFragment.ignoreAssistDescriptionAction();
                return;
            case 23:
                VoiceAgentConfigFragment.ignoreAssistAlreadyAction();
                return;
            case 24:
                DialogModal.runEmptyAction();
                return;
            case 25:
                TabContentsFragment.doNothing();
                return;
            case 26:
                HelpActivity.doNothing();
                return;
            case 27:
                PartnerAddEditActivity.doNothing();
                return;
            // Reached for mode 28 and for every other value not listed above.
            default:
                ToastDialogUtils.invokeLambdaTask();
        }
    }
}
