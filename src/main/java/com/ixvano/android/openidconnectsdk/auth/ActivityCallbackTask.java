package com.ixvano.android.openidconnectsdk.auth;

import android.app.Activity;

/**
 * Runs a callback of the given Activity, selected by callbackType.
 */
public final class ActivityCallbackTask implements Runnable {

    public final Activity activity;

    // 0: GetIdStatusActivity, 1: IdAppAuthorizationActivity, 2: OIDCBaseActivity,
    // any other value: OIDCIdentificationActivity
    public final int callbackType;

    /**
     * Constructor
     * @param activity A reference of the main Activity for the task.
     * @param callbackType Indicate the type of the task.
     */
    public ActivityCallbackTask(
            final Activity activity,
            final int      callbackType) {
        this.callbackType = callbackType;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The activity must be of the class matching callbackType, or the cast throws
        // ClassCastException when run. Any value other than 0, 1 or 2, e.g. 3 or -1, takes the
        // default branch.
        switch (callbackType) {
            case 0:
                GetIdStatusActivity.runStartAppTask((GetIdStatusActivity) activity);
                return;
            case 1:
                IdAppAuthorizationActivity.runStartIdAppFlow(
                        (IdAppAuthorizationActivity) activity);
                return;
            case 2:
                OIDCBaseActivity.checkAndStartIdApp((OIDCBaseActivity) activity);
                return;
            default:
                OIDCIdentificationActivity.invokePrepareStartIdApp(
                        (OIDCIdentificationActivity) activity);
                return;
        }
    }
}
