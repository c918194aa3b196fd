/*
 * Receives SDK results as event intents and relays them to the owning state machine, rewriting one
 * case along the way. The intent's extras give the state that issued the request. An INVALID
 * result for a REFRESH request is handled in one of two ways. If a foreground authenticate or
 * force-refresh request is pending, the intent is forwarded and both background request kinds are
 * notified of an error. Otherwise it becomes an ERROR transition that carries a true flag. Every
 * other event and state is forwarded unchanged.
 */
package com.ixvano.android.mascot.auth.sdk;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.WaitingDestroyStatus$1;
import com.ixvano.android.mascot.frameworks.rx.RxStateMachine;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.AbsTimerStatus$1;

class SequenceStatemachineCallback implements ISdkCallback {
    /**
     * The state machine whose pending requests are checked and to which every event is forwarded.
     */
    final SequenceStatemachine owner;

    public SequenceStatemachineCallback(SequenceStatemachine statemachine) {
        this.owner = statemachine;
    }

    @Override
    public void onResult(
        RxStateMachine.EventIntent<SequenceStatemachine.Event> intent) {
        SequenceStatemachine.Event event = intent.getEvent();
        int stateKeySeed = WaitingDestroyStatus$1.lastIndexOf();
        // The extra key comes from WaitingDestroyStatus$1.lastIndexOf with a seed-dependent second
        // argument, and a zero seed makes the remainder throw ArithmeticException.
        SequenceStatemachine.State requestCode = (SequenceStatemachine.State)
            intent.getSerializableExtra(WaitingDestroyStatus$1.lastIndexOf(-7,
                stateKeySeed * 3 % stateKeySeed == 0 ? "" : AbsTimerStatus$1.insert("", 65)));
        int errorKeySeed = WaitingDestroyStatus$1.lastIndexOf();
        intent.getBooleanExtra(WaitingDestroyStatus$1.lastIndexOf(33,
            errorKeySeed * 3 % errorKeySeed == 0 ? "" : WaitingDestroyStatus$1.lastIndexOf(123, "")), false);
        // requestCode must be non-null, since switching on a null enum throws
        // NullPointerException.
        switch (requestCode) {
            case REFRESH:
                if (SequenceStatemachine.Event.INVALID.equals(event)) {
                    // Pending foreground work takes precedence. The INVALID intent itself is
                    // forwarded, and the background authenticate and force-refresh requests are
                    // notified with GET_OTP_ERROR_BACKGROUND.
                    if (
                        SequenceStatemachine.hasPendingRequest(owner,
                            SequenceStatemachine.RequestType.AUTHENTICATE_FOREGROUND
                        ) || SequenceStatemachine.hasPendingRequest(owner,
                            SequenceStatemachine.RequestType.FORCE_REFRESH_FOREGROUND
                        )
                    ) {
                        SequenceStatemachine.forwardEvent(owner, intent);
                        SequenceStatemachine.notifyCallback(owner,
                            SequenceStatemachine.RequestType.AUTHENTICATE_BACKGROUND,
                            AuthenticationResult.GET_OTP_ERROR_BACKGROUND
                        );
                        SequenceStatemachine.notifyCallback(owner,
                            SequenceStatemachine.RequestType.FORCE_REFRESH_BACKGROUND,
                            AuthenticationResult.GET_OTP_ERROR_BACKGROUND
                        );
                        return;
                    }
                    // With no foreground request pending, INVALID is turned into an ERROR
                    // transition for the same REFRESH state, marked with a true boolean extra.
                    RxStateMachine.EventIntent<SequenceStatemachine.Event> errorIntent =
                        SequenceStatemachine.createTransitionIntent(SequenceStatemachine.Event.ERROR,
                            requestCode);
                    int extraKeySeed = WaitingDestroyStatus$1.lastIndexOf();
                    errorIntent.putExtra(
                        WaitingDestroyStatus$1.lastIndexOf(171,
                            extraKeySeed * 4 % extraKeySeed == 0 ? "" : AbsTimerStatus$1.insert("", 36)), true
                    );
                    SequenceStatemachine.forwardEvent(owner, errorIntent);
                    return;
                }
            // A REFRESH event other than INVALID falls through to here and is forwarded unchanged,
            // like every other state.
            default:
                SequenceStatemachine.forwardEvent(owner, intent);
        }
    }
}
