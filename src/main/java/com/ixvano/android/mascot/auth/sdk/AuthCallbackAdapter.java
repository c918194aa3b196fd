/*
 * Bridges two callback interfaces, activity results and refresh cookie OTP completion, to static
 * delivery methods that receive the held target. The callback that fires decides how the target is
 * cast.
 */
package com.ixvano.android.mascot.auth.sdk;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ixvano.android.oidcsdk.auth.AuthorizationManager;

public final class AuthCallbackAdapter implements AuthorizationManager.RefreshRPCookieOTPCallback, ActivityResultCallback {
    /**
     * Must be an AuthenticationProxyActivity when used for activity results and an
     * AuthenticationSdkOperator when used for refresh completion; otherwise the cast throws
     * ClassCastException.
     */
    public final Object target;

    public AuthCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        AuthenticationProxyActivity.deliverResult((AuthenticationProxyActivity) this.target,
            (ActivityResult) result);
    }

    @Override
    public void onCompleteRefreshRPCookieOTP(int resultCode) {
        AuthenticationSdkOperator.deliverRefreshCode((AuthenticationSdkOperator) this.target,
            resultCode);
    }
}
