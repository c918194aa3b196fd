/*
 * Runnable that carries an action id, a target and a boolean, and on run passes the boolean to one
 * of three static helpers. Id 0 goes to OtherConfigFragment and 1 to AuthenticationActivity, and
 * any other id goes to RpCookieAuthenticationActivity.
 */
package com.ixvano.android.mascot.configs;

import com.ixvano.android.openidconnectsdk.auth.AuthenticationActivity;
import com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity;

public final class ConfigActionRunnable implements Runnable {

    public final boolean mFlag;
    public final Object mTarget;
    public final int mActionId;

    public ConfigActionRunnable(int actionId, Object target, boolean flag) {
        mActionId = actionId;
        mTarget = target;
        mFlag = flag;
    }

    @Override
    public final void run() {
        switch (mActionId) {
            case 0:
                OtherConfigFragment.runPostedAction((OtherConfigFragment) mTarget, mFlag);
                return;
            case 1:
                AuthenticationActivity.showConfirmDialogOnMain((AuthenticationActivity) mTarget, mFlag);
                return;
            // The target is cast to the helper's type, so a target of the wrong type throws
            // ClassCastException when run.
            default:
                RpCookieAuthenticationActivity.runShowIdSettingDialog((RpCookieAuthenticationActivity) mTarget, mFlag);
                return;
        }
    }
}
