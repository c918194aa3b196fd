/*
 * Receives the result of one step of the device-authentication sequence, moves it onto the main
 * thread, and decides what the delegate does next. Each instance is tied to the step it was
 * created for. A success reports to the delegate's callbacks and advances through authSequence.
 * Result code 14 in an RP step starts a session-id retake, and other failures go to authError. For
 * example, RP gets 14 and moves to RETAKE_SESSION_ID. That step gets 14 and moves to
 * RETAKE_SESSION_ID_NO_CHECK. A further 14 then ends in authError, so the retake happens at most
 * twice.
 */
package com.ixvano.android.mascot.auth.delegate;

import android.os.Handler;
import android.os.Looper;

import com.ixvano.android.mascot.auth.AuthenticationCallback;
import com.ixvano.android.mascot.utils.authentication.AuthenticationUtils;

import java.util.ArrayList;

class DeviceAuthenticateCallback implements AuthenticationCallback {
    /**
     * Owning delegate; its callbacks, loading indicator and activity are read directly, and every
     * branch hands control back to it.
     */
    final DeviceAuthenticateDelegate outer;
    /**
     * Step this callback answers for, fixed at construction; it selects the branch below.
     */
    final DeviceAuthenticateDelegate.DeviceAuthenticationSequence sequence;

    public DeviceAuthenticateCallback(DeviceAuthenticateDelegate delegate, DeviceAuthenticateDelegate.DeviceAuthenticationSequence sequence) {
        this.outer = delegate;
        this.sequence = sequence;
    }

    /**
     * Each call posts a new Runnable that captures the three arguments, so results run in the
     * order they were posted.
     */
    @Override // com.ixvano.android.mascot.auth.AuthenticationCallback
    public void onCompleteGetAuthentication(int resultCode, ArrayList<String> resultList, boolean errorFlag) {
        // The result is handled on the main thread.
        new Handler(Looper.getMainLooper()).post(
                () -> handleAuthenticationResult(resultCode, resultList, errorFlag)
        );
    }

    /**
     * Raw ArrayList, so elements are only null-checked, never typed.
     */
    private void handleAuthenticationResult(int resultCode, ArrayList resultList, boolean errorFlag) {
        switch (this.sequence) {
            case SEQUENCE_OIDC_AUTHENTICATE:
                // The OIDC step looks only at resultCode; resultList and errorFlag are ignored
                // here.
                if (resultCode == 0) {
                    this.outer.mDeviceAuthenticationCallbacks.onDeviceAuthenticationResult(DeviceAuthenticateDelegate.DeviceAuthenticationResult.OIDC_AUTHENTICATE_SUCCESS);
                    this.outer.authSequence(DeviceAuthenticateDelegate.DeviceAuthenticationSequence.SEQUENCE_RP_AUTHENTICATE);
                    break;
                } else {
                    this.outer.authError();
                    break;
                }
            case SEQUENCE_RP_AUTHENTICATE:
                // A non-null resultList must hold at least one element, because get(0) is read
                // before errorFlag is checked.
                if (resultCode == 0 && resultList != null && resultList.get(0) != null && !errorFlag) {
                    this.outer.mDeviceAuthenticationCallbacks.onDeviceAuthenticationResult(DeviceAuthenticateDelegate.DeviceAuthenticationResult.RP_AUTHENTICATE_SUCCESS);
                    this.outer.authSequence(DeviceAuthenticateDelegate.DeviceAuthenticationSequence.SEQUENCE_SHOW_DIALOG);
                    this.outer.mTinyLoading.stopLoading();
                    DeviceAuthenticateDelegate.setPendingAuthentication(this.outer, null);
                } else {
                    // Any failing result with code 14 retakes the session id, even if errorFlag or
                    // the list caused the failure.
                    if (resultCode == 14) {
                        this.outer.authSequence(DeviceAuthenticateDelegate.DeviceAuthenticationSequence.SEQUENCE_RP_RETAKE_SESSION_ID);
                    } else {
                        this.outer.authError();
                    }
                }
                // Runs only when the result above counted as a success.
                if (resultCode == 0 && resultList != null && resultList.get(0) != null && !errorFlag) {
                    AuthenticationUtils.saveAuthenticationStatusChangedFlag(this.outer.mActivity);
                    // The integer 2 is stored as given; it is not named in this code.
                    AuthenticationUtils.setAuthenticationKind(this.outer.mActivity, 2);
                    break;
                }
                break;
            case SEQUENCE_RP_RETAKE_SESSION_ID:
            case SEQUENCE_RP_RETAKE_SESSION_ID_NO_CHECK:
                if (resultCode == 0 && resultList != null && resultList.get(0) != null && !errorFlag) {
                    this.outer.mDeviceAuthenticationCallbacks.onDeviceAuthenticationResult(DeviceAuthenticateDelegate.DeviceAuthenticationResult.RP_AUTHENTICATE_SUCCESS);
                    this.outer.authSequence(DeviceAuthenticateDelegate.DeviceAuthenticationSequence.SEQUENCE_SHOW_DIALOG);
                    this.outer.mTinyLoading.stopLoading();
                    DeviceAuthenticateDelegate.setPendingAuthentication(this.outer, null);
                } else if (resultCode == 14 && this.sequence == DeviceAuthenticateDelegate.DeviceAuthenticationSequence.SEQUENCE_RP_RETAKE_SESSION_ID) {
                    this.outer.authSequence(DeviceAuthenticateDelegate.DeviceAuthenticationSequence.SEQUENCE_RP_RETAKE_SESSION_ID_NO_CHECK);
                } else {
                    this.outer.authError();
                }
                break;
            // Any other step, such as SEQUENCE_SHOW_DIALOG, is treated as an error if a result
            // reaches it.
            default:
                this.outer.authError();
                return;
        }
    }
}
